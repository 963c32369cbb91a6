/*
 * Binds the result screen's image, title, description and finish button to the activity's fields
 * and clears them on unbind, under the same rules as the search screen's binder.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class ResultActivity_ViewBinding implements Unbinder {
    public ResultActivity target;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target) {
        // Roots the lookups at the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here with an error naming the field.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'",StateButton.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is nulled before the fields are.
        ResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.btnFinish = null;
    }
}

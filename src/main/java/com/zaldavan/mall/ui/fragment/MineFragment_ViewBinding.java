/*
 * Connects the views of an inflated layout to the public view fields of a MineFragment and later
 * clears them. The constructor looks up each id under the given source view and assigns the result
 * straight into the fragment's fields, so it must run after that layout exists and before the
 * fragment reads any of them. unbind reverses this by nulling every field the constructor set, and
 * it works only once per binding object.
 */
package com.zaldavan.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.zaldavan.mall.widgets.CustomShapeTextView;
import com.zaldavan.mall.widgets.TextProgressBar;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public MineFragment target;

    /**
     * Each lookup throws if its id is absent under source, so a layout missing any of these views
     * fails here instead of leaving a null field; the quoted field names appear only in that error
     * message.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // statusBar is looked up without a type, so any View at this id is accepted.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        // The typed lookups also cast the found view to the given class and throw if it is a
        // different type, so changing a widget's class in the layout means changing the class here
        // and the field's type in MineFragment.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextProgressBar.class);
        target.btnUserInfo = Utils.findRequiredViewAsType(source, R.id.btn_user_info, "field 'btnUserInfo'", CustomShapeTextView.class);
        target.rlMessageCenter = Utils.findRequiredViewAsType(source, R.id.rl_message_center, "field 'rlMessageCenter'", RelativeLayout.class);
        target.rlOnlineService = Utils.findRequiredViewAsType(source, R.id.rl_online_service, "field 'rlOnlineService'", RelativeLayout.class);
        target.rlProblem = Utils.findRequiredViewAsType(source, R.id.rl_problem, "field 'rlProblem'", RelativeLayout.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
        target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
        target.rlWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rlWithdraw'", RelativeLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivWhat = Utils.findRequiredViewAsType(source, R.id.iv_what, "field 'ivWhat'", ImageView.class);
        target.btnCai = Utils.findRequiredViewAsType(source, R.id.btn_cai, "field 'btnCai'", CustomShapeTextView.class);
        target.rlOrderCenter = Utils.findRequiredViewAsType(source, R.id.rl_order_center, "field 'rlOrderCenter'", RelativeLayout.class);
        target.tvGrowLevel = Utils.findRequiredViewAsType(source, R.id.tv_grow_level, "field 'tvGrowLevel'", TextView.class);
        // The numbered image fields are bound in the order iv5, then iv1 to iv4 and iv6 to iv8;
        // each lookup is independent, so this order has no effect.
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
        target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
        target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
        target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv8'", ImageView.class);
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", LinearLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    /**
     * Must be called at most once per binding; a second call throws because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local first because the field is cleared next while the fragment is still
        // needed to reach its view fields.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is set back to null here; a field added to the
        // constructor needs a matching line in this list.
        target.statusBar = null;
        target.progress = null;
        target.btnUserInfo = null;
        target.rlMessageCenter = null;
        target.rlOnlineService = null;
        target.rlProblem = null;
        target.tvCall = null;
        target.rlInvite = null;
        target.rlAddress = null;
        target.rlService = null;
        target.rlWithdraw = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvUserLevel = null;
        target.tvNum = null;
        target.ivWhat = null;
        target.btnCai = null;
        target.rlOrderCenter = null;
        target.tvGrowLevel = null;
        target.iv5 = null;
        target.tvShengyu = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv6 = null;
        target.iv7 = null;
        target.iv8 = null;
        target.mExpressContainer = null;
        target.swipe = null;
    }
}

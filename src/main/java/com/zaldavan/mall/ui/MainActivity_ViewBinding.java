/*
 * Binds MainActivity's fab to the RelativeLayout found under R.id.fab in the given view, or in the
 * window's decor view by default. unbind clears the field, and a second call throws because the
 * first one nulled activity.
 */
package com.zaldavan.mall.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;

    activity.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.fab = null;
  }
}

/*
 * Binds the seven @BindView fields of MineSetCoreAboutActivity, the text views and row containers
 * its handlers use, and sets them to null on unbind. Both steps are marked @UiThread and are meant
 * to run on the main thread.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class MineSetCoreAboutActivity_ViewBinding implements Unbinder {
  public MineSetCoreAboutActivity target;

  @UiThread
  public MineSetCoreAboutActivity_ViewBinding(MineSetCoreAboutActivity target) {
    // Without an explicit root, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetCoreAboutActivity_ViewBinding(MineSetCoreAboutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. rlVersion and tvUpdate
    // are bound like the rest, so their ids must exist too.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSetCoreAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of running twice.
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.tvVersion = null;
    target.rlVersion = null;
    target.tvUpdate = null;
    target.rlUpdate = null;
    target.rlClear = null;
    target.tvProtocol = null;
    target.tvPrivate = null;
  }
}

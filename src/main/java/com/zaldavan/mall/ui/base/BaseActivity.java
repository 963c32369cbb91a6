/*
 * Base activity for screens paired with a presenter, which is chosen by a @BindPresenter
 * annotation on the subclass. onCreate builds and attaches the presenter, then runs the subclass
 * hooks in a fixed order: initParams, view binding, initView, initData and initListener. onDestroy
 * detaches the presenter again. The class also supplies the BaseView plumbing the presenter
 * drives: toasts, one shared progress dialog that each showLoading or showErrorMessage call
 * replaces, and the RxLifecycle transformer. Touch dispatch closes the soft keyboard when a press
 * lands outside the focused EditText.
 */
package com.zaldavan.mall.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zaldavan.mall.R;
import com.zaldavan.mall.widgets.dialog.CustomerProgress;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.trello.rxlifecycle3.LifecycleTransformer;
import app.presenter.BasePresenter;
import app.presenter.BindPresenter;
import app.presenter.BaseView;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    public Context          context;
    public P                presenter;
    public Toast            toast;
    public CustomerProgress progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds this activity, so subclasses and anonymous listeners can reach a Context without
        // qualifying this.
        context = this;
        presenter = createPresenter();
        if (presenter != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        // initParams runs before ButterKnife.bind because bind looks views up in the content that
        // is already set, so a subclass sets its layout there. initView, initData and initListener
        // then see the bound fields.
        initParams(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * 在绑定视图之前调用
     */
    public abstract void initParams(Bundle savedInstanceState);

    /**
     * 初始化View
     */
    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    /**
     * 通过类的注解锁定Presenter
     */
    @SuppressWarnings("unchecked")
    private P createPresenter() {
        P presenter = null;
        Class<P> presenterClass = null;
        // The annotation is read from the runtime subclass, so each concrete activity names its
        // own presenter class.
        BindPresenter annotation = getClass().getAnnotation(BindPresenter.class);
        if (annotation != null) {
            presenterClass = (Class<P>) annotation.value();
        }
        // With no annotation, presenterClass stays null and newInstance throws. That case, like a
        // presenter class without an accessible no-argument constructor, lands in the catch: it is
        // logged, null is returned, and the activity runs without a presenter.
        try {
            presenter = presenterClass.newInstance();
            // Also writes the field directly, so the field is set before onCreate assigns the
            // return value.
            this.presenter = presenter;
        } catch (Exception e) {
            Logger.e("Presenter创建失败！检查是否声明了@BindPresenter(xx.class)注解");
        }
        return presenter;
    }

    /**
     * 默认展示正确消息
     */
    @Override
    public void showMessage(String message) {
        // Null and empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(message);
        }
    }

    /**
     * 显示带消息的进度框
     */
    @Override
    public void showErrorMessage(@NonNull String message) {
        // Only one progress dialog is held at a time. An existing one is dismissed before it is
        // replaced, so it does not stay on screen unreferenced. The message appears inside the
        // progress dialog, not as a toast.
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(this, message);
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(this, message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Toast消息
     */
    public void showToastMessage(String message) {
        ToastUtils.showAppToast( message);
    }

    /**
     * 获取当前Activity的生命周期绑定，实现RxLifeCycle
     */
    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        // RxLifecycle's bindToLifecycle ends a stream at the lifecycle event opposite to the one
        // it was subscribed in. For example, a stream subscribed in onCreate is disposed in
        // onDestroy.
        return bindToLifecycle();
    }

    /**
     * 点击空白收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the keyboard check. The event then goes through the normal
        // activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For every other action this repeats the default activity steps for non-down events: the
        // window's view hierarchy first, then onTouchEvent if nothing consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(this, "加载中,请稍后");
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(this, "加载中,请稍后");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses but keeps the reference; the next show call dismisses it again before
        // replacing it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showNetworkUnavailable() {
        showToastMessage(getString(R.string.system_network_unavailable));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Compares the whole softInputMode value. A mode that combines the hidden state with an
        // adjust flag is not equal to the constant, so the keyboard is still hidden in that case.
        if (getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 判断触摸点是否落在当前输入框之外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // If no view has focus, or the focused view is not an EditText, this returns false and the
        // keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive. Example: a field at (100,200) sized 300x50 spans x
            // 100..400 and y 200..250. A touch at (150,220) is inside and returns false, while
            // (50,220), or exactly x=100 on the edge, returns true. getLocationInWindow gives
            // window coordinates, matching the event coordinates the activity receives.
            return !(event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. The presenter is null here when creation failed.
        if (null != presenter) {
            presenter.detachView();
        }
    }
}

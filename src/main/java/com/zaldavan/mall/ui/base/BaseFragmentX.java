/*
 * Presenter-backed fragment that loads its data on the first onResume instead of following
 * visibility hints. onCreate builds and attaches the presenter named by the subclass's
 * @BindPresenter annotation. onCreateView builds, binds and caches the root view once. onResume
 * calls initData once per instance, and onDestroy unbinds views and detaches the presenter. The
 * BaseView methods share one progress dialog, which each show call replaces.
 */
package com.zaldavan.mall.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldavan.mall.widgets.dialog.CustomerProgress;
import com.trello.rxlifecycle3.components.support.RxFragment;

import com.trello.rxlifecycle3.LifecycleTransformer;
import app.presenter.BasePresenter;
import app.presenter.BindPresenter;
import app.presenter.BaseView;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

public abstract class BaseFragmentX<P extends BasePresenter> extends RxFragment
        implements BaseView {

    public            P                               presenter;
    public            View                            rootView;
    public            Unbinder                        unbinder;
    public            CustomerProgress                progressDialog;
    /**
     * Cleared on the first onResume. Later resumes skip loading, including those after the view
     * has been recreated.
     */
    public boolean needsInitData = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the annotation is missing or instantiation fails; attachView is then skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * 默认展示正确消息
     */
    @Override
    public void showMessage(String message) {
        // Null and empty messages are dropped.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showAppToast(message);
        }
    }

    /**
     * 显示带消息的进度框
     */
    @Override
    public void showErrorMessage(@NonNull String message) {
        // The dialog is built on the host activity. Any earlier dialog is dismissed before it is
        // replaced.
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(getActivity(), message);
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(getActivity(), message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(getActivity(), "加载中,请稍后");
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(getActivity(), "加载中,请稍后");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取当前Fragment的生命周期绑定，实现RxLifeCycle
     */
    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        // Streams end at the fragment event opposite to the one they were subscribed in.
        return bindToLifecycle();
    }

    /**
     * 通过类的注解锁定Presenter
     */
    @SuppressWarnings("unchecked")
    private P createPresenter() {
        P presenter = null;
        Class<P> presenterClass = null;
        // this代表此类继承的子类
        BindPresenter annotation = this.getClass().getAnnotation(BindPresenter.class);
        if (annotation != null) {
            presenterClass = (Class<P>) annotation.value();
        }
        // Without the annotation, newInstance is called on null and throws. The exception is
        // caught and logged, and null is returned.
        try {
            presenter = presenterClass.newInstance();
        } catch (Exception e) {
            Logger.e("Presenter创建失败!，检查是否声明了@BindPresenter(xx.class)注解");
        }
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The cached rootView is returned as-is on later calls, so binding and initView happen
        // only for the first view.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
        // 首次可见时加载一次数据
        if (needsInitData) {
            // The flag is cleared before initData is called, so a second resume never repeats the
            // load.
            needsInitData = false;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No view was created for a fragment destroyed before it was shown, so nothing is bound.
        if (null != unbinder) {
            unbinder.unbind();
        }
        // The presenter is null here when creation failed.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Uses the host activity's window and focus, so the fragment must be attached.
        if (getActivity().getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

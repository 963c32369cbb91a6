/*
 * Base fragment for presenter-driven screens with lazy data loading. onCreate creates and attaches
 * the presenter named by the subclass's @BindPresenter annotation. onCreateView inflates, binds
 * and caches the layout once, and onActivityCreated marks the view as ready. lazyLoad calls
 * initData at most once per instance, and only after the view is ready and setUserVisibleHint has
 * reported the fragment visible. onResume re-sends a true hint so that a fragment already visible
 * when it resumes still loads. A false hint calls onUserInvisible instead. Loading dialogs, toasts
 * and the RxLifecycle transformer serve the presenter through BaseView.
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

import com.trello.rxlifecycle3.android.FragmentEvent;
import app.presenter.BasePresenter;
import app.presenter.BindPresenter;
import app.presenter.BaseView;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment
        implements BaseView {

    public              P                               presenter;
    public              View                            rootView;
    public              Unbinder                        unbinder;
    public              CustomerProgress                progressDialog;
    /**
     * Set in onActivityCreated and never reset in this class, not even when the view is destroyed.
     */
    public              boolean                         isViewCreated;
    /**
     * Mirrors the most recent visibility hint; lazyLoad requires it to be true.
     */
    public              boolean                         isFragmentVisible;
    /**
     * 是否需要懒加载
     */
    public              boolean                         isDataLoaded = true;
    public final        BehaviorSubject<FragmentEvent>  lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same creation path as the activity bases: null when the annotation is missing or
        // instantiation fails.
        presenter = createPresenter();
        if (presenter != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * 初始化与View相关的
     */
    public abstract void initView();

    /**
     * 初始化与调用该fragment的activity相关的
     */
    public abstract void initAfterCreate();

    /**
     * fragment不可见时调用（即切换时调用）
     */
    public abstract void onUserInvisible();

    /**
     * 默认展示正确消息
     */
    @Override
    public void showMessage(String message) {
        // Null and empty messages are dropped.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showAppToast( message);
        }
    }

    /**
     * 显示带消息的进度框
     */
    @Override
    public void showErrorMessage(@NonNull String message) {
        if (progressDialog == null) {
            // The dialog is built on the host activity. Any earlier dialog is dismissed first, so
            // only one is ever held.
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
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleTransformer() {
        // For a fragment, a stream subscribed in onResume is disposed in onPause, following the
        // same opposite-event rule.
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
        BindPresenter annotation = getClass().getAnnotation(BindPresenter.class);
        if (annotation != null) {
            presenterClass = (Class<P>) annotation.value();
        }
        // Without the annotation, presenterClass is null and newInstance throws. The exception is
        // caught, logged, and null is returned.
        try {
            presenter = presenterClass.newInstance();
        } catch (Exception e) {
            Logger.e("Presenter创建失败!，检查是否声明了@BindPresenter(xx.class)注解");
        }
        return presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ready flag is set here rather than in onCreateView, and lazyLoad is not called here.
        // Loading therefore waits for the next setUserVisibleHint call, which onResume issues when
        // the hint is true.
        isViewCreated = true;
        initAfterCreate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // rootView survives onDestroyView. A later onCreateView, for example when returning from
        // the back stack, returns the same view without rebinding or rerunning initView.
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
        // Pushing the current true hint back through setUserVisibleHint retries lazyLoad once the
        // view exists. A fragment whose hint is false is left alone.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            unbinder.unbind();
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Works on the host activity's window and focus, so the fragment must be attached when
        // this is called.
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

    /**
     * 视图已创建且可见时只加载一次数据
     */
    public void lazyLoad() {
        // isDataLoaded starts true and is cleared after initData, so despite its name, true means
        // data still has to be loaded. Trace: a true hint before onActivityCreated skips loading.
        // onActivityCreated then sets isViewCreated, and onResume re-sends true, so initData runs
        // and the flag drops to false. Later true hints never reload.
        if (isViewCreated && isFragmentVisible && isDataLoaded) {
            initData();
            isDataLoaded = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the value the super call just stored.
        if (getUserVisibleHint()) {
            isFragmentVisible = true;
            lazyLoad();
        } else {
            isFragmentVisible = false;
            // Runs on every false hint, whatever the lifecycle state, because nothing here checks
            // isViewCreated.
            onUserInvisible();
        }
    }

    /**
     * 显示数据
     */
    public abstract void initData();
}

/*
 * Callback contract for a view around a request: showLoading before it, hideLoading after it,
 * messages for results, and a lifecycle transformer for binding Rx streams.
 */
package app.presenter;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * View基类
 */
public interface BaseView {
    /**
     * 显示一段信息
     */
    void showMessage(String msg);

    void showErrorMessage(String msg);

    /**
     * 显示加载框 (请求前调用)
     */
    void showLoading();

    /**
     * 获取视图的生命周期绑定，实现RxLifeCycle
     */
    LifecycleTransformer getLifecycleTransformer();
    /**
     * 关闭加载框 (请求返回后调用)
     */
    void hideLoading();
}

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
     * 在view赋值给Presenter之前，把权限给相应的Presenter
     */
    LifecycleTransformer getPermissions();
    /**
     * 关闭加载框 (请求返回后调用)
     */
    void hideLoading();
}

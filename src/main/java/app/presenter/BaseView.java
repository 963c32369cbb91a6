package app.presenter;

import d.d0.a.c_2;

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
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 在view赋值给Presenter之前，把权限给相应的Presenter
     */
    c_2 getPermissions();
    /**
     * 显示加载框
     */
    void showLoading();
}

/*
 * Gets a LoginModel through showLogin, or a typed failure through onLoginError.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.LoginModel;

import app.presenter.BaseView;

public interface LoginView extends BaseView {

    void onLoginError(int type, String msg);

    void showLogin(LoginModel loginModel);
}

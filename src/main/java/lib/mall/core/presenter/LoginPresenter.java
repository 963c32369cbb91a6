/*
 * Sends phone, code and invite code to apiService.login, runs the call on the schedulers from
 * SchedulerTransformers and ties it to the view's lifecycle. It reports through the view:
 * hideLoading always comes first, then showLogin or onLoginError.
 */
package lib.mall.core.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.LoginView;
import app.presenter.BasePresenter;
import app.util.LoginCache;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.LoginModel;

/**
 * Logs in with the SMS code. On success the session is saved before the view hears of it.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public void login(String phone, String code, String inviteCode) {
        // client 1 = Android
        apiService.login(1, phone, code, inviteCode)
                .compose(SchedulerTransformers.<LoginModel>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model, int code, String msg) {
                        getView().hideLoading();
                        // Only code 1 counts as success. Any other code in a delivered result goes
                        // to onLoginError with the server's message, the same path as a request
                        // error.
                        if (code == 1) {
                            LoginCache.saveLoginModel(model);
                            getView().showLogin(model);
                        } else {
                            getView().onLoginError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onLoginError(code, msg);
                    }
                });
    }
}

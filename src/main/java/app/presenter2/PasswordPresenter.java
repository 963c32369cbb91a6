package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.CallbackView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

/**
 * Sends the user's changed fields as the caller gives them. Code 1 passes the
 * response object to onSuccess. Any other code and transport errors both go to onError.
 */
public class PasswordPresenter extends BasePresenter<CallbackView> {

    public void editUser(String name, String phone, String head, String code) {
        apiService.editUser(name, phone, head, code)
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(this.<Object>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object object, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().onSuccess(object);
                        } else {
                            getView().onError(code, msg);
                        }
                    }
                });
    }

}

/*
 * Sends a user-edit request and a verification-code request for a CodeResultView, turning each
 * HTTP result into one view callback after hiding the loading indicator. Each request runs through
 * the shared scheduler transformer and then the view's lifecycle transformer, so the view must be
 * attached when a method is called. The two requests report failures through different view
 * methods, which keeps their errors apart.
 */
package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.CodeResultView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.CodeModel;

public class CodePresenter extends BasePresenter<CodeResultView> {

    /**
     * The four values go to apiService.editUser unchanged and in this order. Code 1 hands the raw
     * response object to onSuccess, and any other code goes to onError.
     */
    public void editUser(String name, String phone, String head, String code) {
        apiService.editUser(name, phone, head, code)
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(this.<Object>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<Object>() {
                    // The subscriber supplies (msg, code) but the view takes (code, msg), so the
                    // order is reversed when they are passed on.
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object object, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            getView().onSuccess(object);
                        }else {
                            getView().onError(code,msg);
                        }
                    }
                });
    }

    /**
     * Failures of this request go to onCodeResultError, never to onError, so they stay separate
     * from editUser's errors.
     */
    public void loadCode(String mobile) {
        apiService.getVerifyCode(mobile)
                .compose(SchedulerTransformers.<CodeModel>getTransformer())
                .compose(this.<CodeModel>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            getView().showCodeResult(model);
                        }else {
                            getView().onCodeResultError(code,msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onCodeResultError(code, msg);
                    }
                });
    }
}

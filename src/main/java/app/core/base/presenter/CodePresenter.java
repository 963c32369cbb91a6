package app.core.base.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.CodeView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.CodeModel;

/**
 * Sends the login SMS code. Every callback calls hideLoading first.
 */
public class CodePresenter extends BasePresenter<CodeView> {

    public void sendCode(String phone) {
        apiService.getVerifyCode(phone)
                .compose(SchedulerTransformers.<CodeModel>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showCode(model);
                        } else {
                            getView().onCodeError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onCodeError(code, msg);
                    }
                });
    }
}

/*
 * Fetches the notice list for a MessageView and either shows it or reports the error.
 */
package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.MessageView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.MessageModel;

import java.util.List;

/**
 * Loads the message list. Every callback calls hideLoading first.
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public void loadMessages() {
        apiService.getNotices()
                .compose(SchedulerTransformers.<List<MessageModel>>getTransformer())
                .compose(this.<List<MessageModel>>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<List<MessageModel>>() {
                    // The subscriber supplies (msg, code), and the view takes them in reverse
                    // order.
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onSuccess(List<MessageModel> models, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            // On code 1 the list is passed as received, with no check for null or
                            // empty. The order list, by contrast, treats an empty result
                            // separately.
                            getView().showMessages(models);
                        }else {
                            getView().onError(code,msg);
                        }
                    }
                });
    }
}

package app.mall.core.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.MainView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.AdModel;
import com.zaldavan.mall.model.entity.RedPacketModel;

/**
 * Reward after a watched video, and opening a won red packet. Every callback calls hideLoading
 * first.
 */
public class MainPresenter extends BasePresenter<MainView> {

    /**
     * On code 1 the server message is handed to showMainAd together with the model.
     */
    public void rewardUser(String platform) {
        apiService.getAd(platform)
                .compose(SchedulerTransformers.<AdModel>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<AdModel>() {
                    @Override
                    public void onSuccess(AdModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showMainAd(msg, model);
                        } else {
                            getView().onMainError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onMainError(code, msg);
                    }
                });
    }

    /**
     * Failures go to onAdError, which needs the packet views handed over when the packet was
     * tapped.
     */
    public void openRedPacket(String packetId) {
        apiService.getRedPacket(packetId)
                .compose(SchedulerTransformers.<RedPacketModel>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<RedPacketModel>() {
                    @Override
                    public void onSuccess(RedPacketModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showRedPacket(model);
                        } else {
                            getView().onAdError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onAdError(code, msg);
                    }
                });
    }
}

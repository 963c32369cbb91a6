/*
 * Loads the launch advertisement, the level schedule and the home data for a LaunchView, each as
 * an independent request bound to the view's lifecycle. The three requests report failures through
 * three different view methods, onLaunchError, onLaunchFail and onError, so the view can tell
 * which request failed. Only the home-data request touches shared state, by storing its result in
 * LoginCache.
 */
package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.LaunchView;
import app.presenter.BasePresenter;
import app.util.LoginCache;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.AdModel;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.model.entity.ScheduleModel;

/**
 * Every callback calls hideLoading on the view first. Code 1 is the only success value.
 */
public class HomePresenter extends BasePresenter<LaunchView> {

    public void loadAd(String type) {
        apiService.getAd(type)
                .compose(SchedulerTransformers.<AdModel>getTransformer())
                .compose(this.<AdModel>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<AdModel>() {
                    @Override
                    public void onSuccess(AdModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // On success the server message is passed along with the model, while
                            // the other two requests pass only the model.
                            getView().showLaunchAd(msg,model);
                        } else {
                            getView().onLaunchError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onLaunchError(code, msg);
                    }
                });
    }


    public void loadSchedule() {
        apiService.getLevelSchedule()
                .compose(SchedulerTransformers.<ScheduleModel>getTransformer())
                .compose(this.<ScheduleModel>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<ScheduleModel>() {
                    @Override
                    public void onSuccess(ScheduleModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            getView().showScheduleResult(model);
                        }else {
                            // Schedule failures use onLaunchFail, not the onLaunchError used by
                            // loadAd.
                            getView().onLaunchFail(code,msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onLaunchFail(code, msg);
                    }
                });
    }

    /**
     * Issues apiService.getHomeData and expects a LoginModel. Code 1 is the only path that writes
     * to LoginCache.
     */
    public void loadLogin() {
        apiService.getHomeData()
                .compose(SchedulerTransformers.<LoginModel>getTransformer())
                .compose(this.<LoginModel>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel loginModel, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            // The model is stored in LoginCache before showLoginResult is called,
                            // so view code that runs in response already finds the new model
                            // there. A failure response leaves the cache untouched on this path.
                            LoginCache.saveLoginModel(loginModel);
                            getView().showLoginResult(loginModel);
                        }else {
                            getView().onError(code,msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }
                });
    }
}

package app.mall.core.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.HomeView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.HomeModel;

/**
 * Loads the mall home tab (banners and goods). Every callback calls hideLoading first.
 */
public class HomeDataPresenter extends BasePresenter<HomeView> {

    public void loadHome() {
        apiService.getHome()
                .compose(SchedulerTransformers.<HomeModel>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<HomeModel>() {
                    @Override
                    public void onSuccess(HomeModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showHome(model);
                        } else {
                            getView().onError(code, msg);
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

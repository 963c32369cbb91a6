package app.mall.core.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.GoodView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.GoodModel;

/**
 * Goods list for a category and keyword search, both from api/goods/lists. Every callback calls
 * hideLoading first. Code 1 goes to showGood; code 0 (empty / no more pages) and other codes go
 * to onError with that code.
 */
public class GoodPresenter extends BasePresenter<GoodView> {

    public void searchGoods(String cat, String keyword, String page) {
        loadGoodList(cat, keyword, page);
    }

    public void loadGoodList(String cat, String keyword, String page) {
        apiService.getGoodsList(cat, keyword, page)
                .compose(SchedulerTransformers.<GoodModel>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<GoodModel>() {
                    @Override
                    public void onSuccess(GoodModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showGood(model);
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

/*
 * Fetches one goods item's detail by id and shows it on a GoodDetailView, hiding the loading
 * indicator first in every callback. The request is bound to the view's lifecycle, so the view
 * must be present when loadGoodDetail is called.
 */
package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.GoodDetailView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.GoodDetailModel;

public class GoodDetailPresenter extends BasePresenter<GoodDetailView> {

    public void loadGoodDetail(String id) {
        apiService.getGoodsDetail(id)
                .compose(SchedulerTransformers.<GoodDetailModel>getTransformer())
                .compose(this.<GoodDetailModel>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<GoodDetailModel>() {
                    @Override
                    public void onSuccess(GoodDetailModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // A code-1 response with a null model is still reported as an error,
                            // with code 1 and the server message passed to onError.
                            if (null != model) {
                                getView().showGoodDetail(model);
                            } else {
                                getView().onError(code, msg);
                            }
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

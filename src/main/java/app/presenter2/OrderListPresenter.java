/*
 * Fetches the order list for an OrderListView and tells apart a non-empty list, an empty result
 * and a server error.
 */
package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.OrderListView;
import app.presenter.BasePresenter;
import app.util.Checks;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.OrderListModel;

import java.util.List;

/**
 * Loads the order list. Every callback calls hideLoading first.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    public void loadOrders() {
        apiService.getOrderList()
                .compose(SchedulerTransformers.<List<OrderListModel>>getTransformer())
                .compose(this.<List<OrderListModel>>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<List<OrderListModel>>() {
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onSuccess(List<OrderListModel> models, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // An empty list under code 1 and any code-0 response both end in
                            // hideProgress only, so the view gets no list call. For example, code
                            // 1 with zero orders behaves the same as code 0.
                            if (Checks.isEmpty(models)) {
                                getView().hideProgress();
                            } else {
                                getView().showOrderList(models);
                            }
                        } else if (code == 0) {
                            getView().hideProgress();
                        } else {
                            // Codes other than 0 and 1 are errors, as are transport failures.
                            getView().onError(code, msg);
                        }
                    }
                });
    }
}

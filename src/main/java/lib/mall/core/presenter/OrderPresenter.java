/*
 * Fetches the address list once per call and hands the reply to the attached OrderView; the
 * presenter keeps no state between calls. The request is first composed with the scheduler
 * transformer and then with the view's lifecycle transformer before it is subscribed. Each reply
 * ends in exactly one view method after hideLoading. getView() is called at delivery time, inside
 * each callback, rather than captured when the request starts.
 */
package lib.mall.core.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.OrderView;
import app.presenter.BasePresenter;
import app.util.Checks;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.OrderModel;

import java.util.List;

/**
 * Loads the address list. Every callback calls hideLoading first.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * Only a non-empty list reaches showAddresses. An empty list with code 1, and code 0, both call
     * hideProgress. Any other code goes to onError.
     */
    public void loadAddresses() {
        // The chain is built and subscribed in one statement and nothing is returned, so callers
        // learn the outcome only through the view.
        apiService.getAddressList()
                .compose(SchedulerTransformers.<List<OrderModel.Default>>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<List<OrderModel.Default>>() {
                    @Override
                    public void onSuccess(List<OrderModel.Default> list, int code, String msg) {
                        getView().hideLoading();
                        // Example: code 1 with three addresses shows them, while code 1 with an
                        // empty or null-like list falls through to the next branch.
                        if (code == 1 && !Checks.isEmpty(list)) {
                            getView().showAddresses(list);
                        } else if (code == 1 || code == 0) {
                            getView().hideProgress();
                        } else {
                            // Codes such as 2 or -1 end up here, passed on with code before msg.
                            getView().onError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        // The subscriber's onError receives msg first and code second, so the
                        // arguments are swapped here to fit the view's onError(code, msg).
                        getView().onError(code, msg);
                    }
                });
    }
}

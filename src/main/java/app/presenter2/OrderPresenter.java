/*
 * Drives a purchase for a PayView in three requests: confirming an order for a goods id, creating
 * the order with an address and payment way, and requesting WeChat payment parameters for an order
 * id. Each request hides loading first and reports failure through its own view method, onError,
 * onPayError and onOrderError respectively, so the view can tell which step failed. Both
 * confirmOrder and createOrder are sent the literal "1" as their second argument.
 */
package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.PayView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;
import app.util.WxUtils;

import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.OrderId;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.model.entity.WXEntity;

public class OrderPresenter extends BasePresenter<PayView> {

    /**
     * The goods id is sent with the fixed second argument "1". Code 1 shows the returned
     * OrderModel.
     */
    public void loadOrder(String goodsId) {
        apiService.confirmOrder(goodsId, "1")
                .compose(SchedulerTransformers.<OrderModel>getTransformer())
                .compose(this.<OrderModel>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel orderModel, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            getView().showOrder(orderModel);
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

    public void payWithWeChat(String orderId) {
        // Client parameters are built by WxUtils from the application instance rather than from
        // the view.
        apiService.wxPay(WxUtils.getClientParam(AppApplication.getInstance()), orderId)
                .compose(SchedulerTransformers.<WXEntity>getTransformer())
                .compose(this.<WXEntity>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<WXEntity>() {
                    @Override
                    public void onSuccess(WXEntity wxEntity, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // On code 1 the WXEntity goes to showWxPay. Errors from this step are
                            // reported through onOrderError, not onPayError.
                            getView().showWxPay(wxEntity);
                        } else {
                            getView().onOrderError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onOrderError(code, msg);
                    }
                });
    }

    /**
     * payWay is supplied by the caller. The second argument is always the literal "1".
     */
    public void createOrder(String goodsId, String addressId, String payWay) {
        apiService.createOrder(goodsId, "1", addressId, payWay)
                .compose(SchedulerTransformers.<OrderId>getTransformer())
                .compose(this.<OrderId>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<OrderId>() {
                    @Override
                    public void onSuccess(OrderId orderId, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // A successful creation hands the OrderId to showOrderId, and failures
                            // in this step go to onPayError.
                            getView().showOrderId(orderId);
                        } else {
                            getView().onPayError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onPayError(code, msg);
                    }
                });
    }
}

/*
 * Receives an OrderId, an OrderModel and a WXEntity through three show methods; failures are split
 * across onPayError, onOrderError and onError, each carrying a type code and message.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.OrderId;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.model.entity.WXEntity;

import app.presenter.BaseView;

/**
 * Description: 下单界面
 */

public interface PayView extends BaseView {

    void showOrderId(OrderId orderId);

    void showOrder(OrderModel orderModel);

    void showWxPay(WXEntity wxEntity);

    void onPayError(int type, String msg);

    void onOrderError(int type, String msg);

    void onError(int type, String msg);
}

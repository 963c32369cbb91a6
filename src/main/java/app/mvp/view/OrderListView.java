/*
 * Receives a list of OrderListModel through showOrderList; hideProgress is its own method,
 * separate from onError's type-and-message failure report.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.OrderListModel;

import app.presenter.BaseView;

import java.util.List;

/**
 * Description: 显示orderlist的视图层接口
 */

public interface OrderListView extends BaseView {
    void showOrderList(List<OrderListModel> orders);

    void hideProgress();

    void onError(int type, String msg);
}

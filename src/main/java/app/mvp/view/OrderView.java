package app.mvp.view;

import com.zaldavan.mall.model.entity.OrderModel;

import app.presenter.BaseView;

import java.util.List;

/**
 * Description: 显示order的视图层接口
 */

public interface OrderView extends BaseView {
    /**
     * hideProgress is its own callback and is not implied by showOrders or onError.
     */
    void showOrders(List<OrderModel.Default> defaults);

    void hideProgress();

    void onError(int type, String msg);
}

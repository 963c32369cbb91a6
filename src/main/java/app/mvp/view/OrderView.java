package app.mvp.view;

import com.zaldavan.mall.model.entity.OrderModel;

import app.presenter.BaseView;

import java.util.List;

/**
 * Description: 显示order的视图层接口
 */

public interface OrderView extends BaseView {
    /**
     * hideProgress is its own callback and is not implied by showAddresses or onError.
     */
    void showAddresses(List<OrderModel.Default> addresses);

    void hideProgress();

    void onError(int type, String msg);
}

/*
 * Gets a GoodDetailModel through showGoodDetail; failures arrive at onError with a type code and
 * message.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.GoodDetailModel;

import app.presenter.BaseView;

/**
 * Description: 显示商品详情的视图层接口
 */

public interface GoodDetailView extends BaseView {
    void showGoodDetail(GoodDetailModel goodDetailModel);

    void onError(int type, String msg);
}

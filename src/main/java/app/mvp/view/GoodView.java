/*
 * Receives a GoodModel in showGood, or a typed failure via onError.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.GoodModel;

import app.presenter.BaseView;

public interface GoodView extends BaseView{
    void showGood(GoodModel goodModel);

    void onError(int type, String msg);
}

/*
 * Receives a HomeModel through showHome; onError reports typed failures.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.HomeModel;

import app.presenter.BaseView;

public interface HomeView extends BaseView {
    void showHome(HomeModel model);

    void onError(int type, String msg);
}

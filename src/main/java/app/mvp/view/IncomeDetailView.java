/*
 * Receives an IncomeDetail via showIncomeDetail, or a type and message through onError.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.IncomeDetail;

import app.presenter.BaseView;

public interface IncomeDetailView extends BaseView {
    void showIncomeDetail(IncomeDetail model);

    void onError(int type, String msg);
}

/*
 * Receives a TGuangEntity through showTGuang, or a typed failure via onError.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.TGuangEntity;

import app.presenter.BaseView;

public interface TGuangView extends BaseView {
    void showTGuang(TGuangEntity tGuangEntity);

    void onError(int type, String msg);
}

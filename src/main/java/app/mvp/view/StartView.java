/*
 * Receives a StartBean via showStart, plus argument-free signals for countdown, ad page, skip and
 * finish.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.StartBean;

import app.presenter.BaseView;

public interface StartView extends BaseView{
    void showStart(StartBean startBean);

    void showCountdown();

    void showAdPage();

    void skipStart();

    void finishStart();

}

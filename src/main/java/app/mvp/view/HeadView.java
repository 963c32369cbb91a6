/*
 * Receives a HeadEntity via showHead; onHeadError, onError and onSuccess are separate outcome
 * callbacks.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.HeadEntity;

import app.presenter.BaseView;

public interface HeadView extends BaseView {
    void showHead(HeadEntity headEntity);

    void onHeadError(int type, String msg);

    void onError(int type, String msg);

    void onSuccess(Object object);
}

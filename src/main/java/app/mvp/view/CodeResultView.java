/*
 * Receives a CodeModel through showCodeResult, with onCodeResultError, onError and onSuccess as
 * separate outcome callbacks.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.CodeModel;

import app.presenter.BaseView;

public interface CodeResultView extends BaseView {
    void showCodeResult(CodeModel codeModel);

    void onCodeResultError(int type, String msg);

    void onError(int type, String msg);

    void onSuccess(Object object);
}

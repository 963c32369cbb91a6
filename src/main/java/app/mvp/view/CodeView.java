/*
 * Receives a CodeModel via showCode, or a typed error through onCodeError.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.CodeModel;

import app.presenter.BaseView;

public interface CodeView extends BaseView {
    void showCode(CodeModel codeModel);

    void onCodeError(int type, String msg);
}

/*
 * Receives a list of MessageModel via showMessages, or a typed error via onError.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.MessageModel;

import app.presenter.BaseView;

import java.util.List;

public interface MessageView extends BaseView {
    void showMessages(List<MessageModel> messages);

    void onError(int type, String msg);
}

/*
 * Reports an outcome: onSuccess with any Object, or onError with type and message.
 */
package app.mvp.view;

import app.presenter.BaseView;

public interface CallbackView extends BaseView {

    void onError(int type, String msg);

    void onSuccess(Object object);
}

/*
 * Body is empty, so implementing it requires only BaseView's methods.
 */
package app.mvp.view;

import app.presenter.BaseView;

public interface FinalView extends BaseView {
}

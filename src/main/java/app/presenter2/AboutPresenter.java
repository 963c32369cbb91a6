/*
 * Presenter typed to ExtraView; it adds nothing to what BasePresenter provides.
 */
package app.presenter2;

import app.mvp.view.ExtraView;
import app.presenter.BasePresenter;

public class AboutPresenter extends BasePresenter<ExtraView> {

}

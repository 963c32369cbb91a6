/*
 * Presenter typed to SilentView; it declares no members beyond BasePresenter's.
 */
package app.presenter2;

import app.mvp.view.SilentView;
import app.presenter.BasePresenter;

public class CartPresenter extends BasePresenter<SilentView> {

    
}

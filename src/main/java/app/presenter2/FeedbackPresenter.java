/*
 * Presenter typed to SplashView; it declares no members beyond BasePresenter's.
 */
package app.presenter2;

import app.mvp.view.SplashView;
import app.presenter.BasePresenter;

public class FeedbackPresenter extends BasePresenter<SplashView> {

}

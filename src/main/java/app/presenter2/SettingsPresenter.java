/*
 * Presenter typed to GuideView; it declares no members beyond BasePresenter's.
 */
package app.presenter2;

import app.mvp.view.GuideView;
import app.presenter.BasePresenter;

public class SettingsPresenter extends BasePresenter<GuideView> {


}

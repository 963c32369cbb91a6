package app.mall.core.presenter;

import app.mvp.view.MarkerView;
import app.presenter.BasePresenter;

public class TeamPushDiePresenter extends BasePresenter<MarkerView> {
}

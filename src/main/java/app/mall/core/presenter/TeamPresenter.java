package app.mall.core.presenter;

import app.mvp.view.TailView;
import app.presenter.BasePresenter;

public class TeamPresenter extends BasePresenter<TailView> {
}

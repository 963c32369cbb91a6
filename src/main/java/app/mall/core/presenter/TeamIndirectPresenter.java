package app.mall.core.presenter;

import app.mvp.view.FinalView;
import app.presenter.BasePresenter;

public class TeamIndirectPresenter extends BasePresenter<FinalView> {
}

package app.lib.core.presenter;

import app.mvp.view.ExtendedView;
import app.presenter.BasePresenter;

public class IncomeGrowPresenter extends BasePresenter<ExtendedView> {
}

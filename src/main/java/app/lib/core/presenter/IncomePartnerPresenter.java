package app.lib.core.presenter;

import app.mvp.view.BareView;
import app.presenter.BasePresenter;

public class IncomePartnerPresenter extends BasePresenter<BareView> {
}

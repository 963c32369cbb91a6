package app.core.base.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.IncomeDetailView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.IncomeDetail;

/**
 * Loads the income records. Every callback calls hideLoading first.
 */
public class IncomeDetailPresenter extends BasePresenter<IncomeDetailView> {

    public void loadIncomeDetail(String type) {
        apiService.getIncomeDetail(type)
                .compose(SchedulerTransformers.<IncomeDetail>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<IncomeDetail>() {
                    @Override
                    public void onSuccess(IncomeDetail model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showIncomeDetail(model);
                        } else {
                            getView().onError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }
                });
    }
}

package app.lib.core.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.IncomeView;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.GrowIncom;
import com.zaldavan.mall.model.entity.ParterIncom;
import com.zaldavan.mall.model.entity.ScheduleModel;

/**
 * Income tab: grow and partner earnings, the queen claim and the level schedule. Every callback
 * calls hideLoading first.
 */
public class IncomePresenter extends BasePresenter<IncomeView> {

    /**
     * Sends both income requests; each answers through its own show/error pair.
     */
    public void loadIncome() {
        apiService.getGrowIncome()
                .compose(SchedulerTransformers.<GrowIncom>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<GrowIncom>() {
                    @Override
                    public void onSuccess(GrowIncom model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showGrowIncome(model);
                        } else {
                            getView().onGrowError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onGrowError(code, msg);
                    }
                });
        apiService.getPartnerIncome()
                .compose(SchedulerTransformers.<ParterIncom>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<ParterIncom>() {
                    @Override
                    public void onSuccess(ParterIncom model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showPartnerIncome(model);
                        } else {
                            getView().onPartnerError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onPartnerError(code, msg);
                    }
                });
    }

    /**
     * Claims the queen reward; the server message goes to showIncomeMessage.
     */
    public void claimIncome() {
        apiService.getQueen()
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showIncomeMessage(msg);
                        } else {
                            getView().onIncomeError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onIncomeError(code, msg);
                    }
                });
    }

    public void refreshSchedule() {
        apiService.getLevelSchedule()
                .compose(SchedulerTransformers.<ScheduleModel>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<ScheduleModel>() {
                    @Override
                    public void onSuccess(ScheduleModel model, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().showSchedule(model);
                        } else {
                            getView().onScheduleError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onScheduleError(code, msg);
                    }
                });
    }

    /**
     * Closes the view's loading dialog.
     */
    public void dismissLoading() {
        getView().hideLoading();
    }
}

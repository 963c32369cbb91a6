package app.mall.core.presenter;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.TeamView;
import app.presenter.BasePresenter;
import app.util.Checks;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.TeamModel;

import java.util.List;

/**
 * Loads one page of team members. Every callback calls hideLoading first.
 */
public class TeamPushPresenter extends BasePresenter<TeamView> {

    /**
     * Only a non-empty page reaches showTeams. An empty page with code 1, and code 0, both call
     * hideProgress. Any other code goes to onError.
     */
    public void loadTeams(String type, String page) {
        apiService.getDirectTeam(type, page)
                .compose(SchedulerTransformers.<List<TeamModel>>getTransformer())
                .compose(getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<List<TeamModel>>() {
                    @Override
                    public void onSuccess(List<TeamModel> list, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1 && !Checks.isEmpty(list)) {
                            getView().showTeams(list);
                        } else if (code == 1 || code == 0) {
                            getView().hideProgress();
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

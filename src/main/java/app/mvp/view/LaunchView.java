/*
 * Receives a LoginModel, a ScheduleModel and a tagged AdModel, each through its own show method;
 * failures are split across onLaunchError, onLaunchFail and onError, all with a type and message.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.AdModel;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.model.entity.ScheduleModel;

import app.presenter.BaseView;

public interface LaunchView extends BaseView {

    void showLoginResult(LoginModel loginModel);

    void showScheduleResult(ScheduleModel scheduleModel);

    void showLaunchAd(String tag, AdModel ad);

    void onLaunchError(int type, String msg);

    void onLaunchFail(int type, String msg);

    void onError(int type, String msg);
}

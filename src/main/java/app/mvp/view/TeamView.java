/*
 * Receives a list of TeamModel via showTeams; hideProgress and onError are separate callbacks.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.TeamModel;

import app.presenter.BaseView;

import java.util.List;

/**
 * Description: 显示团队数据的接口层
 */

public interface TeamView extends BaseView {
    void showTeams(List<TeamModel> teams);

    void hideProgress();

    void onError(int type, String msg);
}

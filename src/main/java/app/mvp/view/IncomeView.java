/*
 * Pairs each data callback with its own error callback: GrowIncom with onGrowError, ParterIncom
 * with onPartnerError and ScheduleModel with onScheduleError, plus onIncomeError and a plain-text
 * showIncomeMessage.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.GrowIncom;
import com.zaldavan.mall.model.entity.ParterIncom;
import com.zaldavan.mall.model.entity.ScheduleModel;

import app.presenter.BaseView;

/**
 * Description: 收入的视图层接口
 */

public interface IncomeView extends BaseView {

    void showGrowIncome(GrowIncom growIncom);

    void showPartnerIncome(ParterIncom parterIncom);

    void showSchedule(ScheduleModel scheduleModel);

    void onIncomeError(int type, String msg);

    void showIncomeMessage(String msg);

    void onGrowError(int type, String msg);

    void onPartnerError(int type, String msg);

    void onScheduleError(int type, String msg);
}

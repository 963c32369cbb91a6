/*
 * Receives a HomeModel, a RedPacketModel, an UpgradeEntity with a version name and a tagged
 * AdModel through separate show methods; onMainError, onRedPacketError and onAdError each report
 * failures with a type and message.
 */
package app.mvp.view;

import com.zaldavan.mall.model.entity.AdModel;
import com.zaldavan.mall.model.entity.HomeModel;
import com.zaldavan.mall.model.entity.RedPacketModel;
import com.zaldavan.mall.model.entity.UpgradeEntity;

import app.presenter.BaseView;

public interface MainView extends BaseView {
    void onMainError(int type, String msg);

    void showMainHome(HomeModel homeModel);

    void showRedPacket(RedPacketModel redPacketModel);

    void showUpgrade(UpgradeEntity upgrade, String versionName);

    void showMainAd(String tag, AdModel ad);

    void onRedPacketError(int type, String msg);

    void onAdError(int type, String msg);
}

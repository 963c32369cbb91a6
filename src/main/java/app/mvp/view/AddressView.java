package app.mvp.view;

import com.zaldavan.mall.widgets.jdcity.ProvinceEntity;

import app.presenter.BaseView;

import java.util.List;

public interface AddressView extends BaseView{

    /**
     * Provinces have their own error callback, apart from onError. showLoading2 and hideProgress
     * are separate calls.
     */
    void showProvinces(List<ProvinceEntity> provinces);

    void hideProgress();

    void onProvinceError(int type, String msg);

    void showLoading2();

    void onError(int type, String msg);
}

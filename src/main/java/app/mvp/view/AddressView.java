package app.mvp.view;

import com.zaldavan.mall.widgets.jdcity.ProvinceEntity;

import app.presenter.BaseView;

import java.util.List;

public interface AddressView extends BaseView{

    /**
     * Saving has its own error callback, onSaveError; province failures come through onError.
     * onAddressSaved and showAreaPicker are separate calls.
     */
    void showProvinces(List<ProvinceEntity> provinces);

    void showAreaPicker();

    void onSaveError(int type, String msg);

    void onAddressSaved();

    void onError(int type, String msg);
}

package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.AddressView;
import app.presenter.BasePresenter;
import app.util.Checks;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.widgets.jdcity.ProvinceEntity;

import java.util.List;

/**
 * Every callback here calls hideLoading on the view before anything else. Only a response code of
 * 1 counts as success.
 */
public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * All seven arguments are Strings, so the compiler cannot catch a swapped pair. They must stay
     * in the order apiService.addAddress takes them.
     */
    public void addAddress(String phone, String contact, String province, String city, String country, String address, String isDefault) {
        apiService.addAddress(phone, contact, province, city, country, address, isDefault)
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(getView().<Object>getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<Object>() {
                    // Transport errors and non-1 codes both end in onSaveError, so the view
                    // sees one failure path.
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onSaveError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object object, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            getView().onAddressSaved();
                        }else {
                            getView().onSaveError(code, msg);
                        }
                    }
                });
    }

    /**
     * Only a non-empty list reaches showProvinces. An empty list with code 1, and code 0, both
     * just call showAreaPicker. Any other code goes to onError.
     */
    public void loadProvinces() {
        apiService.getProvinces()
                .compose(SchedulerTransformers.<List<ProvinceEntity>>getTransformer())
                .compose(this.<List<ProvinceEntity>>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<List<ProvinceEntity>>() {
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProvinceEntity> menus, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            // An empty result on code 1 is handled the same way as code 0.
                            if (Checks.isEmpty(menus)) {
                                getView().showAreaPicker();
                            } else {
                                getView().showProvinces(menus);
                            }
                        } else if (code == 0) {
                            getView().showAreaPicker();
                        } else {
                            getView().onError(code, msg);
                        }
                    }
                });
    }

    /**
     * This calls apiService.editAddress with eight Strings (the address id first), while
     * addAddress calls apiService.addAddress with seven.
     */
    public void editAddress(String addressId, String phone, String contact, String province, String city, String country, String address, String isDefault) {
        apiService.editAddress(addressId, phone, contact, province, city, country, address, isDefault)
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(this.<Object>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onSaveError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object object, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1){
                            getView().onAddressSaved();
                        }else {
                            getView().onSaveError(code,msg);
                        }
                    }
                });
    }
}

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
    public void submitRegistration(String uid, String name, String address, String mobile, String sex, String token, String tiestamp) {
        apiService.addAddress(uid, name, address, mobile, sex, token, tiestamp)
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(getView().<Object>getPermissions())
                .subscribe(new HttpResultSubscriber<Object>() {
                    // Transport errors and non-1 codes both end in onProvinceError, so the view
                    // sees one failure path.
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onProvinceError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object object, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1)
                        {
                            getView().showLoading2();
                        }else {
                            getView().onProvinceError(code, msg);
                        }
                    }
                });
    }

    /**
     * Only a non-empty list reaches showProvinces. An empty list with code 1, and code 0, both
     * just call hideProgress. Any other code goes to onError.
     */
    public void loadProvinces() {
        apiService.getProvinces()
                .compose(SchedulerTransformers.<List<ProvinceEntity>>getTransformer())
                .compose(this.<List<ProvinceEntity>>getView().getPermissions())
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
                                getView().hideProgress();
                            } else {
                                getView().showProvinces(menus);
                            }
                        } else if (code == 0) {
                            getView().hideProgress();
                        } else {
                            getView().onError(code, msg);
                        }
                    }
                });
    }

    /**
     * This calls apiService.editAddress with eight Strings (the address id first), while
     * submitRegistration calls addAddress with seven.
     */
    public void submitProfile(String uid, String name, String mobile, String email, String oldpass, String password, String token, String tiestamp) {
        apiService.editAddress(uid, name, mobile, email, oldpass, password, token, tiestamp)
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(this.<Object>getView().getPermissions())
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onProvinceError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object object, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1){
                            getView().showLoading2();
                        }else {
                            getView().onProvinceError(code,msg);
                        }
                    }
                });
    }
}

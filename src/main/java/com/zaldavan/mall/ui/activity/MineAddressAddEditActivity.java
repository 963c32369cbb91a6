/*
 * Lets the user create a new delivery address or edit an existing one, then submits it through
 * AddressPresenter. initParams reads an optional OrderModel.Default from the intent, and initView
 * copies it into the fields and widgets; a null model means add mode. Tapping the city row asks
 * the presenter for provinces, which arrive in showProvinces and open AddressPickerDialog, whose
 * callbacks set the three area values and the label. The save button gathers the form, checks it,
 * and calls addAddress or editAddress depending on whether addressId is set; success comes back
 * through onAddressSaved.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.model.event.RefreshAddressEvent;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.zaldavan.mall.widgets.jdcity.AddressPickerDialog;
import com.zaldavan.mall.widgets.jdcity.ProvinceEntity;
import com.deadline.statebutton.StateButton;

import app.presenter.BindPresenter;
import app.presenter2.AddressPresenter;
import app.mvp.view.AddressView;
import app.util.Checks;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址添加修改
 */
@BindPresenter(AddressPresenter.class)
public class MineAddressAddEditActivity extends ToolbarActivity<AddressPresenter>
        implements AddressView {

    @BindView(R.id.toggle)
    public CheckBox toggle;

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.et_address_detail)
    public EditText etAddressDetail;
    @BindView(R.id.btn_save)
    public StateButton btnSave;

    public AddressPickerDialog addressPicker;
    public List<ProvinceEntity> provinces;
    /**
     * province, city and district are the values sent to the presenter on save; the three *Name
     * fields are only used to build the city label in edit mode.
     */
    public String province;
    public String city;
    public String district;
    public String addressDetail;
    public String phone;
    public String contact;
    /**
     * Null or empty means a new address. In edit mode it holds the model's id, which makes save
     * call editAddress instead of addAddress.
     */
    public String addressId;
    public String provinceName;
    public String cityName;
    public String districtName;
    /**
     * "1" marks the default address and "0" any other; it is recomputed from the checkbox on every
     * save.
     */
    public String isDefault = "0";

    public OrderModel.Default addressModel;


    /**
     * Builds the picker dialog. It has to exist before tvCity can be clicked, because
     * loadAreaData, showAreaPicker and showProvinces use addressPicker without a null check.
     */
    private void initAddressPicker() {
        addressPicker = new AddressPickerDialog(context, R.style.Dialog);
        addressPicker.setAreaPickerViewCallback(new AddressPickerDialog.AreaPickerViewCallback() {

            @Override
            public void callback(String... area) {
                // Only an array of exactly three entries is taken; anything else keeps the
                // previous province, city and district.
                if (area != null && area.length == 3) {
                    province = area[0];
                    city = area[1];
                    district = area[2];
                }
            }

            @Override
            public void addressCallBack(String... area) {
                if (area != null && area.length == 3) {
                    // The label is the three entries joined with no separator, e.g. "A", "B", "C"
                    // shows "ABC".
                    tvCity.setText(area[0] + area[1] + area[2]);
                }
            }
        });
    }

    private void loadAreaData() {
        // showProvinces clears and refills this same list in place, so it must not be null when
        // the presenter answers.
        provinces = new ArrayList<>();
        if (Checks.isNotEmpty(provinces)) {
            addressPicker.initData(provinces);
            addressPicker.show();
        } else {
            showLoading();
            // The reply comes back through showProvinces, which fills the list and opens the
            // picker.
            presenter.loadProvinces();
        }
    }

    @Override
    public void showAreaPicker() {
        addressPicker.initData(provinces);
        addressPicker.show();
    }

    @Override
    public void onSaveError(int errorCode, String message) {
        ToastUtils.showAppToast(message);
    }

    @Override
    public void onAddressSaved() {
        // Posted on the default bus before finish so any subscriber can reload its address data.
        EventBus.getDefault().post(new RefreshAddressEvent());
        ToastUtils.showAppToast("保存成功");
        finish();
    }

    @Override
    public void onError(int errorCode, String message) {
        ToastUtils.showAppToast(message);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // A null model means add mode: the form starts empty and addressId stays null.
        if (null != addressModel) {
            addressId = addressModel.getId();
            province = addressModel.getProvince();
            city = addressModel.getCity();
            // The district value comes from the model's country fields.
            district = addressModel.getCountry();
            phone = addressModel.getPhone();
            contact = addressModel.getContact();
            addressDetail = addressModel.getAddress();
            provinceName = addressModel.getProvince_name();
            cityName = addressModel.getCity_name();
            districtName = addressModel.getCountry_name();
            isDefault = addressModel.getIs_default();
            etAddressDetail.setText(addressDetail);
            etName.setText(contact);
            etPhone.setText(phone);
            tvCity.setText(provinceName + cityName + districtName);
            // Any value but "0", null included, checks the box; e.g. "1" checks it and "0" clears
            // it.
            if ("0".equals(isDefault)) {
                toggle.setChecked(false);
            } else {
                toggle.setChecked(true);
            }
        }
        initAddressPicker();
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAreaData();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a field holding only spaces counts as empty in the check below.
                addressDetail = etAddressDetail.getText().toString().trim();
                contact = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                if (toggle.isChecked()) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
                // Every value except the detail address is required; the detail may be empty. The
                // area values come from the model or the picker callback, never from the label
                // text.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district) && !TextUtils.isEmpty(contact) && !TextUtils.isEmpty(phone)) {
                    if (TextUtils.isEmpty(addressId)) {
                        addressId = "";
                        showLoading();
                        presenter.addAddress(phone,
                                contact,
                                province,
                                city,
                                district,
                                addressDetail,
                                isDefault);
                    } else {
                        showLoading();
                        presenter.editAddress(addressId,
                                phone,
                                contact,
                                province,
                                city,
                                district,
                                addressDetail,
                                isDefault);
                    }
                } else {
                    ToastUtils.showAppToast("请输入完整信息");
                }
            }
        });
    }

    @Override
    public void initParams(Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_mine_address_add_edit, R.string.mine_address_add, 0);
        // Null when the extra is absent, which puts initView in add mode, so this must be read
        // before initView runs.
        addressModel = getIntent().getParcelableExtra("intent_common_key");
    }

    /**
     * To edit, put an OrderModel.Default under "intent_common_key" in the bundle; a null bundle
     * opens an empty form.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineAddressAddEditActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showProvinces(List<ProvinceEntity> provinces) {
        // The parameter shadows the field; the stored list is cleared and refilled rather than
        // replaced, then shown.
        this.provinces.clear();
        this.provinces.addAll(provinces);
        addressPicker.initData(this.provinces);
        addressPicker.show();
    }
}

package com.zaldavan.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.ui.activity.MineAddressActivity;
import com.zaldavan.mall.ui.activity.MineAddressAddEditActivity;
import com.zaldavan.mall.ui.activity.ProductDetailPayActivity;
import com.zaldavan.mall.widgets.jdcity.AddressPickerDialog;
import com.zaldavan.mall.widgets.jdcity.ProvinceEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.presenter.BasePresenter;

import static com.zaldavan.mall.order.OrderTest.addAddress;
import static com.zaldavan.mall.order.OrderTest.follow;
import static com.zaldavan.mall.order.OrderTest.mineRow;
import static com.zaldavan.mall.order.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: J43 list, J44 add, J45 edit, J46 region picker; the pick for checkout (J16). */
public class AddressTest extends AppTest {

    private static List<OrderModel.Default> addresses() {
        return BasePresenter.apiService.getAddressList().blockingFirst().getData();
    }

    /** Taps the row with the given name on the picker's page, after it has loaded. */
    private static void pick(RecyclerView page, String name) {
        waitFor(() -> texts(page).contains(name));
        for (int i = 0; i < page.getChildCount(); i++) {
            View row = page.getChildAt(i);
            if (texts(row).contains(name)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** Taps two rows before either reply is taken in (as the rows' clicks do), then lets both replies arrive. */
    @SuppressWarnings("unchecked")
    private void pickTwice(RecyclerView page, String first, String second) throws InterruptedException {
        waitFor(() -> texts(page).contains(first) && texts(page).contains(second));
        BaseQuickAdapter<ProvinceEntity, ?> adapter = (BaseQuickAdapter<ProvinceEntity, ?>) page.getAdapter();
        List<String> shown = names(adapter.getData());
        adapter.getOnItemClickListener().onItemClick(adapter, page, shown.indexOf(first));
        adapter.getOnItemClickListener().onItemClick(adapter, page, shown.indexOf(second));
        settleRequests();
    }

    private static List<String> names(List<ProvinceEntity> regions) {
        return regions.stream().map(ProvinceEntity::getName).collect(Collectors.toList());
    }

    private static AddressPickerDialog openPicker(MineAddressAddEditActivity edit) {
        edit.tvCity.performClick();
        waitFor(() -> edit.addressPicker.isShowing());
        return edit.addressPicker;
    }

    private static void save(MineAddressAddEditActivity edit, String toast) {
        edit.btnSave.performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J43 J45: Mine → addresses lists both with the default badge; editing one updates the list. */
    @Test
    public void listAndEdit() throws Exception {
        login("13900030201");
        addAddress("王五", "1");
        addAddress("赵六", "0");

        Activity main = mineRow(R.id.rl_address);
        MineAddressActivity list = follow(main, MineAddressActivity.class);
        waitFor(() -> texts(list.recyclerView).contains("赵六"));
        List<String> first = texts(row(list.recyclerView, 0));
        assertEquals("[王五, 13800138000, 默认, 广东省广州市天河区体育西路1号, 编辑]", first.toString());
        assertFalse(texts(row(list.recyclerView, 1)).contains("默认"));

        row(list.recyclerView, 1).findViewById(R.id.tv_edit).performClick();
        MineAddressAddEditActivity edit = follow(list, MineAddressAddEditActivity.class);
        assertEquals("赵六", edit.etName.getText().toString());
        assertEquals("广东省广州市天河区", edit.tvCity.getText().toString());
        assertFalse(edit.toggle.isChecked());
        edit.etName.setText("赵六六");
        edit.toggle.setChecked(true);
        save(edit, "保存成功");
        assertTrue(edit.isFinishing());

        // the list reloads through RefreshAddressEvent
        waitFor(() -> texts(list.recyclerView).contains("赵六六"));
        assertEquals(2, list.addressList.size());
        assertFalse(texts(row(list.recyclerView, 0)).contains("默认"));
        assertTrue(texts(row(list.recyclerView, 1)).contains("默认"));
        assertEquals("1", addresses().get(1).getIs_default());
    }

    /** J43 J44 J46: empty list → add: checks, the region picker, a server error, then the save. */
    @Test
    public void addWithRegionPicker() {
        login("13900030202");
        MineAddressActivity list = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
        waitFor(() -> !list.progressDialog.isShowing());
        assertTrue(texts(list.recyclerView).contains("暂无数据"));

        list.btnAdd.performClick();
        MineAddressAddEditActivity edit = follow(list, MineAddressAddEditActivity.class);
        edit.etName.setText("孙七");
        edit.etPhone.setText("13800138001");
        edit.etAddressDetail.setText("文三路8号");
        // no region picked yet
        edit.btnSave.performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());

        AddressPickerDialog picker = openPicker(edit);
        pick(picker.provinceRv, "广东省");
        pick(picker.cityRv, "广州市");
        // a change of province drops the city and starts over from the new province's cities
        picker.mVp.setCurrentItem(0);
        pick(picker.provinceRv, "浙江省");
        assertEquals("[浙江省, 请选择]", picker.titles.toString());
        pick(picker.cityRv, "杭州市");
        pick(picker.areaRv, "西湖区");
        assertFalse(picker.isShowing());
        assertEquals("浙江省杭州市西湖区", edit.tvCity.getText().toString());

        // reopened, another district of the same city
        picker = openPicker(edit);
        pick(picker.areaRv, "上城区");
        assertEquals("浙江省杭州市上城区", edit.tvCity.getText().toString());

        // an empty name stops the save on the phone
        edit.etName.setText("");
        edit.btnSave.performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        // the server requires the detail the screen leaves optional: its message shows, the page stays
        edit.etName.setText("孙七");
        edit.etAddressDetail.setText("");
        edit.btnSave.performClick();
        assertTrue(edit.progressDialog.isShowing());
        waitFor(() -> "请填写详细地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.progressDialog.isShowing());
        assertFalse(edit.isFinishing());

        edit.etAddressDetail.setText("文三路8号");
        save(edit, "保存成功");
        assertTrue(edit.isFinishing());
        waitFor(() -> texts(list.recyclerView).contains("浙江省杭州市上城区文三路8号"));
        OrderModel.Default saved = addresses().get(0);
        assertEquals("330000/330100/330102", saved.getProvince() + "/" + saved.getCity() + "/" + saved.getCountry());
    }

    /** J46 quick picks: only the last province's cities and the last city's areas are listed; after
     *  another district, a change of province starts the titles over. */
    @Test
    public void pickerFollowsTheLastPick() throws Exception {
        login("13900030204");
        MineAddressAddEditActivity edit = Robolectric.buildActivity(MineAddressAddEditActivity.class).setup().get();
        AddressPickerDialog picker = openPicker(edit);
        pickTwice(picker.provinceRv, "广东省", "浙江省");
        assertEquals("[杭州市, 宁波市]", names(picker.mCityList).toString());
        pickTwice(picker.cityRv, "杭州市", "宁波市");
        assertEquals("[海曙区, 江北区]", names(picker.mAreaList).toString());

        pick(picker.areaRv, "海曙区");
        assertEquals("浙江省宁波市海曙区", edit.tvCity.getText().toString());
        picker = openPicker(edit);
        pick(picker.areaRv, "江北区");
        picker = openPicker(edit);
        picker.mVp.setCurrentItem(0);
        pick(picker.provinceRv, "江苏省");
        assertEquals("[江苏省, 请选择]", picker.titles.toString());
    }

    /** J16 (pick for checkout): cashier → addresses in pick mode → a row tap returns it to the cashier. */
    @Test
    public void pickAddressForCheckout() {
        login("13900030203");
        addAddress("周八", "1");
        addAddress("吴九", "0");
        Bundle extras = new Bundle();
        extras.putString("intent_common_key", "103");
        ProductDetailPayActivity pay = Robolectric.buildActivity(ProductDetailPayActivity.class,
                new Intent().putExtras(extras)).setup().get();
        waitFor(() -> "周八".equals(pay.tvName.getText().toString()));

        pay.cdAddress.performClick();
        MineAddressActivity list = follow(pay, MineAddressActivity.class);
        waitFor(() -> texts(list.recyclerView).contains("吴九"));
        assertFalse(texts(list.recyclerView).contains("编辑"));
        row(list.recyclerView, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals("吴九", pay.tvName.getText().toString());
        assertEquals(addresses().get(1).getId(), pay.addressId);
    }
}

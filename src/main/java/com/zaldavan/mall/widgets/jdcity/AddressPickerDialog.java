/*
 * Shows a full-width dialog at the bottom of the screen where the user picks a province, then a
 * city, then an area, each on its own page of a ViewPager with a tab above it. Province rows come
 * from initData. City and area rows are fetched by parent id into the same list objects their
 * adapters hold. Each tap marks the row, rewrites the tab titles, resets lower levels when the
 * choice changed and moves to the next tab. The area tap reports ids and names through
 * AreaPickerViewCallback and closes the dialog.
 */
package com.zaldavan.mall.widgets.jdcity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldavan.mall.R;
import com.google.android.material.tabs.TabLayout;

import app.core.common.api.ApiClient;
import app.http.subscriber.HttpResultSubscriber;
import app.util.Checks;
import app.util.SchedulerTransformers;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddressPickerDialog extends Dialog {
    public Context mContext;
    public ViewPager mVp;
    public TabLayout mTabLayout;
    /**
     * Tab labels handed to ViewPagerAdapter: a chosen name per level and "请选择" where the next
     * level is still open, e.g. [province, city, "请选择"] after two picks.
     */
    public List<String> titles;
    public List<ProvinceEntity> mProvinceList;
    /**
     * cityAdapter and areaAdapter hold these very instances, so they are cleared and refilled
     * rather than replaced; getCityList and getAreaList return them.
     */
    public List<ProvinceEntity> mCityList = new ArrayList<>();
    public List<ProvinceEntity> mAreaList = new ArrayList<>();
    public RecyclerView provinceRv, cityRv, areaRv;
    public ViewPagerAdapter viewPagerAdapter;
    public Province1Adapter province1Adapter;
    public City1Adapter cityAdapter;
    public Area1Adapter areaAdapter;
    public List<CityEntity> cities;
    public List<AreaEntity> areas;
    /**
     * Row last tapped at each level, -1 before any tap; these index mProvinceList, mCityList and
     * mAreaList.
     */
    public int provinceSelected = -1, citySelected = -1, areaSelected = -1;
    /**
     * Previous pick per level, used to unmark it and to tell a first pick (-1) from a changed one;
     * a province change resets the city and area values to -1.
     */
    public int oldProvinceSelected = -1, oldCitySelected = -1, oldAreaSelected = -1;
    public AreaPickerViewCallback areaPickerViewCallback;

    public AddressPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    /**
     * Must run before the dialog is created, since onCreate hands mProvinceList to the province
     * adapter; taps then change the status flags of its entries.
     */
    public void initData(List<ProvinceEntity> province) {
        mProvinceList = province;
        cities = new ArrayList<>();
        areas = new ArrayList<>();
    }

    @Override
    @SuppressLint("InflateParams")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        Window window = getWindow();
        // Anchors the window to the bottom and stretches it to full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);

        titles = new ArrayList<>();
        // A single placeholder tab until a province is picked.
        titles.add("请选择");
        findViewById(R.id.iv_btn).setOnClickListener(v -> dismiss());
        mVp = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.tablayout);

        // The three pages share one layout; each inflated copy gives its own RecyclerView.
        View mProvinceView = LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview, null, false);
        View mCityView = LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview, null, false);
        View mAreaView = LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview, null, false);

        provinceRv = mProvinceView.findViewById(R.id.recyclerview);
        cityRv = mCityView.findViewById(R.id.recyclerview);
        areaRv = mAreaView.findViewById(R.id.recyclerview);

        // Page order 0 province, 1 city, 2 area matches the tab indexes the listeners select and
        // the cases in onPageSelected.
        List<View> viewList = new ArrayList<>();
        viewList.add(mProvinceView);
        viewList.add(mCityView);
        viewList.add(mAreaView);


        viewPagerAdapter = new ViewPagerAdapter(viewList, titles);
        mVp.setAdapter(viewPagerAdapter);

        mTabLayout.setupWithViewPager(mVp);

        province1Adapter = new Province1Adapter(R.layout.item_address, mProvinceList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        provinceRv.setLayoutManager(layoutManager);
        provinceRv.setAdapter(province1Adapter);


        // City and area adapters start on lists that stay empty until a request fills them.
        cityAdapter = new City1Adapter(R.layout.item_address, mCityList);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        cityRv.setLayoutManager(layoutManager1);
        cityRv.setAdapter(cityAdapter);

        areaAdapter = new Area1Adapter(R.layout.item_address, mAreaList);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        areaRv.setLayoutManager(layoutManager2);
        areaRv.setAdapter(areaAdapter);


        // Listeners are attached last, once every adapter and the pager exist.
        setProvinceListener();
        setCityListener();
        setAreaListener();
        addViewPagerListener();
    }

    private void addViewPagerListener() {
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the shown page to its remembered pick, or to the top when that level has
                // none.
                switch (position) {
                    case 0:
                        provinceRv.scrollToPosition(oldProvinceSelected != -1 ? oldProvinceSelected : 0);
                        break;
                    case 1:
                        cityRv.scrollToPosition(oldCitySelected != -1 ? oldCitySelected : 0);
                        break;
                    case 2:
                        areaRv.scrollToPosition(oldAreaSelected != -1 ? oldAreaSelected : 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setAreaListener() {
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAreaList.get(position).setStatus(true);
            areaSelected = position;
            titles.set(2, mAreaList.get(areaSelected).getName());
            // Only when a different area was picked before: a three-entry title list gains a
            // fourth "请选择", a four-entry one has its fourth reset, and the old area is unmarked.
            if (oldAreaSelected != -1 && oldAreaSelected != areaSelected) {
                switch (titles.size()) {
                    case 3:
                        titles.add("请选择");
                        break;
                    case 4:
                        titles.set(3, "请选择");
                        break;
                }
                mAreaList.get(oldAreaSelected).setStatus(false);

            }
            oldAreaSelected = areaSelected;
            areaAdapter.notifyDataSetChanged();
            mTabLayout.setupWithViewPager(mVp);
            viewPagerAdapter.notifyDataSetChanged();

            // Reports ids, then names, in province, city, area order using the current indices; a
            // null callback here throws a NullPointerException before dismiss.
            areaPickerViewCallback.callback(
                    mProvinceList.get(provinceSelected).getId(),
                    mCityList.get(citySelected).getId(),
                    mAreaList.get(areaSelected).getId());

            areaPickerViewCallback.addressCallBack(
                    mProvinceList.get(provinceSelected).getName(),
                    mCityList.get(citySelected).getName(),
                    mAreaList.get(areaSelected).getName());
            dismiss();
        });
    }


    private void setCityListener() {
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCityList.get(position).setStatus(true);
            citySelected = position;
            titles.set(1, mCityList.get(citySelected).getName());
            // First city pick since the last province change: open a third tab and start loading
            // this city's areas.
            if (oldCitySelected == -1) {
                titles.add(2, "请选择");
                mAreaList.clear();
                mAreaList = getAreaList(mCityList.get(position).getId());

            }
            // Changed city: whatever the title count, the area tab becomes "请选择" and any fourth
            // entry goes; areas reload, the area pick is forgotten and the old city is unmarked.
            if (oldCitySelected != -1 && oldCitySelected != citySelected) {
                switch (titles.size()) {
                    case 2:
                        titles.add("请选择");
                        break;
                    case 3:
                        titles.set(2, "请选择");
                        break;
                    case 4:
                        titles.set(2, "请选择");
                        titles.remove(3);
                        break;
                }
                mAreaList.clear();
                mAreaList = getAreaList(mCityList.get(position).getId());
                oldAreaSelected = -1;
                mCityList.get(oldCitySelected).setStatus(false);

            }
            oldCitySelected = citySelected;
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
            mTabLayout.setupWithViewPager(mVp);
            viewPagerAdapter.notifyDataSetChanged();
            // Jumps to the area tab; requireNonNull throws if fewer than three tabs exist.
            Objects.requireNonNull(mTabLayout.getTabAt(2)).select();
        });
    }

    private void setProvinceListener() {
        province1Adapter.setOnItemClickListener((adapter, view, position) -> {
            mProvinceList.get(position).setStatus(true);
            titles.set(0, mProvinceList.get(position).getName());
            provinceSelected = position;
            // First province pick: open a second tab and start loading its cities.
            if (oldProvinceSelected == -1) {
                titles.add(1, "请选择");
                mCityList.clear();
                // getCityList clears mCityList and returns that same object, so this assignment
                // keeps cityAdapter bound to the list the reply will fill.
                mCityList = getCityList(mProvinceList.get(position).getId());
            }

            // Changed province: titles shrink to [province, "请选择"], e.g. [P, C, A] becomes [P,
            // "请选择"]; index 3 is removed before 2 so the second removal still hits the area entry.
            if (oldProvinceSelected != -1 && oldProvinceSelected != provinceSelected) {
                switch (titles.size()) {
                    case 1:
                        titles.add("请选择");
                        break;
                    case 2:
                        titles.set(1, "请选择");
                        break;
                    case 3:
                        titles.set(1, "请选择");
                        titles.remove(2);
                        break;
                    case 4:
                        titles.set(1, "请选择");
                        titles.remove(3);
                        titles.remove(2);
                        break;
                }
                mCityList.clear();
                mAreaList.clear();
                mCityList = getCityList(mProvinceList.get(position).getId());
                oldAreaSelected = -1;
                oldCitySelected = -1;
                mProvinceList.get(oldProvinceSelected).setStatus(false);

            }
            // Retapping the same province skips both branches and only refreshes and returns to
            // the city tab.
            oldProvinceSelected = provinceSelected;
            province1Adapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
            mTabLayout.setupWithViewPager(mVp);
            viewPagerAdapter.notifyDataSetChanged();
            Objects.requireNonNull(mTabLayout.getTabAt(1)).select();
        });
    }

    /*-----------------------------获取地址-------------------------------------*/
    private List<ProvinceEntity> getCityList(String id) {
        // Clears the list and returns it at once, still empty. The request fills it and refreshes
        // the adapter later, unless another province was picked meanwhile. Status 1 is success, 0
        // is ignored quietly, and any other status shows the server message.
        mCityList.clear();
        ApiClient.apiService.getChildCities(id)
                .compose(SchedulerTransformers.getTransformer())
                .subscribe(new HttpResultSubscriber<List<ProvinceEntity>>() {
                    @Override
                    public void onSuccess(List<ProvinceEntity> list, int status, String msg) {
                        if (status == 1) {
                            // An empty reply is not copied, so the city page stays as cleared.
                            if (!Checks.isEmpty(list) && id.equals(mProvinceList.get(provinceSelected).getId())) {
                                mCityList.clear();
                                mCityList.addAll(list);
                                cityAdapter.notifyDataSetChanged();
                            }
                        } else if (status != 0) {
                            ToastUtils.showAppToast(msg);
                        }
                    }

                    @Override
                    public void onError(String message, int errorCode) {
                        // A failure only shows a toast; mCityList stays empty.
                        ToastUtils.showAppToast(message);
                    }
                });
        // Returning the adapter's own list is what lets callers assign the result back to
        // mCityList without unbinding cityAdapter.
        return mCityList;
    }

    /**
     * Same contract as getCityList, for the area list and areaAdapter; a reply for another city
     * than the one picked last is dropped.
     */
    private List<ProvinceEntity> getAreaList(String id) {
        mAreaList.clear();
        ApiClient.apiService.getChildCities(id)
                .compose(SchedulerTransformers.getTransformer())
                .subscribe(new HttpResultSubscriber<List<ProvinceEntity>>() {
                    @Override
                    public void onSuccess(List<ProvinceEntity> list, int status, String msg) {
                        if (status == 1) {
                            // oldCitySelected is -1 right after a province change, so an area
                            // reply arriving then is dropped.
                            if (!Checks.isEmpty(list) && oldCitySelected != -1
                                    && id.equals(mCityList.get(citySelected).getId())) {
                                mAreaList.clear();
                                mAreaList.addAll(list);
                                areaAdapter.notifyDataSetChanged();
                            }
                        } else if (status != 0) {
                            ToastUtils.showAppToast(msg);
                        }
                    }

                    @Override
                    public void onError(String message, int errorCode) {
                        ToastUtils.showAppToast(message);
                    }
                });
        return mAreaList;
    }

    /**
     * Needed before any area is tapped; the area listener calls it without a null check.
     */
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }


    /**
     * Both methods receive three values in province, city, area order, ids first to callback, then
     * names to addressCallBack.
     */
    public interface AreaPickerViewCallback {
        void callback(String... codes);

        void addressCallBack(String... names);
    }

}

/*
 * Drives the mall home screen. initView wires the banner and grid adapters to the fragment's own
 * lists; initData shows loading and asks the presenter for the home data; showHome refills those
 * lists in place and refreshes the views. Taps on the search box and the category entries open
 * other screens through Bundles keyed "intent_common_key". Errors only show a toast.
 */
package com.zaldavan.mall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.HomeModel;
import com.zaldavan.mall.ui.activity.ProductDetailActivity;
import com.zaldavan.mall.ui.activity.ProductListActivity;
import com.zaldavan.mall.ui.activity.ProductSearchActivity;
import com.zaldavan.mall.ui.adapter.HomeProductListAdapter;
import com.zaldavan.mall.ui.base.BaseFragmentX;
import com.zaldavan.mall.widgets.banner.ImageTitleAdapter;

import app.mall.core.presenter.HomeDataPresenter;
import app.mall.core.util.StatusBarUtils;
import app.mvp.view.HomeView;
import app.presenter.BindPresenter;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页: search box, category entries, banners and a 2-column goods grid.
 */
@BindPresenter(HomeDataPresenter.class)
public class HomeFragment extends BaseFragmentX<HomeDataPresenter> implements HomeView, View.OnClickListener {

    /**
     * Argument keys for newInstance; onCreate reads them back into param1 and param2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    public View statusBar;
    public Banner banner;
    public RecyclerView recyclerView;

    /**
     * These lists are handed to the adapters once and never replaced; showHome clears and refills
     * them so the adapters keep seeing the same instances.
     */
    public List<HomeModel.Banner> bannerList = new ArrayList<>();
    public List<HomeModel.Good> goods = new ArrayList<>();
    public ImageTitleAdapter bannerAdapter;
    public HomeProductListAdapter adapter;

    public HomeFragment() {
    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigns the inherited rootView, which initView reads, so this must run before initView.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void initView() {
        statusBar = rootView.findViewById(R.id.status_bar);
        banner = rootView.findViewById(R.id.banner);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        StatusBarUtils.adjustStatusBar(getContext(), statusBar);

        rootView.findViewById(R.id.tv_home_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_home_cat_1).setOnClickListener(this);
        rootView.findViewById(R.id.tv_home_cat_2).setOnClickListener(this);
        rootView.findViewById(R.id.tv_home_cat_3).setOnClickListener(this);

        // The banner adapter shares bannerList, the same list showHome later passes to setDatas.
        bannerAdapter = new ImageTitleAdapter(bannerList);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new CircleIndicator(getContext()));

        // Two columns, so goods fill the grid two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter shares the goods list; change goods, then notify the adapter.
        adapter = new HomeProductListAdapter(R.layout.item_product_list, goods);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Qualified with HomeFragment.this because the callback's own adapter parameter
                // has the same name; the item comes from the goods list, and its id becomes the
                // detail screen's key.
                bundle.putString("intent_common_key", HomeFragment.this.adapter.getData().get(position).getId());
                ProductDetailActivity.start(getActivity(), bundle);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        // showHome and onError below are this fragment's HomeView callbacks for the result.
        presenter.loadHome();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_search:
                // Opens search with no extras.
                ProductSearchActivity.start(getActivity(), null);
                break;
            case R.id.tv_home_cat_1:
                // Each entry maps by position to a fixed category id, from 1 to 3.
                openCategory("1", (TextView) v);
                break;
            case R.id.tv_home_cat_2:
                openCategory("2", (TextView) v);
                break;
            case R.id.tv_home_cat_3:
                openCategory("3", (TextView) v);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the goods list of a category, titled with the entry's text.
     */
    private void openCategory(String categoryId, TextView entry) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_common_key", categoryId);
        bundle.putString("intent_common_key1", entry.getText().toString());
        ProductListActivity.start(getActivity(), bundle);
    }

    @Override
    public void showHome(HomeModel model) {
        // A missing list in the response becomes an empty one, so banners or goods from an earlier
        // load never linger.
        bannerList.clear();
        if (model.getBanner() != null) {
            bannerList.addAll(model.getBanner());
        }
        banner.setDatas(bannerList);
        goods.clear();
        if (model.getGoods() != null) {
            goods.addAll(model.getGoods());
        }
        // A full refresh, because every position may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int type, String msg) {
        // type is not read; every error is reported only as a toast of msg.
        ToastUtils.showAppToast(msg);
    }
}

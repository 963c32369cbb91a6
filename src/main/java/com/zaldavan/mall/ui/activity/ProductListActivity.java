/*
 * Shows the products of one category in a two-column grid and loads them page by page. The
 * category id and an optional title come from the intent. initData asks for page 1, and the
 * adapter's load-more footer asks for each following page. The shared fields loadType and
 * pageIndex record which kind of request is pending, and showGood and onError use them to decide
 * whether to replace the list, append to it, or step back a page.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.GoodModel;
import com.zaldavan.mall.ui.adapter.ProductListAdapter;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.presenter.BindPresenter;
import app.mall.core.presenter.GoodPresenter;
import app.mvp.view.GoodView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
@BindPresenter(GoodPresenter.class)
public class ProductListActivity extends ToolbarActivity<GoodPresenter> implements GoodView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    //分类id
    public String categoryId;
    //标题
    public String title;
    //页码
    public int pageIndex = 1, pageSize = 20;
    //加载方式
    public int loadType = 0;

    /**
     * The adapter is built on this same list, and showGood changes it and then calls
     * notifyDataSetChanged.
     */
    public List<GoodModel.Good> goods = new ArrayList<>();
    public ProductListAdapter adapter;
    public BaseLoadMoreModule loadMoreModule;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProductListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void initParams(Bundle params) {
        setLayoutWithToolbarMode(R.layout.activity_product_list, R.string.product_list_title, 0);
        categoryId = getIntent().getStringExtra("intent_common_key");
        title = getIntent().getStringExtra("intent_common_key1");
    }

    @Override
    public void initView() {
        // Without a title extra, the toolbar keeps R.string.product_list_title.
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
        // A missing category id becomes "" before it is sent to loadGoodList.
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ProductListAdapter(R.layout.item_product_list, goods);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = adapter.getLoadMoreModule();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's data at the clicked position and passed on
                // under "intent_common_key".
                bundle.putString("intent_common_key", ProductListActivity.this.adapter.getData().get(position).getId());
                ProductDetailActivity.start(context, bundle);
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadGoods(1);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        loadGoods(0);
    }

    /**
     * 获取商品列表
     */
    public void loadGoods(int type) {
        // type 0 resets to page 1 and marks the request as a refresh. type 1 moves to the next
        // page first, so after the first load the first load-more asks for page 2. Any other value
        // sends the current page again and keeps the previous loadType.
        if (type == 0) {
            loadType = 0;
            pageIndex = 1;
        } else if (type == 1) {
            pageIndex++;
            loadType = 1;
        }
        presenter.loadGoodList(categoryId, "", String.valueOf(pageIndex));
    }

    @Override
    public void showGood(GoodModel good) {
        // A refresh clears the list even when good is null, which leaves the empty view showing.
        if (loadType == 0) {
            goods.clear();
            if (good != null) {
                goods.addAll(good.getGoods());
            }
        } else {
            if (good == null) {
                // A null page during load-more ends paging. Passing false keeps the footer in its
                // end state.
                loadMoreModule.loadMoreEnd(false);
            } else {
                goods.addAll(good.getGoods());
                loadMoreModule.loadMoreComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errCode, String msg) {
        // errCode 0 is treated as having no more pages, whatever the loadType.
        if (errCode == 0) {
            loadMoreModule.loadMoreEnd();
        } else {
            if (loadType == 0) {
                ToastUtils.showAppToast(msg);
            } else {
                // The footer's retry asks for the next page again, so step back to the one that failed.
                pageIndex--;
                loadMoreModule.loadMoreFail();
            }
        }
    }
}

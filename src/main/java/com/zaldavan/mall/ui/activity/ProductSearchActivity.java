/*
 * Lets the user search products by typing a term or tapping a saved one, and keeps those terms as
 * history in a local LitePal table. initView loads the history asynchronously into a flow layout
 * of tags, and wires the clear and done edit controls, the two-column result grid and the keyboard
 * search action. A typed search and a tag tap both go through saveSearchHistory, which records the
 * term and asks the presenter for results. The presenter answers through showGood, which hides the
 * history panel and refills the goods list, or through onError, which empties that list or shows a
 * toast.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.GoodModel;
import com.zaldavan.mall.model.entity.SearchHistoryModel;
import com.zaldavan.mall.ui.adapter.ProductListAdapter;
import com.zaldavan.mall.ui.base.BaseActivity;
import com.zaldavan.mall.widgets.CustomFlowLayout;
import com.zaldavan.mall.widgets.recycler.NestStaggeredGridLayoutManager;

import app.common.util.KeyboardUtils;
import app.presenter.BindPresenter;
import app.mall.core.presenter.GoodPresenter;
import app.util.Checks;
import app.util.ToastUtils;
import app.mvp.view.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * 产品列表
 */
@BindPresenter(GoodPresenter.class)
public class ProductSearchActivity extends BaseActivity<GoodPresenter> implements GoodView, View.OnClickListener {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_done)
    public TextView tvDone;
    @BindView(R.id.rl_history)
    public RelativeLayout rlHistory;
    /**
     * Holds one inflated tag per stored history entry; after a single delete, its child count
     * decides whether the no-history text comes back.
     */
    @BindView(R.id.fl_tags)
    public CustomFlowLayout flTags;
    /**
     * Shown in place of the tags whenever no history is left.
     */
    @BindView(R.id.tv_none)
    public TextView tvNone;
    /**
     * showGood hides this panel, so the result grid replaces the history as soon as any answer
     * arrives, even an empty one.
     */
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    /**
     * The list handed to the adapter in initView; showGood and onError edit it in place and then
     * call notifyDataSetChanged rather than supplying a new list.
     */
    public List<GoodModel.Good> goods = new ArrayList<>();
    public ProductListAdapter adapter;

    /**
     * Set only when a history tag is tapped; the keyboard search passes its text straight to
     * saveSearchHistory without storing it here.
     */
    public String keyword;

    @Override
    public void initParams(Bundle bundle) {
        setContentView(R.layout.activity_product_search);
    }


    /**
     * Runs a search for a term and records the term as history. Empty or null text only shows a
     * fixed toast and stops. Otherwise the loading indicator is shown, the term is looked up by
     * exact value, and then the presenter is asked for matches.
     */
    private void saveSearchHistory(String searchText) {
        if (TextUtils.isEmpty(searchText)) {
            ToastUtils.showAppToast("\u8bf7\u8f93\u5165\u4ea7\u54c1\u7f16\u53f7");
            return;
        } else {
            showLoading();

            // An exact match on value means a term searched twice, for example "abc" and then
            // "abc" again, saves the existing row instead of adding a second one.
            SearchHistoryModel existing = LitePal.where("value = ?", searchText).findFirst(SearchHistoryModel.class);
            if (existing != null) {
                existing.setValue(searchText);
                existing.save();
            } else {
                SearchHistoryModel historyModel = new SearchHistoryModel();
                historyModel.setValue(searchText);
                historyModel.save();
            }

            //搜索产品列表
            presenter.searchGoods("", searchText, "1");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The tags come from this single load; saveSearchHistory stores new terms but never adds
        // tags itself.
        LitePal.findAllAsync(SearchHistoryModel.class).listen(new FindMultiCallback<SearchHistoryModel>() {
            @Override
            public void onFinish(final List<SearchHistoryModel> list) {
                if (Checks.isNotEmpty(list)) {
                    // Cleared first so the tags match the loaded list exactly.
                    flTags.removeAllViews();
                    ivClear.setVisibility(View.VISIBLE);
                    tvNone.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        // Copied to a final local so that each listener keeps its own position;
                        // entry i of list belongs to this tag.
                        final int index = i;
                        final View v = LayoutInflater.from(context).inflate(R.layout.search_item_tags, flTags, false);
                        final TextView tvTag = v.findViewById(R.id.tv_tag);
                        ImageView ivDel = v.findViewById(R.id.iv_del);
                        tvTag.setText(list.get(i).getValue());
                        tvTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Stores the tapped term and runs it; the text in the search box
                                // is left unchanged.
                                keyword = list.get(index).getValue();
                                saveSearchHistory(keyword);
                            }
                        });
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes this one entry and its tag; the last one gone shows the
                                // "none" text.
                                LitePal.deleteAll(SearchHistoryModel.class, "value = ?", list.get(index).getValue());
                                // Removes only this tag's view; the other tags keep their captured
                                // indices, which still point into the unchanged list.
                                flTags.removeView(v);
                                if (flTags.getChildCount() == 0) {
                                    ivClear.setVisibility(View.GONE);
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        flTags.addView(v);
                    }
                } else {
                    // When the loaded list has no entries, the clear icon is hidden and the
                    // no-history text is shown.
                    ivClear.setVisibility(View.GONE);
                    tvNone.setVisibility(View.VISIBLE);
                }
            }

        });
        // All three history edit controls are handled by the shared onClick below.
        ivClear.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        tvClear.setOnClickListener(this);


        // The adapter is given goods, the list that showGood and onError later edit in place.
        adapter = new ProductListAdapter(R.layout.item_product_list, goods);
        // Two columns, laid out vertically.
        rvList.setLayoutManager(new NestStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
        // The empty layout appears whenever goods is empty, for example before the first search or
        // after onError with code 0.
        adapter.setEmptyView(R.layout.layout_empty_view);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // ProductSearchActivity.this.adapter is needed because the listener's parameter
                // named adapter hides the field; the tapped item's id goes to the detail screen
                // under the common key.
                bundle.putString("intent_common_key", ProductSearchActivity.this.adapter.getData().get(position).getId());
                ProductDetailActivity.start(context, bundle);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed so that input made only of spaces counts as empty and is refused by
                    // saveSearchHistory.
                    String input = etSearch.getText().toString().trim();
                    saveSearchHistory(input);
                    KeyboardUtils.hideSoftInput(etSearch);
                    return true;
                }
                return false;
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Switches the history header between view mode, which shows the clear icon, and edit mode,
     * which shows the clear-all and done texts. tv_clear deletes every stored term and all tags
     * and shows the no-history text; tv_done returns to view mode without deleting anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                ivClear.setVisibility(View.GONE);
                tvClear.setVisibility(View.VISIBLE);
                tvDone.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_clear:
                ivClear.setVisibility(View.GONE);
                tvClear.setVisibility(View.GONE);
                tvDone.setVisibility(View.GONE);
                tvNone.setVisibility(View.VISIBLE);
                // Deletes every row in the history table, unlike the per-tag delete, which matches
                // one value.
                LitePal.deleteAll(SearchHistoryModel.class);
                flTags.removeAllViews();
                break;
            case R.id.tv_done:
                ivClear.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.GONE);
                tvDone.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    /**
     * Opens this screen; extras are put on the intent only when they are not null.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, ProductSearchActivity.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }


    @Override
    public void showGood(GoodModel item) {
        llHistory.setVisibility(View.GONE);
        goods.clear();
        if (null != item) {
            goods.addAll(item.getGoods());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError(int reqCode, String errMsg) {
        // Code 0 is treated as no results and empties the list so the empty view appears; any
        // other code only shows errMsg and keeps the previous results on screen.
        if (reqCode == 0) {
            goods.clear();
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showAppToast(errMsg);
        }
    }
}

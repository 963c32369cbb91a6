/*
 * Shows an income list under a header of three totals, loaded once through IncomeDetailPresenter.
 * initView inflates the header and wires an adapter to the shared incomes list. initData then
 * shows the loading state and asks the presenter for data. The presenter answers through
 * showIncomeDetail, which fills the header texts and appends entries to the list, or through
 * onError, which only shows a toast. Tapping an entry opens a DialogIncomDetail built from that
 * entry.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.IncomeDetail;
import com.zaldavan.mall.ui.adapter.IncomeDetailAdapter;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.zaldavan.mall.widgets.dialog.DialogIncomDetail;

import app.presenter.BindPresenter;
import app.core.base.presenter.IncomeDetailPresenter;
import app.util.ToastUtils;
import app.mvp.view.IncomeDetailView;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(IncomeDetailPresenter.class)
public class IncomeDetailActivity extends ToolbarActivity<IncomeDetailPresenter> implements IncomeDetailView {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Filled from the inflated header in initView, so showIncomeDetail relies on initView having
     * run first.
     */
    public TextView tvTodayMoney;
    public TextView tvTodayPushMoney;
    public TextView tvTodayDirectMoney;

    public IncomeDetailAdapter adapter;
    /**
     * The same list instance backs the adapter, so changes here show after notifyDataSetChanged.
     */
    public List<IncomeDetail.Income> incomes = new ArrayList<>();

    @Override
    public void initData() {
        showLoading();
        presenter.loadIncomeDetail("0");
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Only reports the message; the list and header keep whatever they already show.
        ToastUtils.showAppToast(errorMessage);
    }

    @Override
    public void initParams(Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_income_detail, R.string.income_detail_title, 0);
    }

    @Override
    public void initView() {
        View header = View.inflate(context, R.layout.head_item_balance, null);
        tvTodayMoney = header.findViewById(R.id.tv_today_money);
        tvTodayPushMoney = header.findViewById(R.id.tv_today_push_money);
        tvTodayDirectMoney = header.findViewById(R.id.tv_today_direct_money);

        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IncomeDetailAdapter(R.layout.item_balance_list, incomes);
        rvList.setAdapter(adapter);
        // The header is added after setAdapter and stays visible even when the list is empty,
        // because of the next call.
        adapter.addHeaderView(header);
        adapter.setHeaderWithEmptyEnable(true);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped Income is passed to the dialog as a Parcelable under
                // intent_common_key.
                bundle.putParcelable("intent_common_key", incomes.get(position));
                DialogIncomDetail detailDialog = new DialogIncomDetail(context, bundle);
                new d.w.c.b_2.a_2(context).b(true)
                        .a(detailDialog)
                        .show();
            }
        });
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void showIncomeDetail(IncomeDetail incomeDetail) {
        // Gain, direct and undirect totals go to the three header fields in that order, as the
        // server strings.
        tvTodayMoney.setText(incomeDetail.getGain_total());
        tvTodayPushMoney.setText(incomeDetail.getDirect_total());
        tvTodayDirectMoney.setText(incomeDetail.getUndirect_total());

        // Entries are appended, not replaced, so a second response would add to the existing rows.
        incomes.addAll(incomeDetail.getLists());
        adapter.notifyDataSetChanged();
    }
}

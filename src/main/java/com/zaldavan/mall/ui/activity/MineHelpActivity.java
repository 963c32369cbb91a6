/*
 * Shows the help list. initView sets up a vertical RecyclerView whose MessageAdapter wraps the
 * messages list, and initData shows the loader and calls loadHelp. loadHelp fetches the help
 * entries in one request and appends them to that same list before notifying the adapter.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.MessageModel;
import com.zaldavan.mall.ui.adapter.MessageAdapter;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.presenter.BasePresenter;
import app.http.subscriber.HttpResultSubscriber;
import app.util.Checks;
import app.util.SchedulerTransformers;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助
 */
public class MineHelpActivity extends ToolbarActivity {


    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public MessageAdapter adapter;
    public BaseLoadMoreModule loadMoreModule;
    public int pageNum = 1;
    public int pageSize = 20;
    public int pageCount = 0;
    /**
     * The adapter holds this exact list, so adding to it and calling notifyDataSetChanged is how
     * new rows appear.
     */
    public List<MessageModel> messages = new ArrayList<>();

    @Override
    public void initData() {
        showLoading();
        // The success path uses adapter, which initView creates, so initView has to run before the
        // reply arrives.
        loadHelp();
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageAdapter(R.layout.item_help_list, messages);
        rvList.setAdapter(adapter);
        // Shown while messages is empty, which also covers a failed or empty reply.
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = adapter.getLoadMoreModule();
    }

    public void loadHelp() {
        BasePresenter.apiService.getHelp()
                .compose(SchedulerTransformers.getTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<List<MessageModel>>() {
                    @Override
                    public void onSuccess(List<MessageModel> helps, int code, String message) {
                        // hideLoading is called on both success and error, so the loader from
                        // initData always closes.
                        hideLoading();
                        if (code == 1) {
                            // A null or empty reply leaves the list untouched; otherwise entries
                            // are appended after any already present.
                            if (Checks.isNotEmpty(helps)) {
                                messages.addAll(helps);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showAppToast(message);
                        }

                    }

                    @Override
                    public void onError(String message, int code) {
                        hideLoading();
                        ToastUtils.showAppToast(message);
                    }
                });
    }

    @Override
    public void initParams(Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_mine_help, "帮助", 0);

    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineHelpActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }
}

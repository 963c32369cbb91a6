/*
 * Address list screen that loads the user's addresses through OrderPresenter and shows them in a
 * RecyclerView. The screen registers on EventBus in initParams and unregisters in onDestroy. While
 * registered, a RefreshAddressEvent reloads the list. When opened with a non-empty
 * "intent_common_key" string, a row tap posts a SelectAddressEvent carrying that address and
 * closes the screen. Otherwise a row tap does nothing. The edit icon and the add button both open
 * MineAddressAddEditActivity.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.model.event.RefreshAddressEvent;
import com.zaldavan.mall.model.event.SelectAddressEvent;
import com.zaldavan.mall.ui.adapter.MineAddressListAdapter;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.deadline.statebutton.StateButton;

import app.presenter.BindPresenter;
import lib.mall.core.presenter.OrderPresenter;
import app.mvp.view.OrderView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Addresses load through OrderPresenter and come back in showAddresses.
 */
@BindPresenter(OrderPresenter.class)
public class MineAddressActivity extends ToolbarActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, so refreshes must change its contents in place
     * rather than assign a new list.
     */
    public List<OrderModel.Default> addressList = new ArrayList<>();
    public MineAddressListAdapter addressAdapter;
    @BindView(R.id.btn_add)
    public StateButton btnAdd;
    // Set when the list is opened to pick an address
    public String fromSelect;


    @Override
    public void initParams(Bundle extras) {
        setLayoutWithToolbarMode(R.layout.activity_mine_address, R.string.mine_address_title, 0);
        // Registering here pairs with the unregister in onDestroy, so refresh events arrive for
        // the whole life of the screen.
        EventBus.getDefault().register(this);
        fromSelect = getIntent().getStringExtra("intent_common_key");
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // fromSelect is also handed to the adapter, which receives the same selection flag as the
        // click handling here.
        addressAdapter = new MineAddressListAdapter(R.layout.item_address_list, addressList, fromSelect);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setEmptyView(R.layout.layout_empty_view);
        // Without registering tv_edit as a child click id, the child click listener below is never
        // called for it.
        addressAdapter.addChildClickViewIds(R.id.tv_edit);
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_edit) {
                    Bundle bundle = new Bundle();
                    // The tapped address goes to the editor under "intent_common_key".
                    bundle.putParcelable("intent_common_key", addressList.get(position));
                    MineAddressAddEditActivity.start(context, bundle);
                }
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null or empty flag means plain viewing, so the tap is ignored.
                if (!TextUtils.isEmpty(fromSelect)) {
                    EventBus.getDefault().post(new SelectAddressEvent(addressList.get(position)));
                    finish();
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is opened with no bundle, so it gets no address.
                MineAddressAddEditActivity.start(context, null);
            }
        });
    }

    @Override
    public void initData() {
        // The result comes back through showAddresses, or through onError on failure.
        showLoading();
        presenter.loadAddresses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showAddresses(List<OrderModel.Default> data) {
        // Clears and refills the shared list; a null data list would make addAll throw.
        addressList.clear();
        addressList.addAll(data);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showAppToast(msg);
    }

    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, MineAddressActivity.class);
        if (bundle != null)
            starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void hideProgress() {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RefreshAddressEvent event) {
        showLoading();
        presenter.loadAddresses();
    }
}

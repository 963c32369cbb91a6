/*
 * Shows a paged, pull-to-refresh list of team members for one from value and dials a member's
 * phone when its phone icon or text is tapped. loadPage sets the shared page and loadMode fields
 * and asks the presenter for that page; the presenter answers through showTeams, hideProgress or
 * onError, each of which reads loadMode to decide whether to replace the list or extend it. Only
 * one loadMode is kept, so a reply is handled by the mode of the most recent request.
 */
package com.zaldavan.mall.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.TeamModel;
import com.zaldavan.mall.ui.adapter.TeamListAdapter;
import com.zaldavan.mall.ui.base.BaseFragmentX;

import app.presenter.BindPresenter;
import app.mall.core.presenter.TeamPushPresenter;
import app.util.ToastUtils;
import app.mvp.view.TeamView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队成员列表
 */

@BindPresenter(TeamPushPresenter.class)
public class TeamPushFragment extends BaseFragmentX<TeamPushPresenter> implements TeamView {


    /**
     * Key for the from argument; its value is passed unchanged to the adapter and to every
     * loadTeams call.
     */
    public static final String ARG_FROM = "from";

    public String from;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    public TeamListAdapter adapter;

    public BaseLoadMoreModule loadMoreModule;

    /**
     * Number of the page most recently requested, starting at 1.
     */
    public int page = 1;
    public int pageSize = 20;
    // 0: 刷新, 1: 加载更多
    public int loadMode = 0;

    /**
     * Backing list given to the adapter; it is cleared or appended to in place and followed by
     * notifyDataSetChanged.
     */
    public List<TeamModel> teamList = new ArrayList<>();


    public TeamPushFragment() {
    }

    public static TeamPushFragment newInstance(String from) {
        TeamPushFragment fragment = new TeamPushFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FROM, from);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getString(ARG_FROM);
        }
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_team_push, container, false);
        return rootView;
    }


    @Override
    public void initView() {


        View headView = View.inflate(getContext(), R.layout.head_item_team_push, null);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter must exist before getLoadMoreModule below, and it receives the same from
        // value this fragment sends with each request.
        adapter = new TeamListAdapter(R.layout.item_team_push, teamList,from);
        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(R.layout.layout_empty_view);

        adapter.addChildClickViewIds(R.id.tv_user_phone, R.id.iv_user_phone);


        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Mode 1 advances page before requesting, e.g. from 1 to 2 on the first scroll to
                // the footer.
                loadPage(1);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_user_phone:
                    case R.id.tv_user_phone:
                        // position is used directly as an index into teamList.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teamList.get(position).getPhone()));
                        startActivity(intent);
                        break;
                }
            }
        });


        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 0 resets page to 1 so the reply replaces the whole list.
                loadPage(0);
            }
        });

    }

    @Override
    public void initData() {
        // The first load is a refresh, so page starts from 1 even if earlier paging advanced it.
        showLoading();
        loadPage(0);
    }


    /**
     * Any mode other than 0 or 1 leaves page and loadMode unchanged and simply requests the
     * current page again.
     */
    public void loadPage(int mode) {

        if (mode == 0) {
            loadMode = 0;
            page = 1;
        } else if (mode == 1) {
            loadMode = 1;
            page++;
        }

        presenter.loadTeams(from,String.valueOf(page));

    }


    @Override
    public void showTeams(List<TeamModel> dataList) {
        swipe.setRefreshing(false);
        // A refresh replaces the list and a load-more appends to it; both complete the footer so
        // paging can trigger again.
        if (loadMode == 0) {
            teamList.clear();
            teamList.addAll(dataList);
        } else {
            teamList.addAll(dataList);
        }
        loadMoreModule.loadMoreComplete();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void hideProgress() {
        swipe.setRefreshing(false);
        // An empty refresh clears the list so the empty view shows, while an empty load-more marks
        // the end of paging, with the end footer kept visible because the argument is false.
        if (loadMode == 0) {
            teamList.clear();
        } else {
            loadMoreModule.loadMoreEnd(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int type, String msg) {
        // Only the pull-to-refresh spinner is stopped here; in refresh mode the current rows stay
        // on screen and the message is shown as a toast.
        swipe.setRefreshing(false);
        if (loadMode == 0) {
            ToastUtils.showAppToast(msg);
        } else {
            // The footer's retry asks for the next page again, so step back to the one that failed.
            page--;
            // Example: page 2 was requested and failed, page returns to 1, and the footer's retry
            // runs loadPage(1), which asks for page 2 again.
            loadMoreModule.loadMoreFail();
        }
    }
}

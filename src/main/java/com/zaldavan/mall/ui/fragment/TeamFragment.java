/*
 * Hosts a tabbed page of three member lists, each a TeamPushFragment created with a different from
 * value. initView fills the parallel titles and fragments lists and hands both, with the pager and
 * the host activity, to tabLayout.a.
 */
package com.zaldavan.mall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.crimson.library.tab.AdvancedTabLayout;
import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.BaseFragmentX;

import app.presenter.BindPresenter;
import app.mall.core.presenter.TeamPresenter;
import app.mall.core.util.StatusBarUtils;
import app.mvp.view.TailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队
 */

@BindPresenter(TeamPresenter.class)
public class TeamFragment extends BaseFragmentX<TeamPresenter> implements TailView {


    /**
     * Bundle keys under which newInstance stores its arguments and onCreate reads them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    @BindView(R.id.status_bar)
    public View statusBar;

    @BindView(R.id.tab_layout)
    public AdvancedTabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;


    /**
     * Filled in initView; entry i of fragments pairs with entry i of titles, so both lists must be
     * appended in the same order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();


    public TeamFragment() {
    }

    /**
     * The values go into the arguments Bundle instead of fields so the framework restores them
     * when it recreates the fragment; onCreate copies them out.
     */
    public static TeamFragment newInstance(String param1, String param2) {

        TeamFragment fragment = new TeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with the bare constructor, both fields stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_team, container, false);
        return rootView;
    }

    @Override
    public void initView() {
        // statusBar must already be bound here, since it is passed straight to the status bar
        // helper.
        StatusBarUtils.adjustStatusBar(getContext(), statusBar);


        titles.add("直推待激活");
        titles.add("直推");
        titles.add("间推");


        // The from values 3, 1 and 2 go to the tabs in title order, and each TeamPushFragment
        // forwards its value to its adapter and to every page request.
        fragments.add(TeamPushFragment.newInstance("3"));
        fragments.add(TeamPushFragment.newInstance("1"));
        fragments.add(TeamPushFragment.newInstance("2"));
        tabLayout.a(viewPager, getActivity(),fragments,titles);
    }

    @Override
    public void initData() {

    }
}

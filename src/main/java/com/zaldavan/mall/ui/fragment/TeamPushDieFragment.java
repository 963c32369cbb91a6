/*
 * Inflates the fragment_team_push_die layout for a fragment whose presenter class,
 * TeamPushDiePresenter, is named by the BindPresenter annotation, and carries two optional string
 * arguments supplied through newInstance.
 */
package com.zaldavan.mall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.BaseFragmentX;

import app.presenter.BindPresenter;
import app.mall.core.presenter.TeamPushDiePresenter;
import app.mvp.view.MarkerView;

/**
 * 直推待激活
 */

@BindPresenter(TeamPushDiePresenter.class)
public class TeamPushDieFragment extends BaseFragmentX<TeamPushDiePresenter> implements MarkerView {


    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    public TeamPushDieFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the strings into the arguments Bundle instead of fields so they survive the framework
     * recreating the fragment.
     */
    public static TeamPushDieFragment newInstance(String param1, String param2) {

        TeamPushDieFragment fragment = new TeamPushDieFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments are absent both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container and is stored in the inherited
        // rootView before being returned.
        rootView = inflater.inflate(R.layout.fragment_team_push_die, container, false);
        return rootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}

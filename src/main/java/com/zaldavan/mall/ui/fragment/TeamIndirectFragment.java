/*
 * Inflates the fragment_team_indirect layout for a fragment tied to TeamIndirectPresenter by its
 * BindPresenter annotation, and keeps two optional string arguments passed through newInstance.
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
import app.mall.core.presenter.TeamIndirectPresenter;
import app.mvp.view.FinalView;

/**
 * 间推
 */

@BindPresenter(TeamIndirectPresenter.class)
public class TeamIndirectFragment extends BaseFragmentX<TeamIndirectPresenter> implements FinalView {


    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    public TeamIndirectFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, which the framework keeps across recreation;
     * onCreate copies them back into param1 and param2.
     */
    public static TeamIndirectFragment newInstance(String param1, String param2) {

        TeamIndirectFragment fragment = new TeamIndirectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments made with the bare constructor have no arguments, leaving both fields null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the container only supplies layout parameters; the view is both
        // kept in the inherited rootView and returned.
        rootView = inflater.inflate(R.layout.fragment_team_indirect, container, false);
        return rootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}

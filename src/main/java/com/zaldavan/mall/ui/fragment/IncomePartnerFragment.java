/*
 * Hosts the partner income page. It inflates its own layout, gets an IncomePartnerPresenter
 * through the BindPresenter annotation, and keeps two optional string arguments read in onCreate.
 * initData and initView are empty, so nothing is loaded or wired here.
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
import app.lib.core.presenter.IncomePartnerPresenter;
import app.mvp.view.BareView;

@BindPresenter(IncomePartnerPresenter.class)
public class IncomePartnerFragment extends BaseFragmentX<IncomePartnerPresenter> implements BareView {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String mParam1;
    public String mParam2;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; pass
     * arguments through newInstance instead.
     */
    public IncomePartnerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IncomePartnerFragment.
     */
    public static IncomePartnerFragment newInstance(String param1, String param2) {
        IncomePartnerFragment fragment = new IncomePartnerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        // The arguments set above stay with the fragment and are read back in onCreate, including
        // after the fragment is recreated.
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was created with the plain constructor; mParam1 and mParam2 then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Loads nothing and makes no presenter call when the fragment starts.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fragment_income_partner without attaching it, because the container attaches
        // the returned view; rootView is the base-class field that keeps it.
        rootView = inflater.inflate(R.layout.fragment_income_partner, container, false);
        return rootView;
    }
}

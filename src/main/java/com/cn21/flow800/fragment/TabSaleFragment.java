/*
 * Shows the sale tab: it inflates the layout, binds the title bar, sets the title "特卖" and adds a
 * location button that opens the city list.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.button.FlLocationButton;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class TabSaleFragment extends BaseFragment {
    //<editor-fold desc="变量定义" defaultstate="collapsed">

    @BindView(R.id.tab_sale_titlebar)
    FLTitleBar mTabSaleTitlebar;

    private FlLocationButton locationButton;

    //</editor-fold>

    //<editor-fold desc="生命周期" defaultstate="collapsed">
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layoutView = inflater.inflate(R.layout.fragment_tab_sale, container, false);
        ButterKnife.bind(this, layoutView);
        handleArguments(savedInstanceState);
        initTitleBar((ViewGroup) layoutView);
        return layoutView;
    }
    //</editor-fold>

    //<editor-fold desc="私有方法" defaultstate="collapsed">
    private void initTitleBar(ViewGroup container){
        // The location button goes in at title position 0. Taps reach processTapEvent through
        // ViewTapEventInterceptListener, which opens CityListActivity with no extras.
        mTabSaleTitlebar.setup(true, 2, container);
        mTabSaleTitlebar.setTitle("特卖");
        locationButton = new FlLocationButton(getActivity());
        mTabSaleTitlebar.addTitleView(locationButton, 0);
        locationButton.setOnClickListener(new ViewTapEventInterceptListener(){
            @Override
            protected void processTapEvent(View v) {
                startActivity(CityListActivity.class, null);
            }
        });
    }

    private void handleArguments(Bundle savedInstanceState) {
    }

    //</editor-fold>

}

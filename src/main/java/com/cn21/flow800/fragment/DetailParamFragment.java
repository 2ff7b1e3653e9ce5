/*
 * Inflates the activity-detail parameter layout and binds its container view with ButterKnife.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情参数页面Fragment
 */

public class DetailParamFragment extends Fragment {
    /**
     * Injected by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(R.id.fragment_activity_detail_param_container)
    LinearLayout mParamContainer;        // 参数列表容器

    private List<Object> items;

    public DetailParamFragment() {
        items = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_activity_detail_param, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}

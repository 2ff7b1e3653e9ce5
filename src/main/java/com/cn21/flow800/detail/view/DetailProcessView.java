/*
 * Shows the participation process as a horizontal RecyclerView of ActivityProcess items under a
 * section title. Each render builds a new DetailRecyclerLayoutManager and a new
 * DetailProcessAdapter over the given list and installs both, replacing any earlier ones.
 * processAdapter keeps the latest adapter.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityProcess;
import com.cn21.flow800.detail.adapter.DetailProcessAdapter;

import java.util.List;

public class DetailProcessView extends DetailBaseView<List<ActivityProcess>> {

    private DetailProcessAdapter processAdapter;

    @BindView(R.id.common_classify_title_tv)
    TextView mProcessTitle;
    @BindView(R.id.detail_process_image_gallery)
    RecyclerView mProcessImageGallery;

    public DetailProcessView(Context context, ViewGroup parent) {
        super(context, R.layout.detail_participate_process_layout, parent);
        ButterKnife.bind(this, getContentView());
    }


    @Override
    public void render(List<ActivityProcess> data) {
        mProcessTitle.setText(getContext().getString(R.string.activities_detail_process));

        DetailProcessAdapter.DetailRecyclerLayoutManager layoutManager
                = new DetailProcessAdapter.DetailRecyclerLayoutManager(getContext());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lets the view pool keep up to 10 recycled item views of view type 0 for reuse.
        mProcessImageGallery.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mProcessImageGallery.setLayoutManager(layoutManager);
        processAdapter = new DetailProcessAdapter(getContext(), data);
        mProcessImageGallery.setAdapter(processAdapter);

    }
}

/*
 * List header binder that holds a FlowHomeDynamicView bound by id. Its superclass receives null at
 * construction, and bindItem does nothing with the notice or the list.
 */
package com.cn21.flow800.maintab.view;

import android.widget.ListView;

import butterknife.BindView;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.view.SmoothListView;
import com.cn21.flow800.model.NoticeInfo;

/**
 * 头部动态栏
 */
public class HomeDynamicHeader extends SmoothListView.ListDataBinder<NoticeInfo> {

    @BindView(R.id.fragment_tab_home_dynamic_header)
    FlowHomeDynamicView dynamicView;


    @Override
    protected void bindItem(NoticeInfo noticeInfo, ListView listView) {

    }

    protected HomeDynamicHeader() {
        super(null);
    }
}

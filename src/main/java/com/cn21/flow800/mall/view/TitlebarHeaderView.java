/*
 * Title bar header of the mall list that scrolls with it. The constructor inflates the title bar
 * layout and binds flTitleBar from it, but this class never adds the view to the ListView.
 * renderData ignores the operator data it receives, so the title bar never changes with loaded
 * data.
 */
package com.cn21.flow800.mall.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;

/**
 * 融入到ListView滚动,随ListView滚动的title部分
 */

public class TitlebarHeaderView extends SmoothListView.ListDataBinder<OperatorFlowInfo> {
    @BindView(R.id.mall_fragment_titlebar_header)RelativeLayout flTitleBar;

    private Context context;
    private ListView listView;


    public TitlebarHeaderView(Activity context, ListView listView) {
        super(context);
        this.context = context;
        this.listView = listView;
        inflateTitlebar();
    }

    /**
     * inflate titlebar item
     */
    private void inflateTitlebar() {
        // listView serves only as the parent for layout parameters; the inflated view is not
        // attached to it.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_mall_titlebar_header, listView, false);
        ButterKnife.bind(this,view);
    }

    /**
     * Empty on purpose in effect: incoming data leaves the title bar as inflated.
     */
    @Override
    protected void renderData(OperatorFlowInfo data, ListView listView) {

    }
}

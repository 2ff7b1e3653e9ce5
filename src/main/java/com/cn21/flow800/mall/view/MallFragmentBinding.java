package com.cn21.flow800.mall.view;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;

public class MallFragmentBinding<T extends MallFragment> implements Unbinder {

    protected T target;

    public MallFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup here is required and throws during construction if its id is missing or its
        // class differs.
        target.fakeStatusBar = finder.findRequiredViewAsType(source, R.id.fake_status_bar, "field 'fakeStatusBar'", RelativeLayout.class);
        target.mallFragmentRL = finder.findRequiredViewAsType(source, R.id.mall_fragment_rl, "field 'mallFragmentRL'", RelativeLayout.class);
        // The list is bound as an XListView, so the layout must use that class for this id.
        target.smoothListView = finder.findRequiredViewAsType(source, R.id.mall_fragment_listView, "field 'smoothListView'", XListView.class);
        target.flowTitleBar = finder.findRequiredViewAsType(source, R.id.mall_fragment_flow_titlebar, "field 'flowTitleBar'", RelativeLayout.class);
        target.flowPhoneView = finder.findRequiredViewAsType(source, R.id.mall_fragment_flow_phone_view, "field 'flowPhoneView'", FlowPhoneView.class);
        target.flowSetView = finder.findRequiredViewAsType(source, R.id.mall_fragment_flow_set_view, "field 'flowSetView'", FlowSetView.class);
        target.flowSortTablayout = finder.findRequiredViewAsType(source, R.id.mall_fragment_flow_sort_view, "field 'flowSortTablayout'", FlowSortTablayout.class);
        // findRequiredView checks only that the view exists, not its type, so clearImage receives
        // whatever view class the layout uses.
        target.clearImage = finder.findRequiredView(source, R.id.mall_fragment_clear_layout, "field 'clearImage'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here. The constructor and unbind need to
        // list the same fields.
        target.fakeStatusBar = null;
        target.mallFragmentRL = null;
        target.smoothListView = null;
        target.flowTitleBar = null;
        target.flowPhoneView = null;
        target.flowSetView = null;
        target.flowSortTablayout = null;
        target.clearImage = null;

        this.target = null;
    }
}

/*
 * Maps a layout resource id to the binding class that binds it, and a root view's tag back to its
 * layout id. LAYOUT_NAMES and layoutIds() are parallel arrays: index i of one must name the same
 * layout as index i of the other, and the switch in getDataBinder must use the same order.
 * getDataBinder finds the index, checks that the view's tag belongs to that layout, then
 * constructs the binding. getLayoutId walks the same arrays in reverse, from tag to id.
 */
package android.databinding;

import android.view.View;

import com.cn21.flow800.ActivityExclusiveFlowBoughtListBinding;
import com.cn21.flow800.ActivityExclusiveFlowSellListBinding;
import com.cn21.flow800.ErrorLayoutBinding;
import com.cn21.flow800.ErrorLayoutMiniBinding;
import com.cn21.flow800.ExclusiveBoughtFlowBinding;
import com.cn21.flow800.ExclusiveBoughtFlowFooterBinding;
import com.cn21.flow800.ExclusiveBoughtFlowMultiAppItemBinding;
import com.cn21.flow800.ExclusiveSellFlowDataItemBinding;
import com.cn21.flow800.ExclusiveSellFlowHeaderItemBinding;
import com.cn21.flow800.R;
import com.cn21.flow800.databinding.FlowconNoticeBinding;
import com.cn21.flow800.databinding.PaySuccessBinding;

/**
 * What the data-binding annotation processor would generate: which binding class binds each
 * data-binding layout. A layout's root carries the tag "layout/NAME_0".
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Same order as layoutIds() and the switch cases; a layout added here must be added at the
     * same index in both.
     */
    private static final String[] LAYOUT_NAMES = {
            "activity_exclusive_flow_bought_list", "activity_exclusive_flow_sell_list",
            "mvvm_view_error_layout", "mvvm_view_error_layout_mini", "item_list_exclusive_bought_flow",
            "item_list_exclusive_bought_flow_footer", "item_list_exclusive_bought_flow_multi_app",
            "item_list_exclusive_sell_flow_data", "item_list_exclusive_sell_flow_header",
            "activity_flowcon_notice", "activity_pay_success"};

    /**
     * Builds a fresh array on each call, in LAYOUT_NAMES order, so indexOf and getLayoutId can map
     * an index to a name.
     */
    private static int[] layoutIds() {
        return new int[]{
                R.layout.activity_exclusive_flow_bought_list, R.layout.activity_exclusive_flow_sell_list,
                R.layout.mvvm_view_error_layout, R.layout.mvvm_view_error_layout_mini,
                R.layout.item_list_exclusive_bought_flow, R.layout.item_list_exclusive_bought_flow_footer,
                R.layout.item_list_exclusive_bought_flow_multi_app, R.layout.item_list_exclusive_sell_flow_data,
                R.layout.item_list_exclusive_sell_flow_header, R.layout.activity_flowcon_notice,
                R.layout.activity_pay_success};
    }

    public DataBinderMapper() {
    }

    /**
     * For a layout id not in the table this answers null; for a known one whose root tag differs
     * it throws. Example: R.layout.mvvm_view_error_layout gives index 2, the tag must equal
     * "layout/mvvm_view_error_layout_0", and an ErrorLayoutBinding is built.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = indexOf(layoutId);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        // The tag check comes before any binding is constructed, so a view inflated from another
        // layout never reaches a binding constructor.
        if (!("layout/" + LAYOUT_NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0:
                return new ActivityExclusiveFlowBoughtListBinding(bindingComponent, view);
            case 1:
                return new ActivityExclusiveFlowSellListBinding(bindingComponent, view);
            case 2:
                return new ErrorLayoutBinding(bindingComponent, view);
            case 3:
                return new ErrorLayoutMiniBinding(bindingComponent, view);
            case 4:
                return new ExclusiveBoughtFlowBinding(bindingComponent, view);
            case 5:
                return new ExclusiveBoughtFlowFooterBinding(bindingComponent, view);
            case 6:
                return new ExclusiveBoughtFlowMultiAppItemBinding(bindingComponent, view);
            case 7:
                return new ExclusiveSellFlowDataItemBinding(bindingComponent, view);
            case 8:
                return new ExclusiveSellFlowHeaderItemBinding(bindingComponent, view);
            case 9:
                return new FlowconNoticeBinding(bindingComponent, view);
            // Index 10, the last entry, activity_pay_success, falls here; indexOf never yields a
            // larger index.
            default:
                return new PaySuccessBinding(bindingComponent, view);
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No data-binding layout of the app has a merge root.
        return null;
    }

    /**
     * Answers 0 both for a null tag and for a tag that names no layout in the table.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        int[] ids = layoutIds();
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return ids[i];
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        // Only id 0 (BR._all) has a name; every other id gives null.
        return id == com.cn21.flow800.BR._all ? "_all" : null;
    }

    /**
     * Linear scan; -1 tells getDataBinder the id is not a data-binding layout here.
     */
    private static int indexOf(int layoutId) {
        int[] ids = layoutIds();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Binds one FlowOrder to a list row: goods picture and name, a bottom note, used and remaining
 * flow texts with a usage progress bar, expire time, renew text, a buy button and an expandable
 * app list with a rotating arrow. Plain setters mark dirty bits and request a rebind.
 * executeBindings reads the item once, derives visibilities and a percentage, and writes views
 * only for the bits set. Taps on the buy button and the extend frame go through two id-tagged
 * OnClickListener objects into _internalCallbackOnClick, which reads the current item and
 * callbacks at click time. There are no observable fields, so changes inside an item are seen only
 * through a later setItem.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.flowcon.response.item.FlowOrder;
import com.cn21.flow800.flowcon.view.viewhelper.FlowImageAdapter;
import com.cn21.flow800.flowcon.view.viewhelper.RecyclerBindingAdapter;
import com.cn21.flow800.flowcon.view.widget.ClickCallback;
import com.cn21.flow800.flowcon.view.widget.FlowBoughtAdapter;
import com.cn21.flow800.flowcon.view.widget.ForbiddenTouchRecyclerView;

/**
 * Implements OnClickListener.Listener so the two callback objects built in the constructor can
 * route taps back here with their ids.
 */
public class ExclusiveBoughtFlowBinding extends ViewDataBinding 
        implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views carry no binding expressions and are looked up by id only. They land at
        // indices 14 to 17 and keep their tags.
        sViewsWithIds.put(R.id.rl, 14);
        sViewsWithIds.put(R.id.rl2, 15);
        sViewsWithIds.put(R.id.ll, 16);
        sViewsWithIds.put(R.id.v_right, 17);
    }

    /**
     * The item, adapter and callbacks are written without a lock; executeBindings and
     * _internalCallbackOnClick each copy them into locals before use.
     */
    private FlowOrder item;
    private com.cn21.flow800.flowcon.view.widget.FlowBoughtAdapter.InnerMultiAppAdapter appsAdapter;
    private ClickCallback buyClickListener;
    private ClickCallback extendClickListener;

    public final Button buyButton;
    public final ImageView goodsImage;
    public final LinearLayout listLayout;
    private final LinearLayout rootLayout;
    private final TextView expireTimeText;
    private final View divider;
    private final ForbiddenTouchRecyclerView appsRecycler;
    private final TextView goodsNameText;
    private final TextView bottomNoteText;
    public final ProgressBar usageProgress;
    private final TextView usedFlowText;
    private final TextView remainFlowText;
    private final FrameLayout extendFrame;
    private final ImageView arrowImage;
    public final RelativeLayout topLayout;
    public final RelativeLayout innerLayout;
    public final TextView renewText;
    public final LinearLayout rightArea;
    /**
     * Created once in the constructor and attached only on a full rebind.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    /**
     * Bits 0x1 to 0x8 mark the item, buy listener, extend listener and apps adapter, and 0x10 a
     * full rebind; starting at -1 means bindings are pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;


    public ExclusiveBoughtFlowBinding(DataBindingComponent bindingComponent, View view) {
        // No observable slots, so onFieldChange never has anything to report. The 18 passed to
        // mapBindings is the number of views taken from the layout.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[9];
        this.buyButton.setTag(null);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.listLayout = (LinearLayout) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expireTimeText = (TextView) bindings[10];
        this.expireTimeText.setTag(null);
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.appsRecycler = (ForbiddenTouchRecyclerView) bindings[13];
        this.appsRecycler.setTag(null);
        this.goodsNameText = (TextView) bindings[2];
        this.goodsNameText.setTag(null);
        this.bottomNoteText = (TextView) bindings[3];
        this.bottomNoteText.setTag(null);
        this.usageProgress = (ProgressBar) bindings[4];
        this.usageProgress.setTag(null);
        this.usedFlowText = (TextView) bindings[5];
        this.usedFlowText.setTag(null);
        this.remainFlowText = (TextView) bindings[6];
        this.remainFlowText.setTag(null);
        this.extendFrame = (FrameLayout) bindings[7];
        this.extendFrame.setTag(null);
        this.arrowImage = (ImageView) bindings[8];
        this.arrowImage.setTag(null);
        this.topLayout = (RelativeLayout) bindings[14];
        this.innerLayout = (RelativeLayout) bindings[15];
        this.renewText = (TextView) bindings[11];
        this.renewText.setTag(null);
        this.rightArea = (LinearLayout) bindings[17];
        setRootTag(view);
        // The callback ids must match the cases in _internalCallbackOnClick: 2 is buy and 1 is extend.
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: every apply mask includes 0x10, so a full rebind covers all
            // smaller bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 5:
                setItem((FlowOrder) variable);
                return true;
            case 8:
                setBuyClickListener((ClickCallback) variable);
                return true;
            case 2:
                setExtendClickListener((ClickCallback) variable);
                return true;
            case 4:
                setAppsAdapter((FlowBoughtAdapter.InnerMultiAppAdapter) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0x1 is part of the 0x11 masks, so a new item rewrites every item-driven view but rebinds
     * neither the adapter nor the click listeners.
     */
    public void setItem(FlowOrder Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests 0x2, so this only stores the callback.
     * _internalCallbackOnClick reads it when a tap arrives, so a new callback takes effect on the
     * next click without any view update.
     */
    public void setBuyClickListener(ClickCallback BuyClickListener) {
        this.buyClickListener = BuyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * As with the buy callback, bit 0x4 feeds no apply block; the stored callback is read at click
     * time.
     */
    public void setExtendClickListener(ClickCallback ExtendClickListener) {
        this.extendClickListener = ExtendClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of the 0x18 mask, so only the recycler's adapter is rebound and item values
     * are not re-read.
     */
    public void setAppsAdapter(com.cn21.flow800.flowcon.view.widget.FlowBoughtAdapter.InnerMultiAppAdapter AppsAdapter) {
        this.appsAdapter = AppsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observables, so no field change is ever claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass marks fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FlowOrder item = this.item;
        final FlowBoughtAdapter.InnerMultiAppAdapter appsAdapter = this.appsAdapter;
        boolean itemOrderStatus06 = false;
        boolean itemDirFlowType0 = false;
        int rotationItemExtended = 0;
        int dividerVISIBLEGONE = 0;
        int expireTimeTextVISIBLEGONE = 0;
        int renewTextVISIBLEGONE = 0;
        int extendFrameVISIBLEGONE = 0;
        int buyButtonVISIBLEGONE = 0;
        int progressValue = 0;
        String itemBottomNote = null;
        String itemExpireTime = null;
        String itemGoodsName = null;
        String itemGoodsPicAddr = null;
        String usedFlowTextResoEMPTYGetMo = null;
        String remainFlowTextRESOURCEGetMo = null;

        // With a null item every local keeps its default: order status 0 and flow type 0. So the
        // buy, expire, renew, extend, divider and recycler views end up GONE, texts are null, the
        // arrow sits at 0 degrees and progress is 0, while the used and remaining strings are
        // still formatted with 0.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean itemExtended = false;
            int monthlyFlowUsed = 0;
            int itemMonthlyFlowLeft = 0;
            int dirFlowType = 0;
            int orderStatus = 0;


                if (item != null) {
                    // read item.getOrder_status()
                    orderStatus = item.getOrder_status();
                    // read item.getDir_flow_type()
                    dirFlowType = item.getDir_flow_type();
                    // read item.getBottom_note()
                    itemBottomNote = item.getBottom_note();
                    // read item.getMonthly_flow_used()
                    monthlyFlowUsed = item.getMonthly_flow_used();
                    // read item.getGoods_pic_addr()
                    itemGoodsPicAddr = item.getGoods_pic_addr();
                    // read item.getGoods_name()
                    itemGoodsName = item.getGoods_name();
                    // read item.isExtended()
                    itemExtended = item.isExtended();
                    // read item.getMonthly_flow_left()
                    itemMonthlyFlowLeft = item.getMonthly_flow_left();
                    // read item.getExpire_time()
                    itemExpireTime = item.getExpire_time();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemExtended) {
                        dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                }
            }


                // read 6 == orderStatus
                itemOrderStatus06 = (6) == (orderStatus);
                // read 4 == orderStatus
                boolean itemOrderStatus4 = (4) == (orderStatus);
                // read 1 == dirFlowType
                boolean itemDirFlowType1 = (1) == (dirFlowType);
                // read 0 == dirFlowType
                itemDirFlowType0 = (0) == (dirFlowType);


                // read usedFlowText.getResources().getString(R.string.binding_used, monthlyFlowUsed)
                usedFlowTextResoEMPTYGetMo = usedFlowText.getResources().getString(R.string.binding_used, monthlyFlowUsed);


                // read monthlyFlowUsed * 100
                int monthlyFlowUsedTimes100 = (monthlyFlowUsed) * (100);


                // read itemExtended ? 180 : 0
                rotationItemExtended = ((itemExtended) ? (180) : (0));


                // read itemExtended ? View.VISIBLE : View.GONE
                dividerVISIBLEGONE = ((itemExtended) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read remainFlowText.getResources().getString(R.string.binding_remain, itemMonthlyFlowLeft)
                remainFlowTextRESOURCEGetMo = remainFlowText.getResources().getString(R.string.binding_remain, itemMonthlyFlowLeft);


                // read itemMonthlyFlowLeft + monthlyFlowUsed
                int monthlyFlowTotal = itemMonthlyFlowLeft + monthlyFlowUsed;
            // progressValue below is the used share of used plus left as a whole percent,
            // truncated by int division. Used 30 and left 70 give 3000 / 100 = 30, used 1 and left
            // 2 give 100 / 3 = 33, and a zero total gives 0 instead of dividing by zero. The
            // product is an int, exact only while monthlyFlowUsed is at most Integer.MAX_VALUE /
            // 100.
            if((dirtyFlags & 0x11L) != 0) {
                if(itemOrderStatus06) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemOrderStatus4) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemDirFlowType1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemDirFlowType0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read 6 == orderStatus ? View.VISIBLE : View.GONE
                expireTimeTextVISIBLEGONE = ((itemOrderStatus06) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read 4 == orderStatus ? View.VISIBLE : View.GONE
                renewTextVISIBLEGONE = ((itemOrderStatus4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read 1 == dirFlowType ? View.VISIBLE : View.GONE
                extendFrameVISIBLEGONE = ((itemDirFlowType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // used share in percent; no flow at all counts as 0
                progressValue = monthlyFlowTotal == 0 ? 0 : monthlyFlowUsedTimes100 / monthlyFlowTotal;
        }
        // The buy button shows only when the flow type is 0 and the order status is 6; any other
        // combination, including a null item, hides it. Expire time needs status 6, renew text
        // status 4 and the extend frame flow type 1.
        if ((dirtyFlags & 0x11L) != 0) {

                // read 0 == dirFlowType && 6 == orderStatus
                boolean buyButtonVisible = itemDirFlowType0 && itemOrderStatus06;
            if((dirtyFlags & 0x11L) != 0) {
                if(buyButtonVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                buyButtonVISIBLEGONE = ((buyButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full rebind (0x10) attaches the click listeners. They are fixed objects that look
        // up the item and callbacks when tapped, so changing the item needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buyButton.setOnClickListener(mCallback4);
            this.extendFrame.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.buyButton.setVisibility(buyButtonVISIBLEGONE);
            // The image gets only the picture address; the remaining bindImage arguments are null
            // or zero.
            FlowImageAdapter.bindImage(this.goodsImage, itemGoodsPicAddr, (Boolean) null, (Drawable) null, 0.0F, 0, 0.0F);

            TextViewBindingAdapter.setText(this.expireTimeText, itemExpireTime);
            this.expireTimeText.setVisibility(expireTimeTextVISIBLEGONE);

            // The divider and appsRecycler share one visibility and show only while
            // item.isExtended() is true.
            this.divider.setVisibility(dividerVISIBLEGONE);
            this.appsRecycler.setVisibility(dividerVISIBLEGONE);

            TextViewBindingAdapter.setText(this.goodsNameText, itemGoodsName);
            TextViewBindingAdapter.setText(this.bottomNoteText, itemBottomNote);

            TextViewBindingAdapter.setText(this.usedFlowText, usedFlowTextResoEMPTYGetMo);

            TextViewBindingAdapter.setText(this.remainFlowText, remainFlowTextRESOURCEGetMo);
            this.extendFrame.setVisibility(extendFrameVISIBLEGONE);

            this.usageProgress.setProgress(progressValue);

            this.renewText.setVisibility(renewTextVISIBLEGONE);

            // arrowImage
            if (getBuildSdkInt() >= 11) {
                this.arrowImage.setRotation(rotationItemExtended);
            }
        }
        // 0x18 is the adapter bit plus a full rebind; setting a new item alone does not rebind the
        // adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerBindingAdapter.bindAdapter(this.appsRecycler, appsAdapter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item and callbacks are copied once, so a setter running during the tap cannot swap
        // one between the null check and the call.
        final FlowOrder item = this.item;
        // localize variables for thread safety
        final ClickCallback buyClickListener = this.buyClickListener;
        // buyClickListener != null
        final boolean buyClickListenerJavaLangObjectNull = (buyClickListener) != (null);
        final ClickCallback extendClickListener = this.extendClickListener;
        // extendClickListener != null
        final boolean extendClickListenerJavaLangObjectNull = (extendClickListener) != (null);



        // sourceId is the id given to each OnClickListener in the constructor: 2 for the buy
        // button and 1 for the extend frame. Any other id does nothing.
        switch (sourceId) {
            case 2: {


                // A null callback makes the tap a no-op. A non-null one receives the current item,
                // which may itself be null.
                if (buyClickListenerJavaLangObjectNull) {

                    buyClickListener.onClick(item);

                }
                break;
            }
            case 1: {


                if (extendClickListenerJavaLangObjectNull) {

                    extendClickListener.onClick(item);

                }
                break;
            }
        }
    }
    public static ExclusiveBoughtFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other or null tag throws RuntimeException before the constructor casts the eighteen
        // views.
        if (!"layout/item_list_exclusive_bought_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExclusiveBoughtFlowBinding(bindingComponent, view);
    }
}

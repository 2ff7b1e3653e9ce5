/*
 * Binds the payment-success layout to an OrderForPaySuccess. Only the order variable is bound and
 * none of its fields are observed, so views update only after setOrder or invalidateAll marks the
 * binding dirty. executeBindings then reads the order's values once and writes text, an image and
 * visibilities to the views. The goods type decides which buttons and sections show and which
 * subtitle string is used. An empty activity picture address hides the picture container. Views
 * that have ids but no bindings are still exposed as fields.
 */
package com.cn21.flow800.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class PaySuccessBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * These six views have ids but no binding expressions; they fill indexes 11 to 16 of the
     * mapped array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static{
        viewsWithIds.put(R.id.title_bar, 11);
        viewsWithIds.put(R.id.iv1, 12);
        viewsWithIds.put(R.id.tv3, 13);
        viewsWithIds.put(R.id.tv_title_1, 14);
        viewsWithIds.put(R.id.tv_title_2, 15);
        viewsWithIds.put(R.id.aty_pay_success_btn_to_mall, 16);
    }

    public final Button activityButton;


    public final Button exchangeButton;


    public final ImageView headerImage;


    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 order replaced, 0x2 full rebind. executeBindings acts when either is set, via the
     * mask 0x3.
     */
    private long dirtyFlags = -1L;

    private OrderForPaySuccess order;

    public PaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 17 slots: indexes 0 to 10 hold views with bindings, and 11 to 16 hold the id-only views
        // from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.headerImage = (ImageView) bindings[9];
        this.headerImage.setTag(null);
        this.picContainer = (LinearLayout) bindings[7];
        this.picContainer.setTag(null);
        this.rechargeInfoText = (TextView) bindings[8];
        this.rechargeInfoText.setTag(null);
        this.exchangeButton = (Button) bindings[5];
        this.exchangeButton.setTag(null);
        // No setTag(null) here: id-only views such as this one keep their tag; only views with
        // bindings have it cleared.
        this.toMallButton = (Button) bindings[16];
        this.activityButton = (Button) bindings[6];
        this.activityButton.setTag(null);
        this.successIcon = (ImageView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exchangeLayout = (LinearLayout) bindings[10];
        this.exchangeLayout.setTag(null);
        this.totalFeeText = (TextView) bindings[4];
        this.totalFeeText.setTag(null);
        this.titleBar = (FLTitleBar) bindings[11];
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.goodsNameText = (TextView) bindings[2];
        this.goodsNameText.setTag(null);
        this.rechargeNumText = (TextView) bindings[3];
        this.rechargeNumText.setTag(null);
        this.thirdText = (TextView) bindings[13];
        this.titleOneText = (TextView) bindings[14];
        this.titleTwoText = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 mask, so the next pass rewrites every bound view even when no
            // order is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the id of the order variable. Any other id is rejected with false.
        if (9 == variableId) {
            setOrder((OrderForPaySuccess) variable);
            return true;
        }
        return false;
    }

    public void setOrder(OrderForPaySuccess Order) {
        this.order = Order;
        synchronized (this) {
            // After marking the bit, listeners of property 9 are notified and a rebind is
            // requested. The views change in a later executeBindings pass, not during this call.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orderTotal_fee = null;
        java.lang.String stringOrderTotalFeeBindingPrice = null;
        int orderGoods_type = 0;
        java.lang.String orderGoods_name = null;
        java.lang.String stringOrderGoodsTypeIs2MsgPaySuccessSubtitleExluSubtitleTextAndroidStringMsgPaySuccessSubtitleNormal = null;
        java.lang.String orderActivity_pic_addr = null;
        int orderActivity_pic_addrIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String orderRecharge_num = null;
        com.cn21.flow800.mall.bean.OrderForPaySuccess order = this.order;
        int goodsTypeIsGoodsType2ViewGONEViewVISIBLE = 0;
        java.lang.String orderRecharge_info = null;
        int goodsTypeIsGoodsType1ViewGONEViewVISIBLE = 0;

        // All the values below are computed together, because a single order change can affect
        // every bound view.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order, every value keeps its default: null strings and goods type 0.
            if (order != null) {
                // read order.total_fee
                orderTotal_fee = order.getTotal_fee();
                // read order.goods_name
                orderGoods_name = order.getGoods_name();
                // read order.recharge_num
                orderRecharge_num = order.getRecharge_num();
                // read order.recharge_info
                orderRecharge_info = order.getRecharge_info();
                // read order.goods_type
                orderGoods_type = order.getGoods_type();
                // read order.activity_pic_addr
                orderActivity_pic_addr = order.getActivity_pic_addr();
            }
            // read binding.price(order.total_fee)
            stringOrderTotalFeeBindingPrice = totalFeeText.getResources().getString(R.string.binding_price, orderTotal_fee);
            // read (order.goods_type) == (2)
            boolean goodsTypeIsGoodsType2 = 2 == orderGoods_type;
            // read (order.goods_type) == (1)
            boolean goodsTypeIsGoodsType1 = 1 == orderGoods_type;
            // read TextUtils.isEmpty(order.activity_pic_addr)
            boolean orderActivity_pic_addrIsEmpty = TextUtils.isEmpty(orderActivity_pic_addr);

            if ((dirtyFlags & 0x3L) != 0) {
                if (goodsTypeIsGoodsType2) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (goodsTypeIsGoodsType1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderActivity_pic_addrIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // read (order.goods_type) == (2) ? View.GONE : View.VISIBLE
            goodsTypeIsGoodsType2ViewGONEViewVISIBLE = goodsTypeIsGoodsType2 ? View.GONE : View.VISIBLE;
            // read (order.goods_type) == (2) ? msg_pay_success_subtitle_exlu : msg_pay_success_subtitle_normal
            stringOrderGoodsTypeIs2MsgPaySuccessSubtitleExluSubtitleTextAndroidStringMsgPaySuccessSubtitleNormal = goodsTypeIsGoodsType2
                    ? subtitleText.getResources().getString(R.string.msg_pay_success_subtitle_exlu)
                    : subtitleText.getResources().getString(R.string.msg_pay_success_subtitle_normal);
            // read (order.goods_type) == (1) ? View.GONE : View.VISIBLE
            goodsTypeIsGoodsType1ViewGONEViewVISIBLE = goodsTypeIsGoodsType1 ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(order.activity_pic_addr) ? View.GONE : View.VISIBLE
            orderActivity_pic_addrIsEmptyViewGONEViewVISIBLE = orderActivity_pic_addrIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Worked cases: goods type 1 hides the exchange button and exchange layout and shows the
        // activity button with the normal subtitle. Type 2 hides the activity button, shows both
        // exchange views and uses the msg_pay_success_subtitle_exlu subtitle. Any other value,
        // including 0 for a null order, shows all three with the normal subtitle.
        if ((dirtyFlags & 0x3L) != 0) {

            // The default collection drawable is the fallback image; the same address decides
            // below whether the container is shown at all.
            com.cn21.flow800.flowcon.view.viewhelper.FlowImageAdapter.bindImage(this.headerImage, orderActivity_pic_addr, (java.lang.Boolean) null, getDrawableFromResource(this.headerImage, R.drawable.default_img_home_collection_normal), 0f, 0, 0f);
            // A null or empty address gives GONE, so "" hides the picture container; any non-empty
            // address shows it.
            this.picContainer.setVisibility(orderActivity_pic_addrIsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeInfoText, orderRecharge_info);
            // The exchange button and the exchange layout share the type-1 flag, so they always
            // show and hide together.
            this.exchangeButton.setVisibility(goodsTypeIsGoodsType1ViewGONEViewVISIBLE);
            // The activity button is hidden only when the goods type is 2.
            this.activityButton.setVisibility(goodsTypeIsGoodsType2ViewGONEViewVISIBLE);
            this.exchangeLayout.setVisibility(goodsTypeIsGoodsType1ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalFeeText, stringOrderTotalFeeBindingPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stringOrderGoodsTypeIs2MsgPaySuccessSubtitleExluSubtitleTextAndroidStringMsgPaySuccessSubtitleNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, orderGoods_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeNumText, orderRecharge_num);
        }
    }

    public static PaySuccessBinding inflate(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root view must carry this exact layout tag; any other tag, including null, throws.
        if (!"layout/activity_pay_success_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new PaySuccessBinding(bindingComponent, view);
    }
    public final LinearLayout picContainer;
    public final TextView rechargeInfoText;
    public final Button toMallButton;
    public final ImageView successIcon;
    private final LinearLayout exchangeLayout;
    private final TextView totalFeeText;
    public final FLTitleBar titleBar;
    public final TextView subtitleText;
    public final TextView goodsNameText;
    public final TextView rechargeNumText;
    public final TextView thirdText;
    public final TextView titleOneText;
    public final TextView titleTwoText;
}

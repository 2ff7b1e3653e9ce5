/*
 * Feeds an AdapterView with order summaries held in an in-memory list. Each order's status code
 * picks one of thirteen row types; getView inflates a layout for a new row, wraps it in the holder
 * class for that type, and for a recycled row reuses the holder stored as its tag. On every call
 * it then sets type-specific colors, labels and button listeners, followed by the fields all rows
 * share. Listener objects receive this adapter, the position and the order. Callers fill the list
 * with addOrders or replaceOrders and must notify the adapter themselves, since no method here
 * does.
 */
package com.cn21.flow800.mall.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.ui.dialog2.PriceSpannableBuilder;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Used to inflate the status layouts, to read resources and as the Glide request context.
     */
    Context context;
    /**
     * Backing list indexed directly by position; any position passed to getItem, getView or
     * getItemViewType must be below its size.
     */
    List<OrderSummary> orders;
    /**
     * Callbacks set by the host screen; this class only stores them and exposes them through the
     * accessors below, it never calls them itself.
     */
    OnItemClickListener payInfo;
    OnItemClickListener cancelInfo;
    OnItemClickListener refundInfo;
    OnItemClickListener confirmInfo;
    OnItemClickListener deliveryInfo;
    OnItemClickListener dealInfo;
    OnItemClickListener closeInfo;

    public OrderListAdapter(Context context) {
        this.context = context;
        // Starts empty so getCount returns 0 before any orders arrive.
        orders = new ArrayList<>();
    }

    public void addOrders(List<OrderSummary> orders) {
        // Appends after the existing orders; a null argument makes addAll throw
        // NullPointerException.
        this.orders.addAll(orders);
    }

    public void replaceOrders(List<OrderSummary> orders) {
        // The elements are copied into the adapter's own list rather than keeping the caller's
        // list object, so later changes to that list do not reach the adapter; the null check
        // guards the backing list before clear.
        if(this.orders == null) {
            this.orders = new ArrayList<>();
        }
        this.orders.clear();
        this.orders.addAll(orders);
    }

    /**
     * 根据位置更新订单状态
     * */
    public void updateOrderStatus(int position,int order_status_code,String order_status_msg) {
        // Does nothing unless the position is in range, the code is positive and the message is
        // non-empty; for example position 2 in a two-order list, code 0 or an empty message each
        // leave the list untouched.
        if(position >=0 && orders.size() > position && order_status_code > 0 && !TextUtils.isEmpty(order_status_msg)) {
            OrderSummary order = orders.get(position);
            order.setOrder_status_code(order_status_code);
            order.setOrder_status_msg(order_status_msg);
            // The same object goes back to the same index, so the list order is unchanged; the row
            // shows the new status only after the caller notifies the adapter.
            orders.remove(position);
            orders.add(position,order);
        }
    }

    @Override
    public int getCount() {
        // Treats a null list as empty.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an order when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read first because both the listeners and the shared fields below use it.
        OrderSummary order = orders.get(position);
        BaseHolder mHolder;
        // A null convertView means a new row: build the layout and holder for this row's type and
        // store the holder as the view's tag for reuse.
        if (convertView == null) {
            // The stub layout is inflated for every new row but kept only for types 0, 3 and 4;
            // the other cases replace it with their own layout inflated with no parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_order_stub, parent, false);
            switch (getItemViewType(position)) {
                case 1://待付款
                    view = LayoutInflater.from(context).inflate(R.layout.item_list_order_not_pay, null);
                    mHolder = new NotPayHolder(view);
                    view.setTag(mHolder);
                    break;
                case 2://已取消
                    // Type 2 reuses the transaction-success layout; CancelHolder binds the
                    // once-more button from it.
                    view = LayoutInflater.from(context).inflate(R.layout.item_list_order_transaction_success, null);
                    mHolder = new CancelHolder(view);
                    view.setTag(mHolder);
                    break;
                // Types 3 and 4 keep the stub layout and get only the shared views.
                case 3:
                case 4:
                    mHolder = new SimpleHolder(view);
                    view.setTag(mHolder);
                    break;
                case 5:
                    view = LayoutInflater.from(context).inflate(R.layout.item_list_order_transaction_fail, null);
                    mHolder = new TransactionFailedHolder(view);
                    view.setTag(mHolder);
                    break;
                case 6://已发货
                    view = LayoutInflater.from(context).inflate(R.layout.item_list_order_delivered, null);
                    mHolder = new DeliveredHolder(view);
                    view.setTag(mHolder);
                    break;
                case 7://交易成功
                    view = LayoutInflater.from(context).inflate(R.layout.item_list_order_transaction_success, null);
                    mHolder = new TransactionSuccessHolder(view);
                    view.setTag(mHolder);
                    break;
                // Codes 8 to 12 share the refunding layout and holder; the binding switch below
                // gives each group its own button label and listener.
                case 8:
                case 9:
                case 10://已退款
                case 11://退款失败
                case 12://已退款
                    view = LayoutInflater.from(context).inflate(R.layout.item_list_order_refunding, null);
                    mHolder = new RefundingHolder(view);
                    view.setTag(mHolder);
                    break;
                // Codes outside 1 to 12 keep the stub layout with a SimpleHolder, tagged like the
                // other rows.
                default:
                    mHolder = new SimpleHolder(view);
                    view.setTag(mHolder);
                    break;
            }
            // The new row becomes convertView so the same view is bound below and returned.
            convertView = view;
        } else {
            // A recycled row: the AdapterView hands back only rows of the same view type, so the
            // tag holds the holder class created for this type above.
            switch (getItemViewType(position)) {
                case 1://待付款
                    mHolder = (NotPayHolder) convertView.getTag();
                    break;
                case 2://已取消
                    mHolder = (CancelHolder) convertView.getTag();
                    break;
                case 3:
                case 4:
                    mHolder = (SimpleHolder) convertView.getTag();
                    break;
                case 5:
                    mHolder = (TransactionFailedHolder) convertView.getTag();
                    break;
                case 6://已发货
                    mHolder = (DeliveredHolder) convertView.getTag();
                    break;
                case 7://交易成功
                    mHolder = (TransactionSuccessHolder) convertView.getTag();
                    break;
                case 8:
                case 9:
                case 10://已退款
                case 11://退款失败
                case 12://已退款
                    mHolder = (RefundingHolder) convertView.getTag();
                    break;
                default:
                    // Type 0 rows hold a SimpleHolder, read here through its BaseHolder type.
                    mHolder = (BaseHolder) convertView.getTag();
                    break;
            }
        }
        // Per-type binding runs on both new and recycled rows; listeners are created afresh each
        // time because a recycled row may now show a different position and order.
        switch (getItemViewType(position)) {
            case 1://待付款
                // Type 1 takes its status color from resources and gets the pay and cancel-order
                // listeners.
                mHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.recommend_error));
                ((NotPayHolder)mHolder).btnPay.setOnClickListener(new OrderFirstButtonClickListener(OrderListAdapter.this,position,order));
                ((NotPayHolder)mHolder).btnCancelOrder.setOnClickListener(new OrderFourthButtonClickListener(OrderListAdapter.this,position,order));
                break;
            case 2://已取消
                // Type 2 sets its status color and the once-more listener.
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                ((CancelHolder)mHolder).btnOncemore.setOnClickListener(new OrderFifthButtonClickListener(OrderListAdapter.this,position,order));
                break;
            case 3:
            case 4:
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#5AB753"));
                break;
            case 5:
                // Type 5 also fills the bottom note and wires the refund-process button.
                mHolder.tvOrderStatus.setText(order.getOrder_status_msg());
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#E35C5C"));
                ((TransactionFailedHolder)mHolder).tvBottomNote.setText(order.getBottom_note());
                ((TransactionFailedHolder)mHolder).btnRefundProcess.setOnClickListener(new OrderSeventhButtonClickListener(OrderListAdapter.this,position,order));
                break;
            case 6://已发货
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#5AB753"));
                ((DeliveredHolder)mHolder).btnConfirm.setOnClickListener(new OrderEighthButtonClickListener(OrderListAdapter.this,position,order));
                break;
            case 7://交易成功
                ((TransactionSuccessHolder)mHolder).btnOncemore.setOnClickListener(new OrderSixthButtonClickListener(OrderListAdapter.this,position,order));
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                break;
            // Codes 8 and 9 set the button label and the progress listener; 10 and 12 share
            // another label and the success listener; 11 has its own label and the reject
            // listener.
            case 8:
            case 9:
                ((RefundingHolder)mHolder).btnRefundProcess.setText("退款进度");
                mHolder.tvOrderStatus.setText(order.getOrder_status_msg());
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#E35C5C"));
                ((RefundingHolder)mHolder).btnRefundProcess.setOnClickListener(new RefundProgressClickListener(OrderListAdapter.this,position,order));
                break;
            case 10://已退款
            case 12://已退款
                ((RefundingHolder)mHolder).btnRefundProcess.setText("退款成功");
                mHolder.tvOrderStatus.setText(order.getOrder_status_msg());
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                ((RefundingHolder)mHolder).btnRefundProcess.setOnClickListener(new RefundSuccessClickListener(this,position,order));
                break;
            case 11://退款失败
                ((RefundingHolder)mHolder).btnRefundProcess.setText("退款失败");
                mHolder.tvOrderStatus.setText(order.getOrder_status_msg());
                mHolder.tvOrderStatus.setTextColor(Color.parseColor("#999999"));
                ((RefundingHolder)mHolder).btnRefundProcess.setOnClickListener(new RefundRejectClickListener(this,position,order));
                break;
            // Type 0 gets no extra binding; only the shared fields below apply.
            default:
                break;
        }

        // Every holder extends BaseHolder, so the row click and store button listeners are set for
        // all types.
        mHolder.rootView.setOnClickListener(new OrderSecondButtonClickListener(this,position,order));
        mHolder.btnStoreDetail.setOnClickListener(new OrderThirdButtonClickListener(this,position,order));

        // Runs after the switch for every type, so the status text always ends up as the order's
        // message.
        mHolder.tvOrderStatus.setText(order.getOrder_status_msg());
        // The loading drawable shows while the logo loads and again if loading fails;
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(context)
                .load(order.getLogo_addr())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(mHolder.ivStoreLogo);
        mHolder.tvStoreName.setText(order.getStore_name());
        // Same request settings for the goods picture.
        Glide.with(context)
                .load(order.getGoods_pic_addr())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(mHolder.ivGoodsPic);
        mHolder.tvGoodsName.setText(order.getGoods_name());
        // Prefixes the label to the number as formatted by PhoneUtils.
        mHolder.tvRechargeNum.setText("充值号码：" + PhoneUtils.formatPhone(order.getRecharge_num()));
        mHolder.tvPrice.setText(PriceSpannableBuilder.buildPriceSpannable(order.getTotal_fee()));
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Thirteen types cover 0 for unknown codes plus 1 through 12; getItemViewType must stay in
        // 0 to 12 so recycled rows match the holders cast above.
        return 13;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: code 7 gives type 7, while codes 0, 13 or -1 give type 0 and fall to the stub
        // layout.
        int code = orders.get(position).getOrder_status_code();
        return (code >= 1 && code <= 12) ? code : 0;
    }

    public OnItemClickListener getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(OnItemClickListener payInfo) {
        this.payInfo = payInfo;
    }

    public OnItemClickListener getCancelInfo() {
        return cancelInfo;
    }

    public void setCancelInfo(OnItemClickListener cancelInfo) {
        this.cancelInfo = cancelInfo;
    }

    public OnItemClickListener getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(OnItemClickListener refundInfo) {
        this.refundInfo = refundInfo;
    }

    public OnItemClickListener getConfirmInfo() {
        return confirmInfo;
    }

    public void setConfirmInfo(OnItemClickListener confirmInfo) {
        this.confirmInfo = confirmInfo;
    }

    public OnItemClickListener getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(OnItemClickListener deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }


    public void setDealInfo(OnItemClickListener dealInfo) {
        this.dealInfo = dealInfo;
    }

    public void setCloseInfo(OnItemClickListener closeInfo) {
        this.closeInfo = closeInfo;
    }

    /**
     * Views shared by every row layout; the base constructor binds nothing, so these fields stay
     * null until ButterKnife binding fills them.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_list_order_root)
        View rootView;
        @BindView(R.id.item_list_order_tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.item_list_order_iv_store)
        CircleImageView ivStoreLogo;
        @BindView(R.id.item_list_order_btn_store_detail)
        View btnStoreDetail;
        @BindView(R.id.item_list_order_tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.item_list_order_iv_goods)
        ImageView ivGoodsPic;
        @BindView(R.id.item_list_order_tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.item_list_order_tv_recharge_num)
        TextView tvRechargeNum;
        @BindView(R.id.item_list_order_tv_goods_price)
        TextView tvPrice;

        public BaseHolder(View view) {
            super(view);
        }
    }


    /**
     * Type 1 holder; ButterKnife.bind fills its fields from the row view.
     */
    class NotPayHolder extends BaseHolder {
        @BindView(R.id.item_list_order_btn_pay)
        View btnPay;
        @BindView(R.id.item_list_order_btn_cancel_order)
        View btnCancelOrder;

        public NotPayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 2 holder, built on the transaction-success layout.
     */
    class CancelHolder extends BaseHolder {
        @BindView(R.id.item_list_order_btn_oncemore)
        View btnOncemore;

        public CancelHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for types 0, 3 and 4, with only the shared views.
     */
    class SimpleHolder extends BaseHolder {
        public SimpleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 7 holder; btnOncemore gets the once-more listener.
     */
    class TransactionSuccessHolder extends BaseHolder {
        @BindView(R.id.item_list_order_btn_oncemore)
        View btnOncemore;

        public TransactionSuccessHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 5 holder; tvBottomNote takes the order's bottom note.
     */
    class TransactionFailedHolder extends BaseHolder {
        @BindView(R.id.item_list_order_tv_bottom_note)
        TextView tvBottomNote;
        @BindView(R.id.item_list_order_btn_refund_process)
        View btnRefundProcess;

        public TransactionFailedHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Type 6 holder; btnConfirm gets the confirm listener.
     */
    class DeliveredHolder extends BaseHolder {
        @BindView(R.id.item_list_order_btn_confirm)
        View btnConfirm;

        public DeliveredHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for codes 8 to 12; the field is typed as Button so getView can change its label.
     */
    class RefundingHolder extends BaseHolder {
        @BindView(R.id.item_list_order_btn_refund_process)
        Button btnRefundProcess;

        public RefundingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class RefundedHolder extends BaseHolder {
        @BindView(R.id.item_list_order_btn_refund_process)
        View btnRefundProcess;

        protected RefundedHolder() {
            super(null);
        }
    }

    class RefundFailedHolder extends BaseHolder {
        @BindView(R.id.item_list_order_btn_refund_process)
        View btnRefundProcess;

        protected RefundFailedHolder() {
            super(null);
        }
    }
}

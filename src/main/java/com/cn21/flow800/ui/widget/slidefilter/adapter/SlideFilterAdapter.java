/*
 * RecyclerView adapter with one row per filter group: a title, a grid of filter buttons and, for
 * the price group, low and high price boxes. Price state lives in package-private fields that the
 * watchers, the editor listeners and the item-click listener read and update. Those classes report
 * choices through one of two callback interfaces, and FilterCallback wins over MultiFilterCallback
 * in the clear, submit and item-click paths. applyPriceInput and getPriceRange reorder the pair so
 * the smaller value comes first.
 */
package com.cn21.flow800.ui.widget.slidefilter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLGridView;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SlideFilterAdapter extends RecyclerView.Adapter<SlideFilterAdapter.FilterItemHolder> {
    Context mContext;
    List<FilterGroup> mGroups=new ArrayList<>();
    /**
     * Grid adapter created by the latest bind; once it exists, user edits make a price group
     * multi-choice on rebind.
     */
    private FilterButtonAdapter mGridAdapter;

    /**
     * Single flag of the most recently bound price group, read by the item-click listener.
     */
    boolean mCurrentSingle;

    private boolean mFiltered = false;
    /**
     * Set by typing in a price box and cleared by grid taps; onBindViewHolder reads it to choose
     * single or multi mode.
     */
    boolean mUserEdited = false;

    //记录价格
    boolean mPriceApplied = true;
    /**
     * Raw text of the low and high boxes; empty means unset and counts as 0 in comparisons.
     */
    String mLowPrice = "";
    String mHighPrice = "";
    /**
     * Last range built by an editor listener, such as 30-80, -300 or 50-.
     */
    String mPriceRange ="";

    MultiFilterCallback mMultiListener;
    FilterCallback mListener;

    private List<String> mPendingNames = new ArrayList<>();

    public SlideFilterAdapter(Context context, List<FilterGroup> data){
        mContext=context;
        mGroups=data;
    }

    @Override
    public FilterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.rv_item_slide_filter,parent,false);
        return new FilterItemHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterItemHolder holder, int position) {
        FilterGroup filterGroup= mGroups.get(position);
        if(filterGroup==null)
            return;

        holder.mFilterTypeTitle.setText(filterGroup.getTitle());

        // Recognises the price group the same way FilterItemClickListener does: type 3 with a
        // title containing the price keyword.
        if(filterGroup.getType() ==3 && filterGroup.getTitle().contains("价格")){
            holder.mFilterPriceLL.setVisibility(View.VISIBLE);
            // After user edits a rebind makes the group multi-choice, but a group with a single
            // item is forced back to single choice below.
            if(mUserEdited && mGridAdapter!=null){
                filterGroup.setSingle(false);
            }

            //若只有一个条目，直接单选
            if(filterGroup.getItems()!=null && filterGroup.getItems().size()==1){
                filterGroup.setSingle(true);
            }

            mCurrentSingle = filterGroup.isSingle();

            // Detaching the old watchers first stops the setText in applyPriceInput from firing
            // them and keeps a recycled holder from collecting duplicates.
            if (holder.mLowWatcher != null) {
                holder.mFilterLowEdit.removeTextChangedListener(holder.mLowWatcher);
                holder.mFilterHighEdit.removeTextChangedListener(holder.mHighWatcher);
            }

            // Writes the stored, possibly swapped, prices into the boxes, so they survive
            // recycling.
            applyPriceInput(holder);

            // Each bind adds a new watcher; the ones from the previous bind of this holder were
            // removed above.
            holder.mLowWatcher = new LowPriceWatcher(this);
            holder.mHighWatcher = new HighPriceWatcher(this);
            holder.mFilterLowEdit.addTextChangedListener(holder.mLowWatcher);
            holder.mFilterHighEdit.addTextChangedListener(holder.mHighWatcher);
            holder.mFilterLowEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
            holder.mFilterHighEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

            LowPriceEditorListener lowPriceEditorListener=new LowPriceEditorListener(this,holder);
            HighPriceEditorListener hightPriceEdtiorListener=new HighPriceEditorListener(this,holder);

            holder.mFilterLowEdit.setOnEditorActionListener(lowPriceEditorListener);
            holder.mFilterHighEdit.setOnEditorActionListener(hightPriceEdtiorListener);
        }else{
            holder.mFilterPriceLL.setVisibility(View.GONE);
        }

        // Every row, with or without prices, gets a fresh grid adapter and a click listener tied
        // to this row position.
        mGridAdapter = new FilterButtonAdapter(mContext,filterGroup);
        holder.mFilterGridView.setAdapter(mGridAdapter);
        holder.mFilterGridView.setOnItemClickListener(new FilterItemClickListener(this,position,holder));
    }

    @Override
    public int getItemCount() {
        return mGroups==null?0:mGroups.size();
    }

    /**
     * Empty counts as 0. Swaps only when a high value is given: low "50", high "20" becomes 20 and
     * 50. Non-numeric text makes the parse throw.
     */
    public void applyPriceInput(FilterItemHolder holder) {
        BigInteger maxValue = mHighPrice.equals("") ? BigInteger.ZERO : new BigInteger(mHighPrice);
        BigInteger minValue = mLowPrice.equals("") ? BigInteger.ZERO : new BigInteger(mLowPrice);
        if (maxValue.compareTo(minValue) < 0 && !mHighPrice.equals("")) {
            String temp = mLowPrice;
            mLowPrice = mHighPrice;
            mHighPrice = temp;
        }
        holder.mFilterLowEdit.setText(mLowPrice);
        holder.mFilterHighEdit.setText(mHighPrice);
    }

    /**
     * Clears only the stored strings; the boxes keep their text until the next bind.
     */
    public void resetPrice() {
        mLowPrice = "";
        mHighPrice = "";
    }

    public void setMultiListener(MultiFilterCallback multiListener) {
        mMultiListener = multiListener;
    }

    public void setListener(FilterCallback listener) {
        mListener = listener;
    }

    /**
     * A null list keeps the current groups but still refreshes every row.
     */
    public void updateData(List<FilterGroup> groups){
        if(groups!=null){
            mGroups=groups;
        }
        notifyDataSetChanged();
    }

    /**
     * Only one callback hears it: mListener if set, otherwise mMultiListener, otherwise nothing
     * happens.
     */
    public void clearSelection() {
        if (mListener != null) {
            mListener.onClear();
        } else if(mMultiListener!=null){
            mMultiListener.onClear();
        }
    }

    public void submitSelection() {
        if (mListener != null) {
            mListener.onSubmit();
        } else if(mMultiListener!=null){
            mMultiListener.onSubmit();
        }
    }

    /**
     * Main callback; onPriceSelect carries either a range string like 30-80 or an item code as
     * text.
     */
    public interface FilterCallback {
        void onClear();

        void onSelect(int type, String title, int code, String name);

        void onPriceSelect(int type,String title,String priceRange,String priceName);

        void onSubmit();
    }

    /**
     * Fallback callback, used only when no FilterCallback is set; it receives no price-box events.
     */
    public interface MultiFilterCallback {
        void onClear();

        void onSelect(int type, String title, int code, String name);

        void onSubmit();

        void onMultiSelect(int type,String title,int code,String name);
    }

    /**
     * Set true by grid taps in the price group and by the done key, and set false by every text
     * change in a price box, setText included.
     */
    public boolean isPriceApplied() {
        return mPriceApplied;
    }

    public void setPriceApplied(boolean priceApplied) {
        mPriceApplied = priceApplied;
    }

    /**
     * Reorders like applyPriceInput, swapping the stored fields in place, then joins them: low 50
     * and high 20 give 20-50, both empty give -, and low 50 alone gives 50-. Non-numeric text
     * throws.
     */
    public String getPriceRange() {
        BigInteger maxValue = mHighPrice.equals("") ? BigInteger.ZERO : new BigInteger(mHighPrice);
        BigInteger minValue = mLowPrice.equals("") ? BigInteger.ZERO : new BigInteger(mLowPrice);
        if (maxValue.compareTo(minValue) < 0 && !mHighPrice.equals("")) {
            String temp = mLowPrice;
            mLowPrice = mHighPrice;
            mHighPrice = temp;
        }
        return mLowPrice + "-" + mHighPrice;
    }

    /**
     * Row holder whose two watcher fields remember what was attached, so the next bind can remove
     * them.
     */
    static class FilterItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_gridlview)
        FLGridView mFilterGridView;
        @BindView(R.id.filter_type_title)
        TextView mFilterTypeTitle;

        @BindView(R.id.filter_type_price_input_ll)
        LinearLayout mFilterPriceLL;
        @BindView(R.id.filter_type_low_price)
        EditText mFilterLowEdit;
        @BindView(R.id.filter_type_high_price)
        EditText mFilterHighEdit;

        TextWatcher mLowWatcher;
        TextWatcher mHighWatcher;

        FilterItemHolder(View v) {
            super(v);

            ButterKnife.bind(this,v);
        }
    }
}

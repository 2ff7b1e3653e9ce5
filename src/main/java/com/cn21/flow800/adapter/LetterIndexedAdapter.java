/*
 * Backs a letter-indexed list of ContactItem entries and implements SectionIndexer, using the
 * first character of each item's first letter as its section. An item whose first letter is "#" is
 * drawn as a status row showing its name. Every other item is drawn as a letter row, and its
 * header and divider depend on where its section begins and ends. getView relies on
 * getSectionForPosition and getPositionForSection, so those two methods decide which rows get a
 * header.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ContactItem;
import com.cn21.flow800.util.Logger;

import java.util.List;
import java.util.Locale;

public class LetterIndexedAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * The list is used as given, with no null check, so passing null makes getCount throw.
     */
    private List<ContactItem> list = null;
    private Context mContext;

    // id set on the status row so it is not reused as a letter row
    private int markerId = 0xFF01;
    private int mode = 0;

    class LetterViewHolder {
        public TextView titleView;
        public TextView catalogView;
        public View lineView;
    }
    public LetterIndexedAdapter(Context mContext, List<ContactItem> list, int mode) {
        this.mContext = mContext;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public ContactItem getItemAt(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The "#" check runs before any recycling, so a status row is always inflated fresh and
        // then tagged with markerId.
        if ("#".equals(getItemAt(position).getFirstLetter())) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.province_list_item0_status, null);
            ActivityInfoAdapter.ItemInfo itemInfo = new ActivityInfoAdapter.ItemInfo(0, R.drawable.icon_adder, getItemAt(position).name, 0, null);
            bindStatusItem(convertView, itemInfo );
            convertView.setId(markerId);
        } else {
            final ContactItem mContent = list.get(position);
            LetterViewHolder holder;
            // A view from the status branch carries markerId and has no LetterViewHolder tag, so
            // it must be replaced instead of reused.
            if (convertView == null || convertView.getId() == markerId) {
                holder = new LetterViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.letters_sidebar_item, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
                holder.lineView = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            } else{
                holder = (LetterViewHolder) convertView.getTag();
            }
            int section = getSectionForPosition(position);
            // The header letter appears only on the first row of its section. For first letters A,
            // A, B, positions 0 and 2 show a header and position 1 hides it.
            if (position == getPositionForSection(section)) {
                holder.catalogView.setVisibility(View.VISIBLE);
                holder.catalogView.setText(mContent.getFirstLetter());
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.catalogView.setVisibility(View.GONE);
            }
            // The divider appears only when the next row is in the same section, so the last row
            // of each section, and of the list, has none. This overrides the line visibility set
            // just above.
            if (position != this.getCount() - 1 && section == getSectionForPosition(position + 1)) {
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.GONE);
            }
            holder.titleView.setText(list.get(position).name);
        }
        return convertView;
    }

    /**
     * Binds the status row: shows the province_selection_current string in the catalog view,
     * applies iconRes as the background when it is positive, sets the label if it is non-empty,
     * and shows actionId as the arrow image only when it is positive. Any exception is logged,
     * leaving the row partly bound.
     */
    private void bindStatusItem(View convertView, ActivityInfoAdapter.ItemInfo mItemInfo ){
        try {
            ImageView iv = (ImageView) convertView.findViewById(R.id.flow_list_item0_status_img_icon);
            TextView tv = (TextView) convertView
                    .findViewById(R.id.flow_list_item0_status_tv_title);
            ImageView img = (ImageView) convertView.findViewById(R.id.flow_list_item0_status_img_arrow);
            TextView tipTv = (TextView) convertView
                    .findViewById(R.id.catalog);

            int iconRes = mItemInfo.getIconRes();
            String label = mItemInfo.getLabel();
            int actionId = mItemInfo.getActionId();

            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText(mContext.getResources().getString(R.string.province_selection_current));

            if (iconRes > 0 ){
                convertView.setBackgroundResource(iconRes);
            }

            iv.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(label)) {
                tv.setText(label);
            }

            if (actionId > 0) {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(actionId);
            } else {
                img.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }



    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first character as it is, without changing its case.
        // An empty first letter makes charAt throw.
        String name = list.get(position).getFirstLetter();
        return name.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Requesting this special section always maps to position 0, the top of the list.
        final int UPPER_ARROW = "\u2191".toUpperCase(Locale.US).charAt(0);
        if (section == UPPER_ARROW) {
            return 0;
        } else {
            // A linear scan for the first item whose upper-cased first character equals section,
            // returning -1 when none matches. For example, section 'B' over A, A, B returns 2.
            for (int i = 0; i < getCount(); i++) {
                int tmpSection = list.get(i).getFirstLetter().toUpperCase(Locale.US).charAt(0);
                if (tmpSection == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}

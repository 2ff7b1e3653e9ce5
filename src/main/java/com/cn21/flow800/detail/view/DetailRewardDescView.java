/*
 * Fills the reward description section: a table of reward items with process, condition and reward
 * columns, together with a short HTML description and its divider line. showRewardDesc decides
 * which parts are visible and builds the table through addTableHeader and addRewardRow, which
 * inflate one cell layout per column and append straight into the TableLayout. The divider's
 * horizontal margin depends on whether the table is shown.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.RewardItem;
import com.cn21.flow800.detail.activity.RewardSummary;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.HtmlUtils;

import java.util.List;

public class DetailRewardDescView extends DetailBaseView<RewardSummary> {
    @BindView(R.id.detail_desc_tv)
    TextView mDescTv;
    @BindView(R.id.detail_reward_desc_line)
    View mDescLine;
    @BindView(R.id.detail_reward_table)
    TableLayout mRewardTable;

    /**
     * No container is given, so the layout inflates with no parent.
     */
    public DetailRewardDescView(Context context) {
        super(context, R.layout.detail_reward_desc_layout);
        ButterKnife.bind(this, getContentView());
    }

    /**
     * Returns without touching the views on null data. Nothing is removed first, so a second call
     * appends another header and another set of rows.
     */
    public void showRewardDesc(RewardSummary data) {
        if (data == null) {
            return;
        }

        List<RewardItem> rewardInfo = data.getReward_info();
        if (rewardInfo != null && !rewardInfo.isEmpty()) {
            mRewardTable.setVisibility(View.VISIBLE);
            // The divider runs edge to edge (margin 0) when there is a table, and is inset by the
            // common horizontal margin when there is none.
            setHorizontalMargin(mDescLine, 0);
            addTableHeader();
            int len = rewardInfo.size();
            // Every row but the last gets a separator below it: with 3 items, rows 0 and 1 get
            // one, while row 2, where i == len - 1, does not.
            for (int i = 0; i < len; ++i) {
                if (i == len - 1) {
                    addRewardRow(rewardInfo.get(i), false);
                } else {
                    addRewardRow(rewardInfo.get(i), true);
                }
            }
        } else {
            mRewardTable.setVisibility(View.GONE);
            int padding = (int) (getContext().getResources().getDimension(R.dimen.common_layout_horizontal_margin));
            setHorizontalMargin(mDescLine, padding);
        }

        // The description and its divider show or hide together; text that DateUtils.isBlank
        // judges blank hides both.
        String desc = data.getShort_activity_desc();
        if (!DateUtils.isBlank(desc)) {
            HtmlUtils.setHtmlWithLinks(getContext(), mDescTv, desc);
            mDescTv.setVisibility(View.VISIBLE);
            mDescLine.setVisibility(View.VISIBLE);
        } else {
            mDescTv.setVisibility(View.GONE);
            mDescLine.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a tinted header row with the three column titles, then a full-width separator; the
     * process cell is fixed at 40 dp, converted to pixels.
     */
    private void addTableHeader() {
        TableRow row = new TableRow(getContext());
        row.setBackgroundColor(getContext().getResources().getColor(R.color.act_detail_table_title_color));
        TextView tvProcess = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.detail_table_process_textview, row, false);
        tvProcess.setHeight(DisplayUtils.dp2px(40.0F));
        tvProcess.setText(getContext().getString(R.string.activities_detail_table_process_title));
        tvProcess.setTextColor(getContext().getResources().getColor(R.color.default_font_brown));
        TextView tvCondition = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.detail_table_condition_textview, row, false);
        tvCondition.setText(getContext().getString(R.string.activities_detail_table_condition_title));
        tvCondition.setTextColor(getContext().getResources().getColor(R.color.default_font_brown));
        TextView tvReward = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.detail_table_reward_textview, row, false);
        tvReward.setText(getContext().getString(R.string.activities_detail_table_reward_title));
        tvReward.setTextColor(getContext().getResources().getColor(R.color.default_font_brown));
        row.addView(tvProcess);
        row.addView(tvCondition);
        row.addView(tvReward);
        mRewardTable.addView(row);
        View lineView = LayoutInflater.from(getContext()).inflate(R.layout.detail_table_line, row, false);
        mRewardTable.addView(lineView);
    }

    /**
     * Appends one TableRow with the item's process, conditions and reward text, using the same
     * three cell layouts as the header so the columns match.
     */
    private void addRewardRow(RewardItem reward, boolean hasLine) {
        TableRow row = new TableRow(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvProcess = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.detail_table_process_textview, row, false);
        tvProcess.setText(reward.getParticipate_process());
        TextView tvCondition = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.detail_table_condition_textview, row, false);
        tvCondition.setText(reward.getConditions());
        TextView tvReward = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.detail_table_reward_textview, row, false);
        tvReward.setText(reward.getActivity_reward());
        row.addView(tvProcess);
        row.addView(tvCondition);
        row.addView(tvReward);
        mRewardTable.addView(row);
        if (hasLine) {
            View lineView = LayoutInflater.from(getContext()).inflate(R.layout.detail_table_line, row, false);
            mRewardTable.addView(lineView);
            // Read after addView, so these are the params the table holds; TableLayout and
            // TableRow params both extend LinearLayout.LayoutParams, so the cast holds. The inset
            // on both sides sets the row separators apart from the header's full-width one.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            int margin = (int) getContext().getResources().getDimension(R.dimen.common_layout_horizontal_margin);
            params.setMargins(margin, 0, margin, 0);
            lineView.setLayoutParams(params);
        }
    }

    /**
     * Precondition: the view's parent is a RelativeLayout, or the cast throws ClassCastException.
     * Only left and right are set, and top and bottom are reset to 0.
     */
    private void setHorizontalMargin(View view, int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(params);
    }
}

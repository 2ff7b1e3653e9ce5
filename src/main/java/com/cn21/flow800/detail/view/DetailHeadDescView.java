/*
 * Renders the header block of an activity detail page from an ActivityInfo. render stores the data
 * in detailData, then fills in order: the title, the fee and plan block, the appointment entry,
 * the validity line, up to three tags and the transfer-time block. Every update method reads
 * detailData, so none of them may run before a non-null render. The order matters, because
 * updateSpannableInfo reads the fee block's visibility, which updateFeeAndPlan sets just before
 * it. Several values hold two parts in one string separated by a bar, and are split apart here.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityInfo;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.math.BigDecimal;

public class DetailHeadDescView extends DetailBaseView<ActivityInfo> {

    @BindView(R.id.detail_desc_title)
    TextView mDescTitleText;

    @BindView(R.id.detail_fee_and_plan)
    RelativeLayout mFeeAndPlanLayout;

    @BindView(R.id.detail_spannable_tv)
    TextView mSpannableTv;
    @BindView(R.id.detail_spannable_layout)
    RelativeLayout mSpannableLayout;

    // 打上标签
    @BindView(R.id.detail_tv_tag1)
    TextView tvTag1;

    @BindView(R.id.detail_tv_tag2)
    TextView tvTag2;

    @BindView(R.id.detail_tv_tag3)
    TextView tvTag3;

    // 话费
    @BindView(R.id.detail_fee_layout)
    LinearLayout mFeeLayout;

    @BindView(R.id.detail_tv_sign_rmb)
    TextView tvSignRMB;

    @BindView(R.id.detail_fee_integer_tv)
    TextView tvFeeInteger;

    @BindView(R.id.detail_fee_decimal_tv)
    TextView tvFeeDecimal;

    @BindView(R.id.detail_fee_period_tv)
    TextView tvPerriod;
    @BindView(R.id.detail_plan_des_tv)
    TextView mPlanDesTv;

    @BindView(R.id.detail_iv_reward)
    ImageView ivReward;

    // 预约模块
    @BindView(R.id.detail_rl_appoitment)
    View vAppoitment;

    // 变到账时间模块
    @BindView(R.id.detail_header_rl_transfer)
    View vTransferTime;
    @BindView(R.id.detail_tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.detail_tv_transfer_time_unit)
    TextView tvTransferTimeUnit;
    @BindView(R.id.detail_btn_transfer_desc)
    Button btnTransferTimeDesc;

    /**
     * Holds the last non-null data passed to render; it is null until the first such call, and the
     * update methods dereference it.
     */
    ActivityInfo detailData;

    public DetailHeadDescView(Context context) {
        super(context, R.layout.detail_head_desc_layout);
        // Fields are bound from getContentView(), so binding has to come after super().
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void render(ActivityInfo activityInfo) {
        // A null activityInfo changes nothing and leaves any previous content on screen.
        if (activityInfo != null) {
            detailData = activityInfo;

            // 渲染标题
            mDescTitleText.setText(activityInfo.getActivity_title());

            // 渲染费用和资费说明模块
            updateFeeAndPlan();

            // 渲染预约模块
            updateAppointment();

            // 渲染有效期说明
            updateSpannableInfo();

            // 渲染tags
            updateTags();

            // 渲染变到账时间模块
            updateTransferTime();

        }
    }

    private void updateSpannableInfo() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSpannableLayout.getLayoutParams();
        // Both visibility branches zero every margin, so VISIBLE and GONE give the same layout; an
        // INVISIBLE fee block leaves the margins as they were.
        if (mFeeAndPlanLayout.getVisibility() == View.GONE) {
            params.setMargins(0, 0, 0, 0);
        } else if (mFeeAndPlanLayout.getVisibility() == View.VISIBLE) {
            params.setMargins(0, 0, 0, 0);
        }
        mSpannableLayout.setLayoutParams(params);

        // 有效期相关参数
        String endTime = detailData.getEnd_time();
        String operator = detailData.getOperator();
        String busiScope = detailData.getBusi_scope();
        String osSystem = detailData.getOs_system();

        // osSystem is not part of this check: when end time, operator and business scope are all
        // blank, the line hides even if osSystem is set.
        if (DateUtils.isBlank(endTime) && DateUtils.isBlank(operator) && DateUtils.isBlank(busiScope)) {
            mSpannableTv.setVisibility(View.GONE);
        } else {
            mSpannableTv.setVisibility(View.VISIBLE);
            mSpannableTv.setText("");
            SpannableString iconSpan = createIconSpan();

            String validilityTime = "";
            // Once the line shows, the first item is always present. It is the formatted end time
            // with a fixed suffix, or a fixed long-term-validity text when endTime is blank, for
            // example when only operator is set.
            if (!DateUtils.isBlank(endTime)) {
                String formatStr = DateUtils.formatDateDots(endTime);
                validilityTime = "" + formatStr + "内有效";
            } else {
                validilityTime = "" + "活动长期有效";
            }
            // Text is cleared above and then appended, so rendering twice does not duplicate the lines.
            mSpannableTv.append(iconSpan);
            // Each item is an icon span, a space, the value, and three spaces that separate it
            // from the next item.
            mSpannableTv.append(" " + validilityTime + "   ");

            if (!DateUtils.isBlank(osSystem)) {
                SpannableString iconSpan2 = createIconSpan();
                mSpannableTv.append(iconSpan2);
                mSpannableTv.append(" " + osSystem + "   ");
            }

            // The newline is always added, so line one holds validity and OS, and line two holds
            // operator and business scope. When both of those are blank, the text ends with an
            // empty line.
            mSpannableTv.append("\n");

            if (!DateUtils.isBlank(operator)) {
                SpannableString iconSpan1 = createIconSpan();
                mSpannableTv.append(iconSpan1);
                mSpannableTv.append(" " + operator + "   ");
            }

            if (!DateUtils.isBlank(busiScope)) {
                SpannableString iconSpan3 = createIconSpan();
                mSpannableTv.append(iconSpan3);
                mSpannableTv.append(" " + busiScope + "   ");
            }
        }
    }

    public void updateTags() {
        // All tags are hidden first, so a later render with fewer tags does not leave stale ones
        // visible.
        tvTag1.setVisibility(View.GONE);
        tvTag2.setVisibility(View.GONE);
        tvTag3.setVisibility(View.GONE);

        String tags = detailData.getTags();
        try {
            if (!DateUtils.isBlank(tags)) {

                // split takes a regex, so the bar is escaped. "A||C" gives tag1 A, tag3 C and a
                // hidden tag2, because the middle entry is blank; anything after the third entry
                // is ignored.
                String[] tagsArray = tags.split("\\|");
                if (tagsArray.length >= 1 && !DateUtils.isBlank(tagsArray[0])) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(tagsArray[0]);
                }

                if (tagsArray.length >= 2 && !DateUtils.isBlank(tagsArray[1])) {
                    tvTag2.setVisibility(View.VISIBLE);
                    tvTag2.setText(tagsArray[1]);
                }

                if (tagsArray.length >= 3 && !DateUtils.isBlank(tagsArray[2])) {
                    tvTag3.setVisibility(View.VISIBLE);
                    tvTag3.setText(tagsArray[2]);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the tags set so far stay in place.
            Logger.logException(e);
        }
    }

    private void updateTransferTime() {

        String accountTime = detailData.getAccount_time();

        // A null or empty value hides the block and skips setting the listener.
        if (TextUtils.isEmpty(accountTime)) {
            vTransferTime.setVisibility(View.GONE);
            return;
        }

        vTransferTime.setVisibility(View.VISIBLE);
        // The value is time|unit: "2|h" sets the time text to 2 and the unit to h. A bare "|"
        // splits to an empty array because trailing empty strings are dropped, so neither text is
        // set.
        String[] accountTimeArray = accountTime.split("\\|");
        if (accountTimeArray.length > 0) {
            tvTransferTime.setText(accountTimeArray[0]);
        }
        if (accountTimeArray.length > 1) {
            tvTransferTimeUnit.setVisibility(View.VISIBLE);
            tvTransferTimeUnit.setText(accountTimeArray[1]);
        }

        // A fresh listener holding this view replaces any earlier one on each render.
        btnTransferTimeDesc.setOnClickListener(new DetailHeadDescAccountDialogListener(this));
    }

    private void updateAppointment() {

        String appoitmentId = detailData.getAppoint_phone_id();
        // The entry is clickable and visible only when the appointment id is non-blank; the
        // listener receives that id together with this view.
        if (!DateUtils.isBlank(appoitmentId)) {
            vAppoitment.setOnClickListener(new DetailHeadDescCopyListener(this, appoitmentId));
            vAppoitment.setVisibility(View.VISIBLE);
        } else {
            vAppoitment.setVisibility(View.GONE);
        }

    }

    /**
     * 创建TextView中作为前缀的图标span
     *
     * @return 含图标的SpannableString
     */
    private SpannableString createIconSpan() {
        // A single space is the placeholder that the image span draws over.
        SpannableString iconSpan = new SpannableString(" ");
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_event_point);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Each call builds a new span object, because a Spannable keeps one range per span object;
        // reusing one span across appends would move it to the last icon.
        ImageSpan imageSpan = new HeadDescIconSpan(drawable, ImageSpan.ALIGN_BASELINE);
        iconSpan.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return iconSpan;
    }

    private void updateFeeAndPlan() {

        // 判断类型及费用的正确性
        int type = detailData.getTop_level_type();
        // Also decides whether setFeeAmount truncates the amount to two decimals.
        boolean isMoneyType = true;
        String prefix = "/";

        // Types 1 and 2 use the reward style: blue texts, the reward icon and no slash before the
        // period. Type 1 also hides the currency sign. Any other type uses the money style with a
        // slash prefix, so a period "month" shows as "/month".
        if (type == 1 || type == 2) {
            isMoneyType = false;
            prefix = "";
            // 显示礼包图标
            ivReward.setVisibility(View.VISIBLE);
            tvFeeInteger.setTextColor(getContext().getResources().getColor(R.color.default_blue_normal));
            tvFeeDecimal.setTextColor(getContext().getResources().getColor(R.color.default_blue_normal));
            tvPerriod.setTextColor(getContext().getResources().getColor(R.color.default_blue_normal));
            if (type != 2) {
                tvSignRMB.setVisibility(View.GONE);
            }
            tvSignRMB.setTextColor(getContext().getResources().getColor(R.color.default_blue_normal));
        } else {
            isMoneyType = true;
            ivReward.setVisibility(View.GONE);
            tvFeeInteger.setTextColor(getContext().getResources().getColor(R.color.money_color));
            tvFeeDecimal.setTextColor(getContext().getResources().getColor(R.color.money_color));
            tvPerriod.setTextColor(getContext().getResources().getColor(R.color.default_font_black_99));
            tvSignRMB.setTextColor(getContext().getResources().getColor(R.color.money_color));
        }

        String changePrice = detailData.getActivity_fee();
        // 如果没有变价,显示detail默认值
        if (TextUtils.isEmpty(changePrice)) {
            // Falls back to traffic_desc_max only when the fee is null or empty.
            changePrice = detailData.getTraffic_desc_max();
        }

        // A null is turned into an empty string, so the blank checks below still apply.
        changePrice = changePrice == null ? "" : changePrice;
        String trafficPlanDes = detailData.getPlan_desc();

        // The whole fee and plan block hides only when the price and the plan description are both
        // blank. Either one alone shows the block, with the other part hidden.
        if (DateUtils.isBlank(changePrice) && DateUtils.isBlank(trafficPlanDes)) {
            mFeeAndPlanLayout.setVisibility(View.GONE);
        } else {
            mFeeAndPlanLayout.setVisibility(View.VISIBLE);
            // 渲染金额
            if (!DateUtils.isBlank(changePrice)) {
                mFeeLayout.setVisibility(View.VISIBLE);
                // The price is amount|period: for a money type, "9.9|month" shows 9, .90 and
                // /month. A price with no bar hides the period.
                String[] priceArray = changePrice.split("\\|");
                if (priceArray.length > 0) {
                    setFeeAmount(priceArray[0], isMoneyType);
                }

                if (priceArray.length > 1) {
                    String period = priceArray[1];
                    tvPerriod.setText(prefix + period);
                    tvPerriod.setVisibility(View.VISIBLE);

                    if (type == 1 || type == 2) {
                        tvPerriod.setTextColor(getContext().getResources().getColor(R.color.default_blue_normal));
                    } else {
                        tvPerriod.setTextColor(getContext().getResources().getColor(R.color.default_font_black_99));
                    }
                } else {
                    tvPerriod.setVisibility(View.GONE);
                }

            } else {
                mFeeLayout.setVisibility(View.GONE);
            }

            // 渲染资费说明
            if (!DateUtils.isBlank(trafficPlanDes)) {
                mPlanDesTv.setText(trafficPlanDes);
                mPlanDesTv.setVisibility(View.VISIBLE);
            } else {
                mPlanDesTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置金额
     * 金额小数部分 保留两位,多余部分直接舍去
     *
     * @param amountStr   金额字符串
     * @param isMoneyType 是否是金钱类型的
     */
    private void setFeeAmount(String amountStr, boolean isMoneyType) {
        if (!DateUtils.isBlank(amountStr)) {
            try {
                if (isMoneyType) {

                    BigDecimal bd = new BigDecimal(amountStr);
                    // ROUND_DOWN truncates: "12.349" becomes 12.34 and "5" becomes 5.00. A
                    // non-numeric string throws NumberFormatException, which the catch below logs,
                    // leaving the fee texts unchanged.
                    bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
                    amountStr = bd.toString();
                }

                String[] amountArray = amountStr.split("\\.");

                if (amountArray.length > 0) {
                    String integer = amountArray[0];
                    // An empty integer part, as from ".5", leaves the integer text as it was.
                    if (!TextUtils.isEmpty(integer)) {
                        tvFeeInteger.setText(integer);
                    }
                }

                // With no decimal point, as in a non-money "10", the decimal text keeps whatever
                // an earlier render set.
                if (amountArray.length > 1) {
                    String decimal = amountArray[1];
                    if (decimal != null) {
                        // A part shorter than two digits gets one zero appended, so "5" becomes
                        // ".50". Longer parts are kept whole, so a non-money "3.125" shows .125.
                        if (decimal.length() < 2) {
                            decimal = "." + decimal + "0";
                        } else {
                            decimal = "." + decimal;
                        }
                    }
                    tvFeeDecimal.setText(decimal);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    class HeadDescIconSpan extends ImageSpan {

        public HeadDescIconSpan(Drawable d, int verticalAlignment) {
            super(d, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the icon on the middle of the ascent and descent lines, the same calculation
            // the disclaimer icon uses. The ALIGN_BASELINE passed in is not used by this draw.
            int transY = ((y + fm.descent + y + fm.ascent) / 2
                    - b.getBounds().bottom / 2);

            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }
    }


}

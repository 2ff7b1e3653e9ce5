/*
 * Lets the user report an activity by picking one of seven fixed reasons, optionally adding a
 * description, and sending both to the report endpoint. onCreate reads the report target from the
 * intent, builds the reason rows, then sets the submit button's look. The button background and
 * submitReport apply the same rule: reasons 5, 6 and 7 require non-blank text. The target is a
 * FlowInfo, or a DynamicMenu when no FlowInfo is given, and that choice sets activity_id and
 * activity_type in the request. The request runs in a LoadNotifyTask with a progress dialog, and
 * ReportSubmitCallback receives the outcome.
 */
package com.cn21.flow800;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.config.ApiConfig;
import com.cn21.flow800.data.task.LoadNotifyTask;
import com.cn21.flow800.model.DynamicMenu;
import com.cn21.flow800.model.FlowInfo;
import com.cn21.flow800.model.ReportResult;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NavigationUtils;
import com.cn21.flow800.util.ToastUtil;
import com.cn21.flow800.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseActivity implements View.OnClickListener
{
    private TitlebarView titleBar = null;
    private List<ReportReason> menuItems;
    private LinearLayout menuContainer;
    /**
     * Set as the tag of every reason row that populateMenu builds.
     */
    private String itemTag = "REPORT_ITEM_VIEW";
    private Button submitButton;

    int maxReportLength = 50;

    LinearLayout reportDescLayout;
    EditText reportText;
    TextView textCountView;
    /**
     * Null means no reason is chosen, and both updateSubmitButton and submitReport treat it that
     * way. Its id decides whether a description is required.
     */
    ReportReason selectedReason;

    Handler handler3;

    private FlowInfo activityInfo;// 活动信息
    private DynamicMenu dynamicMenu;// 长期活动信息
    /**
     * applyTranslucentTheme overwrites this with the intent extra, so it becomes null when the
     * extra is absent. The "1".equals test then hides the suggestion entry.
     */
    private String sourceType = "0";// 活动来源类型，为 "1" 时显示活动建议入口
    private RelativeLayout suggestionLayout = null; // 活动建议入口
    private TextView suggestionText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_page);

        titleBar = (TitlebarView) findViewById(R.id.title_bar);
        titleBar.setBackVisible(true);
        titleBar.extraView.setVisibility(View.GONE);
        titleBar.setTitle("举报");
        titleBar.actionView.setVisibility(View.GONE);
        titleBar.moreView.setVisibility(View.GONE);
        titleBar.backView.setOnClickListener(new ReportBackClickListener(this));

        handler3 = new Handler();
        // Order matters here. The intent extras must be read before applyStatusBarTint tests
        // sourceType, and updateSubmitButton needs the submitButton that applyStatusBarTint finds.
        applyTranslucentTheme();
        applyStatusBarTint();
        updateSubmitButton();

    }

    private void applyTranslucentTheme()
    {
        try
        {
            // Each extra is read in its own try block, so a failed cast of one extra does not stop
            // the others from being read.
            activityInfo = (FlowInfo) getIntent().getSerializableExtra(
                    "FLOW_ACTIVITY_INFO");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // A DynamicMenu is read only when no FlowInfo was passed, so FlowInfo takes precedence
            // when both are present.
            if (activityInfo == null)
            {
                dynamicMenu = (DynamicMenu) getIntent().getSerializableExtra(
                        "DYNAMIC_MENU");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            sourceType = getIntent().getStringExtra(
                    "ACTIVITY_SOURCE_TYPE");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void applyStatusBarTint()
    {
        suggestionLayout = (RelativeLayout) findViewById(R.id.detail_suggestion_layout);
        suggestionText = (TextView) findViewById(R.id.detail_suggestion_tv);
        suggestionText.setOnClickListener(this);
        if ("1".equals(sourceType))
        {
            suggestionLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            suggestionLayout.setVisibility(View.GONE);
        }
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        submitButton.setBackgroundResource(R.drawable.login_btn_login_normal);
        menuContainer = (LinearLayout) findViewById(R.id.common_menu_container);
        reportDescLayout = (LinearLayout) findViewById(R.id.linear_report_decrib);
        textCountView = (TextView) findViewById(R.id.tv_report_text_count);
        reportText = (EditText) findViewById(R.id.et_report_text);

        // All seven reasons start unchecked, so every row starts with its arrow invisible.
        menuItems = applyTransparentStatusBar();
        // 填充
        populateMenu(this, menuContainer, menuItems, 12);
        menuContainer.invalidate();
        reportText.addTextChangedListener(new ReportTextWatcher(this));

    }

    /**
     * Ids "1" to "7" are sent as complaint_type. Ids 5, 6 and 7 are the ones that need a
     * description in updateSubmitButton and submitReport.
     */
    private List<ReportReason> applyTransparentStatusBar()
    {
        List<ReportReason> list = new ArrayList<ReportReason>();
        list.add(new ReportReason(this, "1", "虚假活动", false));
        list.add(new ReportReason(this, "2", "活动已结束", false));
        list.add(new ReportReason(this, "3", "页面打不开", false));
        list.add(new ReportReason(this, "4", "应用无法下载", false));
        list.add(new ReportReason(this, "5", "隐私信息收集", false));
        list.add(new ReportReason(this, "6", "侵犯版权", false));

        list.add(new ReportReason(this, "7", "其他原因", false));
        return list;
    }

    final void updateSubmitButton()
    {
        // Each call starts from the disabled look and switches to the selector only when the rule
        // passes, so it can be rerun after any change. Example: reason "6" with text "  " trims to
        // empty and stays disabled, while reason "2" is enabled with no text. Only the background
        // changes; submitReport checks the rule again.
        submitButton.setBackgroundResource(R.drawable.login_btn_login_disabled);

        if (selectedReason != null)
        {
            String reasonType = selectedReason.id;
            if ("7".equalsIgnoreCase(reasonType)
                    || "6".equalsIgnoreCase(reasonType)
                    || "5".equalsIgnoreCase(reasonType))
            {
                if (!TextUtils
                        .isEmpty(reportText.getText().toString().trim()))
                {
                    submitButton
                            .setBackgroundResource(R.drawable.login_btn_login_selector);
                }
            }
            else
            {
                submitButton
                        .setBackgroundResource(R.drawable.login_btn_login_selector);
            }

        }

    }

    public void populateMenu(Context context, LinearLayout container,
                             List<ReportReason> menuItems, int pdip)
    {
        // Returns without adding anything if the context, the list or the container is null.
        if (context == null || menuItems == null || container == null)
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is one divider on top, then a row and a divider for each reason, so seven
        // reasons add fifteen children.
        container.addView(inflater.inflate(R.layout.common_menu_item_line,
                null));
        final int itemCount = menuItems.size();
        for (int i = 0; i < itemCount; i++)
        {
            final ReportReason mi = menuItems.get(i);
            View v = inflater.inflate(R.layout.common_report_menu_item, null);
            TextView titleTV = (TextView) v
                    .findViewById(R.id.common_menu_tv_title);
            ImageView mArrow = (ImageView) v
                    .findViewById(R.id.common_menu_img_arrow);
            titleTV.setText(mi.title);
            v.setTag(itemTag);
            v.setBackgroundResource(R.drawable.common_listview_selector);
            v.setOnClickListener(new ReportReasonClickListener(this, container , v ,mi));
            container.addView(v);

            boolean visible = mi.checked;

            mArrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

            RelativeLayout p = (RelativeLayout) inflater.inflate(
                    R.layout.common_menu_item_line, null);
            // pdip is converted to pixels through DisplayUtils before it is used as the left
            // padding of each divider.
            final int padding =  DisplayUtils.dipToPx(context
                    .getResources(), pdip);
            // Dividers between rows are indented on the left. The last divider has no padding and
            // spans the full width to close the list.
            if (i != itemCount - 1)
            {
                p.setPadding(padding, 0, 0, 0);
            }
            else
            {
                p.setPadding(0, 0, 0, 0);
            }
            container.addView(p);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // 提交
            case R.id.btn_submit:
                submitReport();
                break;
            // 活动建议
            case R.id.detail_suggestion_tv:
                // The suggestion page needs a FlowInfo. When the report was opened with only a
                // DynamicMenu, this tap does nothing.
                if (activityInfo != null)
                {
                    NavigationUtils.openWebPage(ReportActivity.this, activityInfo.getHref(),
                            activityInfo.getActivity_title(),
                            activityInfo.getBegin_time
                                    ());
                }
                break;
            default:
                break;
        }

    }

    private void submitReport()
    {
        // Checks run in this order: a reason, then a description for reasons 5, 6 and 7, then a
        // report target. The first check that fails shows a toast, and nothing is sent.
        if (selectedReason == null)
        {
            ToastUtil.show("请选择举报原因");
            return;
        }
        String reasonType = selectedReason.id;
        if (("7".equalsIgnoreCase(reasonType)
                || "6".equalsIgnoreCase(reasonType) || "5"
                .equalsIgnoreCase(reasonType))
                && TextUtils.isEmpty(reportText.getText().toString().trim()))
        {
            ToastUtil.show("请输入举报描述");
            return;
        }
        Logger.info(this, "start load data task startReportTask");
        String type = selectedReason.id;
        String desc = "";

        // The description is sent only while its layout is visible; otherwise complaint_desc is an
        // empty string.
        if (reportDescLayout.getVisibility() == View.VISIBLE)
        {
            desc = reportText.getText().toString().trim();
        }
        String activityId = "0";
        String activityType = "0";
        // activity_type is "1" for a FlowInfo target and "2" for a DynamicMenu. With neither, the
        // report is dropped with a failure toast.
        if (activityInfo != null)
        {
            activityId = activityInfo.getActivity_id();
            activityType = "1";
        }
        else
        {
            if (dynamicMenu == null)
            {
                ToastUtil.show("举报失败，请稍候再试");
                return;
            }
            activityId = dynamicMenu.getMenu_id();
            activityType = "2";
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("activity_id", activityId);
        params.put("activity_type", activityType);
        params.put("complaint_type", type);
        params.put("complaint_desc", desc);
        // The task shows a progress dialog while it posts params to REPORT_URL, asks for the
        // response as a ReportResult, and reports back through ReportSubmitCallback.
        LoadNotifyTask task = new LoadNotifyTask(
                this);
        task.setShowDialog(true);
        task.setDialogMessage("正在提交中...");
        String url = ApiConfig.REPORT_URL;
        task.setCallback(new ReportSubmitCallback(this));
        task.execute(url, params, ReportResult.class);
    }

}

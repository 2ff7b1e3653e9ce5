/*
 * Shows a thank-you screen for a recommendation: it inflates its layout, then sets up the shared
 * title bar with a back arrow and a "完成" text button, both handled by one RecommendOkClickListener
 * built with this activity.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLTitlebarView;

public class RecommendOKActivity extends BaseActivity {

    private FLTitlebarView titlebar;

    private View.OnClickListener titlebarClickListener = new RecommendOkClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_ok);
        // Must follow setContentView, since the title bar is looked up in the inflated layout;
        // setLeftBackVisible(true) is needed because the bar hides its back arrow after inflation.
        initTitlebar();
    }

    private void initTitlebar() {
        titlebar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titlebar.setLeftBackVisible(true);
        titlebar.verticalLine.setVisibility(View.GONE);
        titlebar.titleText.setText("感谢推荐");
        titlebar.rightIconButton.setVisibility(View.GONE);
        titlebar.rightShareIcon.setVisibility(View.GONE);
        titlebar.setRightSettingText("完成");
        titlebar.rightSettingText.setOnClickListener(titlebarClickListener);
        titlebar.leftBackButton.setOnClickListener(titlebarClickListener);
    }
}

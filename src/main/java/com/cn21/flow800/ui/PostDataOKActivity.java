/*
 * Confirmation screen that shows a title and a message taken from the launching intent. readExtras
 * must run before initViews, because initViews copies both strings into the title bar and the
 * message text. The back button and the right-hand "完成" text share one click listener.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLTitlebarView;

public class PostDataOKActivity extends BaseActivity {

    /* 页面控件 */
    private FLTitlebarView titleBar;
    private TextView messageView;

    private String title = "";
    private String message = "";
    private View.OnClickListener clickListener = new PostDataOKClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postdata_ok);

        readExtras();
        initViews();
    }

    private void readExtras(){
        // The launching intent needs an extras bundle, since getExtras() returns null when none
        // was put. A missing key falls back to the default given here.
        title = getIntent().getExtras().getString("title", "感谢提交");
        message = getIntent().getExtras().getString("message", "已收到提交信息");
    }

    private void initViews() {
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setLeftBackVisible(true);
        titleBar.leftCloseButton.setVisibility(View.GONE);
        titleBar.rightIconButton.setVisibility(View.GONE);
        titleBar.rightShareIcon.setVisibility(View.GONE);
        titleBar.titleText.setText(title);
        titleBar.setRightSettingText("完成");
        titleBar.rightSettingText.setOnClickListener(clickListener);
        titleBar.leftBackButton.setOnClickListener(clickListener);

        messageView = (TextView) findViewById(R.id.post_data_message_tv);
        messageView.setText(message);
    }

}

/*
 * Shows a thank-you screen after a recommendation. Both the title bar's "完成" action button and its
 * back view close it through the same click listener.
 */
package com.cn21.flow800;

import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.view.FLTitlebarView;

public class RecommendOKActivity extends BaseActivity
{
  private FLTitlebarView titleBar;
  private View.OnClickListener clickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      // The action button and back view share one listener, and both simply close the screen.
      if ((view.equals(RecommendOKActivity.this.titleBar.actionButton)) || (view.equals(RecommendOKActivity.this.titleBar.backView)))
      {
        RecommendOKActivity.this.finish();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommend_ok);
    initViews();
  }

  private void initViews()
  {
    this.titleBar = ((FLTitlebarView)findViewById(R.id.titlebar_rl));
    this.titleBar.setBackVisible(true);
    this.titleBar.rightView.setVisibility(View.GONE);
    this.titleBar.titleView.setText("感谢推荐");
    this.titleBar.messageView.setVisibility(View.GONE);
    this.titleBar.newMsgView.setVisibility(View.GONE);
    this.titleBar.setActionText("完成");
    this.titleBar.actionButton.setOnClickListener(this.clickListener);
    this.titleBar.backView.setOnClickListener(this.clickListener);
  }
}

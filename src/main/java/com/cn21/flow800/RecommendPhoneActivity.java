/*
 * Lets the user enter and save a referrer's phone number from the title bar's "保存" action. A text
 * watcher toggles the delete button and dims or restores the action button depending on whether
 * the field is empty. On save, spaces and dashes are stripped, an empty result is rejected with a
 * toast, and otherwise a cancellable ProgressAsyncTask starts. Cancelling it calls
 * RecommendManager.cancelSave. The manager is fetched in onCreate after the views are set up.
 */
package com.cn21.flow800;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cn21.flow800.service.RecommendManager;
import com.cn21.flow800.service.task.ProgressAsyncTask;
import com.cn21.flow800.util.ToastUtils;
import com.cn21.flow800.view.FLTitlebarView;

public class RecommendPhoneActivity extends BaseActivity
{
  FLTitlebarView titleBar;
  RecommendManager recommendManager;
  Context context = this;
  EditText phoneEdit;
  View phoneLine;
  TextView phoneError;
  ImageButton phoneDeleteButton;
  String phone = "";
  private View.OnClickListener clickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      if (view.equals(RecommendPhoneActivity.this.titleBar.actionButton))
      {
    	  // Formatting is stripped before the empty check: "123 4567-89" becomes "123456789", and
    	  // input made only of spaces or dashes counts as empty.
    	  RecommendPhoneActivity.this.phone = RecommendPhoneActivity.this.phoneEdit.getText().toString().replace(" ", "");
          RecommendPhoneActivity.this.phone = RecommendPhoneActivity.this.phone.replace("-", "");
          if (TextUtils.isEmpty(RecommendPhoneActivity.this.phone))
          {
            ToastUtils.show("还没有填写号码");
            return;
          }

          RecommendPhoneActivity.this.savePhone(RecommendPhoneActivity.this.phone);
        return;
      }
      // rightView is hidden and given no listener in initViews, so in practice only the back view
      // reaches this branch.
      if ((view.equals(RecommendPhoneActivity.this.titleBar.rightView)) || (view.equals(RecommendPhoneActivity.this.titleBar.backView)))
      {
        RecommendPhoneActivity.this.finish();
        return;
      }
      if (view.equals(RecommendPhoneActivity.this.phoneDeleteButton))
        RecommendPhoneActivity.this.phoneEdit.setText("");
    }
  };
  private View.OnTouchListener touchListener = new View.OnTouchListener()
  {
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
      // Returning false leaves every touch to the EditText's own handling.
      return false;
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommend_phone);
    initViews();
    initRecommendManager();
  }

  private void initViews()
  {
    this.titleBar = ((FLTitlebarView)findViewById(R.id.titlebar_rl));
    this.titleBar.setBackVisible(true);
    this.titleBar.rightView.setVisibility(View.GONE);
    this.titleBar.titleView.setText("填写推荐人");
    this.titleBar.messageView.setVisibility(View.GONE);
    this.titleBar.newMsgView.setVisibility(View.GONE);
    titleBar.setActionText("保存");
    // Starts dimmed to match the empty field, since the watcher only runs after the first edit.
    this.titleBar.actionButton.setAlpha(0.5F);
    this.titleBar.actionButton.setOnClickListener(this.clickListener);
    this.titleBar.backView.setOnClickListener(this.clickListener);
    this.phoneEdit = ((EditText)findViewById(R.id.rp_et_phone_num));
    this.phoneEdit.setOnTouchListener(this.touchListener);
    this.phoneLine = findViewById(R.id.rp_tv_phone_line);
    this.phoneError = ((TextView)findViewById(R.id.rp_phone_error));
    this.phoneDeleteButton = ((ImageButton)findViewById(R.id.rp_ib_phone_delete));
    this.phoneDeleteButton.setOnClickListener(this.clickListener);
    addPhoneWatcher();
  }

  private void initRecommendManager()
  {
    this.recommendManager = RecommendManager.getInstance(this.context);
  }

  private void addPhoneWatcher() {
    this.phoneEdit.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable s)
      {
        // An empty field resets the error text, the underline colour and the delete button, and
        // gives the action button its disabled look. Saving is still guarded by the empty check in
        // the click listener.
        if (s.length() == 0)
        {
          RecommendPhoneActivity.this.phoneError.setVisibility(View.GONE);
          RecommendPhoneActivity.this.phoneLine.setBackgroundColor(-3355444);
          RecommendPhoneActivity.this.phoneDeleteButton.setVisibility(View.GONE);
          RecommendPhoneActivity.this.titleBar.actionButton.setTextColor(getResources().getColor(R.color.submit_btn_disabled_color));
          RecommendPhoneActivity.this.titleBar.actionButton.setAlpha(0.5F);
          return;
        }
        // Any text restores full opacity and the enabled colour; the error text is not hidden
        // here.
        RecommendPhoneActivity.this.phoneDeleteButton.setVisibility(View.VISIBLE);
        RecommendPhoneActivity.this.titleBar.actionButton.setTextColor(getResources().getColor(R.color.submit_btn_enabled_color));
        RecommendPhoneActivity.this.titleBar.actionButton.setAlpha(1.0F);
      }

      public void beforeTextChanged(CharSequence s, int start, int after, int count)
      {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
      }
    });
  }

  private void savePhone(String phone)
  {
    ProgressAsyncTask saveTask = new ProgressAsyncTask(this.context, true);
    saveTask.setProgressMessage("正在保存...");
    saveTask.setOnCancelListener(new ProgressAsyncTask.OnCancelListener()
    {
      // Cancelling the progress dialog stops the save through RecommendManager, which is set
      // before any save can start.
      public void onCancel() {
        if (RecommendPhoneActivity.this.recommendManager != null)
          RecommendPhoneActivity.this.recommendManager.cancelSave();
      }
    });
    saveTask.execute(new String[0]);
  }

  @Override
  public void onBackPressed()
  {
    // finish is called before the default back handling, which would also close the screen.
    finish();
    super.onBackPressed();
  }
}

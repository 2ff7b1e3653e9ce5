package com.cn21.flow800;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cn21.flow800.service.RecommendManager;
import com.cn21.flow800.service.task.ProgressAsyncTask;
import com.cn21.flow800.util.ToastUtils;
import com.cn21.flow800.view.FLTitlebarView;

public class RecommendActivity extends BaseFragmentActivity {
	  Context context = this;
	  private FLTitlebarView titleBar;
	  RecommendManager recommendManager;
	  Handler handler;
	  EditText urlEdit;
	  EditText contentEdit;
	  TextView experienceText;
	  TextView wordCountText;
	  private TextView copyText;
	  private Button submitButton;
	  ImageButton urlDeleteButton;
	  /**
	   * -1 means no option chosen; submit and updateSubmitButton both require an index of 0 or
	   * more.
	   */
	  int selectedOption = -1;
	  com.cn21.flow800.dialog.OptionDialog optionDialog;
	  /**
	   * Remembers the last clipboard URL put into the field, so returning to the screen does not
	   * refill it or fetch its info again.
	   */
	  private String lastUrl = "";
	  int contentLength;
	  /**
	   * Set from the clipboard in checkClipboard and overwritten with the encoded field text in
	   * submit; the copy hint fills the field from it.
	   */
	  String url;
	  String content;
	  
	  private TextWatcher urlWatcher = new TextWatcher()
	  {
	    public void onTextChanged(CharSequence s, int start, int before, int count)
	    {
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)
	    {
	    }

	    public void afterTextChanged(Editable s)
	    {
	      // A non-empty link hides the copy hint for good and shows the clear button; clearing the
	      // field hides only the clear button.
	      if (RecommendActivity.this.urlEdit.getText().length() > 0) {
	        RecommendActivity.this.copyText.setVisibility(View.GONE);
	        RecommendActivity.this.urlDeleteButton.setVisibility(View.VISIBLE);
	      } else {
	        RecommendActivity.this.urlDeleteButton.setVisibility(View.GONE);
	      }

	      RecommendActivity.this.updateSubmitButton();
	    }
	  };
	  
	  private TextWatcher contentWatcher = new TextWatcher()
	  {
	    public void afterTextChanged(Editable editable) {
	      String str = editable.toString();
	      // An empty field shows 50 and returns without touching contentLength, which keeps its
	      // last value; submit still rejects empty content first.
	      if (TextUtils.isEmpty(str)){
	    	RecommendActivity.this.wordCountText.setText(String.valueOf(50));
	        return;
	      }

	      contentLength = str.length();

	      // The count shows the length itself; past 50 only the text colour changes, and submit
	      // refuses the content.
	      if (contentLength <= 50) {
	        RecommendActivity.this.wordCountText.setText("" + contentLength);
	        RecommendActivity.this.wordCountText.setTextColor(getResources().getColor(2131034109));
	      } else {
	        RecommendActivity.this.wordCountText.setText("" + contentLength);
	        RecommendActivity.this.wordCountText.setTextColor(-65536);
	      }

	      if (contentLength > 0) {
	        RecommendActivity.this.copyText.setVisibility(View.GONE);
	      }
	      RecommendActivity.this.updateSubmitButton();
	    }

	    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){}

	    public void onTextChanged(CharSequence charSequence, int start, int before, int count){}
	  }; 

	  private View.OnTouchListener touchListener = new View.OnTouchListener()
	  {
	    @Override
	    public boolean onTouch(View view, MotionEvent motionEvent)
	    {
	      // Action 1 is ACTION_UP. Returning false leaves the touch to the EditText, so focus and
	      // the cursor still work.
	      if (motionEvent.getAction() == 1) {
	        RecommendActivity.this.copyText.setVisibility(View.GONE);
	      }
			return false;
	    }
	  };

	  private View.OnClickListener clickListener = new View.OnClickListener()
	  {
	    @Override
	    public void onClick(View view)
	    {
	      if (view.equals(RecommendActivity.this.experienceText))
	      {
	        RecommendActivity.this.showOptionDialog();
	        return;
	      }
	      if (view.equals(RecommendActivity.this.urlDeleteButton)) {

	        RecommendActivity.this.urlEdit.setText("");
	        return;
	      } else if (view.equals(RecommendActivity.this.submitButton)) {
	        RecommendActivity.this.submit();
	        return;
	      } else if (view == RecommendActivity.this.copyText) {
	        // Fills the link field with the URL last read from the clipboard.
	        RecommendActivity.this.urlEdit.setText(RecommendActivity.this.url);
	      }
			return;
	    }
	  };

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_recommend);
	    initViews();
	    
	    handler = new Handler();
	  }

	  @Override
	  protected void onStart() {
	    super.onStart();
	    // Runs on every return to the screen, so a link copied elsewhere is picked up.
	    checkClipboard();
	  }

	  private void initViews() {
	    this.titleBar = ((FLTitlebarView)findViewById(R.id.recommend_titleBar));
	    this.titleBar.setBackVisible(true);
	    this.titleBar.rightView.setVisibility(View.GONE);
	    this.titleBar.setTitleText("我要推荐");
	    this.titleBar.messageView.setVisibility(View.GONE);
	    this.titleBar.newMsgView.setVisibility(View.GONE);
	    this.titleBar.backView.setOnClickListener(new View.OnClickListener()
	    {
	      public void onClick(View v)
	      {
	        RecommendActivity.this.finish();
	      }
	    });
	    this.urlEdit = ((EditText)findViewById(R.id.recommend_url_edit));
	    this.urlEdit.setOnTouchListener(this.touchListener);
	    this.urlEdit.addTextChangedListener(this.urlWatcher);
	    this.copyText = ((TextView)findViewById(R.id.recommend_url_copy));
	    this.copyText.setOnClickListener(this.clickListener);
	    this.contentEdit = ((EditText)findViewById(R.id.recommend_content_edit));
	    this.contentEdit.addTextChangedListener(this.contentWatcher);
	    this.contentEdit.setOnTouchListener(touchListener);
	    this.experienceText = ((TextView)findViewById(R.id.recommend_experience_edit));
	    this.experienceText.setOnClickListener(this.clickListener);
	    this.wordCountText = ((TextView)findViewById(R.id.recommend_content_word_count));
	    this.submitButton = ((Button)findViewById(R.id.recommend_submit_btn));
	    this.submitButton.setOnClickListener(this.clickListener);
	    this.urlDeleteButton = ((ImageButton)findViewById(R.id.recommend_url_delete));
	    this.urlDeleteButton.setOnClickListener(clickListener);
	  }

	  private void checkClipboard() {
	    this.recommendManager = RecommendManager.getInstance(context);
	    ClipboardManager clipboardManager = (ClipboardManager)getSystemService("clipboard");
	    // With an empty clipboard, url keeps whatever value it had before.
	    if (clipboardManager.getText() != null) {
	      this.url = clipboardManager.getText().toString().trim();
	    }

	    if ((isValidUrl(this.url)) && (!this.url.equals(this.lastUrl))) {
	      this.urlEdit.setText(this.url);
	      fetchUrlInfo();
	      this.lastUrl = this.url;
	    }
	  }

	  final void submit() {
	    this.url = this.urlEdit.getText().toString().trim();
	    this.url = this.url.replaceAll("&", "%26");
	    this.url = this.url.replaceAll("=", "|");

	    this.content = this.contentEdit.getText().toString().trim();

	    if (TextUtils.isEmpty(this.url)) {
	      ToastUtils.show("请输入活动链接");
	      return;
	    }

	    if (!isValidUrl(this.url)) {
	      ToastUtils.show("请输入以http://或https://开头的完整地址");
	      return;
	    }

	    if (this.selectedOption == -1) {
	      ToastUtils.show("请选择活动体验");
	      return;
	    }

	    if (TextUtils.isEmpty(this.content)) {
	      ToastUtils.show("请输入活动简述");
	      return;
	    }

	    // Uses the length counted by contentWatcher on the untrimmed text, while the emptiness
	    // check above uses the trimmed text.
	    if (this.contentLength > 50) {
	      ToastUtils.show("活动简述限制在50个字符以内");
	      return;
	    }

	    submitRecommendation();
	  }

	  private void submitRecommendation() {
	    ProgressAsyncTask submitTask = new ProgressAsyncTask(this.context, true);
	    submitTask.setProgressMessage("正在提交...");
	    // Cancelling the progress dialog is passed on to RecommendManager, which is set in
	    // checkClipboard on each onStart.
	    submitTask.setOnCancelListener(new ProgressAsyncTask.OnCancelListener()
	    {
	      public void onCancel() {
	        if (RecommendActivity.this.recommendManager != null)
	          RecommendActivity.this.recommendManager.cancelSubmit();
	      } } );
	    submitTask.execute(new String[] { "" });
	  }

	  private void fetchUrlInfo() {
	    new CheckUrlUtils(this).execute(new String[] { this.url });
	  }

	  final void showOptionDialog() {
	    final String[] options = { getResources().getString(R.string.recommend_option_join_got),
	        getResources().getString(R.string.recommend_option_join_not_get),
	        getResources().getString(R.string.recommend_option_not_join) };
	    String title = getResources().getString(R.string.recommend_title_tiyan);

	    // The current choice is passed in, so the dialog opens with the earlier selection.
	    this.optionDialog = new com.cn21.flow800.dialog.OptionDialog(this.context, options, title, this.selectedOption);
	    
	    this.optionDialog.show();
	    this.optionDialog.setOnOptionClickListener(new DialogInterface.OnClickListener()
	    {
	      public void onClick(DialogInterface dialog, int which)
	      {
	        // which indexes options, so the label shown matches the order of the three strings
	        // above.
	        RecommendActivity.this.selectedOption = which;
	        RecommendActivity.this.experienceText.setText(options[which]);
	        RecommendActivity.this.updateSubmitButton();
	        RecommendActivity.this.optionDialog.cancel();
	      }
	    });
	  }

	  private boolean isValidUrl(String url) {
	    return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
	  }

	  public void updateSubmitButton() {
	    // Only the look changes; a tap still calls submit, which repeats these checks and explains
	    // what is missing.
	    if ((!TextUtils.isEmpty(this.urlEdit.getText().toString().trim())) && (!TextUtils.isEmpty(this.contentEdit.getText().toString().trim())) && (this.selectedOption >= 0))
	    {
	      this.submitButton.setBackgroundResource(R.drawable.submit_btn_selector);
	      this.submitButton.setTextColor(getResources().getColor(R.color.submit_btn_enabled_color));
	      return;
	    }
	    this.submitButton.setBackgroundResource(R.drawable.submit_btn_disabled);
	    this.submitButton.setTextColor(getResources().getColor(R.color.submit_btn_disabled_color));
	  }
}

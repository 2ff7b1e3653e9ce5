/*
 * Screen where the user enters a recommender's phone number. onCreate inflates the layout, and
 * initViews then wires the title bar, the phone field and the delete button. Those views share one
 * click listener instance and one touch listener instance, and a PhoneTextWatcher follows the
 * typed text. callSubmitRecommend leads into submitRecommend, which sends the number through
 * ActivityApi.bindRecommendPhone and hands the outcome to SubmitCallback while a progress dialog
 * shows.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.view.FLTitlebarView;

import rx.Observable;

public class RecommendPhoneActivity extends BaseActivity {

    FLTitlebarView titlebar;
    EditText phoneEdit;

    Context context = this;
    /**
     * Starts as an empty string, not null.
     */
    String phoneNumber = "";

    private View.OnClickListener clickListener = new RecommendClickListener(this);
    private View.OnTouchListener touchListener = new RecommendTouchListener(this);
    View phoneLine;
    TextView phoneErrorText;
    ImageButton phoneDeleteButton;

    // Lets the listener classes reach the private submit method
    static void callSubmitRecommend(RecommendPhoneActivity activity, String phoneNumber) {
        activity.submitRecommend(phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_phone);

        initViews();
    }

    private void initViews(){
        titlebar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titlebar.setLeftBackVisible(true);
        // Only the back arrow stays on the left; its clicks go to the shared listener.
        titlebar.leftCloseButton.setVisibility(View.GONE);
        titlebar.titleText.setText("填写推荐人");
        titlebar.rightIconButton.setVisibility(View.GONE);
        titlebar.rightShareIcon.setVisibility(View.GONE);
        // The right-hand text "保存" acts as the save button, and its clicks go to the shared
        // clickListener.
        titlebar.setRightSettingText("保存");
        titlebar.rightSettingText.setOnClickListener(clickListener);
        titlebar.leftBackButton.setOnClickListener(clickListener);

        phoneEdit = (EditText) findViewById(R.id.rp_et_phone_num);
        phoneEdit.setOnTouchListener(touchListener);
        phoneLine = findViewById(R.id.rp_tv_phone_line);
        phoneErrorText = (TextView) findViewById(R.id.rp_phone_error);
        phoneDeleteButton = (ImageButton) findViewById(R.id.rp_ib_phone_delete);
        phoneDeleteButton.setOnClickListener(clickListener);
        watchPhoneInput();
    }

    private void watchPhoneInput(){
        // Needs phoneEdit to be assigned already, so it runs at the end of initViews.
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

    }

    private void submitRecommend(String phoneNumber){
        Observable ob = ActivityApi.getInstance().bindRecommendPhone(phoneNumber);
        // The dialog with "正在提交..." stays up while the request runs, and SubmitCallback receives
        // the result.
        new TaskSubscriber.Builder().showDialogWithMessage(true,"正在提交...")
                .callback(new SubmitCallback(this)).build(this,ob);
    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}

/*
 * Screen for rating an activity on difficulty, reality and speed. onCreate binds the views and
 * reads an ActivityItem from the intent, keyed by the class name. It fills the header from that
 * item, then wires the rating bars and the title bar's back and submit actions. submit checks that
 * an activity id was loaded and that all three scores are at least 1, then uploads them through
 * ActivityApi, with EvaluationCallback receiving the result. Once any score is set, back is
 * intercepted so the user must confirm giving up.
 */
package com.cn21.flow800.detail;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityItem;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog200.FLCommDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.FLRatingBar;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;

import rx.Observable;

public class EvaluationActivity extends BaseActivity {

    Context                     context = this;
    @BindView(R.id.activity_act_evaluation_titlebar)     FLTitleBar  mEvaluationTitlebar; //评价的title bar
    @BindView(R.id.activity_act_evaluation_logo) ImageView mActLogo;    //活动的logo
    @BindView(R.id.activity_act_evaluation_title) TextView mActTitle;    //活动的标题

    @BindView(R.id.activity_act_evaluation_brand_logo)    ImageView mBrandLogo;    //品牌的logo
    @BindView(R.id.activity_act_evaluation_brand_name)   TextView mBrandName;    //品牌的名称

    @BindView(R.id.activity_act_evaluation_difficulty_rating)FLRatingBar mDifficultyRating;    //难度

    @BindView(R.id.activity_act_evaluation_reality_rating) FLRatingBar mRealityRating;    //真实性

    @BindView(R.id.activity_act_evaluation_speed_rating)     FLRatingBar mSpeedRating;//迅速

    /**
     * Set from the intent extra. When the extra is missing it stays null, the header keeps its
     * layout defaults and activityId also stays null.
     */
    private ActivityItem activity;
    private String activityId;
    /**
     * Scores start at 0, and submit and onBackPressed treat any value below 1 as not yet rated.
     * They are package-private, and this class never writes them itself.
     */
    int difficultyScore;
    int realityScore;
    int speedScore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_evaluation);
        // ButterKnife.bind has to run after setContentView so the @BindView fields can be found,
        // and before setupViews touches them.
        ButterKnife.bind(this);
        this.loadIntentData();
        this.setupViews();
    }

    private void loadIntentData() {
        activity = (ActivityItem) getIntent().getSerializableExtra(ActivityItem.class.getName());
    }

    private void setupViews() {
        setupTitleBar();

        if (activity != null) {
            activityId = activity.getActivity_id();

            mActTitle.setText(activity.getActivity_title());
            mBrandName.setText(activity.getBrand_name());
          ImageLoaderHelper.getInstance().displayImage(activity.getLogo_url(), mActLogo,
               R.drawable.default_logo_img, R.drawable.default_logo_img, DisplayUtils.dp2px(10.0F));
         ImageLoaderHelper.getInstance().displayImage(activity.getBrand_logo_url(), mBrandLogo,
                R.drawable.default_logo_img, R.drawable.default_logo_img, DisplayUtils.dp2px(4.0F));
        }
        // The rating listeners are attached even without an activity item, so scores can still be
        // entered, but submit will refuse to send them.
        mRealityRating.setListener(new AuthenticityRatingListener(this));
        mSpeedRating.setListener(new SpeedRatingListener(this));
        mDifficultyRating.setListener(new EasyRatingListener(this));
    }

    private void setupTitleBar() {
        mEvaluationTitlebar.attachStatusBar(true, 0, null);
        mEvaluationTitlebar.setTitle("活动评价");
        mEvaluationTitlebar.getLeftIcon().setOnClickListener(new BackClickListener2(this));
        mEvaluationTitlebar.setRightText("提交").setOnClickListener(new SubmitClickListener(this));
    }


    final void submit() {
        // Checked first: with no ActivityItem in the intent, activityId is null and nothing is
        // sent, whatever the scores.
        if (DateUtils.isBlank(activityId)) {
            ToastHelper.show(getString(R.string.activities_act_evaluation_no_activity_id));
            return;
        }

        // All three scores must be rated. For example, difficulty 3, reality 0, speed 5 fails on
        // reality and shows the "select all" toast instead of uploading.
        if (difficultyScore < 1 || realityScore < 1 || speedScore < 1) {
            ToastHelper.show(getString(R.string.activities_act_evaluation_if_selected_all));
        } else {
            submitEvaluation();
        }
    }

    private void submitEvaluation() {
        Observable observable = ActivityApi.getInstance().uploadActivityEvaluationInfo(activityId, difficultyScore, realityScore, speedScore);
        // Turns off return-to-login and asks for a dialog with an empty message. The outcome goes
        // to EvaluationCallback.
        new TaskSubscriber.Builder()
                .returnToLoginAllowed(false)
                .showDialogWithMessage(true, "")
                .callback(new EvaluationCallback(this))
                .build(context, observable);
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when no score has been set. With even one rating, say speed 2, the
        // give-up dialog appears instead.
        if (difficultyScore < 1 && realityScore < 1 && speedScore < 1) {
            super.onBackPressed();
        } else {
            showGiveUpDialog();
        }
    }

    //显示放弃提交的dialog
    private void showGiveUpDialog() {
        final FLCommDialog dialog = new FLCommDialog(EvaluationActivity.this);
        dialog.setTitleText(getString(R.string.activities_act_evaluation_give_up_title));
        dialog.setMessage(getString(R.string.activities_act_evaluation_give_up_message));
        // Cancel uses DismissAndFinishListener. Confirm, labelled with the give_up_submit string,
        // only dismisses the dialog, so the user stays here and can still submit.
        dialog.setCancelAction(getString(R.string.activities_act_evaluation_give_up_cancel), new DismissAndFinishListener(this, dialog));
        dialog.setConfirmAction(getString(R.string.activities_act_evaluation_give_up_submit), new DismissClickListener(this, dialog));
        dialog.show();
    }
}

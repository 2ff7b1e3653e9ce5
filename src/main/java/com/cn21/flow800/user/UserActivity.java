/*
 * Profile editing screen. It shows avatar, nickname, sex, age group and referrer phone from a
 * UserInfo passed in the intent under "USERINFO", and hands each row to its own listener class,
 * which opens an edit page or the avatar picker. Edits come back as events received by the
 * @Subscribe methods on the main thread, while picked avatars arrive through onActivityResult.
 * Each handler updates the view and, when userInfo exists, updates it and saves it with
 * CitySelectionRecorder. userInfo also survives recreation under the "user_info" saved-state key.
 */
package com.cn21.flow800.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn21.flow800.R;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.model2.TextHolder;
import com.cn21.flow800.user.event.IntEvent;
import com.cn21.flow800.user.event.PositionEvent;
import com.cn21.flow800.user.event.StringEvent;
import com.cn21.flow800.user.repository.UserEditRepository;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.model.ListItem;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.widget.image.AvatarPicker;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资料修改
 */
public class UserActivity extends BaseActivity
{
    /**
     * Alias of the activity that the listener classes in this package use for statistics,
     * navigation and Glide.
     */
    Context context = this;
    @BindView(R.id.user_titlebar) FLTitleBar mUserTitleBar;
    @BindView(R.id.user_name_edit) FLEditSelectView mUserNameEdit;
    @BindView(R.id.user_sex_edit) FLEditSelectView mUserSexEdit;
    @BindView(R.id.user_age_edit) FLEditSelectView mUserAgeEdit;
    @BindView(R.id.user_recommend_edit) FLEditSelectView mUserRecommendEdit;
    @BindView(R.id.user_header_edit) RelativeLayout  mUserHeaderEdit;
    @BindView(R.id.user_header_logo) CircleImageView mUserHeaderLogo;

    /**
     * Package-private so the listener classes can read it. It stays null when the intent lacks the
     * extra or the cast fails, so every writer checks for null first.
     */
    UserInfo      userInfo;
    AvatarPicker  avatarPicker;
    /**
     * Created with this activity during field initialisation. AvatarPickListener uploads picked
     * files through it.
     */
    UserEditRepository uploader = new UserEditRepository(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user);

        // Must follow setContentView so the @BindView ids resolve, and must precede setupViews,
        // which uses those fields.
        ButterKnife.bind(this);

        // Runs before setupViews because refreshFields reads userInfo.
        loadUserInfo();
        setupViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the current copy, including edits applied by the event handlers, so recreation
        // does not revert to the intent's copy.
        outState.putSerializable("user_info", userInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        try
        {
            // A missing key yields null and refreshFields then changes nothing. A failed cast is
            // logged, and the fields keep what onCreate showed.
            userInfo = (UserInfo) savedInstanceState.getSerializable("user_info");
            refreshFields();
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }

    private void loadUserInfo()
    {
        try
        {
            // On failure the error is logged and userInfo stays null, so the rows show their
            // layout defaults.
            userInfo = (UserInfo) getIntent().getSerializableExtra("USERINFO");
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }

    private void setupViews()
    {
        // Created only once, so the instance that starts a pick is the same one that handles its
        // result in onActivityResult.
        if (avatarPicker == null) avatarPicker = new AvatarPicker((Activity)context);

        setupTitleBar();
        refreshFields();

        mUserHeaderEdit.setOnClickListener(new HeaderClickListener(this));
        mUserNameEdit.setOnClickListener(new NicknameClickListener(this));
        mUserSexEdit.setOnClickListener(new SexClickListener(this));
        mUserAgeEdit.setOnClickListener(new AgeClickListener(this));
        mUserRecommendEdit.setOnClickListener(new RecommendClickListener(this));
        // Only the last row hides its underline.
        mUserRecommendEdit.setUnderlineHidden(true);
    }

    private void setupTitleBar()
    {
        mUserTitleBar.attachStatusBar(true, 0, null);
        mUserTitleBar.setTitle("资料修改");
        mUserTitleBar.getLeftIcon().setOnClickListener(new BackClickListener(this));
    }

    private void refreshFields()
    {
        if (userInfo != null)
        {
            loadHeader(userInfo.getHeader());

            // A blank nickname leaves the field as laid out.
            if (!DateUtils.isBlank(userInfo.getNickname())) mUserNameEdit.setInputText(userInfo.getNickname());

            showSex(userInfo.getSex());
            showAge(userInfo.getAge());

            // The referrer is shown only if it passes isPhoneNumber, and then in
            // PhoneUtils.formatPhone form.
            if (!DateUtils.isBlank(userInfo.getRef_phone_id()) && PhoneUtils.isPhoneNumber(userInfo.getRef_phone_id()))
                mUserRecommendEdit.setInputText(PhoneUtils.formatPhone(userInfo.getRef_phone_id()));
        }

    }

    private void loadHeader(String url)
    {
        Glide.with(context).load(url).asBitmap()
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_user_logo_default)
                .into(mUserHeaderLogo);
    }

    /**
     * Codes other than 1 and 2 leave the field's previous text in place.
     */
    private void showSex(int sex)
    {
        if (sex == 1) mUserSexEdit.setInputText("男");
        else if (sex == 2) mUserSexEdit.setInputText("女");
    }

    /**
     * Codes 1 to 6 map to birth-decade labels in the same order as UserEditAgeActivity's menu,
     * e.g. 4 gives "80后". Any other value, such as 0, clears the field to "".
     */
    private void showAge(int age)
    {
        String ageTxt = "";

        switch (age)
        {
            case 1: ageTxt = "50后";break;
            case 2: ageTxt = "60后";break;
            case 3: ageTxt = "70后";break;
            case 4: ageTxt = "80后";break;
            case 5: ageTxt = "90后";break;
            case 6: ageTxt = "00后";break;
        }

        mUserAgeEdit.setInputText(ageTxt);
    }

    final void showAvatarOptions()
    {
        List<ListItem> options = new ArrayList<>();
        // The keys "0" and "1" are what AvatarOptionListener switches on to choose the picker
        // mode.
        options.add(new ListItem("0", "拍照", false));
        options.add(new ListItem("1", "从相册选择", false));

        OptionMenuDialog optionMenu = new OptionMenuDialog(context);
        optionMenu.setHeaderText("请选择");
        optionMenu.setOptions(options);
        optionMenu.setOnOptionClickListener(new AvatarOptionListener(this));
        optionMenu.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to the picker with a fresh AvatarPickListener, which uploads
        // whatever file the picker reports.
        if (avatarPicker != null) {
            avatarPicker.handleActivityResult(requestCode, resultCode, data, new AvatarPickListener(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserSaveName(StringEvent event)
    {
        // The view is updated even when userInfo is null, but the change is only saved when it is
        // present.
        mUserNameEdit.setInputText(event.getValue());

        if (userInfo != null) {
            userInfo.setNickname(event.getValue());
            CitySelectionRecorder.saveUserInfo(context, userInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserSaveSex(PositionEvent event)
    {
        // The value is treated as the sex code that showSex expects, 1 or 2.
        showSex(event.getValue());

        if (userInfo != null) {
            userInfo.setSex(event.getValue());
            CitySelectionRecorder.saveUserInfo(context, userInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserSaveAge(IntEvent event)
    {
        // The value is treated as an age code from 1 to 6, as in showAge.
        showAge(event.getValue());

        if (userInfo != null) {
            userInfo.setAge(event.getValue());
            CitySelectionRecorder.saveUserInfo(context, userInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRecommendPhone(TextHolder event)
    {
        String phone = event.getText();
        // A blank or malformed phone is ignored entirely: it is neither shown nor saved.
        if (!DateUtils.isBlank(phone) && PhoneUtils.isPhoneNumber(phone)) {
            mUserRecommendEdit.setInputText(PhoneUtils.formatPhone(phone));

            if (userInfo != null) {
                userInfo.setRef_phone_id(phone);
                CitySelectionRecorder.saveUserInfo(context, userInfo);
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // finish() follows the default back handling. BackClickListener's title-bar click also
        // comes through here.
        super.onBackPressed();
        finish();
    }

}

/*
 * Shows the user's current avatar at full size and lets the user replace it. The title bar gets a
 * back action and a more button with its own listener. showPickDialog offers camera or album in an
 * option dialog. Every activity result is handed to the AvatarPicker together with an
 * UploadResultCallback.
 */
package com.cn21.flow800.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn21.flow800.R;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.view.titlebar.FLTitleBarButton;
import com.cn21.flow800.ui.view.titlebar.TitleBarButtonBuilder;
import com.cn21.flow800.ui.widget.image.AvatarPicker;
import com.cn21.flow800.user.repository.UserEditRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户修改头像。 上传，取照片
 */
public class UserEditHeaderActivity extends BaseActivity {
    @BindView(R.id.header_upload_titlebar) FLTitleBar mTitleBar;
    @BindView(R.id.header_large_image) ImageView mHeaderLargeImage;

    private String headerUrl = "";
    Context context;
    AvatarPicker uploadHelper;
    /**
     * Built during construction, before onCreate, with the activity itself.
     */
    UserEditRepository uploader = new UserEditRepository(this);

    public UserEditHeaderActivity() {
	super();
	context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_header_upload);
	ButterKnife.bind(this);
	// Extras are read before initContent, which loads the image from headerUrl.
	loadIntentExtras();
	initContent();
    }

    private void loadIntentExtras(){
	// Null when the extra is absent; loadHeaderImage then shows the default icon.
	headerUrl = getIntent().getStringExtra("headerUrl");
    }

    private void initContent() {
	// Guarded so repeated calls reuse one picker.
	if (uploadHelper == null) {
	    uploadHelper = new AvatarPicker(this);
	}
	loadHeaderImage(headerUrl);
	initTitleBar();
    }

    private void initTitleBar() {
	mTitleBar.attachStatusBar(true, 0, null);
	mTitleBar.setTitle("头像");
	mTitleBar.getLeftIcon().setOnClickListener(new BackClickListener(this));
	// add button
	FLTitleBarButton rightBtn = new TitleBarButtonBuilder().setIconRes(
			R.drawable.icon_titlebar_more_blue_selector).setTextRes(0).build(context);
	mTitleBar.addButton(rightBtn, 1);
	rightBtn.setOnClickListener(new MoreClickListener(this));
    }

    /** 显示取图方式 相册或照相 */
    final void showPickDialog() {
	List<ListItem> items = new ArrayList<ListItem>();
	items.add(new ListItem("0", "拍照", false));
	items.add(new ListItem("1", "从相册选择", false));
	final OptionMenuDialog dialog = new OptionMenuDialog(context);
	dialog.setHeaderText("请选择");
	dialog.setOptions(items);
	dialog.setOnOptionClickListener(new PickerItemClickListener(this));
	dialog.show();
    }

    final void loadHeaderImage(String url) {
	// TextUtils.isEmpty covers both null and empty, so a missing URL shows the default user icon
	// without calling Glide.
	if (TextUtils.isEmpty(url)) {
	    mHeaderLargeImage.setImageResource(R.drawable.icon_user_logo_default);
	} else {
	    // The same loading drawable serves as both placeholder and error image, so a failed load
	    // looks like one still in progress.
	    Glide.with(context).load(url)
		    .placeholder(R.drawable.icon_common_logo_loading_default)
		    .error(R.drawable.icon_common_logo_loading_default)
		    .into(mHeaderLargeImage);
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Every result is forwarded with a fresh callback; nothing happens if the picker was never
	// created.
	if (uploadHelper != null) {
	    uploadHelper.handleActivityResult(requestCode, resultCode, data, new UploadResultCallback(this));
	}
    }
}

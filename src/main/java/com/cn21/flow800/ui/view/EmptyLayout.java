/*
 * Shows one of three placeholder looks over a content area: a spinner with loading text, an image
 * with a message, or an image with a message and a retry button. The constructors inflate
 * view_error_layout, bind its five child views with ButterKnife and start in the loading state.
 * setState maps a numeric code to a fixed icon and string and records the code in errorType.
 * showErrorInfo builds the same kind of screen from an ErrorInfo. Retry clicks go straight from
 * the button to the listener given to setRetryClickListener.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.util.DateUtils;

/**
 * 封装了无网络，数据为空的处理
 * 另外为数据统一提供了加载中的封装
 * 
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.error_view_progressbar)
    ProgressBar animbar;
    @BindView(R.id.error_view_img)
    ImageView img;
    @BindView(R.id.error_view_subtitle)
    TextView tv2;
    @BindView(R.id.error_header_view_title)
    TextView tv;
    @BindView(R.id.error_view_btn)
    Button btn;

    private final Context context;
    /**
     * Gates onClick only; the setState(1) call in initView leaves it false, and the retry button
     * bypasses it because its listener is attached directly.
     */
    private boolean clickEnabled = true;
    /**
     * The last code passed to setState, 1 to 12, or 0 once the view is hidden with GONE.
     */
    private int errorType;
    /**
     * Kept across state changes so setState codes 4, 5, 6 and 12 can attach it again.
     */
    private OnClickListener retryListener;

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // The inflated layout must be a child before the bind, since ButterKnife looks up the ids
        // inside this view; setState(1) must come after the bind because showLoading uses the
        // bound fields.
        View view = View.inflate(context, R.layout.view_error_layout, null);
        addView(view);

        ButterKnife.bind(this);

        // 加载中
        setState(1);
        onContextAttached(context);
    }

    /**
     * The image, subtitle and button are hidden but keep their old content.
     */
    public void showLoading() {
        animbar.setVisibility(VISIBLE);
        img.setVisibility(GONE);
        tv.setVisibility(VISIBLE);
        tv2.setVisibility(GONE);
        btn.setVisibility(GONE);
        tv.setText("加载中…");
    }

	/**
	 * Image plus subtitle from resources, with title and button hidden; retryListener is left
	 * untouched.
	 */
	public void showErrorRes(int imgResId, int strResId) {
        animbar.setVisibility(GONE);
		img.setVisibility(VISIBLE);
        tv.setVisibility(GONE);
		tv2.setVisibility(VISIBLE);
        btn.setVisibility(GONE);
		img.setImageResource(imgResId);
		tv2.setText(strResId);
	}

	public void showErrorText(int imgResId, String text) {
        animbar.setVisibility(GONE);
		img.setVisibility(VISIBLE);
        tv.setVisibility(GONE);
		tv2.setVisibility(VISIBLE);
        btn.setVisibility(GONE);
		img.setImageResource(imgResId);
		tv2.setText(text);
	}

    public void showErrorWithRetry(int imgResId, int strResId, OnClickListener listener) {
        animbar.setVisibility(GONE);
        img.setVisibility(VISIBLE);
        tv.setVisibility(GONE);
        tv2.setVisibility(VISIBLE);
        btn.setVisibility(VISIBLE);
        img.setImageResource(imgResId);
        tv2.setText(strResId);
        setRetryClickListener(listener);
    }

	public void showEmpty(String errMsg) {
        showErrorText(R.drawable.icon_no_data, errMsg);
	}

	/**
	 * An empty or null title or sub keeps the previous text, and the image keeps whatever resource
	 * it last had.
	 */
	public void showTexts(String title, String sub) {
        animbar.setVisibility(GONE);
        img.setVisibility(VISIBLE);
        tv.setVisibility(VISIBLE);
        tv2.setVisibility(VISIBLE);
        btn.setVisibility(GONE);
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
        if (!TextUtils.isEmpty(sub)) {
            tv2.setText(sub);
        }
    }

    public void showRetryError(int imgResId, int strResId, OnClickListener listener) {
        animbar.setVisibility(GONE);
        img.setVisibility(VISIBLE);
        tv.setVisibility(GONE);
        tv2.setVisibility(VISIBLE);
        btn.setVisibility(GONE);
        img.setImageResource(imgResId);
        tv2.setText(strResId);
        // This overrides the GONE set above: a non-null listener shows the button.
        setRetryClickListener(listener);
    }

    /**
     * Starts from the image alone, then shows the subtitle only for a non-blank message and the
     * button only for a non-null listener. A null listener leaves retryListener as it was, so a
     * later setState(4) can still show the earlier one.
     */
    public void showErrorInfo(ErrorInfo errorInfo) {
        setVisibility(VISIBLE);
        animbar.setVisibility(GONE);
        img.setVisibility(VISIBLE);
        tv.setVisibility(GONE);
        tv2.setVisibility(GONE);
        btn.setVisibility(GONE);

        int errId = errorInfo.getErrorImageId();
        // An image id of 0 falls back to the generic no-data icon.
        if(errId == 0) {
            img.setImageResource(R.drawable.icon_no_data);
        }
        else {
            img.setImageResource(errId);
        }

        String msg = errorInfo.getErrorMessage();
        if(!DateUtils.isBlank(msg)) {
            tv2.setText(msg);
            tv2.setVisibility(VISIBLE);
        }

        OnClickListener listener = errorInfo.getErrorBtnClickListener();
        if(listener != null) {
            btn.setVisibility(VISIBLE);
            setRetryClickListener(listener);
        }
    }

    /**
     * Empty hook, called once from initView with the constructor's context.
     */
    public void onContextAttached(Context context) {
	}

	@Override
	public void onClick(View v) {
		if (clickEnabled && retryListener != null) {
			retryListener.onClick(v);
		}

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// onViewAttached runs on every attach to a window, not only the first.
		onViewAttached();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void onViewAttached() {
	}

	/** Allows you to add your own retry on-click listener. */
    public void setRetryClickListener(OnClickListener listener) {
        retryListener = listener;
        // btn is null only before ButterKnife.bind runs; after that, the button is visible exactly
        // when a listener is set.
        if (btn != null) {
            btn.setVisibility(listener != null ? VISIBLE : GONE);
            btn.setOnClickListener(listener);
        }
	}

	@Override
	public void setVisibility(int visibility) {
        // Only GONE resets errorType; INVISIBLE keeps it.
        if(visibility == GONE) {
            errorType = 0;
        }
		super.setVisibility(visibility);

	}

    /** Sets the state to the empty container */
    public void setState(int state) {
        // Made visible first so every numbered state shows; case 0 then hides it again and resets
        // errorType to 0. Codes outside 0 to 12 leave the view visible with its earlier content.
        setVisibility(VISIBLE);
        switch (state) {
            case 0:
                setVisibility(GONE);
                break;
            case 1:
                errorType = 1;
                showLoading();
                clickEnabled = false;
                break;
            case 2:
                errorType = 2;
                showErrorRes(R.drawable.icon_no_data, R.string.error_nodata);
                clickEnabled = false;
                break;
            case 3:
                errorType = 3;
                showErrorRes(R.drawable.icon_no_data, R.string.error_nomessage);
                clickEnabled = false;
                break;
            case 4: {
                errorType = 4;
                // This passes the retryListener field, set by setRetryClickListener. A null here hides
                // the button.
                showRetryError(R.drawable.icon_not_network, R.string.error_nonetwork, retryListener);
                clickEnabled = false;
            }
            break;
            case 5: {
                errorType = 5;
                showRetryError(R.drawable.icon_not_network, R.string.error_nonetwork_web, retryListener);
                clickEnabled = false;
            }
            break;
            case 6: {
                errorType = 6;
                showRetryError(R.drawable.icon_not_network, R.string.error_nonetwork_timeout, retryListener);
                clickEnabled = false;
            }
            break;
            case 7:
                errorType = 7;
                showErrorRes(R.drawable.icon_failure, R.string.error_server_default_msg);
                clickEnabled = false;
                break;
            case 8:
                errorType = 8;
                showErrorRes(R.drawable.icon_no_data, R.string.error_norecords);
                clickEnabled = false;
                break;
            case 9:
                errorType = 9;
                showErrorRes(R.drawable.icon_no_data, R.string.error_noactivity);
                clickEnabled = false;
                break;
            case 10:
                errorType = 10;
                showErrorRes(R.drawable.icon_no_data, R.string.error_nodata_default);
                clickEnabled = false;
                break;
            // Shows the same screen as case 7; only errorType differs.
            case 11:
                errorType = 11;
                showErrorRes(R.drawable.icon_failure, R.string.error_server_default_msg);
                clickEnabled = false;
                break;
            // Same icon and text as codes 7 and 11, plus a retry button when retryListener is
            // non-null.
            case 12:
                errorType = 12;
                showErrorWithRetry(R.drawable.icon_failure, R.string.error_server_default_msg, retryListener);
                clickEnabled = false;
                break;
        }
    }
}

/*
 * Shows a near full-screen dialog with a title, a close icon and a vertical list of HTML-formatted
 * text lines. Callers set the title and add lines with addTextItems. show() sizes the window from
 * the screen's display metrics minus fixed dp margins.
 */
package com.cn21.flow800.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;

import java.util.List;

public class DetailDialog extends BaseDialog implements View.OnClickListener{

	
	/**
	 * Hides the base class's context field. It is set in initView before any inflating or sizing
	 * uses it.
	 */
	private Context context = null;
	private LinearLayout contentLayout = null;
	private TextView titleView;
	private ImageView closeButton = null;
	
	public DetailDialog(Context context, int theme) {
		super(context, theme);
		this.initView(context);
	}

	public DetailDialog(Context context) {
		this(context, R.style.CustomDialog);
		this.initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		this.setContentView(R.layout.dialog_detail);
		this.contentLayout = (LinearLayout)this.findViewById(R.id.dialog_detail_layout);
		this.titleView = (TextView)this.findViewById(R.id.dialog_detail_title);
		this.closeButton = (ImageView)findViewById(R.id.close);
		this.closeButton.setOnClickListener(this);
	}
	
	/**
	 * A blank title, as judged by DateUtils.isBlank, leaves the layout's current title unchanged.
	 */
	public void setDetailTitle( String title ){
		if ( DateUtils.isBlank( title ) ){
			return;
		}
		this.titleView.setText( title );
	}
	
	/**
	 * Each string becomes its own TextView appended below the existing ones, so calling this twice
	 * shows both lists. textList must not be null.
	 */
	public void addTextItems(List<String> textList){
		for( String text : textList ){
			contentLayout.addView( this.createTextView( text ) );
		}
	}
	
	private TextView createTextView( String text ){
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View layout = layoutInflater.inflate( R.layout.dialog_detail_textview_item, null );
    	TextView textView = (TextView)(layout.findViewById(R.id.textview));
    	DateUtils.setHtmlText(textView, text);
    	((ViewGroup)layout).removeView( textView );
    	// The TextView is detached from its temporary inflated parent before it is returned,
    	// because Android refuses to add a view that already has a parent to contentLayout.
    	return textView;
	}
	
	@Override
	public void show() {
		super.show();
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams windowParams = window.getAttributes();
		// For example, on a 1080 by 1920 pixel screen where 30dp and 55dp convert to 90 and 165
		// pixels, the window is 990 by 1755 pixels.
		windowParams.width = this.getScreenWidth() - DisplayUtils.dp2px(context, 30.0f);
		windowParams.height = this.getScreenHeight() - DisplayUtils.dp2px(context, 55.0f);
		window.setAttributes(windowParams);
	}
	
	private int getScreenWidth(){
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	private int getScreenHeight(){
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public void onClick(View view) {
		switch ( view.getId() ) {
		case R.id.close:
			this.cancel();
			break;
		}
	}
	
}

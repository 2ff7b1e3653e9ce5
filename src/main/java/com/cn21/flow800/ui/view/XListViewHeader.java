/*
 * Pull-to-refresh header whose single child, the inflated content, starts at zero height and grows
 * as the list sets its visible height. Bottom gravity makes it reveal from its lower edge.
 * setState moves between pull (0), ready to release (1) and loading (2), swapping the arrow image,
 * spinner and hint text. showSuccess, showFail and reset toggle the result views.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn21.flow800.R;

/**
 *自定义XListView中headerView扩展的控件，已适应项目中需求
 */
public class XListViewHeader extends LinearLayout {
	/**当前状态：0 正常拉下刷新状态，1 拉到下拉刷新高度，2 加载数据*/
	private int state = 0;
	
	/**根LinearLayout*/
	private LinearLayout headerView;

	/**刷新成功状态View*/
	private View successView;
	/**刷新失败状态View*/
	private View failView;
	
	/**刷新箭头提示状态*/
	private ImageView arrowImageView;
	/**刷新箭头提示文本*/
	private TextView hintTextView;
	/**刷新箭头旁边的菊花*/
	private ProgressBar progressBar;

	/**向上的箭头*/
	private Animation rotateUpAnimation;
	/**向下的箭头*/
	private Animation rotateDownAnimation;
	/**箭头旋转时间*/
	private final int rotateDuration = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 加载XListViewHeader布局
	 */
	private void initView(Context context) {
		// Zero height keeps the header hidden until setVisibleHeight grows it.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
		// Inflated with no parent, so the root's own layout attributes are not applied and the
		// params from lp are used instead.
		headerView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(headerView, lp);
		setGravity(Gravity.BOTTOM);
		successView = (View)headerView.findViewById(R.id.xlistview_header_succes);
		failView = (View)headerView.findViewById(R.id.xlistview_header_fail);
		// reset runs before the arrow, hint and spinner are looked up. Its setState(0) finds state
		// already 0 and returns at once, so those null views are never touched.
		reset();
		arrowImageView = (ImageView)findViewById(R.id.xlistview_header_arrow);
		hintTextView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
		// Both rotations pivot on the arrow's centre and keep their final angle after ending.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(rotateDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);
	}
	
	/**
	 * 设置当前XListViewHeader视图状态
	 */
	public void setState(int state) {
		// Repeating the current state is ignored, so images and text change only on transitions.
		if (state == this.state) return ;
		
		// Loading hides the arrow and shows the spinner, and every other state does the reverse.
		if (state == 2) {
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state){
		case 0: 
			// Leaving the ready state restores the first pull image, while leaving loading only
			// clears any running arrow animation.
			if (this.state == 1) {
				arrowImageView.setImageResource(R.drawable.loading_drop1);
			}
			if (this.state == 2) {
				arrowImageView.clearAnimation();
			}
			hintTextView.setText(R.string.xlistview_header_hint_normal);
			break;
		case 1:
			// An equal state returned early, so the previous state is never 1 here and this block
			// always runs.
			if (this.state != 1) {
				arrowImageView.clearAnimation();
				arrowImageView.setImageResource(R.drawable.loading_drop6);
				hintTextView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case 2:
			hintTextView.setText(R.string.xlistview_header_hint_loading);
			break;
		}
		
		// Stored last so the switch above can compare the new state with the previous one.
		this.state = state;
	}
	
	/**
	 * 设置界面头部高度
	 */
	public void setVisibleHeight(int height) {
		// Negative heights are clamped, so -15 becomes 0 and hides the header.
		if (height < 0) height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)headerView.getLayoutParams();
		lp.height = height;
		// Setting the params again requests a new layout that applies the height.
		headerView.setLayoutParams(lp);
	}

	/**
	 * 获取当前界面头部高度
	 */
	public int getVisibleHeight() {
		// This is the height from the last layout pass, so it can lag behind a value just passed
		// to setVisibleHeight.
		return headerView.getHeight();
	}
	
	/**
	 * 显示加载成功的视图状态
	 */
	public void showSuccess(){
		// The null checks let this run even when a view is missing from the inflated layout.
		if(null != successView ){
			successView.setVisibility(View.VISIBLE);
		}
		
		if(null != failView ){
			failView.setVisibility(View.GONE);
		}
		if(null != arrowImageView){
			//箭头显示为正常状态图标
			arrowImageView.setImageResource(R.drawable.loading_drop1);
		}
	}
	
	/**
	 * 显示加载失败的视图状态
	 */
	public void showFail(){
		if(null != successView ){
			successView.setVisibility(View.GONE);
		}
		
		if(null != failView ){
			failView.setVisibility(View.VISIBLE);
		}
		if(null != arrowImageView){
			//箭头显示为正常状态图标
			arrowImageView.setImageResource(R.drawable.loading_drop1);
		}
	}
	
	/**
	 * 复位成功和失败的视图状态
	 */
	public void reset(){
		if(null != successView ){
			successView.setVisibility(View.GONE);
		}
		
		if(null != failView ){
			failView.setVisibility(View.GONE);
		}
		
		// Also returns the header to the pull state, updating the arrow and hint unless it is
		// already in that state.
		setState(0);
	}
}

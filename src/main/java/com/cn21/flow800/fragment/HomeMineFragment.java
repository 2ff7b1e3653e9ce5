/*
 * Builds the "mine" page as a vertical container of menu groups drawn by MenuRenderer, followed by
 * a customer-service row. That row's title comes first from preferences and then from a server
 * request. Login state is read from LocationUtil into isLoggedIn and phoneNumber before the menu
 * is built and again on every onStart, where the phone row's value text is rewritten. Menu items
 * carry fixed view ids so the phone value, message badge and red dots can be found in the rendered
 * views afterwards. Clicks are handled by separate listener classes that receive this fragment and
 * a context.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ApiUrls;
import com.cn21.flow800.data.local.task.LoadNotifyTask;
import com.cn21.flow800.model.ServiceInfo;
import com.cn21.flow800.store.prefs.LocationUtil;
import com.cn21.flow800.store.prefs.RedDotPrefs;
import com.cn21.flow800.store.prefs.ServicePrefs;
import com.cn21.flow800.util.BadgeBitmaps;
import com.cn21.flow800.util.DimenUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PauseHelper;
import com.cn21.flow800.ui.BusinessActivity;
import com.cn21.flow800.ui.SettingActivity;
import com.cn21.flow800.ui.menu.MenuItem;
import com.cn21.flow800.ui.render.MenuRenderer;

import java.util.ArrayList;
import java.util.List;

public class HomeMineFragment extends BaseFragment{
	
	private LinearLayout menuContainer;
	
	/**
	 * Account group items; a new list is built on each buildMenuGroups call.
	 */
	private List<MenuItem> menuItems;
	
	private MenuItem phoneItem;
	
	/**
	 * Boxed; set only by refreshLoginState and unboxed in onStart and buildMenuGroups.
	 */
	private Boolean isLoggedIn;
	
	private String phoneNumber = "";

	String serviceNumber,serviceTitle;
	
	/**
	 * Ids passed to the phone item through setValueViewId and setIconViewId, so the rendered value
	 * view can be found by id in onStart.
	 */
	private final int phoneTextId = 0xFFF012, phoneIconId = 0xFFF013;

	ImageView phoneRedDot = null;
	private ImageView messageBadge = null;
	ImageView promoRedDot = null;
	/**
	 * recommendRedDotId is the badge id of the recommend-activity item, messageBadgeId that of the
	 * message center item, and promoRedDotId that of the activity hall item.
	 */
	private final int recommendRedDotId = 0xFFF014, messageBadgeId = 0xFFF015, promoRedDotId = 0xFFF016;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.home_fragment_page2, null);
		
		menuContainer = (LinearLayout) view.findViewById(R.id.common_menu_container);
		// Must run before buildMenuGroups, which chooses the phone row value from isLoggedIn.
		refreshLoginState();
		MenuRenderer.render(getActivity(), buildMenuGroups(), menuContainer); 
		menuContainer.invalidate();
		
		// These lookups use ids assigned to menu items in buildMenuGroups, so they find views only
		// after render has created them.
		messageBadge = (ImageView) view.findViewById(messageBadgeId);

		phoneRedDot = (ImageView) view.findViewById(recommendRedDotId);
		// Each red dot is made visible only while RedDotPrefs reports its page as not yet seen.
		if (!RedDotPrefs.isRecommendSeen(getActivity()))
		{
			phoneRedDot.setImageResource(R.drawable.red_potint_icon);
			phoneRedDot.setVisibility(View.VISIBLE);
		}
		
		promoRedDot = (ImageView) view.findViewById(promoRedDotId);
		if (!RedDotPrefs.isActivityHallSeen(getActivity()))
		{
			promoRedDot.setImageResource(R.drawable.red_potint_icon);
			promoRedDot.setVisibility(View.VISIBLE);
		}
		
		// Added after render, so the service row sits below every menu group.
		addServiceItem(menuContainer);
		
		return view;	
	}
	
	@SuppressWarnings("deprecation")
	private void addServiceItem(LinearLayout rootGroup){
		serviceNumber = ServicePrefs.getServiceNumber(getActivity());
		RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.common_menu_item_text, null);
		TextView tvTitle = (TextView)itemView.findViewById(R.id.common_menu_tv_title);
		serviceTitle = getString(R.string.service_qq);
		// The service_qq string is a format pattern filled with the stored service number.
		tvTitle.setText(String.format(serviceTitle, serviceNumber));
		ViewGroup.LayoutParams params = rootGroup.getLayoutParams();
		// Height is 50 dp converted to pixels; the width is then copied from the container's own
		// layout params, and a 16 dp bottom margin is set.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,DimenUtils.dpToPx(getActivity(),50));
		layoutParams.width = params.width;
		layoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(getActivity(),16));
		itemView.setLayoutParams(layoutParams);
		itemView.setBackgroundResource(R.drawable.common_listview_selector);
		itemView.setOnClickListener(new HomeMineServiceClickListener(this));
		
		rootGroup.addView(itemView);
		rootGroup.invalidate();
		
		// The handler updates the title with the service number returned by the server.
		Logger.debug(this, "start load data task LoadNotifyTask");
		LoadNotifyTask notifyTask = new LoadNotifyTask(getActivity());
		String url = ApiUrls.SERVICE_INFO_URL;
		notifyTask.setResponseHandler(new HomeMineServiceInfoHandler(this, tvTitle));
		
		// Requests SERVICE_INFO_URL parsed as ServiceInfo; the handler is given this fragment and
		// tvTitle.
		notifyTask.execute(url,null,ServiceInfo.class);
	}
	
	/**
	 * Does nothing until onCreateView has found the badge view. A positive count shows a badge
	 * bitmap drawn for that number, so 3 shows a badge for 3. Zero or a negative count hides the
	 * badge with GONE, so it takes no space.
	 */
	public void setMessageCount(int newCount)
	{
		if (messageBadge != null)
		{
			if (newCount > 0)
			{
		     	messageBadge.setVisibility(View.VISIBLE);
				messageBadge.setImageBitmap(BadgeBitmaps.createBadge(getActivity(),newCount));
		    } else {
		    	messageBadge.setVisibility(View.GONE);
		    }	
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Login can change while the page is not visible, so the state is re-read here and the
		// phone row text rewritten. The value set in buildMenuGroups only reflects the state at
		// view creation.
		refreshLoginState();
		TextView valuePhone = (TextView) menuContainer.findViewById(phoneTextId);
		if(isLoggedIn){
			valuePhone.setText(phoneNumber);
		} else {
			valuePhone.setText("未登录");
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// An Exception from PauseHelper is printed and does not escape onPause.
		try
		{
			PauseHelper.from(getActivity()).pause();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	/**
	 * 获取登录信息
	 */
	private void refreshLoginState() {
		// If either read throws, the fields keep their previous values; phoneNumber starts as an
		// empty string.
		try {
			isLoggedIn = LocationUtil.isLogin(getActivity());
			phoneNumber = LocationUtil.getPhoneNumber(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 空间分组
	 * @return List<List<MenuItem>>
	 */
	@SuppressWarnings("deprecation")
	private List<List<MenuItem>> buildMenuGroups() {

		// The result passed to MenuRenderer holds three groups in order: the account items, the
		// activity hall item, and the recommend, feedback, business and settings items.
		List<List<MenuItem>> groups = new ArrayList<List<MenuItem>>();

		menuItems = new ArrayList<>();
		phoneItem = new MenuItem(R.drawable.common_menu_wdsj, "我的手机",
	                   createAccountListener(getActivity(), null));
		// Shows the phone number when logged in, otherwise the not-logged-in text; onStart updates
		// this later.
		if (isLoggedIn) phoneItem.setValue(phoneNumber);
		else phoneItem.setValue("未登录");
		phoneItem.setValueViewId(phoneTextId);
		phoneItem.setIconViewId(phoneIconId);
		menuItems.add(phoneItem);

		MenuItem item1 = new MenuItem(R.drawable.common_menu_me_news, "消息中心",
		                                      createMessageListener(getActivity()));
		item1.setBadgeViewId(messageBadgeId);
		menuItems.add(item1);
		
		MenuItem item2 = new MenuItem(R.drawable.common_menu_wdll, "我的流量",
									  createTrafficListener(getActivity()));
		
		menuItems.add(item2);
		MenuItem item4 = new MenuItem(R.drawable.common_menu_lldh, "流量兑换",
									  createExchangeListener(getActivity()));

		menuItems.add(item4);
		
		MenuItem item5 = new MenuItem(R.drawable.common_menu_wdsc, "我的收藏",
									  createFavoriteListener(getActivity()));
		menuItems.add(item5);
		

		List<MenuItem> menuGroup1 = new ArrayList<>();
		MenuItem topItem = new MenuItem(R.drawable.common_menu_hdgc,"活动广场",createActivityHallListener(getActivity()));
		topItem.setBadgeViewId(promoRedDotId);
	
		menuGroup1.add(topItem);
		
		
		List<MenuItem> menuGroup2 = new ArrayList<>();

		MenuItem item6 = new MenuItem(R.drawable.common_menu_me_good,"推荐新活动",createRecommendListener(getActivity()));
		item6.setBadgeViewId(recommendRedDotId);
		menuGroup2.add(item6);
		
		// The feedback listener is built from this fragment alone, without a context.
		menuGroup2.add(new MenuItem(R.drawable.common_menu_yjfk, "意见反馈", new HomeMineFeedbackClickListener(this)));
		
		menuGroup2.add(new MenuItem(R.drawable.common_menu_swhz, "商务合作",
									  createActivityLauncher(getActivity(), BusinessActivity.class, null)));

		
		menuGroup2.add(new MenuItem(R.drawable.common_menu_sz, "设置",
                createActivityLauncher(getActivity(), SettingActivity.class, null)));

		
		List<MenuItem> menuGroup3 = new ArrayList<>();
		menuGroup3.add(new MenuItem(R.drawable.common_menu_fxghy, "分享给好友", createShareListener(getActivity())));

		
		groups.add(menuItems);
		groups.add(menuGroup1);
		groups.add(menuGroup2);

		return groups;
	}
	
	/**
	 * Each create*Listener method wraps this fragment and the given context in a dedicated
	 * listener class.
	 */
	private View.OnClickListener createShareListener(final Context context) {
		return new HomeMineShareClickListener(this, context);
	}
	
	private View.OnClickListener createAccountListener(final Context context, final @Nullable Bundle bundle) {
		return new HomeMineAccountClickListener(this, context, bundle);
	}
	
	private View.OnClickListener createMessageListener(final Context context) {
		return new HomeMineMessageClickListener(this, context);
	}
	
	private View.OnClickListener createRecommendListener(final Context context) {
		return new HomeMineRecommendClickListener(this, context);
	}
	
	private View.OnClickListener createActivityHallListener(final Context context) {
		return new HomeMineActivityHallClickListener(this, context);
	}
	
	
	private View.OnClickListener createTrafficListener(final Context context) {
		return new HomeMineTrafficClickListener(this, context);
	}
	
	private View.OnClickListener createFavoriteListener(final Context context) {
		return new HomeMineFavoriteClickListener(this, context);
	}
	private View.OnClickListener createExchangeListener(final Context context) {
		return new HomeMineExchangeClickListener(this, context);
	}
	
	
	/**
	 * Used by the business and settings items. The listener gets the target Activity class and an
	 * optional bundle, which is null in both uses here.
	 */
	private View.OnClickListener createActivityLauncher(final Context context,
			final Class<?> clazz, final @Nullable Bundle bundle) {
		return new HomeMineActivityLauncher(this, context, clazz, bundle);
	}

}

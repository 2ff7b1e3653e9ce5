/*
 * Static helpers build Intents for in-app screens, web pages and system apps, then start them.
 * Screens that need login go through startActivityAfterLogin. When UserPrefs reports a logged-in
 * user, it starts the target at once. Otherwise it gives LoginHelper a LoginRouteCallback that
 * holds the target class and its extras, so they are carried through login. openTargetActivity
 * sends a class name, package name and parameters down that same login path under a null target
 * class. Web pages open in WebViewActivity or WebDetailActivity with the address under the UEL_KEY
 * extra, and app-served links are first tagged by appendAppTag.
 */
package com.cn21.flow800.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.model.SquareActivity2;
import com.cn21.flow800.model.ThemeItem;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.detail.DetailActivity;
import com.cn21.flow800.detail.WebDetailActivity;
import com.cn21.flow800.flowcon.view.ExclusiveFlowBoughtListActivity;
import com.cn21.flow800.mall.view.GoodsDetailActivity;
import com.cn21.flow800.mall.view.impl.DetailGoodsListAty;
import com.cn21.flow800.mall.view.impl.OrderDetailActivity;
import com.cn21.flow800.mall.view.impl.OrderListActivity;
import com.cn21.flow800.mall.view.impl.PlaceOrderActivity;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.service.RechargeService;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.BrandActivity;
import com.cn21.flow800.ui.BrandAttentionAllActivity;
import com.cn21.flow800.ui.FavoriteActivity;
import com.cn21.flow800.ui.MessageCenterActivity;
import com.cn21.flow800.ui.MessageDetailActivity;
import com.cn21.flow800.ui.ParticipateAtyListActivity;
import com.cn21.flow800.ui.PostDataOKActivity;
import com.cn21.flow800.ui.RecommendActivity;
import com.cn21.flow800.ui.RecordsActivity;
import com.cn21.flow800.ui.ReportActivity;
import com.cn21.flow800.ui.SquareActivity;
import com.cn21.flow800.ui.ThemelListActivity;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.widget.citylist.view.CitySearchActivity;
import com.cn21.flow800.user.UserActivity;
import com.cn21.flow800.wallet.WalletActivity;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 所有路由跳转封装
 *
 */
public class IntentRouter {

	/**
	 * 普通的startActivity封装函数
	 * 
	 * @param context
	 * @param cls
	 */
	public static void startActivity(Context context, Class<? extends Activity> cls) {
		// Casting null to the Map type selects the overload that starts with no extras, so the
		// same null and resolve checks apply.
		startActivityWithExtras(context, cls, (Map<String, Serializable>) null);
	}

    public static void startActivityWithExtras(Context context, Class<? extends Activity> cls, Map<String, Serializable> extras) {
        // A null context or class is ignored without an exception, so nothing starts and the
        // caller is not told.
        if (context == null || cls == null)
            return;
        try {
            Intent intent = new Intent(context, cls);
            // Extras are copied only when the map has entries; an empty or null map gives a bare
            // Intent.
            if (extras != null && extras.size() > 0) {
                putExtras(intent, extras);
            }
            // The activity starts only if some component resolves the Intent; otherwise the call
            // ends quietly with nothing started.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure while building or starting is logged and swallowed, so the caller cannot
            // tell whether the screen opened.
            Logger.logException(e);
        }
    }

    /**
     * 目标类为空，只走登录流程
     */
    public static void startEmpty(Context context) {
        // Both arguments are null, so a logged-out user only goes through login with no target.
        // For a logged-in user nothing starts, because startActivityWithExtras returns on a null
        // class.
        startActivityAfterLogin(context, (Class<? extends Activity>) null, (HashMap<String, Serializable>) null);
    }
	
	/**
	 * @param cls 跳转到目标类
	 */
	public static void startActivityPlain(Context context, Class<? extends Activity> cls) {
		startActivityAfterLogin(context, cls, null);
	}
	
	/**
	 * 跳转到登录界面再到目标类
	 * 
	 * @param context
	 * @param cls
	 * @param targetParams 跳转到目标类参数
	 */
	public static void startActivityAfterLogin(Context context, Class<? extends Activity> cls, HashMap<String, Serializable> targetParams) {
		// A null context returns before the login check and before any tracking event.
		if (context == null)
			return;
		
		// A logged-out user is tracked with a login event and sent to LoginHelper. The callback
		// keeps the class and parameters so LoginRouterActivity can go on to the target once login
		// succeeds.
		if (!UserPrefs.isLoggedIn(context)) {	
			StatisticsHelper.trackEvent(context, "login");
			
			LoginHelper.login(context, new LoginRouteCallback(cls, targetParams, context));
		} else {
			// A logged-in user goes straight to the target with the parameters as extras. A null
			// class stops inside startActivityWithExtras without starting anything.
			startActivityWithExtras(context, cls, targetParams);
		}
	}
	
	/**
	 * 封装启动WebViewActivity，带参数的URL
	 * 
	 * @param key
	 * @param params
	 */
	private static void startWebViewWithParams(final Context context, String key,
	        HashMap<String, String> params, HashMap<String, Serializable> targetParams) {
		try {
			// The full address is built from key and params with the older net.api ActivityApi,
			// not the api3 one imported above. Only the logged-in branch uses it.
			String url = com.cn21.flow800.net.api.ActivityApi.getInstance().buildUrl(key, params);
			if (!UserPrefs.isLoggedIn(context)) {//未登录
				String packageName = context.getPackageName();
				String cls = WebViewActivity.class.getName();
				
				HashMap<String, Serializable> routerParams = new HashMap<String, Serializable>();
				// A null targetParams is replaced so the query map can still be stored. A map
				// passed by the caller is changed in place and gains a UEL_PARAMS entry.
				if (targetParams == null) targetParams = new HashMap<String, Serializable>();
				targetParams.put("UEL_PARAMS", params);
				
				// The router map holds the raw key rather than the built address, the query map
				// nested inside targetParams, and two flags set to the string true.
				// openTargetActivity then wraps it once more before it goes through login.
				routerParams.put("UEL_KEY", key);
				routerParams.put("UEL_PARAMS", targetParams);
				routerParams.put("UEL_NEED_LOGIN", "true");
				routerParams.put("UEL_TOTARGET_NOT_LOGIN", "true");
				
				openTargetActivity(context, packageName, cls, routerParams);
			} else {
				Bundle bundle = new Bundle();
				// The built address is written through the bundle and again directly under the
				// same UEL_KEY name, so the second write replaces the first with the same value.
				bundle.putString("UEL_KEY", url);
				
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtras(bundle);
				intent.putExtra("UEL_KEY", url);
				// putExtras does nothing for a null map, so callers passing null targetParams add
				// no further extras.
				putExtras(intent, targetParams);
				
				// No resolveActivity check is made here, unlike startActivityWithExtras; a start
				// failure lands in the catch below and is only logged.
				context.startActivity(intent);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Bundle传参, value必须为Serializable
	 * 
	 * @param intent Intent对象
	 * @param extras Bundle参数列表
	 */
	public static void putExtras(Intent intent, Map<String, Serializable> extras) {
		// A null Intent or map does nothing. Each entry becomes one extra, and a key already
		// present on the Intent is replaced by the map's value.
		if (intent != null && extras != null) {
			for (String key : extras.keySet()) {
				intent.putExtra(key, extras.get(key));
			}
		}
	}
	
	/**
	 * 打开系统设置界面
	 * 
	 * @param context
	 */
	public static void openSystemSettings(Context context) {
		try {
	        Intent intent;
	        // Versions newer than GINGERBREAD_MR1 use the Settings action. Older ones target the
	        // settings component by name with ACTION_VIEW.
	        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
	            intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
	        } else {
	            intent = new Intent();
	            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
	            intent.setAction(Intent.ACTION_VIEW);
	        }    
	        
	        // If nothing handles the Intent, the method returns without starting anything and
	        // without a message.
	        if (intent.resolveActivity(context.getPackageManager()) != null) {
	            context.startActivity(intent);
	        }
		} catch (Exception e) {
			Logger.logException(e);
		}
     }

	/**
	 * 打开网页
	 */
	public static void openWebUrl(Context context, String url) {
		// The URL is opened exactly as given, without appendAppTag. There is no try/catch here, so
		// exceptions from startActivity reach the caller.
		Intent webIntent = new Intent(context, WebViewActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("UEL_KEY", url);

		webIntent.putExtras(bundle);
		context.startActivity(webIntent);
	}

    /**
     * The caller picks the extra name for data. openActivityInfo passes FLOW_ACTIVITY_INFO
     * together with the activity object.
     */
    public static void openWebDetail(Context context, String url, Serializable data, String DATA_FLAG) {
        Intent webIntent = new Intent(context, WebDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("UEL_KEY", url);

        webIntent.putExtras(bundle);
        webIntent.putExtra(DATA_FLAG, data);
        context.startActivity(webIntent);
    }

    /**
     * 打开网页，同时显示分享菜单
     */
    public static void openWebUrlWithShareMenu(Context context, String url) {
        Intent webIntent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("UEL_KEY", url);

        webIntent.putExtras(bundle);
        // The flag is fixed to true here; openWebUrlWithShareOption sets the same extra from its
        // argument instead.
        webIntent.putExtra("URL_SHOW_SHARE_MENU", true);//跳转页面，显示分享菜单
        context.startActivity(webIntent);
    }

    /**
     * 打开网页
     *
     * @param context
     * @param url
     * @param isShowShare 是否显示分享菜单
     */
    public static void openWebUrlWithShareOption(Context context, String url, boolean isShowShare) {
        Intent webIntent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("UEL_KEY", url);

        webIntent.putExtras(bundle);
        webIntent.putExtra("URL_SHOW_SHARE_MENU", isShowShare);
        context.startActivity(webIntent);
    }
	
	/**
	 * 消息详情
	 * @param context
	 * @param title 消息标题
	 * @param content 消息内容
	 * @param id 消息id
	 */
	public static void openMessageDetail(Context context, String title, String content, long id) {
		Intent i = new Intent(context, MessageDetailActivity.class);

		i.putExtra("activity_title", title);
		i.putExtra("activity_content", content);
		// The id is stored as a long extra, so the receiver must read it as a long.
		i.putExtra("message_id", id);
		
		context.startActivity(i);			
	}
	
	public static void openPostDataOk(Context context, String title, String message) {
		Intent intent = new Intent(context, PostDataOKActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		context.startActivity(intent);
	}
	
	/**
	 * 打开更换城市界面
	 */
	public static void openCitySearch(Context context) {
		// The locate event is tracked before the Intent is built, so it is counted even if the
		// start fails.
		StatisticsHelper.trackEvent(context, "act_locate");
		
		Intent intent = new Intent(context, CitySearchActivity.class);
		// The current global city name and code from UserPrefs go along, so the search screen
		// receives the present selection.
		intent.putExtra("city_name", UserPrefs.getGlobalCityName(context));
		intent.putExtra("city_code", UserPrefs.getGlobalCityCode(context));
		
		context.startActivity(intent);	
	}
	
	/**
	 * 品牌详情
	 * 
	 * @param context
	 * @param brandId
	 * @param type 类型
	 */
	public static void openBrand(Context context, String brandId, int type) {
		Intent intent = new Intent(context, BrandActivity.class);
		
		intent.putExtra("brand_id", brandId);
		intent.putExtra("type", type);
		
		context.startActivity(intent);	
	}
	
	/**用户反馈*/
	public static void openFeedback(Context context) {
		String versionName = AppUtils.getAppVersionName(context);
		String phoneNumber = UserPrefs.getUserPhoneNumber(context);
		// Manufacturer and SDK string are joined with no separator; on SDK 23 the value is the
		// manufacturer name followed directly by 23.
		String eInfo = android.os.Build.MANUFACTURER + android.os.Build.VERSION.SDK;// 手机厂商+android版本
		
		String url = ServerConfig.getUrl("/feedback/wapFeedback.do?pid=YOUR_FEEDBACK_PID&modeType=1&clientType=1&style=7");
		// Each value is appended without URL encoding, and the user name is a fixed label.
		url = url + "&EInfo=" + eInfo;
		url = url + "&phone=" + phoneNumber;
		url = url + "&PVersion=" + versionName;
		url = url + "&userId=" + DeviceUtils.getDeviceId(context);
		url = url + "&userName=流量来了用户";
		
		HashMap<String, Serializable> hashMap = new HashMap<>();
		hashMap.put("UEL_KEY", url);
		// The feedback page needs login; the finished URL reaches WebViewActivity as its UEL_KEY
		// extra once the user is logged in.
		startActivityAfterLogin(context, WebViewActivity.class, hashMap);
	}
	
	/**
	 * 带手机号码参数的打开网页
	 */
	public static void openWebUrlWithPhone(Context context, String url) {
		String phone = "";
		// The phone number is read from EncodedPrefs; any failure is logged and the empty default
		// stays in the query.
		try {
			phone = EncodedPrefs
					.getValue(
							FLApplication.getInstance(),
							com.cn21.flow800.config.AppConfig.secret,
							"user_phone_number", "").toString();
		} catch (Exception e) {
			Logger.logException(e);
		}
		
		String versionName = com.cn21.flow800.config.AppConfig.versionName;		
		// The query always begins with a question mark; for example, url /page with phone 123 and
		// version 2.0 becomes /page?phone=123&version=2.0.
		String customUrl = url + String.format("?phone=%s&version=%s", phone, versionName);
		
		openWebUrl(context, customUrl);
	}
	
	/**
	 * 打开抢流量活动详情
	 */
	public static void openActivityInfo(Context context, ActivityInfo activityInfo) {
		// A null activity returns before any Intent is built.
		if (activityInfo == null)
			return;

		String href = activityInfo.getHref();			
		// A non-empty href means a web page: it is tagged and opened in WebDetailActivity with the
		// whole object under FLOW_ACTIVITY_INFO. Otherwise DetailActivity receives the activity_id
		// extra plus the object under the same name.
		if (!TextUtils.isEmpty(href)) {//网页
			href = appendAppTag(href);//带标记打开			
			openWebDetail(context, href, activityInfo, "FLOW_ACTIVITY_INFO");
		} else {			
			Intent intent = new Intent(context, DetailActivity.class);
			
			Bundle bundle = new Bundle();
			intent.putExtra("activity_id", activityInfo.getActivity_id());
			bundle.putSerializable("FLOW_ACTIVITY_INFO", activityInfo);//传对象
			intent.putExtras(bundle);
			
			context.startActivity(intent);
		}				
	}

	/**福利活动*/
	public static void openPromotion(Context context, SquareActivity2 info) {
		if (info == null)
			return;

		// Two events are recorded, one general and one per activity; for example, id 15 gives
		// welfare_view_15.
		StatisticsHelper.trackEvent(context, "welfare_viewact");//查看福利活动事件
		StatisticsHelper.trackEvent(context, "welfare_view_" + info.getActivity_id());//查看单个活动事件

        // The click is reported with type string 3 (menu clicks use 2), passed to TaskSubscriber
        // with showDialog(false).
        Observable observable = ActivityApi.getInstance().uploadClickEvent(info.getActivity_id(), "3");
        new TaskSubscriber.Builder().showDialog(false).build(context, observable);

		// Flow activities are turned into ActivityInfo and follow openActivityInfo's web-or-detail
		// choice.
		if (info.isFlowActivity()) {//抢流量活动（链接存不存在）
			ActivityInfo activityInfo = info.convertToActivityInfo();
			openActivityInfo(context, activityInfo);
		} else if (info.isFlowMall()) {
            // For mall items, href holds the goods id. For example, href 42 opens goods 42, while
            // a non-numeric href is logged and -1 is passed on.
            int goodsId = -1;
            try {
                goodsId = Integer.parseInt(info.getHref());
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
            openGoodsDetail(context, goodsId);
		} else {
			// Other kinds open as plain web pages without the share menu. The tagged href is also
			// written back into info, and an empty href is passed on unchanged.
			String href = info.getHref();
			if (!TextUtils.isEmpty(href)) {
				href = appendAppTag(href);
				info.setHref(href);
			}
			openWebUrlWithShareOption(context, href, false);
		}				
	}

    /**
     * 跳转到福利
     *
     * @param context
     */
    public static void openSquare(Context context) {
        startActivityPlain(context, SquareActivity.class);
    }

    /**动态菜单页*/
	public static void openDynamicMenu(Context context, MenuItem item) {
		if (item != null) {
            // The menu click is reported with type string 2, also without a progress dialog.
            Observable observable = ActivityApi.getInstance().uploadClickEvent(item.getMenu_id(), "2");
            new TaskSubscriber.Builder().showDialog(false).build(context, observable);

			// appendAppTag returns a null or empty href unchanged, and that value goes into
			// UEL_KEY as it is.
			String href = appendAppTag(item.getHref());			

			Bundle bundle = new Bundle();
			bundle.putString("UEL_KEY", href);
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtras(bundle);
			// The whole MenuItem goes along as the DYNAMIC_MENU extra, next to the tagged address.
			intent.putExtra("DYNAMIC_MENU", item);//传递动态菜单
			context.startActivity(intent);
		}
	}

	/**
	 * 需要登录才能访问的页面
	 *
	 * @param context
	 * @param className
	 * @param targetParams 跳转参数
	 */
	public static void openTargetActivity(Context context, String packageName, String className,
											 HashMap<String, Serializable> targetParams) {
		// The target's class name, package name and parameters are stored under fixed keys, and
		// startActivityAfterLogin is called with a null class. For a logged-in user nothing starts
		// from here, because startActivityWithExtras returns on a null class. Only the login path
		// forwards these values, through LoginRouteCallback.
		HashMap<String, Serializable> hashMap = new HashMap<>();
		hashMap.put("targetParams", targetParams);
		hashMap.put("className", className);
		hashMap.put("packageName", packageName);

		startActivityAfterLogin(context, null, hashMap);
	}

	/**
	 * 主题列表入口
	 */
	public static void openThemeList(Context context, ThemeItem item) {
		// A null item shows the no-activity toast and stops before the network check.
		if (item == null) {
			ToastHelper.show(context.getString(R.string.theme_no_activity));
			return;
		}

		// Without a network, only the no-network toast is shown and the list does not open.
		if (NetworkUtils.isNetworkAvailable(context)) {
			try {
				// A count of zero or less stops with the no-activity toast. A count that is not a
				// number is logged, and the list still opens.
				if (Integer.parseInt(item.getCount()) <= 0) {
					ToastHelper.show(context.getString(R.string.theme_no_activity));
					return;
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
			HashMap<String, Serializable> hashMap = new HashMap<>();
			hashMap.put("name", item.getName());
			hashMap.put("theme_id", item.getTheme_id());
			startActivityWithExtras(context, ThemelListActivity.class, hashMap);
		} else {
			ToastHelper.show(context.getString(R.string.flow_list_item_notnetwork));
		}
	}
	
	/**
	 * 打开系统浏览器
	 */
	public static void openBrowser(Context context, String url) {
		try {
            // ACTION_VIEW on the parsed URL lets the system choose a browser; the new-task flag
            // allows starting from a non-Activity context.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // If no app handles the URL, nothing happens; the toast appears only when an exception
            // is thrown.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
		} catch (Exception e) {
			Logger.logException(e);
			ToastHelper.showLong("浏览器打开失败");
		}
	}
	
	/**
	 * 拨号界面
	 */
	public static void dialPhone(Context context, String phone) {
		try {			
			// The phone string is added after tel: unchanged. ACTION_DIAL only opens the dialer
			// with the number filled in and does not place a call.
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			if (dialIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(dialIntent);
            }
		} catch (Exception e) {
			Logger.logException(e);
			ToastHelper.showLong("拨号失败");
		}
	}
	
	/**
	 * 跳转到反馈页面
	 * 
	 * @param context
	 * @param activityId
	 * @param menuItem
	 */
	public static void openReport(Context context, String activityId, MenuItem menuItem) {
		HashMap<String, Serializable> params = new HashMap<>();
		params.put("activity_id", activityId);
		params.put("DYNAMIC_MENU", menuItem);
		
		// The report screen needs login, and it receives the activity id and the menu item as
		// extras.
		startActivityAfterLogin(context, ReportActivity.class, params);
	}
	
	/**
	 * 安装APK文件
	 */
	public static void installApk(Context context, String filePath) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// A file URI is built from the path and started with the package-archive type. There
			// is no resolve check, so a failed start is only logged.
			Uri uri = Uri.fromFile(new File(filePath));
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
		} catch (Exception e) {	
			Logger.logException(e);
		}		
	}

    /**
     * 跳转到订单记录
     *
     * @param context
     */
    public static void openRecords(Context context) {
        startActivityPlain(context, RecordsActivity.class);
    }

    /**
     * 跳转到提流量 (流量套餐查询)
     *
     * @param context
     */
    public static void openPackageQuery(Context context) {
        String url = ServerConfig.getUrl("/customerOrder/packageQuery.do");
        // startWebViewWithParams turns this address into the final URL with no query map and
        // handles the logged-out case.
        startWebViewWithParams(context, url, null, null);
    }

    /**
     * 话费流量查询
     *
     * @param context
     */
    public static void openBalanceQuery(Context context) {
        String url = ServerConfig.getUrl("/queryUserBalance/index.do");
        startWebViewWithParams(context, url, null, null);
    }

    /**
     * 查看流量达人
     *
     * @param context
     */
    public static void openRankList(Context context) {
        String baseUrl = ServerConfig.getUrl("/customerOrder/rankList.do");
        HashMap<String, String> params = new HashMap<>();

        // rank_size goes into the URL query, while RANK_DESC false travels as an Intent extra
        // through targetParams.
        params.put("rank_size", "10");//流量达人榜单显示前10位

        HashMap<String, Serializable> targetParams = new HashMap<>();
        targetParams.put("RANK_DESC", false);//是否降序
        startWebViewWithParams(context, baseUrl, params, targetParams);
    }

    /**
     * 跳转到流量票
     *
     * @param context
     */
    public static void openTrafficTicket(Context context) {
        String url = ServerConfig.getUrl("/appTrafficTicket/toTrafficTicket.do");
        startWebViewWithParams(context, url, null, null);
    }

    /**
     * 消息中心
     */
    public static void openMessageCenter(Context context) {
        StatisticsHelper.trackEvent(context, "act_msg");
        // The message center starts without any login check, after its tracking event.
        startActivity(context, MessageCenterActivity.class);
    }

    /**
     * 跳转到推荐页面
     *
     * @param context
     */
    public static void openRecommend(Context context, String activityId) {
        HashMap<String, Serializable> hashMap = new HashMap<>();
        hashMap.put("activity_id", activityId);
        startActivityAfterLogin(context, RecommendActivity.class, hashMap);
    }

    /**
     * 我的收藏
     *
     * @param context
     */
    public static void openFavorites(Context context) {
        startActivityPlain(context, FavoriteActivity.class);
    }

    /**
     * 商品详情
     *
     * @param context
     */
    public static void openGoodsDetail(Context context, int goodsId) {
        HashMap<String, Serializable> hashMap = new HashMap<>();
        // goodsId is boxed as an Integer, which is Serializable, so it fits the extras map.
        hashMap.put("goods_id", goodsId);
        startActivityWithExtras(context, GoodsDetailActivity.class, hashMap);
    }

    /**
     * 我的钱包
     *
     * @param context
     */
    public static void openWallet(Context context) {
        startActivityPlain(context, WalletActivity.class);
    }

    /**
     * 我的订单
     *
     * @param context
     */
    public static void openOrderList(Context context) {
        startActivityPlain(context, OrderListActivity.class);
    }

    /**
     * 用户信息详情
     *
     * @param context
     * @param userInfo
     */
    public static void openUserInfo(Context context, UserInfo userInfo) {
        HashMap<String, Serializable> hashMap = new HashMap<>();
        hashMap.put("USERINFO", userInfo);
        startActivityAfterLogin(context, UserActivity.class, hashMap);
    }

    /**
     * 发现栏目
     *
     * @param context
     * @param menu
     */
    public static void openFoundItem(Context context, MenuActivity menu) {
        if (context == null || menu == null)
            return;

        // The fixed ids F001 to F004 open built-in screens. Any other id goes to a flow activity
        // or a web link, and both of those track find_set_ followed by the id.
        if ("F001".equals(menu.getFound_id())) {//流量查询
            openPackageQuery(context);
            StatisticsHelper.trackEvent(context, "find_referflow");
        } else if ("F004".equals(menu.getFound_id())) {//话费流量查询
            StatisticsHelper.trackEvent(context, "find_telephonefare");
            openBalanceQuery(context);
        } else if ("F002".equals(menu.getFound_id())) {//更多福利
            openSquare(context);
            StatisticsHelper.trackEvent(context, "find_welfare");
        } else if ("F003".equals(menu.getFound_id())) {//流量圈
            startActivity(context, BrandAttentionAllActivity.class);
            StatisticsHelper.trackEvent(context, "find_flowcircle");
        } else if (menu.isFlowActivity()){//流量活动
            openActivityInfo(context, menu.convertToActivityInfo());

            StatisticsHelper.trackEvent(context, "find_set_" + menu.getFound_id());
        } else {
            String url = menu.getActivity_href();
            if (!TextUtils.isEmpty(url) && !url.startsWith("http"))
                url = "http://" + url;
            openWebUrl(context, url);

            StatisticsHelper.trackEvent(context, "find_set_" + menu.getFound_id());
        }
    }

    /**
     * 商务合作
     *
     * @param context
     */
    public static void openCooperation(Context context) {
        String cooperationUrl = ServerConfig.getUrl("/appBusiCooperation/cooperationType.do");
        openWebUrl(context, cooperationUrl);
    }

    /**
     * 订单详情
     *
     * @param context
     */
    public static void openOrderDetail(Context context, String orderId) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("order_id", orderId);
        startActivityAfterLogin(context, OrderDetailActivity.class, params);
    }

    /**
     * 闲置流量列表
     *
     * @param context
     */
    public static void openExclusiveFlowList(Context context) {
        startActivityPlain(context, ExclusiveFlowBoughtListActivity.class);
    }

    /**根据type打开消息*/
    public static void openMessage(Context context, Message2 message2) {
        // message2 must not be null, because every field is read before the type branches.
        String summary = message2.getSummary();
        int msgId = message2.getId();
        String messageUrl = message2.getUrl();
        String messageTitle = message2.getTitle();
        String messageContent = message2.getContent();

        // For activity messages the summary is used as the activity id. A message URL makes
        // openActivityInfo use WebDetailActivity; without one, DetailActivity opens.
        if (message2.isMessageWithActivity()) {
            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setActivity_id(summary);//活动id

            if (!TextUtils.isEmpty(messageUrl)) {//跳转到指定网页
                activityInfo.setHref(messageUrl);
                openActivityInfo(context, activityInfo);
            } else {//跳转到流量详情
                openActivityInfo(context, activityInfo);
            }
        } else if (message2.isMessageWithURL()) {//跳转到网页
            if (!TextUtils.isEmpty(messageUrl)) {//直接打开url
                openWebUrlWithShareMenu(context, messageUrl);
            } else {//跳转到详情
                openMessageDetail(context, messageTitle, messageContent, msgId);
            }
        } else if (message2.isMessageWithOrder()) {//跳转到订单详情
            // For order messages the summary is the order id, and opening the order detail needs
            // login.
            openOrderDetail(context, message2.getSummary());
        } else if (message2.isMessageWithGood()) {//跳转到商品详情
            try {
                // A goods summary that is not a number is logged and nothing opens.
                int goodId = Integer.parseInt(message2.getSummary());
                openGoodsDetail(context, goodId);
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
        } else if (message2.isMessageWithText()) {
            // Text messages and any unmatched type both end in the same message detail screen.
            openMessageDetail(context, messageTitle, messageContent, msgId);
        } else {//默认跳转到消息详情
            openMessageDetail(context, messageTitle, messageContent, msgId);
        }
    }

    /**
     * 打开qq商家服务
     * @param context
     * @param key 用来定位特定的qq号
     * @return 是否成功
     */
    public static boolean openQqBizAgent(Context context, String key) {
        boolean isSuccess = false;
        // An empty key returns false without trying. Success only means startActivity did not
        // throw, so a missing handler app is caught and returns false.
        if (!TextUtils.isEmpty(key)) {
            Intent intent = new Intent();
            // The key is appended unencoded at the end of an already percent-encoded parameter.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
            try {
                context.startActivity(intent);
                isSuccess = true;//成功跳转qq
            } catch (Exception e) {
                //系统未安装qq
                Logger.logException(e);
            }
        }
        return isSuccess;
    }

    /**
     * 跳转到qq聊天
     * @param context
     * @param qq
     * @return 是否成功
     */
    public static boolean openQqChat(Context context, String qq) {
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(qq)) {
            Intent intent = new Intent();
            // String.format places qq into the uin parameter of the chat address.
            intent.setData(Uri.parse(String.format("http://wpa.qq.com/msgrd?v=3&uin=%s&site=qq&menu=yes", qq)));
            try {
                context.startActivity(intent);
                isSuccess = true;//成功跳转到qq聊天
            } catch (Exception e) {
                //系统不存在qq
                Logger.logException(e);
            }
        }
        return isSuccess;
    }

    /**
     *  点击通知消息打开服务
     *
     *  @param context
     *  @param packageName 启动时带过去的包名
     *
     */
    public static void startRechargeService(Context context, String packageName) {
        try {
            Intent intent = new Intent(context, RechargeService.class);
            // The package name extra is added only when it is not empty.
            if ( !TextUtils.isEmpty(packageName)) {
                intent.putExtra("fl_packagename", packageName);
            }
            context.startService(intent);

        } catch (Exception e) {
            Logger.logException(e);
            // Failure is logged twice: once as the exception, and once as a message naming its
            // class.
            Logger.logMessage("start recharge service exception" + e.getClass().getName());
        }
    }
	
	/**
	 * 带APP标记的访问url,在url末尾添加tyll800=app
	 */
	public static String appendAppTag(String href) {
		// A null, empty or already tagged href is returned unchanged; the contains check keeps the
		// tag from being added twice.
		if (!TextUtils.isEmpty(href) && !href.contains("tyll800=app")) {
			// The separator depends on whether a question mark appears anywhere. For example, page
			// gives page?tyll800=app, and page?a=1 gives page?a=1&tyll800=app.
			int pos = href.lastIndexOf('?');
			if (pos == -1) {
				href = href + "?";
			} else {
				href = href + "&";
			}		
			
			href = href + "tyll800=app";
		}
		
		return href;
	}

    /**
     * 跳转到抢流量列表活动
     *
     * @param aty
     */
    public static void openParticipateList(Context aty) {
        // The participation list needs login, through startActivityPlain.
        startActivityPlain(aty, ParticipateAtyListActivity.class);
    }

    /**
     * Placing an order needs login, while openGoodsDetail opens without it.
     */
    public static void openPlaceOrder(Context context, int goodsId) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("goods_id", goodsId);
        startActivityAfterLogin(context, PlaceOrderActivity.class, params);
    }

    public static void openGoodsList(Context context, int goodsId) {
        HashMap<String, Serializable> hashMap = new HashMap<>();
        hashMap.put("goods_id", goodsId);
        // This puts the same goods_id extra as openGoodsDetail but opens the goods list screen,
        // with no login check.
        startActivityWithExtras(context, DetailGoodsListAty.class, hashMap);
    }
}

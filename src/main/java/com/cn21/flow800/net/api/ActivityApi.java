/*
 * Offers one method per server action. Each builds a new map with that action's fields, picks a
 * base URL from ServerConfig, and passes it to BaseApi.requestObject with the model class the JSON
 * reply should be parsed into. One instance is created on first use through getInstance. Its
 * constructor loads the stored time difference into AppInfo.byteCount, which BaseApi adds to the
 * clock when it sets the timestamp parameter.
 */
package com.cn21.flow800.net.api;

import android.content.Context;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.config.AppInfo;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.ClassifyResult;
import com.cn21.flow800.model.TrafficQueryResult;
import com.cn21.flow800.model.VersionInfo;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.util.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityApi extends BaseApi {
	/**
	 * Set by getInstance on first use and reused after that.
	 */
	private static volatile ActivityApi instance;
	
	private ActivityApi(Context context){
		super(context);
		// Runs once per instance, before any request, so the timestamp offset is set by the time
		// addCommonParams reads it.
		AppInfo.byteCount = UserPrefs.getTimeDifference(context);
	}
	
	public static ActivityApi getInstance(){
		if (instance == null) {
			// Built with the application context rather than a caller's context.
			instance = new ActivityApi(FLApplication.getInstance());
		}
		return instance;
	}
	
	public ApiResponse2 getThemeStatInfo(){
		Map<String, String> params = new HashMap<String, String>();
		// AppInfo.level is turned into text by concatenation with an empty string.
		params.put("user_operator", AppInfo.level+"");
		return requestObject(ServerConfig.getV2Url() + "getThemeActivityStatInfo.do", params, ClassifyResult.class);
	}
	
	/**
	 * Paging values are passed through as strings with no checks.
	 */
	public ApiResponse2 getThemeActivityList(String themeId, String startOffset, String amountPerPage){
		Map<String, String> params = new HashMap<String, String>();
		params.put("theme_id", themeId);
		params.put("offset", startOffset);
		params.put("count", amountPerPage);
		params.put("user_operator", AppInfo.level+"");
		return requestObject(ServerConfig.getV2Url() + "getThemeActivityList.do", params, ActivityListResponse.class);
	}
	
	public ApiResponse2 getActivityInfo(String activity_id){
		Map<String, String> params = new HashMap<String, String>();
		params.put("activity_id", activity_id);
		return requestObject(ServerConfig.getV2Url() + "getActivityInfo.do", params, ActivityDetail.class);
	}
	
	public ApiResponse2 getExchangeRecord(String queryType, String offset, String count){
		Map<String, String> params = new HashMap<>();
		params.put("query_type", queryType);
		params.put("offset", offset);
		params.put("count", count);
		// Exchange records and the special recharge use the getSinglePointUrl base; the other
		// actions use getV2Url.
		return requestObject(ServerConfig.getSinglePointUrl() + "getExchangeRecord.do", params, TrafficQueryResult.class);
	}
	
	public ApiResponse2 checkUpdate(String versionNo, String versionName, String sysVersion){
		Map<String, String> params = new HashMap<>();
		params.put("version_no", versionNo);
		params.put("version_name", versionName);
		params.put("sys_version", sysVersion);
		// The channel is read with the context held by BaseApi.
		params.put("channel_name", ChannelUtils.getChannel(context));
		return requestObject(ServerConfig.getV2Url() + "checkUpdate.do", params, VersionInfo.class);
	}
	
	public ApiResponse2 getSpecialRecharge(String activity_id, String isSignup){
		Map<String, String> params = new HashMap<>();
		params.put("activity_id", activity_id);
		params.put("is_check", isSignup);
		// The parsed reply is stored as the obj of another ApiResponse2.
		return requestObject(ServerConfig.getSinglePointUrl() + "specialActivityTrafficRecharge.do", params, ApiResponse2.class);
	}
}

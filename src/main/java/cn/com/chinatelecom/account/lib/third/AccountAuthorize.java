/*
 * Provides a single shared login client that opens an authorization screen, waits for its JSON
 * result, caches the user's details and an encrypted token in system settings, and sends
 * token-based POST queries. getInstance checks the app id and secret before building the instance.
 * The constructor derives four 32-character keys from the device IMEI and then calls init.
 * eSurfingLogin reads the saved token and passes it, with display options, to AuthorizeActivity,
 * then waits on ResultWaiter for the answer. When the result code is 0 it stores the user info and
 * token before removing the token from what it returns. eSurfingLoginOut clears the token only
 * when the given id matches the cached user.
 */
package cn.com.chinatelecom.account.lib.third;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cn.com.chinatelecom.account.lib.Auth;
import cn.com.chinatelecom.account.lib.AuthorizeActivity;
import cn.com.chinatelecom.account.lib.ApiUrls;
import cn.com.chinatelecom.account.lib.bean.EnumSdkName;
import cn.com.chinatelecom.account.lib.cache.CacheHelper;
import cn.com.chinatelecom.account.lib.ResultWaiter;
import cn.com.chinatelecom.account.lib.mulutils.MULUtils;
import cn.com.chinatelecom.account.lib.net.NetAccessRequest;
import cn.com.chinatelecom.account.lib.utils.DeviceInfoUtil;
import cn.com.chinatelecom.account.lib.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountAuthorize extends Auth{
	private static final String TAG = AccountAuthorize.class.getSimpleName();
	
    private static final String wapLoginUrl = ApiUrls.getUrl("api/clientSuit/wapLogin4third.do");    
    private static final String userInfoUrl = ApiUrls.getUrl("api/oauth2/account/getUserInfo.do");   
    private static final String fullUserInfoUrl = ApiUrls.getUrl("api/oauth2/account/getFullUserInfo.do");   
    private static final String userCoinUrl = ApiUrls.getUrl("api/oauth2/llb/getUserCoin.do");
    
    private static AccountAuthorize instance = null;
    
    	
	/**
	 * Encrypts and decrypts the login token stored by saveToken and read by readSavedToken.
	 */
	private String desKey = ""; //3DES加密KEY
	private String signKey = "";
	private String cipherKey = "";
	/**
	 * Decrypts the cached user JSON read in eSurfingLoginOut.
	 */
	private String userInfoKey = "";//用户基本信息解密KEY
	private Context context = null;
    
	protected AccountAuthorize(Context context) {
		this.context = context;
		
		// Each key is a 10-character prefix, the IMEI and a 22-character suffix, so its length is
		// never below 32 and substring cannot fail. A 15-digit IMEI gives 47 characters, cut to
		// the prefix, the whole IMEI and the first 7 suffix characters.
		String deviceName = DeviceInfoUtil.getIMEI(context);
		desKey = "le4rJ3jU34" + deviceName + "fIM3F6IfT5RcF3s4ZF3B6t";
    	if(desKey.length() != 32){
    		desKey = desKey.substring(0, 32);
    	}
    	
		signKey = "L8hIl39JI3" + deviceName + "ljx266p4iZ4736amk7j6t4";
		if(signKey.length() != 32){
			signKey = signKey.substring(0, 32);
    	}
    	
		cipherKey = "JK83qljoi2" + deviceName + "kenm281OQP8k03JLi1x2qw";
		if(cipherKey.length() != 32){
			cipherKey = cipherKey.substring(0, 32);
    	}
		
		userInfoKey = "Userinfoi2" + deviceName + "kenm281OQP8k03JLi1x2qw";
		if(userInfoKey.length() != 32){
			userInfoKey = userInfoKey.substring(0, 32);
    	}

		// init runs only after all four keys are set.
		init(context);
	}
	
	
	/**
	 * Shows a toast and returns null when the app id or secret is empty. The first call builds the
	 * instance and drops it again if its sdkName is not SDK_THIRD, so a later call can retry.
	 * Later calls keep the same keys and only swap in the newest Activity.
	 */
	public static synchronized AccountAuthorize getInstance(Activity context){
		if(TextUtils.isEmpty(getAppId(context)) || TextUtils.isEmpty(getAppSecret(context))){
			Logger.showToast(context, "初始化有误,请重新初始化!");
			return null;
		}
		if(null == instance){
			instance = new AccountAuthorize(context);
			
			if(instance.sdkName != EnumSdkName.SDK_THIRD){
				Logger.showToast(context, "初始化EnumSdkName错误，请重新初始化!");
				instance = null;
			}
		}else{
			instance.context = context;
		}
		return instance;
	}
	
	
	
	
	/**
	 * 登录，返回的结果中不含userToken
	 */
	public JSONObject eSurfingLogin(int screenChoise, boolean isDirectLogin, boolean isAccountSwitchable, String showThirdLogin, String pageStyle, boolean showSmsLogin) {
		// Request parameters for the login page; the boolean flags are passed through unchanged.
		Map map = new HashMap();
		map.put("screenChoise", screenChoise);
		long timeStamp = System.currentTimeMillis();
		map.put("timeStamp", timeStamp); 
		
		map.put("isTryInput", "true"); 
		map.put("hideTop", isDirectLogin); //是否不显示头部栏
		map.put("accountSwitchable", isAccountSwitchable); //是否支持用户更换号码
		map.put("showThirdLogin", TextUtils.isEmpty(showThirdLogin) ? "": showThirdLogin); //显示的第三方登录方式
		map.put("pageStyle", TextUtils.isEmpty(pageStyle) ? "default": pageStyle); //页面样式，为空时用default
		map.put("showSmsLogin", showSmsLogin); //是否显示短信登录
		
		// The token can be null or empty when none was saved, and it is sent as it is.
		String regainToken = readSavedToken(); //读取本地保存的Token
		map.put("userToken", regainToken);
		map.put("imsi", DeviceInfoUtil.getIMSI(context));
		
		ResultWaiter tempObject = new ResultWaiter();
		
		AuthorizeActivity.startForResult(context, wapLoginUrl, authConfig, map, tempObject.getCallback());
		
		// Waits on ResultWaiter for the callback's result. The token is saved before it is removed
		// from the result, so callers never see it but later logins can send it again.
		JSONObject result = (JSONObject) tempObject.awaitResult().obj;
		saveUserInfo(result);
		result.remove("userToken");
		return result;
	}
	
	/**
	 * 获取用户的基本信息
	 * @param userToken
	 */
	public JSONObject queryUserInfo(String userToken){
		// These three queries share the same pattern: token parameters from buildTokenParams,
		// posted through requestPost with no headers.
		return requestPost(userInfoUrl, buildTokenParams(userToken));
	}
	
	/**
	 * 获取用户的所有信息
	 * @param userToken
	 */
	public JSONObject queryUserFullInfo(String userToken){
		return requestPost(fullUserInfoUrl, buildTokenParams(userToken));
	}
	
	/**
	 * 查询用户的金币
	 * @param userToken
	 */
	public JSONObject queryUserCoin(String userToken){
		return requestPost(userCoinUrl, buildTokenParams(userToken));
	}
	
	
	/**
	 * 用户登出
	 * @param openIdOrUserId
	 * @return true成功 false失败<br>
	 */
	public boolean eSurfingLoginOut(String openIdOrUserId){
		// Reads and decrypts the cached user JSON. A parse failure, or a null argument, ends in
		// the catch and returns false.
		String userCacheKey = MULUtils.decryptXXTea("87A2A8A252522AEAE817F3907DFCE26669D4BA0545C6D49DD6D4A80732076AA8C092466EBBBB468DCEDA7C5F54C51AB0", "cn.com.chinatelecom.account");
		String tempjson = CacheHelper.getSystemString(context, userCacheKey);
		tempjson = MULUtils.decryptDESede(tempjson, userInfoKey);
		try {
			JSONObject userObj = new JSONObject(tempjson);
			String openId = userObj.optString("openId");
			String userId = userObj.optString("userId");
			if(openIdOrUserId.equals(userId) || openIdOrUserId.equals(openId)){
				String cacheKey = MULUtils.decryptXXTea("6DCAE09CD85E88A0BBF2756E500274ECD2E71C38CB9B6B313C72997B1155C6AEAD5F63E7A2BF25432E06FF5F61DE825F", "cn.com.chinatelecom.account");
				// Writes an empty string to the token entry, which makes readSavedToken skip
				// decryption afterwards. The cached user info is kept.
				CacheHelper.saveOrUpdateSystemPutString(context, cacheKey, "");
				return true;
			}
		} catch (Exception e) {
			Logger.w(TAG, "eSurfingLoginOut throw Exception:", e);		
		}
		return false;
	}
	
	
	
	private String readSavedToken(){
		String cacheKey = MULUtils.decryptXXTea("6DCAE09CD85E88A0BBF2756E500274ECD2E71C38CB9B6B313C72997B1155C6AEAD5F63E7A2BF25432E06FF5F61DE825F", "cn.com.chinatelecom.account");
		// Reads Settings.System directly, while saveToken writes through CacheHelper; both use the
		// same decrypted key.
		String tempToken = Settings.System.getString(context.getContentResolver(), cacheKey);
		if(!TextUtils.isEmpty(tempToken)){
			tempToken = MULUtils.decryptDESede(tempToken, desKey);
		}
		return tempToken;
	}
	
	private boolean saveToken(String token){
		String cacheKey = MULUtils.decryptXXTea("6DCAE09CD85E88A0BBF2756E500274ECD2E71C38CB9B6B313C72997B1155C6AEAD5F63E7A2BF25432E06FF5F61DE825F", "cn.com.chinatelecom.account");
		return CacheHelper.saveOrUpdateSystemPutString(context, cacheKey, MULUtils.encryptDESede(token, desKey));
	}
	
	private void saveUserInfo(JSONObject userObj){
		if(userObj == null){
			return;
		}
		// Defaults to -1 so that a result without the field is not treated as success.
		int result = userObj.optInt("result", -1);
		if(result == 0){
			cacheUserInfo(context,  userObj.optString("userName"), userObj.optString("userId"), userObj.optString("openId"));
			
			String userToken = userObj.optString("userToken");
			saveToken(userToken);
		}
	}
	
	/**
	 * 接口请求
	 * @param url
	 * @param param
	 */
	public JSONObject requestPost(String url, Map param){
		return requestPost(url, null, param);
	}
	
	/**
	 * 接口请求
	 * @param url
	 * @param headers
	 * @param param
	 */
	public JSONObject requestPost(String url, Map headers, Map param) {
		// Every request sends the fixed protocol version "v1.1" together with the app id and
		// secret from the current context.
		return NetAccessRequest.requestThirdPost("v1.1", getAppId(context), getAppSecret(context), url, headers, param);
    }
}

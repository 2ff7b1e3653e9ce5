/*
 * Static entry points for an app's push features: registration, subscribing to and unsubscribing
 * from a public account, querying it and marking messages read. register3 stores the app id and
 * secret in DeviceInfo and in PushManager, and the subscribe, unsubscribe, query and mark-read
 * paths check PushManager.isRegistered, which reads them back. subscribe and unsubscribe share two
 * things: the PushManager state flag, used as a busy lock, and a per-pubId openId cache in
 * CacheStore. subscribe writes that cache as the caller's openIds joined by commas and followed by
 * the server openId, and unsubscribe writes the same list ending in the entity marker. The Async
 * variants run the synchronous work in AsyncTasks and pass the JSON string, or null, to a
 * ResponeListener.
 */
package com.cn21.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.cn21.push.model.BaseResponse2;
import com.cn21.push.model.SubscribePubInfoResponse;
import com.cn21.push.inter.ResponeListener;
import com.cn21.push.net.NetAccessor;
import com.cn21.push.task.BindAccountTask;
import com.cn21.push.task.QueryTask;
import com.cn21.push.task.UnbindAccountTask;
import com.cn21.push.task.UploadTask;
import com.cn21.push.util.BindAccountInfoCache;
import com.cn21.push.util.CacheStore;
import com.cn21.push.util.DeviceInfo;
import com.cn21.push.util.ErrorCodes;
import com.cn21.push.util.PushLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * push的api方法
 */
public class PushApi {
	private static final String TAG = PushApi.class.getSimpleName() + "6";

	/**
	 * Saves the app id and secret through DeviceInfo and in the PushManager singleton, marks the
	 * app as registered and keeps the application context rather than the caller's. A null
	 * context, or a null application context, only logs, so values from an earlier registration
	 * stay in place.
	 */
	public static void register3(Context context, long appId, String appSecret) {
		if (context != null) {
			String packageNme = getPackageName2(context);
			// The openId is set from the package name before the application-context check, so it
			// changes even if registration stops there; it is null when the package lookup failed.
			PushManager.getInstance().setOpenId(packageNme);
			// 客户端注册
			context = context.getApplicationContext();
			if (context != null) {

				PushLog.debug(TAG, "register ----> context: " + context + ", appId: " + appId + ", registerType: 0, appSecret: 保密");
				// 注册时保存appId
				DeviceInfo.saveAppId(context, appId);
				DeviceInfo.saveAppSecret(context, appSecret);
				// 保存应用APP是否注册过
				DeviceInfo.setRegistered(context, true);
				// 保存 Context appId 到 PushManager 中
				PushManager.getInstance().setContext(context);
				PushManager.getInstance().setAppId(appId);
				PushManager.getInstance().setAppSecret(appSecret);

			} else {
				PushLog.debug(TAG, "register() applicationContext is null.");
			}
		} else {
			PushLog.debug(TAG, "register() context is null.");
		}
	}

	/**
	 * 获取得到当前应用程序的包名
	 * 
	 * @param context 上下文
	 * @return string
	 * */
	protected static String getPackageName2(Context context) {
		// Returns null when the package manager cannot find this app's own package; the exception
		// is only logged.
		String packageName = null;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			packageName = packageInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			PushLog.logException(TAG, "getPackageName()出现异常", e);
		}
		return packageName;
	}

	/**
	 *<br>
	 * 功能描述：订阅公众号异步<br>
	 * @param context
	 *            上下文
	 * @param pubId
	 *            公众号id
	 * @param openIds
	 *            需要绑定的openId 列表
	 * @param pubParam 公众号参数
	 * @param timestamp 时间戳
	 * @param listener 结果集回调接口
	 */
	public static void subscribeAsync(final Context context, final long pubId, final List openIds, final String pubParam,

	final long timestamp, final ResponeListener listener) {
		// The listener receives whatever subscribe returns, including null or an error JSON, from
		// the task's onPostExecute.
		AsyncTask task = new SubscribeTask(context, pubId, openIds, pubParam, timestamp, listener);

		// executeOnExecutor exists only from API 11, so older devices use plain execute; newer
		// ones share the four-thread PushManager.executor with the other async calls.
		if (Build.VERSION.SDK_INT < 11) {
			task.execute(new Void[0]);
		} else {
			task.executeOnExecutor(PushManager.executor, new Void[0]);
		}
	}

	/**
	 *<br>
	 * 功能描述：订阅公众号同步<br>
	 * @param context
	 *            上下文
	 * @param pubId
	 *            公众号id
	 * @param openIds
	 *            需要绑定的openId 列表
	 * @param pubParam 公众号参数
	 * @param timestamp 时间戳
	 * @return 结果json
	 */
	public static String subscribe(Context context, long pubId, List openIds, String pubParam, long timestamp) {

		String resultJson = null;
		// State 0 means another subscribe or unsubscribe holds the flag, and the call returns the
		// 51200002 error JSON at once without waiting. Otherwise it claims the flag, and each
		// return path below sets it back to 1.
		if (PushManager.getInstance().getState() == 0) {
			String errorMsg = ErrorCodes.getErrorMessage(51200002);
			resultJson = "{\"errorCode\":\"" + String.valueOf(51200002) + "\",\"errorMsg\":\""
				+ errorMsg + "\"}";
			return resultJson;
		} else {
			PushManager.getInstance().setState(0);
		}

		if (PushManager.getInstance().isRegistered()) {
			// 从本地获取openId，缓存有效期一天
			boolean existCache = false;
			// Passing 86,400,000 ms (one day) as the age limit makes an older entry count as
			// missing, which forces a fresh subscribe request.
			String cacheOpenId = CacheStore.getOpenIdCache(context, pubId, 86400000L);
			if (!TextUtils.isEmpty(cacheOpenId)) {
				String[] cacheOpenIds = cacheOpenId.split(",");
				// Hit without openIds: a single item that is not the entity marker is the server
				// openId itself, and it is used as it stands.
				if (cacheOpenIds.length < 2 && !cacheOpenId.equals(PushManager.getEntityName())
					&& (openIds == null || openIds.size() == 0)) {
					existCache = true;
				} else if (openIds != null && openIds.size() > 0 && cacheOpenIds.length - 1 == openIds.size()
					&& !cacheOpenIds[cacheOpenIds.length - 1].equals(PushManager.getEntityName())) {
					// 此处判断openIds参数跟保存的是否一致
					boolean isSame = true;
					// This comparison runs only when the items before the last one match openIds
					// in number and the last item is a server openId rather than the marker; each
					// cached item must then appear in openIds. Example: openIds [a, b] with cache
					// "a,b,X" gives three items, 3 - 1 = 2, so a and b are checked and the hit
					// uses X.
					for (int i = 0; i < cacheOpenIds.length - 1; i++) {
						if (!openIds.contains(cacheOpenIds[i])) {
							isSame = false;
							break;
						}
					}
					if (isSame) {
						existCache = true;
						cacheOpenId = cacheOpenIds[cacheOpenIds.length - 1];
					} else {
						existCache = false;
						cacheOpenId = null;
					}
				} else {
					// Any other shape counts as a miss and goes to the server, such as openIds
					// passed against a single-item cache, or a last item equal to the marker.
					existCache = false;
					cacheOpenId = null;
				}

			}

			// At this point cacheOpenId holds only the server openId, and both branches below use
			// it directly.
			if (existCache && cacheOpenId != null) {
				PushLog.debug(TAG, "subscribePub()  -----> 取得本地数据不为空  :" + cacheOpenId);
				// With pubParam the account is bound again under the cached openId, and the bind
				// result is returned with openId added. If that JSON does not parse, the raw bind
				// result is returned unchanged, and a null bind result stays null.
				if (pubParam != null) {
					resultJson = new BindAccountTask().bindAccount(context, PushManager.getInstance().getAppId(), pubParam,
						timestamp, cacheOpenId, System.currentTimeMillis(), PushManager.getInstance().getAppSecret());
					if (resultJson != null) {
						JSONObject bindJson;
						try {
							bindJson = new JSONObject(resultJson);
							bindJson.put("openId", cacheOpenId);
							resultJson = bindJson.toString();
						} catch (JSONException e) {
							PushLog.logException(TAG, "subscribePub", e);
							PushLog.debug(TAG, "subscribePub() 存在订阅缓存，解析绑定返回的json串出现异常，json: " + resultJson);
						}
					}
					PushManager.getInstance().setState(1);
				} else {// 无参数查询
					int errorCode;
					// Without pubParam no request is made. A stored bind record with exactly four
					// comma-separated fields whose first field is not "fail" yields 79700003, and
					// any other record yields 79700002.
					String bindAccountInfo = BindAccountInfoCache.getBindAccountInfo(context, cacheOpenId);
					if (bindAccountInfo != null) {// 有缓存，返回上次的结果
						String[] split = bindAccountInfo.split(",");
						if (split.length == 4) {
							if (!"fail".equals(split[0])) {
								errorCode = 79700003;
							} else {
								errorCode = 79700002;
							}
						} else {
							errorCode = 79700002;
						}
						resultJson = "{\"errorCode\":\"" + errorCode + "\",\"errorMsg\":\"" + ErrorCodes.getErrorMessage(errorCode)
							+ "\",\"openId\":\"" + cacheOpenId + "\"}";
						PushManager.getInstance().setState(1);
					} else {
						// With no bind record, the JSON from CacheStore.getBindInfoJson gets
						// errorCode 79700002 and its message; if it cannot be parsed the call
						// returns null.
						String bindInfoResult = CacheStore.getBindInfoJson(cacheOpenId);
						errorCode = 79700002;
						JSONObject json;
						try {
							json = new JSONObject(bindInfoResult);
							json.put("errorCode", errorCode);
							json.put("errorMsg", ErrorCodes.getErrorMessage(errorCode));
							PushManager.getInstance().setState(1);
							resultJson = json.toString();
						} catch (JSONException e) {
							PushLog.error(TAG, "subscribePub() json解析错误: " + bindInfoResult);
							PushLog.logException(TAG, "subscribePub", e);
							PushManager.getInstance().setState(1);
							resultJson = null;
						}
					}
				}
			} else {

				// 获取deviceId
				String deviceId = NetAccessor.getDeviceIdFromNetwork2(context, PushManager.getInstance().getAppId(), PushManager.getInstance()
					.getAppSecret());
				PushLog.debug(TAG, "deviceId  ---3--> " + deviceId);

				resultJson = null;
				// Cache miss: the subscribe request is sent only after a device id is obtained; an
				// empty id leaves resultJson null.
				if (!TextUtils.isEmpty(deviceId)) {// 获取deviceId成功后，就调用订阅接口
					// 订阅
					resultJson = NetAccessor.subscribePub2(context, PushManager.getInstance().getAppId(), deviceId, pubId, openIds,
						PushManager.getInstance().getAppSecret());
				}
				// A null here, from either the device-id lookup or the subscribe request, leads to
				// the else branch, and the method returns null.
				if (resultJson != null) {
					int errorCode;
					SubscribePubInfoResponse subscribeJson = SubscribePubInfoResponse.parse(resultJson);

					// Error codes 0 and 15002 are both handled as success. Any other code, or a
					// response that does not parse, is returned to the caller as the raw server
					// JSON.
					if (subscribeJson != null
						&& (subscribeJson.errorCode == 0 || subscribeJson.errorCode == 15002)) {// 订阅成功,保存返回结果
						PushLog.debug(TAG, "subscribePub  -----> 保存订阅成功返回的openId : " + subscribeJson.openId);
						// The cache is written in the format the hit checks above expect: either
						// the server openId alone, or each openId followed by a comma and then the
						// server openId, so [a, b] and X give "a,b,X".
						if (openIds == null || openIds.size() == 0) {
							CacheStore.saveOpenIdCache(context, pubId, subscribeJson.openId);
						} else {
							// 存储 openIds + 返回的openId
							StringBuilder openIdStr = new StringBuilder();
							for (int i = 0; i < openIds.size(); i++) {
								openIdStr.append(openIds.get(i) + ",");
							}
							openIdStr.append(subscribeJson.openId);
							CacheStore.saveOpenIdCache(context, pubId, openIdStr.toString());
						}

						// This is the same bind step as the cache-hit path, except that a bind
						// result that does not parse is replaced with the -1 error JSON instead of
						// being returned raw.
						if (pubParam != null) {
							resultJson = new BindAccountTask().bindAccount(context, PushManager.getInstance().getAppId(), pubParam,
								timestamp, subscribeJson.openId, System.currentTimeMillis(), PushManager.getInstance()
									.getAppSecret());
							if (resultJson != null) {
								JSONObject bindJson;
								try {
									bindJson = new JSONObject(resultJson);
									bindJson.put("openId", subscribeJson.openId);
									resultJson = bindJson.toString();
								} catch (JSONException e) {
									PushLog.logException(TAG, "subscribePub", e);
									PushLog.debug(TAG, "subscribePub() 存在订阅缓存，解析绑定返回的json串出现异常，json: "
										+ resultJson);
									resultJson = "{\"errorCode\":\"-1\",\"errorMsg\":\"解析json错误\"}";
									PushManager.getInstance().setState(1);
									return resultJson;
								}
							}
							PushManager.getInstance().setState(1);
						} else {// 无参数查询
							// Same four-field rule as the cache-hit path, and a missing bind
							// record also gives 79700002. The code and message are merged into the
							// subscribe response, overwriting its errorCode and adding the openId.
							String bindAccountInfo = BindAccountInfoCache.getBindAccountInfo(context, subscribeJson.openId);
							if (bindAccountInfo != null) {// 先判断是否有结果
								String[] split = bindAccountInfo.split(",");
								if (split.length == 4) {
									if (!"fail".equals(split[0])) {
										errorCode = 79700003;
									} else {
										errorCode = 79700002;
									}
								} else {
									errorCode = 79700002;
								}
							} else {
								errorCode = 79700002;
							}

							JSONObject json;
							try {
								json = new JSONObject(resultJson);
								json.put("errorCode", errorCode);
								json.put("errorMsg", ErrorCodes.getErrorMessage(errorCode));
								json.put("openId", subscribeJson.openId);
								PushManager.getInstance().setState(1);
								resultJson = json.toString();
							} catch (JSONException e) {
								PushLog.logException(TAG, "subscribePub", e);
								resultJson = "{\"errorCode\":\"-1\",\"errorMsg\":\"解析json错误\"}";
								PushManager.getInstance().setState(1);
								return resultJson;
							}
						}

					} else {// 订阅失败
						PushManager.getInstance().setState(1);
					}
				} else {
					PushLog.error(TAG, "subscribePub()[同步] 获取deviceId失败");
					resultJson = null;
					PushManager.getInstance().setState(1);

				}
			}

		} else {
			// When the app is not registered, the 51200001 error JSON is returned and the flag
			// claimed above is released.
			String errorMsg = ErrorCodes.getErrorMessage(51200001);
			resultJson = "{\"errorCode\":\"51200001\",\"errorMsg\":\"" + errorMsg + "\"}";
			PushLog.error(TAG, "subscribePub() " + errorMsg);
			PushManager.getInstance().setState(1);
		}

		return resultJson;
	}

	/**
	 * <br>
	 * 功能描述：取消公众号订阅 debug接口<br>
	 * <p>
	 * @param context 上下文环境
	 * @param pubId
	 *            公众号 id
	 * @param openIds
	 *            调用订阅方法时传入的 openIds<br/>
	 *            如果在调用订阅方法时传入的 openIds 不为 null，则必须在调取订阅接口时传入相同内容的
	 *            openIds<br/>
	 *            如果在调用订阅方法时传入的 opneIds 为 null，则传入空的 openIds<br/>
	 * @return 结果json
	 */
	public static String unsubscribe(Context context, long pubId, int type, List openIds) {

		JSONObject unsettJson;
		String unSubscribePubResult = null;
		// Uses the same busy-flag rule as subscribe: state 0 returns the 51200002 JSON at once;
		// otherwise the flag is claimed, and each return path releases it.
		if (PushManager.getInstance().getState() == 0) {
			String errorMsg = ErrorCodes.getErrorMessage(51200002);
			unSubscribePubResult = "{\"errorCode\":\"" + String.valueOf(51200002) + "\",\"errorMsg\":\""
				+ errorMsg + "\"}";
			return unSubscribePubResult;
		} else {
			PushManager.getInstance().setState(0);
		}

		if (PushManager.getInstance().isRegistered()) {
			// Without a device id the whole server exchange is skipped, and the method returns
			// null.
			String deviceId = NetAccessor.getDeviceIdFromNetwork2(context, PushManager.getInstance().getAppId(), PushManager.getInstance().getAppSecret());

			if (!TextUtils.isEmpty(deviceId)) {
				// 如果本地订阅关系已经被删除，那么不往服务器端调用取消订阅接口
				String cacheOpenIdUnSubscribe = CacheStore.getOpenIdCache(context, pubId, 86400000L);
				PushLog.debug(TAG, "cacheOpenId  -----> " + cacheOpenIdUnSubscribe);

				if (!TextUtils.isEmpty(cacheOpenIdUnSubscribe)) {
					String[] cacheOpenIds = cacheOpenIdUnSubscribe.split(",");
					// The entity marker as the only item, with no openIds, means an earlier
					// unsubscribe succeeded, so the not-subscribed JSON is returned without any
					// request.
					if ((cacheOpenIds.length == 1 && cacheOpenIdUnSubscribe.equals(PushManager.getEntityName()) && (openIds == null || openIds
						.size() == 0))) {
						PushLog.debug(TAG, "unSubscribePub  -----> 取得本地数据为空 ，没有订阅过，不能取消订阅");
						PushManager.getInstance().setState(1);
						unSubscribePubResult = CacheStore.getNotSubscribedJson();
						return unSubscribePubResult;
					} else if (openIds != null && openIds.size() > 0 && cacheOpenIds.length - 1 == openIds.size()
						&& cacheOpenIds[cacheOpenIds.length - 1].equals(PushManager.getEntityName())) {
						// 此处判断openIds参数跟保存的是否一致
						boolean isSame = true;
						// With openIds, a cache such as "a,b,entity" for openIds [a, b] also
						// counts as already unsubscribed; any mismatch goes on to the server.
						for (int i = 0; i < cacheOpenIds.length - 1; i++) {
							if (!openIds.contains(cacheOpenIds[i])) {
								isSame = false;
								break;
							}
						}
						if (isSame) {
							PushLog.debug(TAG, "unSubscribePub  -----> 取得本地数据为空 ，没有订阅过，不能取消订阅");
							PushManager.getInstance().setState(1);
							unSubscribePubResult = CacheStore.getNotSubscribedJson();
							return unSubscribePubResult;
						}
					}
				}
				PushLog.debug(TAG, "unSubscribePub  -----> 取得本地数据不为空，可以取消订阅");
				// Unbind with the server's openId: the cached value's last item, read without the one-day limit.
				String openIdCache = CacheStore.getOpenIdCache(context, pubId, Long.MAX_VALUE);
				// lastIndexOf returns -1 when there is no comma, so a single item such as "X" is
				// kept whole, while "a,b,X" yields X.
				String serverOpenId = openIdCache == null ? null : openIdCache.substring(openIdCache.lastIndexOf(',') + 1);
				// 提交订阅消息
				unSubscribePubResult = NetAccessor.unSubscribePub2(context, PushManager.getInstance().getAppId(), deviceId, pubId, type,
					openIds, PushManager.getInstance().getAppSecret());
				BaseResponse2 baseResponse = CacheStore.parseBaseResponse(unSubscribePubResult);
				// Codes 0 and 15003 both count as success. On any other result the cache is left
				// as it is, and the raw server JSON is returned once the flag is reset below.
				if (baseResponse != null && (baseResponse.errorCode == 0 || baseResponse.errorCode == 15003)) {// 取消订阅成功
					// The rewritten cache keeps the openIds and puts the entity marker in place of
					// the server openId, e.g. "a,b,entity", which both the checks above and
					// subscribe read as unsubscribed.
					PushLog.debug(TAG, "unSubscribePub  -----> 将本地保存的openId清除");
					// 将本地存储的openId缓存清除
					if (openIds == null || openIds.size() == 0) {
						// 此处存储客户端名字
						CacheStore.saveOpenIdCache(context, pubId, PushManager.getInstance().getEntityName());
					} else {
						StringBuilder openIdStr = new StringBuilder();
						for (int i = 0; i < openIds.size(); i++) {
							openIdStr.append(openIds.get(i) + ",");
						}
						openIdStr.append(PushManager.getInstance().getEntityName());
						CacheStore.saveOpenIdCache(context, pubId, openIdStr.toString());
					}
					PushLog.debug(TAG, "unSubscribePub  -----> 解除账号绑定ing..");
					// This task object is only used for its synchronous unbindAccount call. The
					// openId passed is the server's openId, read before the cache was rewritten.
					UnbindAccountTask task = new UnbindAccountTask(context, PushManager.getInstance().getAppId(), serverOpenId,
						System.currentTimeMillis(), PushManager.getInstance().getAppSecret(), null);
					String unbindResult = task.unbindAccount(context, PushManager.getInstance().getAppId(), serverOpenId,
						System.currentTimeMillis(), PushManager.getInstance().getAppSecret());
					try {
						unsettJson = new JSONObject(unbindResult);
						// optInt gives 0 when errorCode is absent, so only an explicit non-zero
						// code makes the unbind JSON replace the successful unsubscribe result.
						int errocode = unsettJson.optInt("errorCode");
						PushManager.getInstance().setState(1);// 不管成功失败，状态位还原
						if (errocode != 0) {// 解绑失败时返回解绑结果
							unSubscribePubResult = unsettJson.toString();
						}
						return unSubscribePubResult;
					} catch (JSONException e) {
						PushLog.logException(TAG, "unSubscribePub", e);
						PushManager.getInstance().setState(1);
						unSubscribePubResult = "{\"errorCode\":\"-1\",\"errorMsg\":\"取消订阅成功，解绑账号失败。解析json错误。\"}";
						return unSubscribePubResult;
					}
				}
			}
			// Reached when no device id was obtained, which returns null, or when the server did
			// not confirm the unsubscribe, which returns its raw JSON.
			PushManager.getInstance().setState(1);
		} else {
			String errorMsg = ErrorCodes.getErrorMessage(51200001);
			unSubscribePubResult = "{\"errorCode\":\"51200001\",\"errorMsg\":\"" + errorMsg + "\"}";
			PushLog.error(TAG, "subscribePub() " + errorMsg);
			PushManager.getInstance().setState(1);
		}
		return unSubscribePubResult;

	}

	/**
	 *<br>
	 * 功能描述：取消公众号订阅异步<br>
	 * @param context
	 *            上下文
	 * @param pubId
	 *            公众号id
	 * @param openIds
	 *            需要绑定的openId 列表
	 * @param listener 结果集回调接口
	 */
	public static void unsubscribeAsync(final Context context, final long pubId, final int type, final List openIds,

	final ResponeListener listener) {
		// Runs unsubscribe on a worker thread and hands its JSON, or null, to the listener on the
		// main thread.
		AsyncTask task = new UnsubscribeTask(context, pubId, type, openIds, listener);

		// Same API 11 split as in subscribeAsync.
		if (Build.VERSION.SDK_INT < 11) {
			task.execute(new Void[0]);
		} else {
			task.executeOnExecutor(PushManager.executor, new Void[0]);
		}
	}

	/**
	 * <br>
	 * 功能描述：回调查询接口<br>
	 * <p>
	 * @param context
	 * @param pubId
	 * @param listener
	 */
	public static void getPubAccountInfoAsync(final Context context, final long pubId, final ResponeListener listener) {
		PushLog.debug(TAG, "getPubAccountInfo  ----->listener: " + listener + " pubId:" + pubId);

		// When the app is not registered and a listener is given, the listener gets null at once
		// on the calling thread, and no task starts.
		if (!PushManager.getInstance().isRegistered() && listener != null) {
			listener.onCallBack(null);
		} else {
			// QueryTask reports through a ResultListener, so SubscribeCallbackAdapter forwards its
			// result to the caller's ResponeListener.
			QueryTask task = new QueryTask(context, PushManager.getInstance().getAppId(), pubId, PushManager.getInstance().getAppSecret(),
				new SubscribeCallbackAdapter(listener));

			if (Build.VERSION.SDK_INT < 11) {
				task.execute(new Void[0]);
			} else {
				task.executeOnExecutor(PushManager.executor, new Void[0]);
			}
		}
	}

	/**
	 *<br>
	 * 功能描述：查询接口，同步<br>
	 * <p>
	 * @param context
	 * @param pubId
	 * @return 结果json
	 */
	public static String getPubAccountInfo(final Context context, final long pubId) {
		String resultJson = null;

		// Unlike subscribe, this query takes no busy flag and needs no device id; it returns null
		// when the app is not registered.
		if (PushManager.getInstance().isRegistered()) {
			// 查询运营商结果字符串json
			resultJson = NetAccessor.getPubAccount2(context, PushManager.getInstance().getAppId(), pubId, PushManager.getInstance().getAppSecret());
		}
		return resultJson;
	}

	/**
	 * <br>
	 * 功能描述：异步的标记PUSH消息为已读状态<br>
	 * <p>
	 * @param context
	 * @param msgId
	 * @param listener
	 */
	public static void markReadMsgAsync(final Context context, final String msgId, final ResponeListener listener) {
		PushLog.debug(TAG, "markReadMsg  -----> ");
		// Same unregistered shortcut as getPubAccountInfoAsync.
		if (!PushManager.getInstance().isRegistered() && listener != null) {
			listener.onCallBack(null);
		} else {
			// UploadTask's result reaches the caller's listener through MarkReadCallbackAdapter.
			UploadTask task = new UploadTask(context, PushManager.getInstance().getAppId(), msgId, PushManager.getInstance().getAppSecret(),
				new MarkReadCallbackAdapter(listener));

			if (Build.VERSION.SDK_INT < 11) {
				task.execute(new Void[0]);
			} else {
				task.executeOnExecutor(PushManager.executor, new Void[0]);
			}
		}
	}

	/**
	 * <br>
	 * 功能描述：同步的标记PUSH消息为已读状态<br>
	 * <p>
	 * @param context
	 * @param msgId
	 * @return 结果json
	 */
	public static String markReadMsg(final Context context, final String msgId) {
		String markReadJson = null;
		PushLog.debug(TAG, "markReadMsg  -----> ");
		if (PushManager.getInstance().isRegistered()) {
			// 获取deviceId
			String deviceId = NetAccessor.getDeviceIdFromNetwork2(context, PushManager.getInstance().getAppId(), PushManager.getInstance()
				.getAppSecret());
			// Returns null when the app is not registered or no device id is obtained; no busy
			// flag is used here.
			if (!TextUtils.isEmpty(deviceId)) {// 获取deviceId成功后，就查询
				// 标记已读
				markReadJson = NetAccessor.markReadMsg2(context, PushManager.getInstance().getAppId(), msgId, deviceId, PushManager.getInstance()
					.getAppSecret());
			}
		}
		return markReadJson;
	}

}

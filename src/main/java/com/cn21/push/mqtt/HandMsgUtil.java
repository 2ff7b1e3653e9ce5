/*
 * Turns each incoming MQTT payload into a dispatch or a repeated acknowledgement. A JSON array of
 * {msgId, overdueTime, resultCode, arriveTime} entries is kept in preferences under the key
 * "cn21_push_prefernce_ACK". handleMessage looks the message id up in that array. A new id is
 * handed to PushDispatcher. A known id only has its stored result code acknowledged again. Both
 * paths first rewrite the cache without expired entries.
 */
package com.cn21.push.mqtt;

import android.content.Context;

import com.cn21.push.model.MsgCacheItem;
import com.cn21.push.service.PushDispatcher;
import com.cn21.push.util.PushLog;
import com.cn21.push.util.PushPreferences;

import java.io.UnsupportedEncodingException;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandMsgUtil {

    static String TAG = "HandMsgUtil";

    /**
     * The payload is decoded as UTF-8 JSON. The topic must be the numeric pubId, because
     * Long.parseLong throws NumberFormatException otherwise, and that exception is not caught
     * here.
     */
    public static void handleMessage(String topic, MqttMessage message, Context context, MqttAsyncClient client) {
        try {
            String msg = new String(message.getPayload(), "utf-8");
            PushLog.debug(TAG, "---->消息内容msg:" + msg);
            JSONObject jsonObj = new JSONObject(msg);
            // A missing msgId reads as 0, so it is looked up as "0".
            long msgidTemp = jsonObj.optLong("msgId");
            String mMsgid = msgidTemp + "";
            PushPreferences localCache = new PushPreferences(context, "cn21_push_prefernce_ACK");
            // This snapshot is the one clearExpiredCache later rewrites, so the pruning works from
            // the cache as read here.
            String result = localCache.getString("cn21_push_prefernce_ACK", "[]");
            long pubID = Long.parseLong(topic);
            MsgCacheItem mci = findLocalMessage(mMsgid, localCache);

            PushLog.debug(TAG, "---->本地消息缓存msgCache:" + result);
            if (mci == null) {
                PushLog.debug(TAG, "本地没有缓存该条消息，走正常分发流程");
                clearExpiredCache(localCache, result);
                PushLog.debug(TAG, "handMessage() -->新消息pubId--" + pubID + "\n msg-->" + msg);
                PushDispatcher.handleDispatch2(context, pubID, msg, client, localCache);
            } else {
                PushLog.debug(TAG, "本地缓存了该条消息，只发送ack");
                ackLocalMessage(mci, localCache, result, client);
            }
        } catch (UnsupportedEncodingException e) {
            PushLog.logException(TAG, "handMessage", e);
        } catch (JSONException e) {
            PushLog.logException(TAG, "handMessage", e);
        }

    }

    /**
     * Scans the cached array and returns the first entry whose msgId matches as text. It fills
     * resultCode and overdueTime but leaves arriveTime at 0. It returns null when no entry matches
     * or the stored text is not a JSON array of objects.
     */
    public static MsgCacheItem findLocalMessage(String mMsgid, PushPreferences localCache) {
        MsgCacheItem mci = null;
        try {
            String localCacheData = localCache.getString("cn21_push_prefernce_ACK", "[]");
            JSONArray localMsgArray = new JSONArray(localCacheData);

            PushLog.debug(TAG, "isMsgAtLocal() 本地消息缓存-->localCache:" + localCacheData);

            int length = localMsgArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject fetchMsg = localMsgArray.getJSONObject(i);
                long localMsgId = fetchMsg.optLong("msgId", -1);

                if (mMsgid.equals(localMsgId + ""))//如果包含该ID，标明已经接收到
                {
                    mci = new MsgCacheItem();
                    mci.resultCode = fetchMsg.optInt("resultCode", -1);
                    mci.msgId = localMsgId;
                    mci.overdueTime = fetchMsg.optLong("overdueTime", -1);

                    PushLog.debug(TAG, "isMsgAtLocal() 本地已经缓存该条消息-->mMsgid:" + localMsgId);
                    break;
                }
            }
        } catch (JSONException localJSONException) {
            PushLog.debug(TAG, "isMsgAtLocal() not right format for json -->" + localJSONException.toString());
            PushLog.logException(TAG, "isMsgAtLocal", localJSONException);
        }

        return mci;
    }

    /**
     * Prunes expired entries, then publishes the acknowledgement using the cached id, result code
     * and expiry.
     */
    protected static void ackLocalMessage(MsgCacheItem mci, PushPreferences localCache, String result, MqttAsyncClient client) {
        PushLog.debug(TAG, "本地已缓存该条消息");

        clearExpiredCache(localCache, result);

        //如果存在返回ACK
        PushDispatcher.publishAckMsg2(client, mci.msgId + "", mci.resultCode, mci.overdueTime, localCache);
    }

    /**
     * Keeps only unexpired entries and writes the result back. overdueTime is in seconds, while
     * arriveTime and the clock are in milliseconds. Example: arriveTime 1,000,000 with the clock
     * at 1,090,000 gives 90 s elapsed. An entry with overdueTime 60 is dropped and one with 120 is
     * kept.
     */
    private static void clearExpiredCache(PushPreferences localCache, String result) {
        try {
            JSONArray jsonarray = new JSONArray(result);
            int length = jsonarray.length();
            StringBuilder sb = new StringBuilder();
            PushLog.debug(TAG, "there is --> " + length + " 条消息 local");
            for (int i = 0; i < length; i++) {

                JSONObject job = jsonarray.getJSONObject(i);
                long mCode = job.optLong("resultCode", -1);
                long msgID = job.optLong("msgId", -1);
                long arriveTime = job.optLong("arriveTime", -1);
                long overdueTime = job.optLong("overdueTime", -1);
                PushLog.debug(TAG, "arriveTime:" + arriveTime + " overTime:" + overdueTime + "  System.currentTimeMillis():" + System.currentTimeMillis());
                // An entry missing arriveTime reads -1, which makes the elapsed time huge, so it
                // is dropped unless overdueTime is also that large.
                if (overdueTime < (System.currentTimeMillis() - arriveTime) / 1000)//判断是否过期
                {
                    PushLog.debug(TAG, "clearCache() --> 这条消息过期 -->msgId:" + msgID);
                    continue;
                } else {
                    PushLog.debug(TAG, "clearCache() --> 这条消息没有过期  -->msgId:" + msgID);
                    // The entry is rebuilt from these four fields only; any other keys it had are
                    // discarded.
                    String message = "{\"msgId\":" + msgID + ",\"overdueTime\":" + overdueTime + ",\"resultCode\":" + mCode + ",\"arriveTime\":" + arriveTime + "}";
                    sb.append(message).append(",");
                }
            }

            // When nothing survives, the cache is reset to an empty array.
            if (sb.length() == 0) {
                PushLog.debug(TAG, "clearCache() --> there is no message local");
                localCache.putString("cn21_push_prefernce_ACK", "[]");
                return;
            }

            // Removes the trailing comma left by the loop.
            sb.deleteCharAt(sb.length() - 1);
            localCache.putString("cn21_push_prefernce_ACK", "[" + sb.toString() + "]");

            PushLog.debug(TAG, "clearCache() --> 清除过期消息后本地缓存:" + sb.toString());
        } catch (JSONException e) {
            PushLog.debug(TAG, "anay-json-clearCache() --> " + e.toString());
            PushLog.logException(TAG, "clearCache", e);
        }
    }
}

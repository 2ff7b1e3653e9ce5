/*
 * Builds protected request parameters: a map is joined into key=value pairs, encrypted by
 * CryptoUtil with the secret key's UTF-8 bytes, and Base64-encoded with no line breaks. md5Sign
 * separately hashes a user id with a key. Failures and missing input return null.
 */
package com.cn21.push.util;

import java.util.Iterator;
import java.util.Map;

/**
 * 为防止数据被篡改，所需要XXTea加密和签名的工具类
 */

public class SignUtil {

	/**
	 * 对传入的数据进行XXTEA加密，并以Base64转换成String类型
	 * 
	 * @param xxteaData
	 * @param secretKey
	 * @return
	 */
	public static String generateXXTeaParams(String xxteaData, String secretKey) {
		try {
			// A null data string or key throws inside the try, is logged, and returns null.
			return Base642.encodeToString(CryptoUtil.encrypt(xxteaData.getBytes("UTF-8"), secretKey.getBytes("UTF-8")));
		} catch (Exception e) {
			PushLog.logException("SignUtil", "generateXXTeaParasData", e);
		}
		return null;
	}

	/**
	 * 把params拼接成key=value&...形式后进行XXTEA加密
	 * @param params
	 * @param secretKey
	 * @return
	 */
	public static String signParams(Map<String, String> params, String secretKey) {
		if (params != null) {
			StringBuilder toBeSignedStr = new StringBuilder();
			Iterator<String> iterator = params.keySet().iterator();
			// Pairs follow the map's iteration order, so the output depends on the map type; {a=1,
			// b=2} in that order gives "a=1&b=2" once the trailing "&" is cut. An empty map
			// encrypts "".
			while (iterator.hasNext()) {
				String key = iterator.next();
				toBeSignedStr.append(key).append("=").append(params.get(key)).append("&");
			}
			String s = toBeSignedStr.toString();
			if (s.length() > 0) {
				s = s.substring(0, s.length() - 1);
			}
			String xxteaParams = generateXXTeaParams(s, secretKey);
			
			return xxteaParams;
		}

		return null;
	}
	
	/**
	 * 二次签名算法; MD5sign = md5(userId + md5Key)
	 * 
	 * @param userId  Userid
	 * @param md5Key  加密的签名串
	 * @return 签名
	 * 
	 */
	public static String md5Sign(String userId, String md5Key) {
		String md5Value = null;

		// A null or blank userId or md5Key returns null; otherwise userId "u1" with key "k"
		// returns the lowercase hex MD5 of "u1k".
		if (!StringUtil.isEmpty(userId) && !StringUtil.isEmpty(md5Key)) {
			md5Value = StringUtil.md5(userId + md5Key);
		}

		return md5Value;
	}

}

/*
 * Sends form-encoded POST requests over Apache HttpClient and keeps one cookie string in
 * AppInfo.text across calls. post builds the body through buildFormEntity, sends the stored cookie
 * string, merges any Set-Cookie values from a 200 response back into it, reports the URL and
 * status to PageStatistics, and returns the body as text through readStream. The cookie merge runs
 * while holding the lock on the NetUtils class.
 */
package com.cn21.flow800.net;

import com.cn21.flow800.config.AppInfo;
import com.cn21.flow800.stat.PageStatistics;
import com.cn21.flow800.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 网络访问工具类
 */
public class NetUtils {

	private static String TAG = "NetUtils";
	
	/**
	 * Each call builds a new client with 15-second connect and read timeouts. Protocol and I/O
	 * failures propagate to the caller. The body is read and returned for any status, not only
	 * 200.
	 */
	public static String post(String url, Map<String, String> params) throws ClientProtocolException, IOException{
        BasicHttpParams httpParameters = new BasicHttpParams();
        int timeoutConnection = 15000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        int timeoutSocket = 15000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpPost httpost = new HttpPost(url);
        //增加header
        httpost.setHeader("User-Agent", AppInfo.appTag);
        // Concatenating with an empty string means a null AppInfo.text does not throw here; it is
        // sent as the text null.
        httpost.setHeader("Cookie", ""+AppInfo.text);
        Logger.logVerbose(TAG, "Cookie sent");
        httpost.setEntity(buildFormEntity(params));
        HttpResponse response = httpClient.execute(httpost);
        // Cookies are merged only on status 200; any other status leaves the stored string as it
        // was.
        if (response.getStatusLine().getStatusCode() == 200) {
            Header[] headers = response.getHeaders("Set-Cookie");
            int count = 0;
            synchronized (NetUtils.class) {
                for (Header header : headers) {
                    // Keeps only the name=value part before the first ';' and drops attributes.
                    // Example: "sid=abc; Path=/" gives "sid=abc".
                    String value = header.getValue().split(";")[0].trim();
                    // Removes any earlier entry with the same name, with or without a value, so
                    // each name appears once. Example: text "a=1;sid=old;" with value "sid=abc"
                    // becomes "a=1;" before the append below. The pattern relies on every entry
                    // ending in ';', which the append keeps true.
                    AppInfo.text = AppInfo.text.replaceAll("(^|;)" + Pattern.quote(value.split("=")[0]) + "(=[^;]*)?;", "$1");
                    AppInfo.text+= value+";";
                    count++;
                }
                // Strips every space from the whole string once all headers are merged.
                AppInfo.text = AppInfo.text.replace(" ", "");
            }
            Logger.logVerbose(TAG, "Set-Cookie received");
        }
        // Runs for every response that gets this far, whatever its status.
        PageStatistics.reportByUrl(url, response.getStatusLine().getStatusCode());
        return readStream(response.getEntity().getContent());
	}
	
	/**
	 * Turns each map entry into one form field, encoded as UTF-8, in the map's iteration order. A
	 * null map gives an empty body.
	 */
	public static UrlEncodedFormEntity buildFormEntity(Map<String, String> params) throws UnsupportedEncodingException{
        List<BasicNameValuePair> list=new ArrayList<BasicNameValuePair>();
        if(params!=null){
            for (String name : params.keySet()) {
                BasicNameValuePair nvp=new BasicNameValuePair(name, params.get(name));
                list.add(nvp);
            }
        }

        return new UrlEncodedFormEntity(list,"utf-8");		
	}
	
	/**
	 * Reads to the end line by line with the platform default charset and joins lines with no
	 * separator, so line breaks are lost. A read error is logged and whatever was read so far is
	 * returned. The stream is closed in every case.
	 */
	public static String readStream(InputStream is){
	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	    StringBuilder sb = new StringBuilder();
	    String line = null;
	    try {
	        while ((line = reader.readLine())!= null) {
	            sb.append(line);
	        }
	    } catch (IOException e) {
	        Logger.logException(e);
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	            Logger.logException(e);
	        }
	    }
	    return sb.toString();
	}
}

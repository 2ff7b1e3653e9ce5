/*
 * Sends a web link with a title, summary and thumbnail to Weibo, WeChat, Yixin, QQ or Qzone
 * through each platform's SDK, or sends plain text through an ACTION_SEND intent. There is one
 * instance, but its state lives in static volatile fields: the application context used for string
 * lookups, the latest SDK handles and the current loading dialog. Each SDK path first checks that
 * the target package is installed. The WeChat, Yixin and QQ paths then show a loading dialog that
 * dismissLoading closes. Thumbnails come from the image cache, fall back to bundled drawables, and
 * are scaled when over 32768 bytes.
 */
package com.cn21.flow800.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.cn21.flow800.R;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXWebPageMessageData;

import java.util.ArrayList;

public class ShareManager {

    public static boolean enabled = false;

    private final int shareIconIds[] = new int[]{
            R.drawable.share_socialize_wechat,
            R.drawable.share_socialize_wxcircle,
            R.drawable.share_socialize_qq,
            R.drawable.share_socialize_qzone,
            R.drawable.share_socialize_sina,
            R.drawable.share_copy};

    /**
     * These are static, so every caller shares them and each new SDK share overwrites its handle.
     * context is package-visible because the QQ and Qzone listeners read it.
     */
    static volatile IWeiboShareAPI weiboShareApi;
    private static volatile IWXAPI wxApi;
    private static volatile Tencent tencent;
    private static volatile ShareManager instance;
    private static volatile LoadingDialog loadingDialog;
    static volatile Context context;

    private ShareManager(Context context) {
        ShareManager.context = context;
    }

    /**
     * Synchronized so that only one instance is made. The first call must pass a non-null context,
     * because its application context is taken unconditionally. Later calls may pass null; a
     * non-null context replaces the shared static one with its application context.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context.getApplicationContext());
        } else if (context != null) {
            ShareManager.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Share to sina weibo.
     */
    public void shareToWeibo(Context context, String targetUrl, String title, String summary, String imageUrl, boolean hasTag) {
        // This path checks by package name only, and unlike the WeChat and QQ paths it shows no
        // loading dialog.
        boolean isShareAppInstalled = AppUtils.isAppInstalled(context, "com.sina.weibo");
        if (!isShareAppInstalled) {
            ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_socialize_sina_message));
        } else {
            // A new API object is created and registered on every share. It is stored statically
            // so that handleWeiboResponse can pass the callback Intent to it later.
            weiboShareApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
            weiboShareApi.registerApp();
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            weiboMessage.imageObject = buildImageObject(imageUrl);
            String tag = "#" + context.getResources().getString(R.string.app_name) + "#";
            // With hasTag the text is the app name wrapped in "#" marks; otherwise a single space
            // is sent.
            weiboMessage.textObject = buildTextObject(hasTag ? tag : " ");
            weiboMessage.mediaObject = buildWebpageObject(title, summary, imageUrl, targetUrl);
            SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds serves as the transaction id; the WeChat and Yixin
            // paths do the same.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.multiMessage = weiboMessage;
            try {
                // sendRequest needs an Activity. The cast sits inside the try, so a non-Activity
                // context is logged and shown as a failure toast rather than crashing.
                weiboShareApi.sendRequest((Activity) context, req);
            } catch (Exception e) {
                Logger.logException(e);
                ToastHelper.show("分享失败");
            }
        }
    }

    public void shareText(Context context, String title, String msg) {
        // Only msg is required. The title is prepended with no separator, so title "A" and msg "B"
        // send "AB".
        if (TextUtils.isEmpty(msg)) {
            ToastHelper.show("分享失败，缺少必要参数");
            return;
        }
        Intent shareText = new Intent(Intent.ACTION_SEND);
        shareText.setType("text/plain");
        shareText.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareText.putExtra(Intent.EXTRA_TEXT, title + msg);
        // NEW_TASK lets startActivity work from a non-Activity context. If no app handles
        // ACTION_SEND, the exception is only logged, with no toast.
        shareText.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(shareText);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Share to wechat or wxcircle.
     */
    public void shareWebpageToWeixin(Context context, int scene, String targetUrl, String title, String summary, String imageUrl, boolean isIconFromServer) {
        // Two availability checks run: a package lookup before anything else, then the SDK's
        // isWXAppInstalled after the loading dialog is shown. Because the dialog is already up,
        // that second check dismisses it before returning.
        boolean isShareAppInstalled = AppUtils.isAppInstalled(context, "com.tencent.mm");
        if (!isShareAppInstalled) {
            ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_socialize_wechat_message));
            return;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            ToastHelper.show("分享失败，缺少必要参数");
            return;
        }
        showLoading(context);
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);// 微信开放平台注册的appId
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_socialize_wechat_message));
            dismissLoading();
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        // Scene 0 is SendMessageToWX.Req.WXSceneSession, and only that scene gets the summary;
        // other scenes carry no description.
        if (scene == 0) {
            msg.description = summary;
        }
        Bitmap bmp = ImageLoaderHelper.getInstance().getCachedBitmap(imageUrl);
        if (bmp == null) {
            // The fallback drawable depends on isIconFromServer: false picks
            // default_share_logo_weixin, and true picks default_share_logo.
            if (!isIconFromServer) {
                bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_share_logo_weixin);
            } else {
                bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_share_logo);
            }
        }
        // Bitmaps over 32768 bytes go through BitmapBlurUtil.scaleBitmap at 181x181. For example,
        // a 100x100 ARGB_8888 cache hit is 40000 bytes and is scaled, while a 90x90 one is 32400
        // bytes and passes unchanged.
        bmp = getBitmapSize(bmp) > 32768 ? BitmapBlurUtil.scaleBitmap(bmp, 181, 181) : bmp;// 缩放bitmap的大小
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Share to yixin.
     */
    public void shareWebpageToYixin(Context context, int scene, String targetUrl, String title, String summary, String imageUrl, boolean isIconFromServer) {
        // Follows the WeChat order: package check, then missing-URL check, then loading dialog,
        // then SDK setup. When yixinApi.b() returns false, the same toast as the package check is
        // shown and the dialog is dismissed.
        boolean isShareAppInstalled = AppUtils.isAppInstalled(context, "im.yixin");
        if (!isShareAppInstalled) {
            ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_socialize_yixin_message));
            return;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            ToastHelper.show("分享失败，缺少必要参数");
            return;
        }
        showLoading(context);
        im.yixin.sdk.api.d yixinApi = im.yixin.sdk.api.i.a(context, "YOUR_YIXIN_APP_ID");// 易信开放平台注册的appId
        yixinApi.a();
        if (!yixinApi.b()) {
            ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_socialize_yixin_message));
            dismissLoading();
            return;
        }
        YXWebPageMessageData webPageMessageData = new YXWebPageMessageData();
        webPageMessageData.webPageUrl = targetUrl;
        YXMessage msg = new YXMessage(webPageMessageData);
        msg.title = title;
        // Unlike WeChat, the summary is attached for every scene.
        msg.description = summary;
        Bitmap bmp = ImageLoaderHelper.getInstance().getCachedBitmap(imageUrl);
        if (bmp == null) {
            if (!isIconFromServer) {
                bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_share_logo_weixin);
            } else {
                bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_share_logo);
            }
        }
        // Uses the same 32768-byte threshold and 181x181 target as the WeChat thumbnail.
        bmp = getBitmapSize(bmp) > 32768 ? BitmapBlurUtil.scaleBitmap(bmp, 181, 181) : bmp;
        msg.thumbData = im.yixin.sdk.b.a_2.a(bmp, true);
        im.yixin.sdk.api.g.a_2 req = new im.yixin.sdk.api.g.a_2();
        req.a = String.valueOf(System.currentTimeMillis());
        req.b = msg;
        req.c = scene;
        yixinApi.a(req);
    }

    @SuppressLint("NewApi")
    public long getBitmapSize(Bitmap bitmap) {
        // Both branches give the pixel buffer size in bytes, e.g. 120x120 in ARGB_8888 is 57600.
        // getByteCount exists only from API 12, hence the fallback of row bytes times height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { // API 12
            return bitmap.getByteCount();
        }
        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * shareTo2Qzone == 1 sends a QQ share with imageUrl as one string and a QQShareListener. Any
     * other value sends a Qzone share with imageUrl inside a one-element list and a
     * QzoneShareListener. Both use req_type 1 and add the app name.
     */
    public void shareToQQOrQzone(Context context, int shareTo2Qzone, String targetUrl, String title, String description, String imageUrl) {
        boolean isShareAppInstalled = AppUtils.isAppInstalled(context, "com.tencent.mobileqq");
        if (!isShareAppInstalled) {
            ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_socialize_qq_message));
            return;
        }
        // The dialog shown here is closed by whichever listener callback fires. The Activity casts
        // below are outside any try, so a non-Activity context throws to the caller.
        showLoading(context);
        // A fresh Tencent instance is created for each share and kept statically for getTencent.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());// 腾讯开放平台注册的appId
        final Bundle params = new Bundle();
        if (shareTo2Qzone == 1) {
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", targetUrl);
            params.putString("imageUrl", imageUrl);
            params.putString("appName", context.getResources().getString(R.string.app_name));
            tencent.shareToQQ((Activity) context, params, new QQShareListener(this));
        } else {
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", targetUrl);
            params.putString("appName", context.getResources().getString(R.string.app_name));
            ArrayList<String> imgs = new ArrayList<String>();
            imgs.add(imageUrl);
            params.putStringArrayList("imageUrl", imgs);
            tencent.shareToQzone((Activity) context, params, new QzoneShareListener(this));
        }
    }

    /**
     * Returns the instance from the latest QQ or Qzone share, or null if none has run yet.
     */
    public Tencent getTencent() {
        return tencent;
    }

    private void showLoading(Context context) {
        // Each call replaces the static reference, so dismissLoading can only reach the most
        // recent dialog. Failures while setting the dialog up or showing it are logged, and the
        // share continues.
        loadingDialog = new LoadingDialog(context);
        try {
            loadingDialog.setMessage(ShareManager.context.getResources().getString(R.string.sharing_message));
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void dismissLoading() {
        // Does nothing when no dialog was created or it is already closed, so the listeners can
        // call it on every outcome.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private WebpageObject buildWebpageObject(String title, String description, String imageUrl, String targetUrl) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies each webpage object, and the description is also stored in
        // schema.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = description;
        mediaObject.schema = description;
        Bitmap thumbBmp = ImageLoaderHelper.getInstance().getCachedBitmap(imageUrl);
        if (thumbBmp == null) {
            // The thumbnail comes from the cache or from default_share_logo. Resources come from
            // the static application context, not from the sharing Activity.
            thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_share_logo);
        }
        // Uses the same 32768-byte threshold as elsewhere, but the target size here is 180x180.
        thumbBmp = getBitmapSize(thumbBmp) > 32768 ? BitmapBlurUtil.scaleBitmap(thumbBmp, 180, 180) : thumbBmp;
        mediaObject.setThumbImage(thumbBmp);
        mediaObject.actionUrl = targetUrl;
        mediaObject.defaultText = "此分享来源于流量来了";
        return mediaObject;
    }

    private TextObject buildTextObject(String desc) {
        TextObject textObject = new TextObject();
        textObject.text = desc;
        return textObject;
    }

    private ImageObject buildImageObject(String imageUrl) {
        ImageObject imageObject = new ImageObject();
        Bitmap imgBmp = ImageLoaderHelper.getInstance().getCachedBitmap(imageUrl);
        // Applies the same fallback and 180x180 scaling rule as buildWebpageObject, for the image
        // attached next to the link.
        if (imgBmp == null) {
            imgBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_share_logo);
        }
        imgBmp = getBitmapSize(imgBmp) > 32768 ? BitmapBlurUtil.scaleBitmap(imgBmp, 180, 180) : imgBmp;
        imageObject.setImageObject(imgBmp);
        return imageObject;
    }

    public void handleWeiboResponse(Intent data, IWeiboHandler.Response ob) {
        // Forwards the result Intent to the API made by the last shareToWeibo call; before any
        // Weibo share it does nothing.
        if (weiboShareApi != null) {
            weiboShareApi.handleWeiboResponse(data, ob);
        }
    }

}

package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo share SDK: one share of text, image and web page.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}

package im.yixin.sdk.api;

/**
 * Stand-in for the Yixin share SDK: the web page of a share.
 */
public class YXWebPageMessageData {

    public String webPageUrl;
}

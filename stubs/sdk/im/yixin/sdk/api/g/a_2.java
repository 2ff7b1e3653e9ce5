package im.yixin.sdk.api.g;

import im.yixin.sdk.api.YXMessage;

/**
 * Stand-in for the Yixin share SDK (its names as the app calls them): a share request.
 * a = transaction, b = message, c = scene.
 */
public class a_2 {

    public String a;
    public YXMessage b;
    public int c;
}

package im.yixin.sdk.api;

/**
 * Stand-in for the Yixin share SDK (its names as the app calls them): the share API.
 * a() registers the app, b() tells whether the Yixin client is installed, a(request) sends a share.
 */
public interface d {

    boolean a();

    boolean b();

    boolean a(im.yixin.sdk.api.g.a_2 request);
}

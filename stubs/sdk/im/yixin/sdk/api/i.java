package im.yixin.sdk.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the Yixin share SDK (its names as the app calls them): a(context, appId) makes the
 * share API. The client counts as installed when the package im.yixin is; a share request with a
 * message is accepted and reported sent.
 */
public class i {

    private static final String TAG = "YixinApi";

    public static d a(final Context context, final String appId) {
        return new d() {
            private boolean registered;

            @Override
            public boolean a() {
                registered = appId != null;
                return registered;
            }

            @Override
            public boolean b() {
                try {
                    context.getPackageManager().getPackageInfo("im.yixin", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean a(im.yixin.sdk.api.g.a_2 request) {
                if (!registered || request == null || request.b == null) {
                    return false;
                }
                Log.i(TAG, "share sent: " + request.a + " scene " + request.c);
                return true;
            }
        };
    }
}

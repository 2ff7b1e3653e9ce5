/*
 * Checks FavoriteHelper against the server through its listener callbacks. Heard records each
 * callback as a word in arrival order, and await waits until that many have arrived, which keeps
 * the requests in order. The two signed-in tests each use their own account and run collect,
 * collect, delete, delete, expecting collected, exists, deleted, not there. A signed-out collect
 * must open the sign-in screen and fire no callback.
 */
package com.cn21.flow800.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.LoginRouterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.com.chinatelecom.account.lib.model.AuthResultModel;

/**
 * The favourite buttons of the detail, brand and goods pages (FavoriteHelper): collecting and
 * deleting at the server, and what the listeners hear when the item already is (or is not) there.
 */
public class FavoriteHelperTest extends AppTestCase {

    static class Heard {
        /**
         * Filled only by the callbacks below, in the order they fire, and the final assertion
         * compares this order.
         */
        final List<String> events = new ArrayList<>();

        FavoriteHelper.FavoriteCollectListener collect() {
            return new FavoriteHelper.FavoriteCollectListener() {
                @Override
                public void doSuccess() {
                    events.add("collected");
                }

                @Override
                public void doExist() {
                    events.add("exists");
                }
            };
        }

        FavoriteHelper.FavoriteDeleteListener delete() {
            return new FavoriteHelper.FavoriteDeleteListener() {
                @Override
                public void doSuccess() {
                    events.add("deleted");
                }

                @Override
                public void doNotExist() {
                    events.add("not there");
                }
            };
        }

        void await(int count) {
            // Waits for at least count events in total. Awaiting after each call ensures the next
            // request starts only once the previous answer is in.
            waitFor(count + " answers", () -> events.size() >= count);
        }
    }

    private static List<String> collectedActivities() {
        List<String> ids = new ArrayList<>();
        // Reads back the first page, up to 20 entries, of the signed-in user's collected
        // activities.
        ActivityListResponse page = (ActivityListResponse) CollectionApi.getInstance().getCollectionActivities(0, 20).toBlocking().first();
        for (ActivityInfo a : page.getItem()) {
            ids.add(a.getActivity_id());
        }
        return ids;
    }

    @Test
    public void activityIsCollectedAndDeleted() {
        signIn("13312345001");
        FavoriteHelper helper = FavoriteHelper.newInstance(Robolectric.setupActivity(Activity.class));
        Heard heard = new Heard();

        helper.collect(FavoriteHelper.TYPE_ACTIVITY, "1001", heard.collect());
        heard.await(1);
        // Exactly ["1001"] because this account collects nothing else.
        assertEquals(List.of("1001"), collectedActivities());

        helper.collect(FavoriteHelper.TYPE_ACTIVITY, "1001", heard.collect());
        heard.await(2);
        helper.delete(FavoriteHelper.TYPE_ACTIVITY, "1001", heard.delete());
        heard.await(3);
        assertTrue(collectedActivities().isEmpty());
        helper.delete(FavoriteHelper.TYPE_ACTIVITY, "1001", heard.delete());
        heard.await(4);

        assertEquals(List.of("collected", "exists", "deleted", "not there"), heard.events);
    }

    @Test
    public void goodsNotCollectedIsReportedAsNotThere() {
        signIn("13312345002");
        FavoriteHelper helper = FavoriteHelper.newInstance(Robolectric.setupActivity(Activity.class));
        Heard heard = new Heard();

        // Goods are checked through the callbacks alone; the server's list is not read back.
        helper.collect(FavoriteHelper.TYPE_GOODS, "2001", heard.collect());
        heard.await(1);
        helper.collect(FavoriteHelper.TYPE_GOODS, "2001", heard.collect());
        heard.await(2);
        helper.delete(FavoriteHelper.TYPE_GOODS, "2001", heard.delete());
        heard.await(3);
        helper.delete(FavoriteHelper.TYPE_GOODS, "2001", heard.delete());
        heard.await(4);

        assertEquals(List.of("collected", "exists", "deleted", "not there"), heard.events);
    }

    @Test
    public void signedOutUserIsSentToSignInAndNothingIsSent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Heard heard = new Heard();
        // Makes the auth library report success while nobody is signed in to the app. The finally
        // block resets it so later tests are not affected.
        CtAuth.getInstance().setResult(true, new AuthResultModel(0, "", "ct-token", "13312345003"));
        try {
            FavoriteHelper.newInstance(activity).collect(FavoriteHelper.TYPE_ACTIVITY, "1001", heard.collect());
            idleFor(100);
        } finally {
            CtAuth.getInstance().reset();
        }
        // The helper must route to LoginRouterActivity and leave the listener silent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginRouterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(heard.events.isEmpty());
    }
}

/*
 * Tests the recommend flow, which opens when IntentRouter.openRecommend starts RecommendActivity
 * for activity 1002 with a URL on the clipboard. The URL fills the link field, the fetched page
 * title fills the description, and a completed form posts to recommendActivity.do, which the test
 * reads back from the backend. Submit stays off until the experience option is picked; the
 * recommend helper picks it through its dialog. Other cases cover a second recommendation of the
 * same link, an unreachable page with a link lacking a scheme, the copy-help link, and the thanks
 * and referrer-phone screens.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class RecommendActivityTest extends AppTestCase {

    /**
     * The form takes its link from the clipboard when it opens, so the text must be set before
     * openRecommend.
     */
    private static void copy(String text) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    private static RecommendActivity openRecommend(String url) {
        copy(url);
        IntentRouter.openRecommend(app(), "1002");
        return started(RecommendActivity.class);
    }

    private static void recommend(RecommendActivity form) {
        form.mRecommendEtExperience.performClick();
        // Picking this option is what turns the submit button on, as the assertion that follows
        // checks.
        tap(dialog(), form.getString(R.string.recommend_option_join_got));
        assertTrue(enabled(form, "提交"));
        tap(form, "提交");
    }

    /** A copied link fills the form, its page title the description; sent, the thanks screen opens. */
    @Test
    public void copiedLinkIsRecommended() {
        signIn("13312340011");
        String url = HostStandIns.root() + "/page/bridge.html?activity_id=1002";
        RecommendActivity form = openRecommend(url);
        // The copied URL lands unchanged in the link field.
        assertEquals(url, form.mRecommendEtUrl.getInputText());
        // The description only fills once the page has been fetched, so the test polls for the
        // title.
        waitFor("the page title as description", () -> "流量来了活动页".equals(form.mRecommendEtDescription.getInputText()));
        assertFalse(enabled(form, "提交"));

        recommend(form);
        waitFor("sent", form::isFinishing);
        PostDataOKActivity ok = started(PostDataOKActivity.class);
        assertTrue(screen(ok), screen(ok).contains("感谢推荐|"));
        // The last recommendActivity.do event is the one this submit posted.
        List<JsonObject> sent = HostStandIns.backend().events("recommendActivity.do");
        JsonObject last = sent.get(sent.size() - 1);
        // The backend records the url with | where the typed link had =, so the expected value is
        // written that way.
        assertEquals(HostStandIns.root() + "/page/bridge.html?activity_id|1002", last.get("url").getAsString());
        // recharge_case 1 is the value sent for recommend_option_join_got.
        assertEquals("1", last.get("recharge_case").getAsString());
        assertEquals("1002", last.get("activity_id").getAsString());
    }

    /** A link already recommended: the resend dialog; "重新推荐" empties the form. */
    @Test
    public void alreadyRecommendedLinkOffersAnotherTry() {
        signIn("13312340012");
        String url = HostStandIns.root() + "/page/bridge.html?activity_id=1005";
        RecommendActivity first = openRecommend(url);
        waitFor("title", () -> !first.mRecommendEtDescription.getInputText().isEmpty());
        recommend(first);
        waitFor("sent", first::isFinishing);
        // Takes the thanks screen's intent off the queue, so later checks do not see it.
        nextStarted();

        // The link is copied with a trailing space, yet the resend dialog still appears, so the
        // space does not make it a new link.
        RecommendActivity again = openRecommend(url + " ");
        waitFor("title", () -> !again.mRecommendEtDescription.getInputText().isEmpty());
        recommend(again);
        waitFor("the resend dialog", () -> dialogTexts().contains("该活动已有人推荐过了"));
        tap(dialog(), "重新推荐");
        assertEquals("", again.mRecommendEtUrl.getInputText());
        // 重新推荐 also resets the experience choice to 0 and keeps the form open.
        assertEquals(0, again.experienceType);
        assertFalse(again.isFinishing());
    }

    /** A page that cannot be fetched leaves the description to the user; submit checks the link. */
    @Test
    public void unreachablePageAndBadLink() {
        signIn("13312340013");
        // Nothing listens on port 1 of the loopback address, so the page fetch fails.
        RecommendActivity form = openRecommend("http://127.0.0.1:1/none.html");
        // A failed fetch leaves no event to wait on, so the test waits half a second of wall-clock
        // time instead.
        long fetched = System.currentTimeMillis() + 500;
        waitFor("the fetch to fail", () -> System.currentTimeMillis() > fetched);
        assertEquals("", form.mRecommendEtDescription.getInputText());
        type(form.mRecommendEtUrl, "www.example.com/act");
        type(form.mRecommendEtDescription, "好活动");
        form.mRecommendEtExperience.performClick();
        tap(dialog(), form.getString(R.string.recommend_option_not_join));
        tap(form, "提交");
        assertEquals("请输入以http://或https://开头的完整地址", toast());
    }

    /** "如何复制链接" opens the help page of the stand-in's server. */
    @Test
    public void copyHelpOpensPage() {
        signIn("13312340014");
        // An empty clipboard is enough here, since only the copy-help link is used.
        RecommendActivity form = openRecommend("");
        form.mRecommendTvUrlCopy.performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The help page's address is built on HostStandIns.root() and passed in the UEL_KEY extra.
        assertEquals(HostStandIns.root() + "/app/jsp/copyHrefIndex.jsp", web.getStringExtra("UEL_KEY"));
    }

    /** The thanks screen and the referrer screen: done closes; a referrer number is saved. */
    @Test
    public void okAndPhoneScreens() {
        // The thanks screen needs no login; the sign-in that follows is for the phone screen.
        RecommendOKActivity thanks = launch(RecommendOKActivity.class);
        assertTrue(screen(thanks), screen(thanks).contains("感谢推荐"));
        tap(thanks, "完成");
        assertTrue(thanks.isFinishing());

        signIn("13312340015");
        RecommendPhoneActivity phone = launch(RecommendPhoneActivity.class);
        tap(phone, "保存");
        // Saving an empty field is refused with a toast and the screen stays open.
        assertEquals("还没有填写号码", toast());
        // The number is typed with a dash and a space and still saves.
        type(phone.phoneEdit, "133-1234 0016");
        tap(phone, "保存");
        waitFor("saved", phone::isFinishing);
        assertEquals("保存成功", toast());

        // A second save under the same account is refused, because the save above already set a
        // referrer.
        RecommendPhoneActivity again = launch(RecommendPhoneActivity.class);
        type(again.phoneEdit, "13312340017");
        tap(again, "保存");
        waitFor("refused", () -> "您已填写过推荐人".equals(toast()));
        assertFalse(again.isFinishing());
    }
}

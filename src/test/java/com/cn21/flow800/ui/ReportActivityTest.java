/*
 * Tests ReportActivity as opened by IntentRouter.openReport, either for an activity id or for a
 * MenuItem. Submit turns on once a reason is chosen from the dialog and a description is typed.
 * The contact field starts with the signed-in number and must hold 11 digits. Each submit is
 * checked through the last uploadComplaint.do event the backend recorded.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class ReportActivityTest extends AppTestCase {

    /**
     * Returns null while nothing has been posted, so waitFor can poll it before the first submit
     * lands.
     */
    private static JsonObject lastReport() {
        List<JsonObject> sent = HostStandIns.backend().events("uploadComplaint.do");
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** From an activity's share menu: a reason, a description, the phone as contact; sent, the screen closes. */
    @Test
    public void activityIsReported() {
        signIn("13312340021");
        IntentRouter.openReport(app(), "1003", null);
        ReportActivity report = started(ReportActivity.class);
        // The reminder dialog shows on open for this number and is dismissed before the form is
        // filled.
        assertTrue("a telecom user is reminded first", dialogTexts().contains("温馨提示"));
        tap(dialog(), "取消");
        assertEquals("13312340021", report.mEditContact.getInputText());
        assertFalse(enabled(report, "提交"));

        report.mEditReason.performClick();
        tap(dialog(), "虚假活动");
        type(report.mEditDescription, "活动页面打不开也领不到");
        assertTrue(enabled(report, "提交"));
        tap(report, "提交");

        waitFor("sent", () -> lastReport() != null);
        JsonObject sent = lastReport();
        assertEquals("1003", sent.get("activity_id").getAsString());
        // An activity report is sent with activity_type 1; the menu report below is sent with 2.
        assertEquals("1", sent.get("activity_type").getAsString());
        // 虚假活动 is sent as complaint_type 1.
        assertEquals("1", sent.get("complaint_type").getAsString());
        assertEquals("活动页面打不开也领不到", sent.get("complaint_desc").getAsString());
        waitFor("the thanks", () -> "举报成功，感谢您的反馈".equals(toast()));
        // The screen closes a while after the toast, hence the extra idle second before checking.
        idleFor(1000);
        assertTrue(report.isFinishing());
    }

    /** A dynamic menu is reported by its menu id as type 2; the contact must be an 11-digit number. */
    @Test
    public void menuReportAndContactCheck() {
        signIn("13312340022");
        MenuItem menu = new MenuItem();
        menu.setMenu_id("s01");
        // With no activity id, the report is filed under the menu's id.
        IntentRouter.openReport(app(), null, menu);
        ReportActivity report = started(ReportActivity.class);
        report.mEditReason.performClick();
        tap(dialog(), "其他");
        // 其他 is reason index 7, the value later sent as complaint_type.
        assertEquals(7, report.reasonIndex);
        type(report.mEditDescription, "价格不对");
        // Seven digits fail the 11-digit check, so nothing is sent.
        type(report.mEditContact, "1331234");
        tap(report, "提交");
        assertEquals("请输入11位手机号码", toast());

        // Written with spaces, the number still passes the check and the report is sent.
        type(report.mEditContact, "133 1234 0022");
        tap(report, "提交");
        // The wait matches on s01 so that an earlier report in the event list cannot satisfy it.
        waitFor("sent", () -> lastReport() != null && "s01".equals(lastReport().get("activity_id").getAsString()));
        assertEquals("2", lastReport().get("activity_type").getAsString());
        assertEquals("7", lastReport().get("complaint_type").getAsString());
    }
}

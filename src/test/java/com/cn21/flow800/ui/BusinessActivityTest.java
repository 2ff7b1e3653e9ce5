/*
 * The form is filled by typing into its fields. Submit stays disabled until a cooperation type is
 * picked from a dialog. The fields are checked on submit, and a failed check shows a toast and
 * sends nothing. The server's recorded events show what was sent.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Business cooperation form: no live screen starts it, so it is opened as the manifest declares it. */
public class BusinessActivityTest extends AppTestCase {

    @Test
    public void formIsCheckedSubmittedAndConfirmed() {
        BusinessActivity form = launch(BusinessActivity.class);
        type(form.mBusinessEtName, "张三");
        // Seven digits, so the first submit fails the phone check.
        type(form.mBusinessEtPhone, "1331234");
        type(form.mBusinessEtCompany, "晴天科技");
        assertFalse("submit waits for the cooperation type", enabled(form, "提交"));
        // Tapping the cooperation field opens a choice dialog; "活动推广" sets index 3, which is later
        // sent as cooperation_type "3".
        form.mBusinessEtCooperation.performClick();
        tap(dialog(), "活动推广");
        assertEquals(3, form.cooperationIndex);
        assertTrue(enabled(form, "提交"));

        tap(form, "提交");
        assertEquals("请输入正确的11位手机号码", toast());
        type(form.mBusinessEtPhone, "13312345678");
        tap(form, "提交");

        // The form finishes once the upload succeeds; only then is the confirmation screen's
        // intent recorded.
        waitFor("the form sent", () -> form.isFinishing());
        PostDataOKActivity ok = started(PostDataOKActivity.class);
        assertTrue(screen(ok), screen(ok).contains("提交成功|"));
        assertTrue(screen(ok), screen(ok).contains("我们已收到您的合作信息"));
        List<JsonObject> sent = HostStandIns.backend().events("uploadBusinessCooperationInfo.do");
        // One event only: the submit rejected for the phone number sent nothing.
        assertEquals(1, sent.size());
        assertEquals("晴天科技", sent.get(0).get("company_name").getAsString());
        assertEquals("3", sent.get(0).get("cooperation_type").getAsString());

        tap(ok, "完成");
        assertTrue(ok.isFinishing());
    }

    /** An emptied field disables submit again; the checks catch it in form order. */
    @Test
    public void emptyFieldIsCaught() {
        // A starting count, because events from other tests may already be recorded.
        int sent = HostStandIns.backend().events("uploadBusinessCooperationInfo.do").size();
        BusinessActivity form = launch(BusinessActivity.class);
        type(form.mBusinessEtName, "张三");
        type(form.mBusinessEtPhone, "13312345678");
        assertFalse(enabled(form, "提交"));
        // Calls submit directly, since the button is disabled without a company and a type.
        form.submit();
        assertEquals("请输入您所在的公司名称", toast());
        type(form.mBusinessEtName, "");
        // With both name and company empty, the name toast shows, so name is checked before
        // company.
        form.submit();
        assertEquals("请输入您的姓名", toast());
        assertEquals(sent, HostStandIns.backend().events("uploadBusinessCooperationInfo.do").size());
    }
}

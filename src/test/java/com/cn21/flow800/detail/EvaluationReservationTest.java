/*
 * Starts EvaluationActivity and ReservationActivity directly with the extras they read. The tests
 * press rating bars with synthetic touch events and tap title-bar buttons by their text. They then
 * check toasts, whether the screen finishes, and the success screen. Evaluations need all three
 * scales rated, and the server refuses a second evaluation of the same activity by the same user.
 * Reservation forms report their first missing field, one toast per submit.
 */
package com.cn21.flow800.detail;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cn21.flow800.detail.activity.ActivityItem;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.view.FLRatingBar;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The evaluation and reservation screens, started as the manifest declares them. */
public class EvaluationReservationTest extends AppTestCase {

    private static EvaluationActivity evaluation(String activityId) {
        ActivityItem item = new ActivityItem();
        item.setActivity_id(activityId);
        item.setActivity_title("晴天出行 打卡赢好礼");
        item.setBrand_name("晴天应用");
        // The item travels as an extra keyed by ActivityItem's class name.
        Intent intent = new Intent(app(), EvaluationActivity.class).putExtra(ActivityItem.class.getName(), item);
        return Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
    }

    /** A tap on the last star: full marks. */
    private static void rate(FLRatingBar bar) {
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN one pixel before the right edge, at mid-height, with no ACTION_UP.
        // The bar must therefore take the rating on the down event.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
    }

    @Test
    public void evaluationRatesThreeScalesAndSubmits() {
        signIn(PHONE);
        EvaluationActivity e = evaluation("1009");
        assertTrue(screen(e).contains("晴天出行 打卡赢好礼"));
        rate(e.mRealityRating);
        rate(e.mSpeedRating);
        tap(e.mEvaluationTitlebar, "提交");
        // With two of the three scales rated, submitting only shows this toast and the screen
        // stays open.
        assertEquals("请为三项都打分后再提交", toast());
        rate(e.mDifficultyRating);
        tap(e.mEvaluationTitlebar, "提交");
        waitFor("submitted", () -> e.isFinishing());
        assertEquals("评价成功，感谢您的反馈", toast());

        // Same user and same activity a second time: the server refuses, and the screen still
        // finishes with a different toast.
        EvaluationActivity again = evaluation("1009");
        rate(again.mRealityRating);
        rate(again.mSpeedRating);
        rate(again.mDifficultyRating);
        tap(again.mEvaluationTitlebar, "提交");
        waitFor("refused", () -> again.isFinishing());
        assertEquals("您已评价过该活动", toast());
    }

    @Test
    public void draggingPastTheLastStarSubmitsFullMarks() {
        // A different user, so the evaluation of 1009 in the other test cannot cause a refusal
        // here.
        signIn("18902001235");
        EvaluationActivity e = evaluation("1009");
        for (FLRatingBar bar : new FLRatingBar[]{e.mRealityRating, e.mSpeedRating, e.mDifficultyRating}) {
            rate(bar);
            long t = SystemClock.uptimeMillis();
            // Moves to twice the bar's width, past the last star. The successful submit shows that
            // the drag still leaves a valid full rating.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth() * 2, bar.getHeight() / 2f, 0));
        }
        tap(e.mEvaluationTitlebar, "提交");
        waitFor("submitted", () -> e.isFinishing());
        assertEquals("评价成功，感谢您的反馈", toast());
    }

    @Test
    public void leavingAHalfRatedEvaluationAsks() {
        // Signed out and with only one scale rated, going back must ask before dropping the input.
        EvaluationActivity e = evaluation("1009");
        rate(e.mSpeedRating);
        e.onBackPressed();
        assertTrue(dialogTexts().contains("评价尚未提交，确定放弃吗？"));
    }

    @Test
    public void reservationFormIsCheckedSubmittedAndSucceeds() {
        signIn(PHONE);
        Intent intent = new Intent(app(), ReservationActivity.class)
                .putExtra("reservation_type", 3).putExtra("activity_id", "1007")
                .putExtra("appoint_phone", "4000000003")
                .putStringArrayListExtra("cell_phone_buy_type", new ArrayList<>(Arrays.asList("全款", "分期")));
        // Type 3 with purchase modes is checked in this order: purchase mode, then contact name,
        // then address. Each submit reports only the first field still missing.
        ReservationActivity r = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();

        tap(r.mTitlebar, "提交");
        assertEquals("请选择购买方式", toast());
        tap(r.mFlowTagContainer, "分期");
        tap(r.mTitlebar, "提交");
        assertEquals("请输入联系人姓名", toast());
        first(r.mReservationName, EditText.class).setText("张三");
        tap(r.mTitlebar, "提交");
        assertEquals("请输入详细地址", toast());
        first(r.mReservationAddress, EditText.class).setText("广州市天河区体育西路1号");
        tap(r.mTitlebar, "提交");

        waitFor("the success screen", () -> r.isFinishing());
        ReservationSuccessActivity ok = started(ReservationSuccessActivity.class);
        // The phone number passed in must appear in 3-4-3 groups, so "4000000003" shows as "400
        // 0000 003".
        assertTrue(screen(ok), screen(ok).contains("预约成功") && screen(ok).contains("400 0000 003"));
    }

    @Test
    public void aCardReservationWithoutCardTypesSubmits() {
        signIn(PHONE);
        Intent intent = new Intent(app(), ReservationActivity.class)
                .putExtra("reservation_type", 1).putExtra("activity_id", "1006");
        ReservationActivity r = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        // Type 1 without purchase modes needs an operator tag, a name, an ID number and an address
        // to submit.
        tap(r.mFlowTagContainer, "电信");
        first(r.mReservationName, EditText.class).setText("张三");
        first(r.mReservationIdentity, EditText.class).setText("440106199001010011");
        first(r.mReservationAddress, EditText.class).setText("广州市天河区体育西路1号");
        tap(r.mTitlebar, "提交");
        waitFor("the success screen", () -> r.isFinishing());
    }
}

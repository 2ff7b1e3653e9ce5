/*
 * Drives the profile screen and its editors under Robolectric. A test signs in a phone number,
 * opens UserActivity the way the mine tab does, and clicks a row to start an editor. It changes
 * the value there and checks it in three places: the profile's text, the server's answer from
 * UserInfoApi and the copy in UserPrefs. openProfile and serverInfo set up and read back; pick and
 * container reach the editors' views; moreButton finds the header screen's title-bar button.
 */
package com.cn21.flow800.user;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.UserInfoApi;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class UserActivityTest extends AppTestCase {

    /** The profile as the mine tab opens it: the signed-in user's info in the "USERINFO" extra. */
    static UserActivity openProfile(String phone) {
        signIn(phone);
        // Reads the info back from UserPrefs after signIn, so the profile gets the same extra the
        // app would pass it.
        IntentRouter.openUserInfo(app(), UserPrefs.getUserInfo(app()));
        UserActivity user = started(UserActivity.class);
        // Gives the started profile 50 ms to settle before callers read its screen.
        idleFor(50);
        return user;
    }

    static UserInfo serverInfo() {
        // Blocks on the first answer of fetchUserInfo, so assertions see what the server holds now
        // rather than what the app cached.
        return (UserInfo) UserInfoApi.getInstance().fetchUserInfo().toBlocking().first();
    }

    @Test
    public void profileShowsUserInfoExtra() {
        UserActivity user = openProfile("13300000011");
        assertTrue(screen(user), screen(user).contains("资料修改|"));
        // A new account's nickname is its phone with the middle four digits masked: 13300000011
        // becomes 133****0011.
        assertTrue(screen(user), screen(user).contains("133****0011"));
    }

    @Test
    public void nicknameIsSavedAndShownBackButEmptyIsRefused() {
        UserActivity user = openProfile("13300000012");
        user.mUserNameEdit.performClick();
        UserEditNameActivity edit = started(UserEditNameActivity.class);
        FLEditSimpleView input = (FLEditSimpleView) container(edit).getChildAt(0);
        assertEquals("133****0012", input.getInputText());

        // An empty nickname must be refused: the error toast shows, the editor stays open and the
        // server keeps the old name.
        input.getInputView().setText("");
        tap(edit, "保存");
        waitFor("refusal", () -> "修改失败，请稍后重试".equals(toast()));
        assertFalse(edit.isFinishing());
        assertEquals("133****0012", serverInfo().getNickname());

        // A valid name closes the editor, and the profile, the server and UserPrefs must then all
        // agree on it.
        input.getInputView().setText("流量达人");
        tap(edit, "保存");
        waitFor("saved", edit::isFinishing);
        assertTrue(screen(user), screen(user).contains("流量达人"));
        assertEquals("流量达人", serverInfo().getNickname());
        assertEquals("流量达人", UserPrefs.getUserInfo(app()).getNickname());
    }

    @Test
    public void profileOpenedWithoutUserInfoStillOpensTheNicknameEditor() {
        signIn("13300000016");
        // With null user info the test only requires that the nickname row still starts its
        // editor.
        IntentRouter.openUserInfo(app(), null);
        UserActivity user = started(UserActivity.class);
        user.mUserNameEdit.performClick();
        started(UserEditNameActivity.class);
    }

    @Test
    public void sexAndAgeAreSavedAndShownBack() {
        UserActivity user = openProfile("13300000013");
        user.mUserSexEdit.performClick();
        UserEditSexActivity sex = started(UserEditSexActivity.class);
        // Row 1 of the sex list is sent as sex 2 and shown as 女; the server check at the end
        // confirms the stored value.
        pick(sex, 1);
        waitFor("sex saved", sex::isFinishing);
        assertTrue(screen(user), screen(user).contains("女"));

        user.mUserAgeEdit.performClick();
        UserEditAgeActivity age = started(UserEditAgeActivity.class);
        // Row 3 of the age list is sent as age 4 and shown as 80后.
        pick(age, 3);
        waitFor("age saved", age::isFinishing);
        assertTrue(screen(user), screen(user).contains("80后"));

        UserInfo info = serverInfo();
        assertEquals(2, info.getSex());
        assertEquals(4, info.getAge());
    }

    /** Taps the row of the select list, then the title bar's save. */
    static void pick(com.cn21.flow800.user.base.UserEditSelectActivity screen, int row) {
        // Idles first so the ListView has laid out its rows; getChildAt returns only views already
        // laid out.
        idleFor(50);
        ListView list = (ListView) container(screen).getChildAt(0);
        list.performItemClick(list.getChildAt(row), row, row);
        tap(screen, "保存");
    }

    static ViewGroup container(Activity screen) {
        return (ViewGroup) screen.findViewById(R.id.user_info_edit_container);
    }

    @Test
    public void referrerIsCheckedSavedAndSetOnce() {
        UserActivity user = openProfile("13300000014");
        user.mUserRecommendEdit.performClick();
        UserEditRePhoneActivity rePhone = started(UserEditRePhoneActivity.class);
        FLEditSimpleView input = (FLEditSimpleView) rePhone.findViewById(R.id.rp_et_phone);

        // Seven digits fail the phone check and the user's own number fails the self-referral
        // check; each time the error text shows and the screen stays open.
        input.getInputView().setText("1330000");
        tap(rePhone, "保存");
        assertEquals("请输入正确的手机号码", rePhone.phoneError.getText().toString());
        input.getInputView().setText("13300000014");
        tap(rePhone, "保存");
        assertEquals("推荐人不能是您自己", rePhone.phoneError.getText().toString());
        assertFalse(rePhone.isFinishing());

        input.getInputView().setText("13300000099");
        tap(rePhone, "保存");
        waitFor("referrer saved", rePhone::isFinishing);
        assertTrue(screen(user), screen(user).contains("133 0000 0099"));
        assertEquals("13300000099", serverInfo().getRef_phone_id());

        // A second tap on the referrer row only toasts, so a referrer can be set once.
        user.mUserRecommendEdit.performClick();
        assertEquals("您已填写推荐人", toast());
    }

    @Test
    public void avatarIsPickedAndUploaded() {
        UserActivity user = openProfile("13300000015");
        user.mUserHeaderEdit.performClick();
        idleFor(50);
        tap(dialog(), "拍照");
        Intent camera = shadowOf(user).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        Intent photo = new Intent();
        // Returns a 40x40 bitmap in the data extra, the form a camera's thumbnail result takes.
        photo.putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(user).receiveResult(camera, Activity.RESULT_OK, photo);
        // The upload is asynchronous: wait until the server has a header URL, then until UserPrefs
        // stores that same URL.
        waitFor("uploaded", () -> !serverInfo().getHeader().isEmpty());
        String header = serverInfo().getHeader();
        assertTrue(header, header.contains("/files/avatar/"));
        waitFor("kept", () -> header.equals(UserPrefs.getUserInfo(app()).getHeader()));
    }

    /** The title bar's "more" button (the one FLTitleBarButton). */
    static android.view.View moreButton(UserEditHeaderActivity header) {
        // Breadth-first from the title bar, so the shallowest FLTitleBarButton wins; the test
        // fails when there is none.
        java.util.ArrayDeque<android.view.View> queue = new java.util.ArrayDeque<>();
        queue.add(header.mTitleBar);
        while (!queue.isEmpty()) {
            android.view.View v = queue.poll();
            if (v instanceof com.cn21.flow800.ui.view.titlebar.FLTitleBarButton) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    queue.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no more button");
    }

    /** Nothing starts this screen yet: it is built the way its intent would start it. */
    @Test
    public void headerScreenPicksFromAlbumAndUploads() throws Exception {
        signIn("13300000016");
        Intent intent = new Intent(app(), UserEditHeaderActivity.class).putExtra("headerUrl", "");
        UserEditHeaderActivity header = Robolectric.buildActivity(UserEditHeaderActivity.class, intent).setup().get();
        assertTrue(screen(header), screen(header).contains("头像"));

        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers PNG bytes for the picked content URI, so the screen can read the image through
        // the ContentResolver once the album returns it.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        tap(moreButton(header));
        tap(dialog(), "从相册选择");
        Intent album = shadowOf(header).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Returns the URI as the album's result data; only the later upload to the server shows
        // the image was read.
        shadowOf(header).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("uploaded", () -> !serverInfo().getHeader().isEmpty());
    }
}

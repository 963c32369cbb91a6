/*
 * Edits the profile reached from the Mine tab: avatar upload, nickname, and a phone change
 * confirmed by a code. Each test signs in a new phone, opens the tab and the profile screen, and
 * keeps the tab so later checks can see it refresh. Results are checked three ways: on screen, in
 * local storage, and in the server's own user data.
 */
package com.zaldavan.mall.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.activity.MineInfoActivity;
import com.zaldavan.mall.ui.activity.MineInfoNickActivity;
import com.zaldavan.mall.ui.activity.MineInfoPhoneActivity;
import com.zaldavan.mall.ui.activity.MineInfoPhoneModifyActivity;
import com.zaldavan.mall.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import app.presenter.BasePresenter;

import static com.zaldavan.mall.account.Screens.follow;
import static com.zaldavan.mall.account.Screens.mineTab;
import static com.zaldavan.mall.account.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (J28-J31). Phones 13900020301-13900020399. */
public class ProfileTest extends AppTest {

    /**
     * Decoded and written as head.png in the avatar test.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /**
     * Kept by profile so tests can later check that the tab shows their changes.
     */
    private MineFragment mine;

    /** Logs in, opens the Mine tab and from it the profile screen. */
    private MineInfoActivity profile(String phone) throws Exception {
        login(phone);
        mine = mineTab();
        // The tab's data must have arrived before the profile button is pressed.
        waitFor(() -> mine.growDescription != null);
        mine.btnUserInfo.performClick();
        return follow(MineInfoActivity.class);
    }

    /** J28 J29 the profile shows name and phone; the picked image is uploaded and saved as the avatar. */
    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        MineInfoActivity info = profile("13900020301");
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(List.of("用户0301", "13900020301")));
        // Resolvable because PhoneApplication marks external storage as mounted.
        File dir = info.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The directory may not exist yet on a fresh host.
        dir.mkdirs();
        Files.write(new File(dir, "head.png").toPath(), Base64.getDecoder().decode(PNG));
        info.ivHeader.performClick();
        waitFor(() -> "修改成功".equals(toast()));
        String head = AppApplication.getSpCache().getString("sp_head");
        // The saved avatar must be a URL under the server's upload path, so a local path would
        // fail here.
        assertTrue(head, head.startsWith(server().url() + "upload/"));
        // The server's user data must hold the same URL as the one stored locally.
        assertEquals(head, BasePresenter.apiService.getHomeData().blockingFirst().getData().getHead());
    }

    /** J30 an empty nickname closes the page unchanged; a new one is saved and shown on the profile
     *  and the Mine tab. */
    @Test
    public void nicknameIsSaved() throws Exception {
        MineInfoActivity info = profile("13900020302");
        info.rlUserNick.performClick();
        MineInfoNickActivity empty = follow(MineInfoNickActivity.class);
        // Only spaces count as empty, so the page closes at once with no request.
        empty.etNick.setText("  ");
        empty.btnSave.performClick();
        assertTrue(empty.isFinishing());
        // The stored name is still the default one given at sign-up.
        assertEquals("用户0302", AppApplication.getSpCache().getString("sp_name"));

        info.rlUserNick.performClick();
        MineInfoNickActivity nick = follow(MineInfoNickActivity.class);
        nick.etNick.setText("蜂蜜0302");
        nick.btnSave.performClick();
        waitFor(() -> nick.isFinishing());
        assertEquals("修改成功", toast());
        // The profile text updates in place without reopening the screen.
        assertEquals("蜂蜜0302", info.tvUserNick.getText().toString());
        // The Mine tab must also pick up the new name, possibly after its own reply.
        waitFor(() -> texts(mine.getView()).contains("蜂蜜0302"));
        assertEquals("蜂蜜0302", BasePresenter.apiService.getHomeData().blockingFirst().getData().getName());
    }

    /** J31 after the confirm prompt a code goes to the new phone; a missing or bad phone, a missing
     *  code and a wrong code (server error) change nothing. */
    @Test
    public void phoneIsChangedWithCode() throws Exception {
        MineInfoActivity info = profile("13900020303");
        info.rlUserPhone.performClick();
        MineInfoPhoneActivity phone = follow(MineInfoPhoneActivity.class);
        assertTrue(texts(phone.getWindow().getDecorView()).contains("13900020303"));
        phone.btnChange.performClick();
        // Idling shows the confirm dialog, which is posted rather than shown at once.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler run before the checks that follow.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phone.isFinishing());
        MineInfoPhoneModifyActivity modify = follow(MineInfoPhoneModifyActivity.class);

        // Both the get-code and finish buttons apply the same phone checks.
        String[][] codeCases = {{"", "请输入手机号"}, {"2390002030", "手机号格式不正确"}};
        for (String[] c : codeCases) {
            modify.etPhone.setText(c[0]);
            modify.tvGetCode.performClick();
            assertEquals(c[1], toast());
            modify.btnFinish.performClick();
            assertEquals(c[1], toast());
        }
        modify.etPhone.setText("13900020304");
        modify.btnFinish.performClick();
        assertEquals("请输入验证码", toast());
        // No code was requested, because the finish button fails on the missing code before any
        // request.
        assertNull(server().codeFor("13900020304"));

        modify.tvGetCode.performClick();
        // The countdown starts on the click, as on the login screen.
        assertEquals("60秒后重发", modify.tvGetCode.getText().toString());
        waitFor(() -> "验证码已发送".equals(toast()));
        modify.etCode.setText("x");
        modify.btnFinish.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(modify.isFinishing());
        // After the wrong code the stored phone is still the old one.
        assertEquals("13900020303", AppApplication.getSpCache().getString("sp_user_phone"));

        // The real code sent to the new phone is typed in, so the change goes through.
        modify.etCode.setText(server().codeFor("13900020304"));
        modify.btnFinish.performClick();
        waitFor(() -> modify.isFinishing());
        assertEquals("修改成功", toast());
        assertEquals("13900020304", AppApplication.getSpCache().getString("sp_user_phone"));
        // The profile screen shows the new phone without being reopened.
        assertEquals("13900020304", info.tvUserPhone.getText().toString());
        assertEquals("13900020304", BasePresenter.apiService.getHomeData().blockingFirst().getData().getPhone());
    }
}

/*
 * Drives the login, code and agreement screens through their real views against the replacement
 * server, then checks toasts, started activities, local storage and the server's view of the user.
 * Each test uses its own phones, so the server's per-phone codes and users never clash between
 * tests. The over and back helpers replay the Android lifecycle order by hand where a test returns
 * from a screen on top.
 */
package com.zaldavan.mall.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.activity.LoginActivity;
import com.zaldavan.mall.ui.activity.LoginNextActivity;
import com.zaldavan.mall.ui.activity.ZcfwActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.zaldavan.mall.account.Screens.follow;
import static com.zaldavan.mall.account.Screens.mineTab;
import static com.zaldavan.mall.account.Screens.open;
import static com.zaldavan.mall.account.Screens.toast;

import app.presenter.BasePresenter;
import app.util.LoginCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login (J20, J22) and the agreement pages (J21). Phones 13900020101-13900020199. */
public class LoginTest extends AppTest {

    /** J20 J22 without a session the Mine tab opens login; a new user gets a code (countdown on the
     *  button), types it with no invite code and lands on MainActivity with the session saved. */
    @Test
    public void newUserLogsInFromStart() throws Exception {
        LoginCache.clear();
        mineTab();
        // peek leaves the queued intent in place for follow.
        waitFor(() -> shadowOf(AppApplication.getInstance()).peekNextStartedActivity() != null);
        assertEquals("请先登录", toast());
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(login.forceLogout);
        login.etPhone.setText("13900020101");
        login.cbCheck.setChecked(true);
        login.btnAdd.performClick();
        // The countdown text and disabled state are set on the click itself, before any reply
        // arrives.
        assertEquals("60秒后重发", login.btnAdd.getText().toString());
        assertFalse(login.btnAdd.isEnabled());
        // The toast comes only once the reply is handled on the main looper.
        waitFor(() -> "验证码已发送".equals(toast()));

        LoginNextActivity next = follow(LoginNextActivity.class);
        assertTrue(texts(next.getWindow().getDecorView()).contains("验证码已发送至13900020101"));
        assertEquals(View.VISIBLE, next.etInviteCode.getVisibility());
        // The code the server generated for this phone is read back and typed in.
        next.etCode.setText(server().codeFor("13900020101"));
        next.btnLogin.performClick();
        waitFor(() -> next.isFinishing());
        // A successful login finishes both screens and starts MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(AppApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900020101", AppApplication.getSpCache().getString("sp_user_phone"));
        // The server returns the same phone for the saved session, so the stored token belongs to
        // the new user.
        assertEquals("13900020101", BasePresenter.apiService.getHomeData().blockingFirst().getData().getPhone());
    }

    /** J20 the checks before a code is sent: empty phone, bad format, agreement not ticked. */
    @Test
    public void codeNeedsPhoneAndAgreement() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Each case is rejected before any request goes out, so the button stays enabled with no
        // countdown.
        String[][] cases = {{"", "请输入手机号"}, {"1234567", "手机号格式不正确"},
                {"13900020102", "请同意《用户注册服务协议》|《隐私条款》"}};
        for (String[] c : cases) {
            login.etPhone.setText(c[0]);
            login.btnAdd.performClick();
            assertEquals(c[1], toast());
            assertTrue(login.btnAdd.isEnabled());
        }
        // A null code shows that even the valid phone sent no request while the agreement was
        // unticked.
        assertNull(server().codeFor("13900020102"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** J22 a known phone hides the invite code; an empty code, a wrong code, a bad invite code and a
     *  missing phone are refused. */
    @Test
    public void loginChecksCodeAndInvite() {
        // Registers the phone first, so the server knows it as an existing user.
        login("13900020103");
        // Drops the session again so the login screen behaves as signed out.
        LoginCache.clear();
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.etPhone.setText("13900020103");
        login.cbCheck.setChecked(true);
        login.btnAdd.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        LoginNextActivity next = follow(LoginNextActivity.class);
        assertEquals(View.GONE, next.etInviteCode.getVisibility());
        // An empty code is refused locally, with no request.
        next.btnLogin.performClick();
        assertEquals("请输入验证码", toast());
        // A non-empty wrong code goes to the server and is refused there.
        next.etCode.setText("x");
        next.btnLogin.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(next.isFinishing());
        // The token stays empty because the refused login saved nothing.
        assertEquals("", AppApplication.getSpCache().getString("sp_token", ""));

        // The same login screen is reused for a second, new phone, which must show the invite
        // field.
        login.etPhone.setText("13900020104");
        login.btnAdd.performClick();
        // Both must hold: the code issued by the server and the next screen queued.
        waitFor(() -> server().codeFor("13900020104") != null && shadowOf(login).peekNextStartedActivity() != null);
        LoginNextActivity fresh = follow(LoginNextActivity.class);
        fresh.etCode.setText(server().codeFor("13900020104"));
        fresh.etInviteCode.setText("NOSUCH");
        fresh.btnLogin.performClick();
        waitFor(() -> "邀请码不存在".equals(toast()));
        assertFalse(fresh.isFinishing());

        // started without the phone's CodeModel, as start() allows: the server refuses the empty phone
        LoginNextActivity bare = open(LoginNextActivity.class, new Intent());
        bare.etCode.setText("123456");
        bare.btnLogin.performClick();
        waitFor(() -> "请输入正确的手机号".equals(toast()));
        assertFalse(bare.isFinishing());
    }

    /** J21 the agreement and privacy links open their HTML text without a session. */
    @Test
    public void agreementAndPrivacyWithoutLogin() {
        LoginCache.clear();
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.tvProtocol.performClick();
        ZcfwActivity zcfw = follow(ZcfwActivity.class);
        waitFor(() -> zcfw.tvContent.getText().toString().contains("注册即表示你同意本协议"));
        assertTrue(texts(zcfw.getWindow().getDecorView()).contains("用户服务协议"));
        login.tvPrivate.performClick();
        ZcfwActivity ystk = follow(ZcfwActivity.class);
        waitFor(() -> ystk.tvContent.getText().toString().contains("我们仅收集提供服务所必需的信息"));
        assertTrue(texts(ystk.getWindow().getDecorView()).contains("隐私政策"));
    }

    /** J21 J22 back from the code screen or the agreement page leaves the forced-logout login screen open. */
    @Test
    public void backReturnsToLogin() {
        // The extra makes this the forced-logout screen; building it directly lets the test own
        // its lifecycle.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("intent_common_key", true)).setup();
        LoginActivity login = controller.get();
        login.etPhone.setText("13900020105");
        login.cbCheck.setChecked(true);
        login.btnAdd.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<LoginNextActivity> next = over(controller, LoginNextActivity.class);
        next.get().ivBack.performClick();
        // The back click must already have finished the code screen before its lifecycle is
        // unwound.
        back(controller, next);
        assertFalse(login.isFinishing());

        login.tvProtocol.performClick();
        ActivityController<ZcfwActivity> zcfw = over(controller, ZcfwActivity.class);
        // The agreement page closes through its own back layout rather than the system back key.
        zcfw.get().backLayout.performClick();
        back(controller, zcfw);
        assertFalse(login.isFinishing());
    }

    /** Opens the started activity over the login screen, as Android does. */
    private static <T extends Activity> ActivityController<T> over(ActivityController<LoginActivity> login, Class<T> cls) {
        // getNextStartedActivity consumes the queued intent, so each started screen is opened
        // once.
        ActivityController<T> top = Robolectric.buildActivity(cls,
                shadowOf(AppApplication.getInstance()).getNextStartedActivity());
        // The order matches Android: the lower screen pauses, the new one is created and resumed,
        // then the lower one stops.
        login.pause();
        top.setup();
        login.stop();
        return top;
    }

    /** The finished screen on top is paused, the login screen comes back, then the top is destroyed. */
    private static void back(ActivityController<LoginActivity> login, ActivityController<?> top) {
        assertTrue(top.get().isFinishing());
        // The reverse order: the top pauses, the lower screen restarts and resumes, and only then
        // is the top stopped and destroyed.
        top.pause();
        login.restart().resume();
        top.stop().destroy();
    }
}

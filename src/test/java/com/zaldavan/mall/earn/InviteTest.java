/*
 * Tests the invite page reached from the Mine tab by reading its texts, the QR bitmap, the
 * clipboard and the saved poster. invitePage launches the app, opens the Mine tab, clears earlier
 * started intents and follows the one the invite row starts, so each test works on a real
 * MineActivityActivity. The QR image is decoded with ZXing, and its text is compared with the
 * invite link built from the signed-in user's code.
 */
package com.zaldavan.mall.earn;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.Start;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.activity.MineActivityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import static com.zaldavan.mall.earn.Earn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The invite page: profile, QR code of the invite link, copying the code, sharing the poster. */
public class InviteTest extends AppTest {

    static MineActivityActivity invitePage() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        // navigation_setting shows the Mine fragment, which holds the invite row.
        main.findViewById(R.id.navigation_setting).performClick();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible());
        clearStarted();
        main.mineFragment.rlInvite.performClick();
        return follow(MineActivityActivity.class);
    }

    /** J56 the profile, the QR code that reads as the invite link, and copying the code. */
    @Test
    public void invitePageShowsCodeAndLink() throws Exception {
        LoginModel user = login("13900040301");
        String code = user.getInvite_code();
        MineActivityActivity page = invitePage();
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("我是 用户0301,欢迎加入示例商城"));
        assertTrue(shown.contains("13900040301"));
        assertTrue(shown.contains(code));

        Bitmap qr = ((BitmapDrawable) page.ivCode.getDrawable()).getBitmap();
        // Copies the ARGB pixels into an array so that ZXing can read them as a luminance source.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white for the reader; if no code is
        // found, decode throws and the test fails.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("http://mall.example/user/invite?invite_code=" + code, read);

        // Copying must both show the confirmation toast and put exactly the invite code on the
        // clipboard.
        page.tvCopyxopy.performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J57 the poster is saved and shared to WeChat and Moments; without storage the share fails. */
    @Test
    public void sharePoster() throws Exception {
        login("13900040302");
        MineActivityActivity page = invitePage();
        // With storage reported as removed, the poster can't be saved, and sharing to Moments
        // fails straight away with a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        page.llFriend.performClick();
        assertEquals("分享失败", toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted again, sharing finishes asynchronously, so the success toast is
        // waited for.
        page.llWx.performClick();
        waitFor(() -> "分享成功".equals(toast()));
        File dir = AppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The poster must be a non-empty .jpg in the app's external Downloads directory.
        File[] saved = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        assertTrue(saved.length > 0 && saved[0].length() > 0);
    }
}

// Stand-in for a clipboard helper (obfuscated d.n.b.r).
package d.n.b;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class r {

    public static void a(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

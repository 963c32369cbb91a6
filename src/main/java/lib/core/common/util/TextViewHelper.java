/*
 * Parses HTML into styled text, using fromHtml with FROM_HTML_MODE_LEGACY from API 24 and the
 * one-argument form before it.
 */
package lib.core.common.util;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class TextViewHelper {

    public static void setHtmlText(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }
}

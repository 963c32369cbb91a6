/*
 * Rounds float and decimal-string amounts to a fixed scale with HALF_UP and returns plain strings,
 * with no exponent, plus a span helper for price labels.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic with BigDecimal, rounded HALF_UP.
 */
public class DecimalUtils {

    public static String formatInteger(float value) {
        // Float.toString keeps the short decimal form, so 0.1f becomes "0.1" rather than its exact
        // binary value; 2.5f rounds to "3".
        return new BigDecimal(Float.toString(value)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatTwoDecimals(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a - b, 2 places.
     */
    public static String subtract2(String a, String b) {
        // Both inputs must be decimal strings; null or text such as "" makes BigDecimal throw.
        // Example: "10" minus "3.456" is 6.544, giving "6.54".
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a * b, 2 places.
     */
    public static String multiply2(String a, String b) {
        // Example: "12.5" times "0.85" is 10.625, which HALF_UP rounds to "10.63".
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A price such as "￥12.50" with the currency sign (the first character) drawn smaller.
     */
    public static CharSequence highlightPrice(String price) {
        SpannableString text = new SpannableString(price);
        // An empty price gets no span, since there is no first character to shrink.
        if (price.length() > 0) {
            text.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}

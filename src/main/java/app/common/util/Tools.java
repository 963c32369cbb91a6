package app.common.util;

import java.util.regex.Pattern;

public class Tools {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Mainland China mobile number: 11 digits starting with 13-19.
     */
    public static boolean isTrustedPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}

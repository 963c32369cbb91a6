package app.util;

import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.constant.C;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import app.config.AppConfig;

/**
 * 请求签名: 公共参数取自登录信息, sign = md5(按 key 排序的 key=value 用 & 连接 + API_SECRET)
 */
public class AuthHelper {

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getUserUid() {
        return AppApplication.getSpCache().getString(C.Constant.SP_USER_UID, "");
    }

    public static String getToken() {
        return AppApplication.getSpCache().getString(C.Constant.SP_TOKEN, "");
    }

    public static String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        sb.append(AppConfig.API_SECRET);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 参数按 key 升序
     */
    public static class StringComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }
    }
}

// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng), written from its callers. No WeChat login
// happens: getPlatformInfo answers with a plain local identity of this device (name "微信用户", an
// openid made once from a random UUID and kept in SharedPreferences, no icon).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Ignored here; the SDK routes login and share results through it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    /**
     * Never calls onError or onCancel, and data carries only name, iconurl and openid, unlike the
     * SDK's fuller profile.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("openid", openId).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("name", "微信用户");
        data.put("iconurl", "");
        data.put("openid", openId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 0, data);
            }
        });
    }
}

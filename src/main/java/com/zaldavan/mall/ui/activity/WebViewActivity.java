/*
 * Reads the title, extras and message from the JPush keys of the launching intent. The title goes
 * to the toolbar, and initData chooses between loading the extras' URL and rendering the message
 * text.
 */
package com.zaldavan.mall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import org.json.JSONObject;

/**
 * Opened from a push notification with the whole JPush bundle: loads the "url" found in the
 * message extras ("cn.jpush.android.EXTRA", a JSON object), otherwise shows the message text as
 * HTML.
 */
public class WebViewActivity extends ToolbarActivity {

    public WebView webView;

    @Override
    public void initParams(Bundle savedInstanceState) {
        setLayoutWithToolbar(R.layout.activity_web_view, getIntent().getStringExtra("cn.jpush.android.TITLE"));
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = null;
        try {
            // optString returns "" when "url" is absent, and the isEmpty check below treats that
            // like a parse failure.
            url = new JSONObject(getIntent().getStringExtra("cn.jpush.android.EXTRA")).optString("url");
        } catch (Exception e) {
            // no extras or not JSON: fall back to the message text
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // A null base URL loads the message as inline HTML with no origin for relative links.
            webView.loadDataWithBaseURL(null, String.valueOf(getIntent().getStringExtra("cn.jpush.android.MESSAGE")),
                    "text/html", "utf-8", null);
        }
    }
}

/*
 * Checks the layers that every screen's requests pass through, against the server that AppTest
 * provides. These are the HttpResultSubscriber dispatch, the OkHttp client from RetrofitClient
 * that adds session params and a sign, the session that LoginCache keeps in the SP cache, and the
 * CustomerProgress dialog. Requests go either through BasePresenter.apiService or through a
 * Retrofit rebuilt with the same converter and call adapter on another base URL, so the URL and
 * client can be varied. Tests that need a session call login first, and those that expect a 401
 * clear LoginCache, because a 401 depends on no session being stored.
 */
package com.zaldavan.mall.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.http.converter.HttpResult;
import com.zaldavan.mall.model.constant.C;
import com.zaldavan.mall.model.entity.CodeModel;
import com.zaldavan.mall.ui.activity.LoginActivity;
import com.zaldavan.mall.ui.activity.LoginNextActivity;
import com.zaldavan.mall.ui.activity.MineAddressAddEditActivity;
import com.zaldavan.mall.ui.activity.MineSetCoreActivity;
import com.zaldavan.mall.widgets.dialog.CustomerProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.TreeMap;

import app.api.ApiService;
import app.api.RetrofitClient;
import app.http.converter.ResponseConverterFactory;
import app.http.subscriber.HttpResultSubscriber;
import app.presenter.BasePresenter;
import app.util.AuthHelper;
import app.util.LoginCache;
import app.util.SchedulerTransformers;
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: reply dispatch, common params and sign, session, loading dialog. */
public class CoreTest extends AppTest {

    /** Records which callback a reply reached. */
    static class Rec<T> extends HttpResultSubscriber<T> {
        /**
         * Set by whichever callback ran, possibly on another thread; volatile so that waitFor on
         * the test thread sees the write, and null until a callback arrives.
         */
        volatile String got;

        @Override
        public void onSuccess(T data, int code, String msg) {
            // Code and message go into the text, so one string comparison shows both which
            // callback ran and what it was given.
            got = "success " + code + " " + msg;
        }

        @Override
        public void onError(String msg, int code) {
            got = "error " + code + " " + msg;
        }
    }

    /**
     * Applies the app's scheduler transformer, subscribes a Rec, blocks in waitFor until a
     * callback sets got, and returns that text, for example "success 1 ..." for a reply with code
     * 1.
     */
    private static <T> String dispatch(Observable<HttpResult<T>> call) {
        Rec<T> rec = new Rec<>();
        call.compose(SchedulerTransformers.<T>getTransformer()).subscribe(rec);
        waitFor(() -> rec.got != null);
        return rec.got;
    }

    /** A Retrofit built like RetrofitClient's, on another base URL, with an extra OkHttp client. */
    private static ApiService service(String baseUrl, OkHttpClient client) {
        // Uses the same converter and RxJava2 adapter as the app's client, so replies are parsed
        // into HttpResult and failures take the same path.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    /** J40-J46 rest on it: every code reaches onSuccess; 401 opens login; HTTP and network failures reach onError. */
    @Test
    public void subscriberDispatch() throws Exception {
        String phone = "13900030301";
        ApiService api = BasePresenter.apiService;
        // Codes 1 and 2 both arrive in onSuccess, so callers have to check the code themselves.
        assertEquals("success 1 验证码已发送", dispatch(api.getVerifyCode(phone)));
        assertEquals("success 2 验证码错误", dispatch(api.login(1, phone, "x", "")));

        // With no session, the order list is refused with 401; the subscriber still reports it
        // through onSuccess and also starts LoginActivity from the application context.
        LoginCache.clear();
        assertEquals("success 401 请先登录", dispatch(api.getOrderList()));
        Intent next = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Reusing the app's OkHttp builder keeps what it adds to requests while the base URL
        // changes.
        OkHttpClient client = RetrofitClient.getInstance().okHttpBuilder.build();
        // A path the server doesn't serve returns HTTP 404, which reaches onError with the status
        // as the code and in the message.
        assertEquals("error 404 服务器错误(404)",
                dispatch(service(server().url() + "nowhere/", client).getProvinces()));
        int port;
        // Binds a free port and closes it at once, so the connection below is refused and ends in
        // onError with code -1.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        assertEquals("error -1 网络连接失败",
                dispatch(service("http://127.0.0.1:" + port + "/", client).getProvinces()));
    }

    /** Every request carries token, tiestamp, uid of the session and a sign over the sorted params. */
    @Test
    public void commonParamsAndSign() throws Exception {
        login("13900030302");
        HttpUrl[] seen = new HttpUrl[1];
        // A network interceptor added to a copy of the app's client, so it records the URL as it
        // actually goes out.
        OkHttpClient client = RetrofitClient.getInstance().okHttpBuilder.build().newBuilder()
                .addNetworkInterceptor(chain -> {
                    seen[0] = chain.request().url();
                    return chain.proceed(chain.request());
                }).build();
        HttpResult<?> reply = service(server().url(), client).getAddressList().blockingFirst();
        assertEquals(0, reply.getCode()); // signed in: an empty list, not 401

        HttpUrl url = seen[0];
        assertEquals(AppApplication.getSpCache().getString(C.Constant.SP_TOKEN), url.queryParameter("token"));
        assertEquals(AppApplication.getSpCache().getString(C.Constant.SP_USER_UID), url.queryParameter("uid"));
        // tiestamp is in seconds; the one-minute window allows for the two clock readings being
        // taken at different moments.
        assertTrue(Math.abs(Long.parseLong(url.queryParameter("tiestamp")) - System.currentTimeMillis() / 1000) < 60);
        TreeMap<String, String> params = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        // The sign is removed before recomputing because it covers only the other params; the
        // TreeMap keeps those in key order, here tiestamp, token, uid.
        String sign = params.remove("sign");
        assertEquals("[tiestamp, token, uid]", params.keySet().toString());
        assertEquals(AuthHelper.sign(params), sign);

        // a request's own params are signed too
        service(server().url(), client).getChildCities("440000").blockingFirst();
        // seen[0] now holds this request's URL; its own pid joins the signed set and sorts first.
        params.clear();
        for (String name : seen[0].queryParameterNames()) {
            params.put(name, seen[0].queryParameter(name));
        }
        sign = params.remove("sign");
        assertEquals("[pid, tiestamp, token, uid]", params.keySet().toString());
        assertEquals(AuthHelper.sign(params), sign);

        // a URL signed by its caller (the avatar upload) goes out as it is
        client.newCall(new Request.Builder().url(server().url() + "api/home/notice?sign=abc").build()).execute().close();
        // The URL already carried a sign, so nothing else was added to it.
        assertEquals("[sign]", seen[0].queryParameterNames().toString());
    }

    /** The login flow writes the session; logging out clears it and opens the login page. */
    @Test
    public void sessionWrittenAndCleared() {
        LoginCache.clear();
        String phone = "13900030303";
        // Requests a code, then passes the model with the phone set as LoginNextActivity's extra
        // under the key that activity reads.
        CodeModel code = BasePresenter.apiService.getVerifyCode(phone).blockingFirst().getData();
        code.setPhone(phone);
        Bundle extras = new Bundle();
        extras.putParcelable("intent_common_key", code);
        LoginNextActivity next = Robolectric.buildActivity(LoginNextActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // codeFor gives the code the server issued for this phone, so the login succeeds.
        next.etCode.setText(server().codeFor(phone));
        next.btnLogin.performClick();
        // Login finishes asynchronously; a non-empty token shows the session has been written.
        waitFor(() -> !AppApplication.getSpCache().getString(C.Constant.SP_TOKEN).isEmpty());
        assertEquals(phone, AppApplication.getSpCache().getString(C.Constant.SP_USER_PHONE));
        // The default name is the fixed prefix followed by the phone's last four digits, here
        // 0303.
        assertEquals("用户0303", AppApplication.getSpCache().getString(C.Constant.SP_NAME));
        assertNotEquals("", AppApplication.getSpCache().getString(C.Constant.SP_USER_UID));
        // Code 0 on a session-only request shows the stored token is accepted.
        assertEquals(0, BasePresenter.apiService.getAddressList().blockingFirst().getCode());

        MineSetCoreActivity set = Robolectric.buildActivity(MineSetCoreActivity.class).setup().get();
        set.findViewById(R.id.rl_login_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming logout must close the dialog, blank every key in LoginCache.KEYS, start
        // LoginActivity and make the next session request return 401.
        dialog.findViewById(R.id.tv_login_out_confirm).performClick();
        assertFalse(dialog.isShowing());
        for (String key : LoginCache.KEYS) {
            // Each key is passed as the assertion message, so a failure names the key that stayed
            // set.
            assertEquals(key, "", AppApplication.getSpCache().getString(key));
        }
        assertEquals(LoginActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertEquals(401, BasePresenter.apiService.getAddressList().blockingFirst().getCode());
    }

    /** The loading dialog shows while a request runs and is gone after the reply (after an error: AddressTest). */
    @Test
    public void loadingDialogDuringRequest() {
        login("13900030304");
        MineAddressAddEditActivity edit = Robolectric.buildActivity(MineAddressAddEditActivity.class).setup().get();
        // No dialog exists before the tap, so the one found after it belongs to the city request.
        assertNull(ShadowDialog.getLatestDialog());
        edit.tvCity.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomerProgress);
        assertTrue(progress.isShowing());
        assertTrue(texts(progress.getWindow().getDecorView()).contains("加载中,请稍后"));
        // The picker opens once the reply arrives, and by then the same progress dialog must be
        // hidden.
        waitFor(() -> edit.addressPicker.isShowing());
        assertFalse(edit.progressDialog.isShowing());
    }
}

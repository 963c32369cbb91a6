package app.http.interceptor;

import java.io.IOException;
import java.util.TreeMap;

import app.util.AuthHelper;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共参数 token, tiestamp, uid 和签名 sign (签名覆盖请求原有的参数)
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // 上传头像的地址已自行签名 (HeadPresenter)
        if (url.queryParameter("sign") != null) {
            return chain.proceed(request);
        }
        TreeMap<String, String> params = new TreeMap<>(new AuthHelper.StringComparator());
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        params.put("token", AuthHelper.getToken());
        params.put("tiestamp", AuthHelper.getTimestamp());
        params.put("uid", AuthHelper.getUserUid());
        HttpUrl signed = url.newBuilder()
                .addQueryParameter("token", params.get("token"))
                .addQueryParameter("tiestamp", params.get("tiestamp"))
                .addQueryParameter("uid", params.get("uid"))
                .addQueryParameter("sign", AuthHelper.sign(params))
                .build();
        return chain.proceed(request.newBuilder().url(signed).build());
    }
}

package app.http.interceptor;

/**
 * 请求配置 (RetrofitClient 持有, 暂无内容)
 */
public class HttpConfig {

    public static class HttpConfigBuilder {

        public void release() {
        }
    }
}

/*
 * Builds Retrofit ApiService instances that share one OkHttp setup: a response cache, two-minute
 * timeouts and CommonParamsInterceptor. The constructor, reached through the holder-based
 * getInstance, prepares the builder once. Each createService call then builds a fresh OkHttpClient
 * and Retrofit from it and overwrites the retrofit field.
 */
package app.api;

import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.constant.UrlConstant;

import app.http.converter.ResponseConverterFactory;
import app.http.interceptor.CommonParamsInterceptor;
import app.http.interceptor.HttpConfig;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

  /**
   * The holder's INSTANCE is created when the nested class is first used, so construction waits
   * until the first getInstance call.
   */
  public static class SingletonHolder {
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    public static RetrofitClient getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }

  public static RetrofitClient getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * AppApplication.getInstance() must already be available, because the cache directory comes from
   * it.
   */
  public RetrofitClient() {
    //设置缓存目录为responses，并设置缓存大小为10M

    File httpCacheDirectory = new File(AppApplication.getInstance().getCacheDir(), "responses");
    // 10 * 1024 * 1024 gives 10,485,760 bytes of disk cache in the responses directory.
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    okHttpBuilder = new OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(120000L, TimeUnit.MILLISECONDS)
            .readTimeout(120000L, TimeUnit.MILLISECONDS)
            .writeTimeout(120000L, TimeUnit.MILLISECONDS);
    requestHelper = new HttpConfig.HttpConfigBuilder();

    okHttpBuilder.addInterceptor(new CommonParamsInterceptor());
    hostUrl = UrlConstant.HOST_URL;

  }
  public OkHttpClient.Builder okHttpBuilder;
  public String hostUrl;
  public HttpConfig.HttpConfigBuilder requestHelper;
  public Retrofit retrofit;

  public ApiService createService(String baseUrl) {
    // refreshHost must run before HOST_URL is read, or the previous host would be used; Retrofit
    // rejects a base URL whose path does not end in a slash.
    UrlConstant.refreshHost(baseUrl);
    hostUrl = UrlConstant.HOST_URL;
    retrofit = new Retrofit.Builder().baseUrl(hostUrl)
            .client(okHttpBuilder.build())
            .addConverterFactory(ResponseConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())// 支持返回String类型
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 适配RxJava2.0
            .build();
    return retrofit.create(ApiService.class);
  }

  public void release() {
    requestHelper.release();
  }

  public ApiService createService() {
    retrofit = new Retrofit.Builder().baseUrl(UrlConstant.HOST_URL)
            .client(okHttpBuilder.build())
            .addConverterFactory(ResponseConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())// 支持返回String类型
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 适配RxJava2.0
            .build();
    return retrofit.create(ApiService.class);
  }
}

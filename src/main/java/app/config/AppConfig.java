/*
 * Holds fixed constants for a release build: debug flag, package, channel, version, base URL and
 * API key fields. RetrofitClient takes its host from UrlConstant, not from BASE_URL.
 */
package app.config;

/**
 * app 配置
 */

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.shop";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "publish";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
  public static final String BASE_URL = "http://shop.example/";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String API_SECRET = "YOUR_API_SECRET";
  
}

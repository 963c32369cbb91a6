/*
 * Applied with compose on HttpResult observables, so the subscription runs on the io scheduler and
 * downstream callbacks arrive on the Android main thread.
 */
package app.util;

import com.zaldavan.mall.http.converter.HttpResult;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行, 结果回到主线程
 */
public class SchedulerTransformers {

    public static <T> ObservableTransformer<HttpResult<T>, HttpResult<T>> getTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

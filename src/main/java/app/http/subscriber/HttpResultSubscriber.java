package app.http.subscriber;

import com.google.gson.JsonParseException;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.http.converter.HttpResult;
import com.zaldavan.mall.ui.activity.LoginActivity;

import java.io.IOException;

import app.common.util.ActivityStack;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求结果回调: 每个返回(不论 code)都交给 onSuccess, 网络或解析失败交给 onError
 */
public abstract class HttpResultSubscriber<T> implements Observer<HttpResult<T>> {

    public abstract void onSuccess(T data, int code, String msg);

    public abstract void onError(String msg, int code);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // 401 = 未登录: 打开登录页(已在登录页时不再打开)
        if (result.getCode() == 401
                && !LoginActivity.class.getName().equals(ActivityStack.getCurrentActivityName())) {
            LoginActivity.start(AppApplication.getInstance(), true);
        }
        onSuccess(result.getData(), result.getCode(), result.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            onError("服务器错误(" + code + ")", code);
        } else if (e instanceof JsonParseException) {
            onError("数据解析失败", -1);
        } else if (e instanceof IOException) {
            onError("网络连接失败", -1);
        } else {
            onError("请求失败", -1);
        }
    }

    @Override
    public void onComplete() {
    }
}

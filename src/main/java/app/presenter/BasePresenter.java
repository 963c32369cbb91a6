/*
 * Base presenter that keeps its view only through a weak reference and shares one static
 * ApiService across all presenters. attachView must run before getView returns anything, and
 * detachView drops the link.
 */
package app.presenter;

import app.api.ApiService;
import app.api.RetrofitClient;
import app.util.Checks;

import com.orhanobut.logger.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> implements Presenter<V> {
    public Reference<V> viewRef; //view接口类型弱引用
    public static ApiService apiService;

    static {
        // Runs once, when the class is first loaded, and builds the service from
        // UrlConstant.HOST_URL as it stands then; later createService(baseUrl) calls do not
        // replace this field.
        apiService = RetrofitClient.getInstance().createService();
    }

    @Override
    public void attachView(V view) {
        Checks.requireNonNull(view, "%s cannot be null",
                BaseView.class.getName());
        viewRef = new WeakReference<V>(view);
        Logger.d("BasePresenter"+viewRef.get());
    }

    /**
     * 获取视图
     * @return view or null
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * 判断是否与View建立联系
     * @return if view attached return true,or return false;
     */
    public boolean isViewAttached() {
        return viewRef != null &&viewRef.get() != null;
    }

    /**
     * 解除Presenter与View的连接
     */
    @Override
    public void detachView() {
        if(viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}

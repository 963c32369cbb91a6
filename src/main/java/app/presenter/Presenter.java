package app.presenter;

/**
 * Presenter 接口: 绑定与解除 View
 */
public interface Presenter<V> {
    void attachView(V view);

    void detachView();
}

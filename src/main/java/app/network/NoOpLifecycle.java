/*
 * Do-nothing LifecycleCallback: onStart, onStop and onDestroy all have empty bodies.
 */
package app.network;

/**
 * 空实现的生命周期回调
 */

public class NoOpLifecycle implements LifecycleCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}

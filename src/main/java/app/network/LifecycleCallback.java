package app.network;

public interface LifecycleCallback {
    void onStart();

    void onStop();

    void onDestroy();
}

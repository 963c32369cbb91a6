/*
 * Base activity that adds a toolbar, built from the layout's own views, to the same presenter
 * wiring as the plain base activity. setContentView is rerouted so every layout passes through
 * initToolbar. initToolbar finds the toolbar, back area and title view by id, sets back visibility
 * from a mode, wires the back area to onBackClicked, applies the title, and inflates an optional
 * menu whose clicks come back to onMenuItemClick. onCreate creates and attaches the presenter,
 * runs initParams, binds views, runs initView and initData, then calls initStatusBar. Keyboard
 * dismissal on outside touches, the shared progress dialog and the RxLifecycle transformer work as
 * in the plain base activity.
 */
package com.zaldavan.mall.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zaldavan.mall.R;
import com.zaldavan.mall.widgets.dialog.CustomerProgress;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.trello.rxlifecycle3.LifecycleTransformer;
import app.presenter.BasePresenter;
import app.presenter.BindPresenter;
import app.presenter.BaseView;
import app.mall.core.util.StatusBarUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.subjects.BehaviorSubject;

public abstract class ToolbarActivity<P extends BasePresenter> extends RxAppCompatActivity
        implements BaseView, Toolbar.OnMenuItemClickListener {
    /**
     * Values for the backShow mode. TOOLBAR_HIDDEN skips all toolbar setup, BACK_VISIBLE shows the
     * back area, and any other value, such as 1, keeps the toolbar but hides the back area.
     */
    public static final int                          TOOLBAR_HIDDEN  = 2;
    public static final int                          BACK_VISIBLE    = 0;
    public Context                   context;
    public P                         presenter;
    /**
     * titleView and toolbar stay null until initToolbar runs with a mode other than
     * TOOLBAR_HIDDEN.
     */
    public TextView                  titleView;
    public CustomerProgress          progressDialog;
    public Toast                     toast;
    public Toolbar                   toolbar;
    public LinearLayout              backLayout;
    public final BehaviorSubject<com.trello.rxlifecycle3.android.ActivityEvent> lifecycleSubject =
            BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Null when the annotation is missing or instantiation fails; attachView is then skipped.
        this.presenter = createPresenter();
        if (presenter != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        // initParams runs before bind. The layout set there, through setContentView or one of the
        // setLayoutWith methods (which also build the toolbar), is what ButterKnife binds.
        initParams(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs last, after the layout and data hooks; subclasses can override initStatusBar.
        initStatusBar();
    }

    /**
     * 在绑定视图之前调用
     */
    public abstract void initParams(Bundle savedInstanceState);

    /**
     * 初始化View
     */
    public abstract void initView();

    public abstract void initData();

    /**
     * 通过类的注解锁定Presenter
     */
    @SuppressWarnings("unchecked")
    private P createPresenter() {
        P presenter = null;
        Class<P> presenterClass = null;
        BindPresenter annotation = getClass().getAnnotation(BindPresenter.class);
        if (annotation != null) {
            presenterClass = (Class<P>) annotation.value();
        }
        // Without the annotation, presenterClass is null and newInstance throws. The exception is
        // caught and logged, and null is returned.
        try {
            presenter = presenterClass.newInstance();
        } catch (Exception e) {
            Logger.e("Presenter创建失败!，检查是否声明了@BindPresenter(xx.class)注解");
        }
        return presenter;
    }

    public void setLayoutWithToolbar(int layoutId, Object title) {
        // Passes menu -1 and mode 0, which is BACK_VISIBLE, so the toolbar shows the back area and
        // no menu.
        setLayoutWithBackMode(layoutId, title, -1, 0);
    }

    public void setTitleValue(Object title) {
        // Integer titles are string resource ids, applied only when positive and when titleView
        // exists. The -1 passed by setContentView therefore leaves the title the layout defines.
        // Any type that is neither Integer nor CharSequence, including null, is ignored.
        if (title instanceof Integer) {
            Integer titleId = (Integer) title;
            if (titleId.intValue() > 0 && null != this.titleView) {
                this.titleView.setText(titleId.intValue());
            }
        } else if (title instanceof CharSequence) {
            this.titleView.setText((CharSequence) title);
        }
    }

    public void initStatusBar() {
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Toast消息
     */
    public void showToastMessage(String message) {
        ToastUtils.showAppToast( message);
    }

    /**
     * 点击空白收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks whether a touch left the focused EditText. The event then takes
        // the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions follow the default activity steps: the window hierarchy first, then
        // onTouchEvent if nothing consumed the event.
        if (getWindow().superDispatchTouchEvent(ev))
            return true;

        return onTouchEvent(ev);
    }

    /**
     * 默认展示正确消息
     */
    @Override
    public void showMessage(String message) {
        // Null and empty messages are dropped.
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(message);
        }
    }

    /**
     * 显示带消息的进度框
     */
    @Override
    public void showErrorMessage(@NonNull String message) {
        // Only one dialog is held. An existing one is dismissed before replacement so it does not
        // stay on screen unreferenced.
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(this, message);
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(this, message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new CustomerProgress(this, "加载中,请稍后");
        } else {
            progressDialog.dismiss();
            progressDialog = new CustomerProgress(this, "加载中,请稍后");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses but keeps the reference; the next show call replaces it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showNetworkUnavailable() {
        showToastMessage(getString(R.string.system_network_unavailable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; the presenter is null when creation failed.
        if (null != this.presenter) {
            presenter.detachView();
        }
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        // Streams end at the activity event opposite to the one they were subscribed in, for
        // example onCreate to onDestroy.
        return bindToLifecycle();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the click as unhandled. Subclasses that inflate a menu override
        // this.
        return false;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Any plain setContentView call from a subclass gets a toolbar with the back area visible,
        // no menu, and the layout's own title. The layout must therefore contain the toolbar
        // views.
        setLayoutWithBackMode(layoutResID, -1, -1,
                BACK_VISIBLE);
    }

    public void setLayoutWithToolbarMode(int layoutId, Object title,
            int mode) {
        setLayoutWithBackMode(layoutId, title, -1, mode);
    }

    public void setLayoutWithBackMode(int layoutId, Object title,
            int menuId, int backShow) {
        setLayoutWithTitle(layoutId, title, menuId, backShow, "");
    }

    public void setLayoutWithTitle(int layoutId, Object title,
            int menuId, int backShow, String tag) {
        // Calls the superclass setContentView so the layout is set without recursing back into the
        // override above.
        super.setContentView(layoutId);
        initToolbar(title, menuId, backShow, tag);
    }

    public void initToolbar(Object title, int menuId, int backShow,
            String tag) {
        // Outside hidden mode, the layout must supply R.id.toolbar, R.id.ll_back and
        // R.id.toolbar_title, because the toolbar and back area are used without null checks.
        if (TOOLBAR_HIDDEN != backShow) {
            this.toolbar = findViewById(R.id.toolbar);
            this.backLayout = findViewById(R.id.ll_back);
            // The toolbar's own title receives the tag, which is empty by default; the visible
            // title text comes from titleView.
            this.toolbar.setTitle(tag);
            this.titleView = findViewById(R.id.toolbar_title);
            if (BACK_VISIBLE == backShow)
                this.backLayout.setVisibility(View.VISIBLE);
            else {
                this.backLayout.setVisibility(View.GONE);
            }
            // The click listener is set even when the back area is hidden.
            this.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routed through onBackClicked so subclasses can replace the default finish.
                    ToolbarActivity.this.onBackClicked();
                }
            });
            setTitleValue(title);
            inflateToolbarMenu(menuId);
        }
    }

    public void onBackClicked() {
        finish();
    }

    public void inflateToolbarMenu(int menuId) {
        if (this.toolbar != null) {
            // The menu is cleared on every call, so calling again with a non-positive id removes
            // the previous menu. The click listener is set only when a menu is inflated.
            this.toolbar.getMenu().clear();
            if (menuId > 0) {
                this.toolbar.inflateMenu(menuId);
                this.toolbar.setOnMenuItemClickListener(this);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Compares the whole softInputMode, so a hidden state combined with an adjust flag does
        // not match and the keyboard is still hidden.
        if (getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 判断触摸点是否落在当前输入框之外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false when nothing has focus or the focused view is not an EditText.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive. Example: a field at (100,200) sized 300x50 spans x
            // 100..400 and y 200..250. A touch at (150,220) gives false, while (50,220), or
            // exactly y=250 on the bottom edge, gives true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }
}

/*
 * Animates Android views in three ways: alpha fades through ViewCompat's property animator, slides
 * of a bottom bar with TranslateAnimation, and a circular reveal. Fades and the reveal report to
 * the nested AnimationListener. In the fades, each boolean it returns decides whether the helper
 * still does its own housekeeping, such as toggling the drawing cache or hiding the view at the
 * end. The short overloads fill in DEFAULT_DURATION and a null listener, and all of them end in
 * the three-argument fadeIn or fadeOut.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class AnimationUtil {

    /**
     * Durations are in milliseconds; these are non-final statics, so changing one affects every
     * later call that reads it.
     */
    public static int DEFAULT_DURATION = 150;
    public static int MEDIUM_DURATION = 400;
    public static int LONG_DURATION = 800;

    public static void crossFade(View fadeIn, View fadeOut) {
        crossFade(fadeIn, fadeOut, DEFAULT_DURATION);
    }


    public static void fadeOut(View view, int duration) {
        fadeOut(view, duration, null);
    }


    public static void fadeInView(View view) {
        fadeIn(view, DEFAULT_DURATION);
    }


    public static void fadeOutView(View view) {
        fadeOut(view, DEFAULT_DURATION);
    }

    /**
     * 滑动底部 NavigationBar
     */
    public static void slidInBottom(View bottomView) {
        // The view starts one full height below its place (Y delta 1.0 of itself) and rises to
        // rest over 200 ms, slowing as it arrives.
        TranslateAnimation animate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, +1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animate.setDuration(200);
        animate.setInterpolator(new DecelerateInterpolator());
        bottomView.startAnimation(animate);
    }

    /**
     * 滑动隐藏底部 NavigationBar
     */
    public static void slidOutBottom(View bottomView) {
        // Visibility is untouched, and with no fill-after the translation is dropped when the
        // animation ends, so a caller that wants the bar gone must hide it.
        TranslateAnimation animate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, +1f);
        animate.setDuration(200);
        animate.setInterpolator(new DecelerateInterpolator());
        bottomView.startAnimation(animate);
    }

    /**
     * Both fades start together with the same duration; fadeIn first makes its view visible at
     * alpha 0.
     */
    public static void crossFade(View fadeIn, View fadeOut, int duration) {
        fadeIn(fadeIn, duration);
        fadeOut(fadeOut, duration);
    }

    /**
     * 通过动画隐藏一个控件
     */
    public static void fadeOut(final View view, int duration, final AnimationListener listener) {
        // A listener result of true means handled: returning true from onAnimationEnd skips
        // setting GONE, so the view stays in layout at alpha 0.
        ViewCompat.animate(view).alpha(0.0F).setDuration(duration).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View v) {
                // A null listener or a false result falls back to enabling the drawing cache for
                // the duration of the fade.
                if (listener == null || !listener.onAnimationStart(v)) {
                    v.setDrawingCacheEnabled(true);
                }
            }

            @Override
            public void onAnimationEnd(View v) {
                if (listener == null || !listener.onAnimationEnd(v)) {
                    v.setVisibility(View.GONE);
                    v.setDrawingCacheEnabled(false);
                }
            }

            // Cancellation is not forwarded, so a cancelled fade leaves the view visible at
            // whatever alpha it had reached.
            @Override
            public void onAnimationCancel(View view) {

            }
        });
    }


    /**
     * 通过动画显示一个控件
     */
    public static void fadeIn(View view, int duration) {
        fadeIn(view, duration, null);
    }

    /**
     * 通过动画显示一个控件,可以设置后续操作
     */
    public static void fadeIn(final View view, int duration, final AnimationListener listener) {
        // The view is made visible at alpha 0 before animating so it does not flash at full
        // opacity; a GONE view takes its layout space at once.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0F);
        // With no listener nothing is attached, so no drawing cache toggling happens for a plain
        // fadeIn.
        ViewPropertyAnimatorListener viewListener = null;
        if (listener != null) {
            viewListener = new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View v) {
                    if (!listener.onAnimationStart(v)) {
                        v.setDrawingCacheEnabled(true);
                    }
                }

                @Override
                public void onAnimationEnd(View v) {
                    // Unlike fadeOut, the end step never changes visibility; a false result only
                    // turns the drawing cache off again.
                    if (!listener.onAnimationEnd(v)) {
                        v.setDrawingCacheEnabled(false);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            };
        }

        ViewCompat.animate(view).alpha(1.0F).setDuration(duration).setListener(viewListener);
    }


    /**
     * 对控件进行扇形揭示动画
     *
     * @param revealView 执行扇形揭示动画的控件
     * @param listener   扇形揭示动画执行后执行的操作
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circularReveal(final View revealView, final AnimationListener listener) {
        // 24dp in pixels for this screen. On a density-2.0 screen it is 48 px, so a 400x100 view
        // reveals from (352, 50) out to radius 400, the larger side.
        int edgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, revealView.getResources().getDisplayMetrics());
        Animator animator = ViewAnimationUtils.createCircularReveal(revealView,
                revealView.getWidth() - edgeMargin, revealView.getHeight() / 2, 0, Math.max(revealView.getWidth(), revealView.getHeight()));
        // The view must be visible for the reveal to show; the animator clips it to the growing
        // circle.
        revealView.setVisibility(View.VISIBLE);
        // Every animator callback goes to the listener, so listener must not be null here; its
        // boolean results are ignored.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(revealView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(revealView);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(revealView);
            }
        });
        animator.start();
    }


    /**
     * 用于处理动画执行后执行的操作的接口
     */
    public interface AnimationListener {
        /**
         * 主要是将要对动画执行的操作，如view.VISIBLE等
         */
        boolean onAnimationStart(View view);

        /**
         * 动画执行结束后执行的操作
         */
        boolean onAnimationEnd(View view);

        /**
         * Among these helpers only circularReveal calls this; the fades ignore cancellation.
         */
        boolean onAnimationCancel(View view);
    }
}

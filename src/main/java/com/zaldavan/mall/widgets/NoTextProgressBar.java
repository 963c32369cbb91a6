/*
 * Draws a horizontal bar as a full-width rounded background with a rounded gradient-filled strip
 * over it, whose length follows an animated percentage. setProgress records the old and new
 * targets and starts a ValueAnimator from one to the other. Each animation frame converts the
 * percentage into a pixel length using the measured width, reports the percentage to an optional
 * listener, and redraws. onDraw paints the background first and the progress strip second, so the
 * strip sits on top.
 */
package com.zaldavan.mall.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.zaldavan.mall.R;

import java.text.DecimalFormat;

/**
 * 没有文字变化的进度条
 */
public class NoTextProgressBar extends View {
    /**
     * 经过测量的宽度
     */
    public int mWidth;//经过测量的宽度
    public int mHeight;//经过测量的高度
    /**
     * Default height when the parent does not fix it, set in init as one paint width above and
     * below the bar; at density 2 this is 2 + 2 + 16 = 20 px.
     */
    public int mViewHeight;
    //进度
    public float mProgress;
    /**
     * 渐变色（绘制时从资源颜色中重新取值）
     */
    public static final int[] SECTION_COLORS = {0xFF123B9D, 0xFF85F4FB};
     //进度起始点
    public float startProgress = 0;
    public Paint progressPaint, bgPaint;
    public RectF bgRectF, progressRectF;

    /**
     * 进度
     */
    public float currentProgress;

    /**
     * 动画时长
     */
    public int duration = 10;
    /**
     * 延迟时间
     */
    public int startDelay = 5;

    /**
     * 进度条高度
     */
    public int progressHeight;
    /**
     * 圆角矩形半径
     */
    public int roundRectRadius;
    /**
     * 进度条宽度
     */
    public int progressPaintWidth;

    /**
     * 背景色
     */
    public int bgColor = 0xFFEAEEF0;
    /**
     * 进度色
     */
    public int progressColor = 0xFFF66B12;

    /**
     * 动画
     */
    public ValueAnimator progressAnimator;

    /**
     * Optional; when null, the animation still runs but nothing is notified.
     */
    public ProgressListener progressListener;

    //--------- 构造 --------


    public NoTextProgressBar(Context context) {
        this(context, null);
    }

    public NoTextProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoTextProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before initPaint, because the paints read progressPaintWidth, which init
        // sets.
        init();
        initPaint();
    }

    /**
     * 初始化
     */
    private void init() {

        bgRectF = new RectF();//背景进度条的矩形
        progressRectF = new RectF();//进度条的矩形
        progressPaintWidth =  dp2px(1); //进度条宽度
        progressHeight = dp2px(8);//进度条高度
        // The radius is far larger than half the bar height, which gives the bar fully rounded
        // ends.
        roundRectRadius = dp2px(50); //进度条园角矩形半径

        //控件默认高度：进度条高度加上下两侧画笔宽度
        mViewHeight = progressPaintWidth*2 + progressHeight;
    }

    private void initPaint() {
        // Both paints use FILL, so the rectangles are filled rather than outlined.
        bgPaint = getPaint(progressPaintWidth, bgColor, Paint.Style.FILL);
        progressPaint = getPaint(progressPaintWidth, progressColor, Paint.Style.FILL);

    }

    private Paint getPaint(int width, int color, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); //抗锯齿
        paint.setStrokeWidth(width); //画笔宽度
        paint.setColor(color); // 设置画笔颜色
        paint.setAntiAlias(true);//抗锯齿
        paint.setStyle(style);//画笔样式
        return paint;
    }

    //绘制背景进度条
    private void drawBgProgress(Canvas canvas) {
        bgRectF.left = 0;
        bgRectF.right = getMeasuredWidth();//背景进度条的矩形
        // The rectangle's top is never assigned, so it stays at 0 and the bar is drawn at the top
        // edge of the view.
        bgRectF.bottom = bgRectF.top +  progressHeight;//安卓坐标点为左上角，固定好底部位置即可
        canvas.drawRoundRect(bgRectF, roundRectRadius, roundRectRadius, bgPaint);
    }

    //绘制进度条
    private void drawProgress(Canvas canvas) {
        progressRectF.left = 0;

        // currentProgress is a pixel length set by the animator, not a percentage, so the strip
        // spans 0 to that x.
        progressRectF.right = currentProgress;//根据进度确定矩形的长度
        progressRectF.bottom = progressRectF.top + progressHeight;

        // This writes into the static array shared by every instance, replacing its initial values
        // with resource colors on every draw.
        SECTION_COLORS[0] = getResources().getColor(R.color.system_color_1);
        SECTION_COLORS[1] = getResources().getColor(R.color.system_color_3);

        // The gradient runs from x 0 to the strip's right edge, so the whole color range is always
        // shown across the filled part, however short it is.
        LinearGradient linearGradient = new LinearGradient(0, 0, progressRectF.right, 0, SECTION_COLORS, null, Shader.TileMode.CLAMP);
        progressPaint.setShader(linearGradient);
        canvas.drawRoundRect(progressRectF, roundRectRadius, roundRectRadius, progressPaint);
    }




    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBgProgress(canvas);
        drawProgress(canvas);

    }

    /**
     * 测量处理，宽和高的处理
     * MeasureSpec接着意味着当用户实际执行布局所需的测量时，底层框架强制加在View上的要求。
     * Mode为UNSPECIFIED表示View想要多大就多大，父视图将不限制View的大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSizes = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSizes = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(measureWidth(wMode, wSizes), measureHeight(hMode, hSizes));
    }

    private int measureWidth(int wMode, int wSizes) {
        // Only an exact width is taken; for other modes the previous mWidth is kept, which is 0
        // before any exact measure.
        if (wMode == MeasureSpec.EXACTLY) {
            mWidth = wSizes;
        }
        return mWidth;
    }

    private int measureHeight(int hMode, int hSize) {
        int realHeight;
        switch (hMode) {
            case MeasureSpec.EXACTLY:
                mHeight = hSize;
                realHeight = mHeight;
                break;
            // These cases fall through to default, so both use mViewHeight; default on its own
            // reuses the last mHeight.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                mHeight = mViewHeight;
            default:
                realHeight = mHeight;
                break;
        }
        return realHeight;
    }


    public NoTextProgressBar setProgress(float progress) {
        // The old target becomes the new start, so moving from 30 to 60 animates only over the
        // range 30 to 60.
        this.startProgress = this.mProgress;
        this.mProgress = progress;
        initAnimation();

        return this;
    }

    /**
     * 进度条动画
     */
    private void initAnimation() {
        // A new animator is built on every setProgress call, with the 10 ms duration and 5 ms
        // delay from the fields.
        progressAnimator = ValueAnimator.ofFloat(startProgress, mProgress);  // 起始百分比、目标百分比
        progressAnimator.setDuration(duration);
        progressAnimator.setStartDelay(startDelay);
        progressAnimator.setInterpolator(new LinearInterpolator());

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                // The percentage is scaled by the measured width; with mWidth 400 and percent 25
                // this gives 100 px.
                currentProgress = (mWidth * (percent)) / 100;

                if (progressListener != null)
                    progressListener.currentProgressListener(percent);

                invalidate();
            }
        });

        if (!progressAnimator.isStarted())
            progressAnimator.start();
    }

    /**
     * 将数字格式化为不带小数的字符串
     *
     * @param num
     * @return
     */
    public static String formatNum(int num) {
        // The pattern "0" prints the integer with no grouping or decimals, so 1234 becomes "1234".
        return new DecimalFormat("0").format(num);
    }

    /**
     * dp转 px
     *
     * @return num 待转换的值
     */
    public int dp2px(int num) {
        // The cast truncates, so 1 dp at density 1.5 gives 1.5, which becomes 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, num, getResources().getDisplayMetrics());
    }

    /**
     * sp转 px
     *
     * @return num 待转换的值
     */
    public int sp2px(int num) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, num, getResources().getDisplayMetrics());
    }



    // 百分比变化监听
    public NoTextProgressBar setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * Receives the raw animated percentage on every frame, before the redraw is requested.
     */
    public interface ProgressListener {
        void currentProgressListener(float percent);
    }
}

/*
 * Draws the current percentage as text on top of a standard ProgressBar and moves it along with
 * the fill. Every constructor sets up the same white anti-aliased paint. setProgress rebuilds the
 * label before delegating, and onDraw measures the label and picks an x position in one of three
 * progress bands. The pixel math assumes a 0 to 100 scale.
 */
package com.callario.taoxiaole.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.math.BigDecimal;

public class TextFollowingProgressBar extends ProgressBar {
    private static final String TAG = "TextFollowingProgressBar";

    public TextFollowingProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private Paint mTextPaint; // 定义一个画笔
    /**
     * 百分比要显示的文本
     */
    private String text;

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mTextPaint = new Paint();
        // 设置进度文字颜色
        mTextPaint.setColor(Color.WHITE);
        // 设置进度文字大小
        mTextPaint.setTextSize(34);
        // 设置为抗锯齿
        mTextPaint.setAntiAlias(true);
    }

    // 重写ProgressBar的setProgress()方法,在方法中重新绘制界面
    @Override
    public synchronized void setProgress(int progress) {
        // The label is built before super.setProgress, so the redraw that follows sees the new
        // text.
        setText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取文字区域
        Rect rect = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), rect);
        // 定义平均一个百分比所占的像素
        double avg = this.getWidth() / 100.0;
        // 定义文字纵坐标变量
        int y = ((this.getHeight() / 2) - rect.centerY());
        // 如果进度为0,文字将会从第一个刻度开始显示；如果进度为100,文字将会移动到最末刻度；
        if (this.getProgress() >= 0 && this.getProgress() <= 5) {
            canvas.drawText(text, 0, y, mTextPaint);
        } else {
            // 定义小数点保留的位数和坐标
            BigDecimal decimal = new BigDecimal( this.getProgress() * avg ).setScale(0, BigDecimal.ROUND_HALF_UP);
            String str = decimal.toString();
            // 如果进度大于5,文字居中进度条刻度
            if (this.getProgress() > 5 && this.getProgress() <= 10) {
                // 定义文字横坐标变量
                int x = Integer.valueOf(str) - (rect.centerX() * 2);
                canvas.drawText(text, x, y, mTextPaint);
            } else {
                // 定义文字横坐标变量
                int x = Integer.valueOf(str) -  (rect.centerX()*text.length());
                canvas.drawText(text, x, y, mTextPaint);
            }
        }
    }

    /**
     * 设置要显示的文字
     * @param progress 当前进度
     */
    private void setText(int progress) {
        text = String.valueOf(progress) + "%";
    }
}

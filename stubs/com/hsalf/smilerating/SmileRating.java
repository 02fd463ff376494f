// Stand-in for the SmileRating view library (com.hsalf.smilerating): five smileys drawn as plain
// circles, the selected one in another colour; a tap or setSelectedSmile selects one and tells
// the listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {

    public interface OnSmileySelectionListener {
        /**
         * The empty default body lets a listener leave this out, while in the library it must be
         * implemented.
         */
        default void onSmileySelected(int smiley, boolean reselected) {
        }
    }

    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSmileySelectionListener listener;
    private int selected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectedSmile(int smiley) {
        if (smiley < 0 || smiley >= COUNT) {
            return;
        }
        boolean reselected = smiley == selected;
        selected = smiley;
        invalidate();
        if (listener != null) {
            listener.onSmileySelected(smiley, reselected);
        }
    }

    public int getSelectedSmile() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int n = 0; n < COUNT; n++) {
            paint.setColor(n == selected ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            // Plain filled circles take the place of the library's drawn and animated smiley
            // faces.
            canvas.drawCircle(cell * n + cell / 2, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setSelectedSmile(Math.min(COUNT - 1, (int) (event.getX() * COUNT / getWidth())));
            performClick();
        }
        return true;
    }
}

/*
 * Colours and stroke widths are set from outside, and each setter redraws. setProgress animates
 * from the current value to the new one, redrawing at every frame.
 */
package flc.ast.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/** A ring: a background circle and an arc of progress out of 100, animated to its value. */
public class CircleProgressView extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Takes a colour resource ID, not a colour value, and resolves it through the view's context.
     */
    public void setProgColor(int colorRes) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackColor(int colorRes) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setBackWidth(int width) {
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress, long animTime) {
        // Starts at the value currently drawn, so the ring moves on from where it is.
        ValueAnimator animator = ValueAnimator.ofInt(mProgress, progress);
        animator.setDuration(animTime);
        animator.addUpdateListener(a -> {
            // Each frame stores the integer step in mProgress, so getProgress returns the value on
            // screen, not the target.
            mProgress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of the wider stroke is the inset that keeps both rings inside the view; for
        // example, widths of 10 and 16 give an inset of 8.
        float stroke = Math.max(mBackPaint.getStrokeWidth(), mProgPaint.getStrokeWidth()) / 2;
        // Uses the width and height separately, so a non-square view draws an oval.
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise 3.6 degrees per unit; for
        // example, 25 gives a quarter turn.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mProgPaint);
    }
}

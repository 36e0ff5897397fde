/*
 * Draws everything from the current width in onDraw; setProgress and setBottomText store a value
 * and call invalidate to redraw.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An open arc (270 degrees) of progress out of 100, with a text under it. */
public class ArcProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private String mBottomText = "";

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        mBottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, for example 12 px for a 144 px view, and it also
        // serves as the inset and the text size.
        float stroke = getWidth() / 12f;
        // Uses the width for both sides, so the arc's box is square and is inset by the stroke to
        // keep the line inside the view.
        mRect.set(stroke, stroke, getWidth() - stroke, getWidth() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(mRect, 135, 270, false, mPaint);
        mPaint.setColor(Color.parseColor("#F9A22F"));
        // The sweep scales 270 degrees by progress: 50 gives 135 degrees; values above 100 or
        // below 0 are not clamped.
        canvas.drawArc(mRect, 135, 270f * mProgress / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(stroke);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text is centred horizontally, with its baseline half a stroke above the bottom edge.
        canvas.drawText(mBottomText, getWidth() / 2f, getHeight() - stroke / 2, mPaint);
    }
}

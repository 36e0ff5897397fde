/*
 * Draws the audio band of a bottom track view by filling the space between its two handles with a
 * fixed light-blue colour.
 */
package com.selranor.bottomtrackviewlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.selranor.bottomtrackviewlib.BottomTrackView;

/** The audio track: the part between the handles is the audio band. */
public class StkAudioTrackView extends BottomTrackView {
    public StkAudioTrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawContent(Canvas canvas) {
        trackPaint.setColor(Color.parseColor("#FF8FB8F0"));
        // The band runs horizontally from the start handle's right edge to the end handle's left
        // edge, and vertically it fills trackRect.
        canvas.drawRect(startHandle.right, trackRect.top, endHandle.left, trackRect.bottom, trackPaint);
    }
}

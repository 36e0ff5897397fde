/*
 * Draws a horizontal trimming track whose two bitmap handles pick a start and an end time within a
 * duration, while subclasses paint the track content through drawContent. onMeasure must run
 * before drawing or touch handling: it sizes the view, builds the handle, track, shadow and middle
 * rectangles, derives pxPerMs from the usable width and places the handles at the stored times.
 * Dragging moves one handle, or both with the middle area, clamps them to the track and to each
 * other, and turns positions back into milliseconds. On release, a TrackListener hears about any
 * change, and onDraw paints background, content, shadows, handles, a playback line and optional
 * time labels.
 */
package com.selranor.bottomtrackviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 底部轨道控件
 */
public abstract class BottomTrackView extends View {

    /**
     * Shared fill paint for the background, both shadows and the middle area; onDraw sets its
     * colour before each fill.
     */
    public Paint trackPaint;

    public Paint textPaint;
    /**
     * Full font height, |top| + |bottom|, from updateTextPaint; getCalHeight and onMeasure reserve
     * it above or below the handles when labels sit on top or bottom.
     */
    public float textHeight;

    /**
     * Paints the playback line; its colour and stroke width come from the timeLine attributes.
     */
    public Paint linePaint;

    /**
     * 轨道矩形(高度较低)
     */
    public RectF trackRect;

    /**
     * 开始的手柄矩形
     */
    public RectF startHandle;
    /**
     * Left limit of the start handle and origin of the time mapping: startTime = (startHandle.left
     * - trackLeft) / pxPerMs.
     */
    public float trackLeft;

    /**
     * 结束的阴影矩形
     */
    public RectF endShadowRect;
    /**
     * 结束的手柄矩形
     */
    public RectF endHandle;
    /**
     * Right limit of the end handle, the measured width minus the right padding.
     */
    public float trackRight;
    /**
     * 中间矩形
     */
    public RectF middleRect;

    /**
     * Bitmaps are stretched into the handle rectangles; the start icon's size sets both handle
     * sizes, since the end handle copies the start handle's dimensions.
     */
    public Bitmap startIcon;
    public Bitmap endIcon;

    /**
     * 是否正在拖拽开始
     */
    public boolean draggingStart = false;
    /**
     * 是否正在拖拽结束
     */
    public boolean draggingEnd = false;

    /**
     * 是否正在拖拽滑块
     */
    public boolean draggingMiddle = false;

    /**
     * Pointer position from the previous event; each ACTION_MOVE derives dx from lastTouchX and
     * then advances it, so movement is incremental.
     */
    public float lastTouchX, lastTouchY;

    /**
     * 回调监听
     */
    public TrackListener listener;

    /**
     * 每毫秒对应的 px 值
     */
    public float pxPerMs = (float) DensityUtil.dip2px(1) / 1000;

    /**
     * 最长时长(毫秒)
     */
    public long duration;

    /**
     * 可用宽度
     */
    public int usableWidth;

    /**
     * Label anchors: x is the text centre for TOP and BOTTOM and the left edge for CENTER,
     * matching the alignment updateTextPaint sets; y is the baseline.
     */
    public float startTextX;
    public float startTextY;


    public float endTextX;
    public float endTextY;

    /**
     * Label placement: above the handles, beside them inside the track, or below them; the integer
     * attribute maps by ordinal, so 0 is TOP, 1 CENTER and 2 BOTTOM.
     */
    public enum TimePos {
        TOP,
        CENTER,
        BOTTOM
    }

    /**
     * Radius in px for the background and both outer shadows; the middle area is drawn square.
     */
    public float cornerRadius = 10;

    /**
     * Pixels cut from the top and bottom of the handle height to get the track, shadow and middle
     * rectangles, so the handles stand out by this much on each side.
     */
    public int rectInset;

    /**
     * Transparent by default, so only drawContent shows through unless a background colour is set.
     */
    public int trackBgColor = Color.parseColor("#00000000");

    /**
     * When false, onDraw skips the labels and getCalHeight reserves no text space.
     */
    public boolean showTime = false;

    /**
     * Fill over the unselected parts: trackLeft up to the start handle's right edge, and the end
     * handle's left edge to trackRight.
     */
    public int shadowColor = Color.parseColor("#50666666");

    public TimePos timePos = TimePos.TOP;

    public int middleShadowColor = Color.parseColor("#00000000");

    /**
     * Gap in px between a label and its handle.
     */
    public int timeTextMargin = DensityUtil.dip2px(5);

    public BottomTrackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttributes runs after the field initialisers, so the field values above act as the
     * fallbacks for missing attributes.
     */
    public BottomTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    /**
     * Reads the styleable attributes, falls back to packaged bitmaps for missing icons, and builds
     * the three paints; text and line settings are locals because they only seed paints.
     */
    public void initAttributes(AttributeSet attrs) {
        int textSize = DensityUtil.dip2px(10);
        int textColor = Color.parseColor("#000000");
        int timeLineColor = Color.parseColor("#FF0000");
        int timeLineWidth = DensityUtil.dip2px(2);
        if (attrs != null) {
            // The TypedArray is recycled at the end of this block, once every value has been read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomTrackView);
            trackBgColor = typedArray.getColor(R.styleable.BottomTrackView_trackBgColor, trackBgColor);
            shadowColor = typedArray.getColor(R.styleable.BottomTrackView_shadowColor, shadowColor);
            middleShadowColor = typedArray.getColor(R.styleable.BottomTrackView_middleShadowColor, middleShadowColor);
            cornerRadius = typedArray.getDimension(R.styleable.BottomTrackView_cornerRadius, cornerRadius);
            Drawable startDrawable = typedArray.getDrawable(R.styleable.BottomTrackView_startIcon);
            if (startDrawable != null) {
                // Drawables become bitmaps because onDraw draws the handles with drawBitmap.
                startIcon = ImageUtils.drawable2Bitmap(startDrawable);
            }
            Drawable endDrawable = typedArray.getDrawable(R.styleable.BottomTrackView_endIcon);
            if (endDrawable != null) {
                endIcon = ImageUtils.drawable2Bitmap(endDrawable);
            }
            showTime = typedArray.getBoolean(R.styleable.BottomTrackView_showTime, false);
            textSize = typedArray.getDimensionPixelSize(R.styleable.BottomTrackView_textSize, textSize);
            textColor = typedArray.getColor(R.styleable.BottomTrackView_textColor, textColor);
            int timePosType = typedArray.getInt(R.styleable.BottomTrackView_timePos, 0);
            TimePos matchedPos = null;
            // Picks the constant whose ordinal equals the attribute value, so the attribute's
            // integers must follow the enum's declaration order.
            for (TimePos value : TimePos.values()) {
                if (value.ordinal() == timePosType) {
                    matchedPos = value;
                    break;
                }
            }
            timePos = matchedPos;
            timeTextMargin = typedArray.getDimensionPixelSize(R.styleable.BottomTrackView_timeTextMargin, timeTextMargin);
            rectInset = typedArray.getDimensionPixelSize(R.styleable.BottomTrackView_rectInset, 0);
            timeLineColor = typedArray.getColor(R.styleable.BottomTrackView_timeLineColor, timeLineColor);
            timeLineWidth = typedArray.getDimensionPixelSize(R.styleable.BottomTrackView_timeLineWidth, timeLineWidth);
            typedArray.recycle();
        }
        // Also runs when attrs is null, so a view built without attributes still gets default
        // handle bitmaps.
        if (startIcon == null) {
            startIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_right_sliding);
        }
        if (endIcon == null) {
            endIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_icon_slide_left);
        }
        trackPaint = createPaint();

        textPaint = createPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // Comes after setTextSize so textHeight reflects the final size.
        updateTextPaint();

        linePaint = createPaint();
        linePaint.setColor(timeLineColor);
        linePaint.setStrokeWidth(timeLineWidth);
        ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Selected range in ms, rewritten from handle positions while dragging; onMeasure reads them
     * to place the handles.
     */
    public long startTime, endTime;

    /**
     * 按下的开始时间
     */
    public long downStartTime, downEndTime;

    /**
     * Set from startTime's default 0 here and reformatted with getMmss whenever a drag changes the
     * time.
     */
    public String startTimeText = TimeUtil.getMmss(startTime);
    public String endTimeText = TimeUtil.getMmss(endTime);

    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 绘制内容
     */
    public abstract void drawContent(Canvas canvas);

    /**
     * Playback position in ms from the start of the usable track; only onDraw reads it.
     */
    public long playTime;

    /**
     * Places the end label from endHandle, so endHandle must exist; in CENTER mode the label sits
     * left of the handle, otherwise it is centred above or below it.
     */
    public void updateEndTimeTextPos() {
        float textWidth = textPaint.measureText(endTimeText);
        if (timePos == TimePos.TOP || timePos == TimePos.BOTTOM) {
            // TOP puts the label at the top padding, BOTTOM puts it timeTextMargin below the
            // handle.
            float y = timePos == TimePos.TOP ? getPaddingTop() : endHandle.bottom + timeTextMargin;
            // Adding |ascent| turns the top of the text box into a baseline.
            endTextY = y + Math.abs(textPaint.getFontMetrics().top);
            endTextX = endHandle.left + endHandle.width() / 2;
            // Keeps the centred text inside the right padding: a centre at 380 with width 50 ends
            // at 405 past an edge of 400, so it shifts 5 px left to 375.
            if (endTextX + textWidth / 2 > getMeasuredWidth() - getPaddingRight()) {
                endTextX -= endTextX + textWidth / 2 - (getMeasuredWidth() - getPaddingRight());
            }
        } else {
            // Text is left-aligned here, so subtracting its width ends it timeTextMargin before
            // the handle.
            endTextX = endHandle.left - timeTextMargin - textWidth;
            endTextY = endHandle.top + endHandle.height() / 2;
        }
    }

    /**
     * Mirror of updateEndTimeTextPos for startHandle; in CENTER mode the label starts
     * timeTextMargin right of the handle.
     */
    public void updateStartTimeTextPos() {
        if (timePos == TimePos.TOP || timePos == TimePos.BOTTOM) {
            float y = timePos == TimePos.TOP ? getPaddingTop() : startHandle.bottom + timeTextMargin;
            startTextY = y + Math.abs(textPaint.getFontMetrics().top);
            startTextX = startHandle.left + startHandle.width() / 2;
            float textWidth = textPaint.measureText(startTimeText);
            // Pushes the label right when its left half would cross the left padding, for example
            // a centre of 20 and a width of 60 with a padding of 0 moves it to 30.
            if (startTextX - textWidth / 2 < getPaddingLeft()) {
                startTextX += getPaddingLeft() - (startTextX - textWidth / 2);
            }
        } else {
            startTextX = startHandle.right + timeTextMargin;
            startTextY = startHandle.top + startHandle.height() / 2;
        }
    }

    /**
     * DOWN chooses a drag target, MOVE shifts it by incremental dx within the limits, and UP or
     * CANCEL reports any change and clears the flags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的时间
                downStartTime = this.startTime;
                downEndTime = this.endTime;

                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Hit order is start handle, end handle, then middle area; returning true claims
                // the gesture so MOVE events follow.
                if (startHandle.contains(lastTouchX, lastTouchY)) {
                    draggingStart = true;
                    return true;
                } else if (endHandle.contains(lastTouchX, lastTouchY)) {
                    draggingEnd = true;
                    return true;
                } else if (middleRect.contains(lastTouchX, lastTouchY)) {
                    draggingMiddle = true;
                    return true;
                }
                // A press outside every rectangle falls through to View's handling.
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float dx = x - lastTouchX;
                lastTouchX = x;
                if (draggingStart) {
                    // Stops parents such as scroll containers from stealing the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);

                    if (dx != 0) {
                        //右移，向右
                        if (dx > 0) {
                            // Rightward moves are capped at the gap to the end handle, so the
                            // handles can touch but not cross: a gap of 160 caps dx 200 at 160.
                            if (endHandle.left - startHandle.right < dx) {
                                dx = endHandle.left - startHandle.right;
                            }
                            startHandle.offset(dx, 0);
                            middleRect.left += dx;
                            // Keeps the middle area from getting a negative width.
                            if (middleRect.left > middleRect.right) {
                                middleRect.left = middleRect.right;
                            }
                        } else {
                            // Leftward moves stop at trackLeft: a handle left of 30 with trackLeft
                            // 10 limits dx -50 to -20.
                            if (trackLeft - startHandle.left > dx) {
                                dx = trackLeft - startHandle.left;
                            }
                            startHandle.offset(dx, 0);
                            middleRect.left += dx;
                            // Keeps the middle area starting at the start handle's right edge.
                            if (middleRect.left < startHandle.right) {
                                middleRect.left = startHandle.right;
                            }
                        }
                        // Clamping can reduce dx to 0, in which case nothing is recomputed or
                        // redrawn.
                        if (dx != 0) {
                            // The left shadow ends where the start handle ends.
                            trackRect.right = startHandle.right;
                            // With pxPerMs 0.02, a start handle at left 80 and trackLeft 0 gives
                            // 4000 ms.
                            this.startTime = (long) ((startHandle.left - trackLeft) / pxPerMs);
                            startTimeText = TimeUtil.getMmss(startTime);
                            updateStartTimeTextPos();

                            invalidate();
                        }
                    }
                    return true;
                } else if (draggingEnd) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (dx != 0) {
                        if (dx > 0) {
                            // Rightward moves stop when the end handle reaches trackRight.
                            if (trackRight - endHandle.right < dx) {
                                dx = trackRight - endHandle.right;
                            }
                            endHandle.offset(dx, 0);
                            middleRect.right += dx;
                            if (middleRect.right > endHandle.left) {
                                middleRect.right = endHandle.left;
                            }
                        } else {
                            // Leftward moves stop when the end handle meets the start handle's
                            // right edge.
                            if (startHandle.right - endHandle.left > dx) {
                                dx = startHandle.right - endHandle.left;
                            }
                            endHandle.offset(dx, 0);
                            middleRect.right += dx;
                            if (middleRect.right < middleRect.left) {
                                middleRect.right = middleRect.left;
                            }
                        }

                        if (dx != 0) {
                            endShadowRect.left = endHandle.left;
                            // Subtracting one handle width makes the range 0..duration: with width
                            // 400, padding 0, 40 px icons and pxPerMs 0.02, left 360 gives 16000
                            // and left 280 gives 12000.
                            this.endTime = (long) ((endHandle.left - trackLeft - startHandle.width()) / pxPerMs);
                            endTimeText = TimeUtil.getMmss(endTime);
                            updateEndTimeTextPos();

                            invalidate();
                        }
                    }
                    return true;
                } else if (draggingMiddle) {
                    getParent().requestDisallowInterceptTouchEvent(true);

                    if (dx != 0) {
                        if (dx > 0) {
                            // Only the leading handle limits the move and all three rectangles
                            // shift by the same dx, so the selected span keeps its length.
                            if (trackRight - endHandle.right < dx) {
                                dx = trackRight - endHandle.right;
                            }
                        } else {
                            if (trackLeft - startHandle.left > dx) {
                                dx = trackLeft - startHandle.left;
                            }
                        }
                    }

                    if (dx != 0) {
                        startHandle.offset(dx, 0);
                        middleRect.offset(dx, 0);
                        endHandle.offset(dx, 0);

                        trackRect.right = startHandle.right;
                        endShadowRect.left = endHandle.left;
                        this.startTime = (long) ((startHandle.left - trackLeft) / pxPerMs);
                        this.endTime = (long) ((endHandle.left - trackLeft - startHandle.width()) / pxPerMs);
                        startTimeText = TimeUtil.getMmss(startTime);
                        endTimeText = TimeUtil.getMmss(endTime);
                        updateStartTimeTextPos();
                        updateEndTimeTextPos();
                        invalidate();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Callbacks fire only on release and only when the time differs from its value at
                // ACTION_DOWN.
                if (listener != null) {
                    if (draggingStart) {
                        if (startTime != downStartTime) {
                            listener.onStartChanged(startTime);
                        }
                    } else if (draggingEnd) {
                        if (endTime != downEndTime) {
                            listener.onEndChanged(endTime);
                        }
                    } else if (draggingMiddle) {
                        if (startTime != downStartTime || endTime != downEndTime) {
                            listener.onRangeChanged(startTime, endTime);
                        }
                    }
                }
                // Cleared on every UP or CANCEL so the next gesture starts with no drag target.
                draggingStart = false;
                draggingEnd = false;
                draggingMiddle = false;
                break;
        }

        // Also reached after DOWN on no target and after MOVE with no drag.
        return super.onTouchEvent(event);
    }

    /**
     * Returns early before textPaint exists; it aligns labels and recomputes textHeight, so it
     * must run after any text size or position change.
     */
    public final void updateTextPaint() {
        if (textPaint == null) {
            return;
        }
        // CENTER labels are left-aligned beside a handle; TOP and BOTTOM labels are centred over
        // it.
        textPaint.setTextAlign(timePos == TimePos.CENTER ? Paint.Align.LEFT : Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = Math.abs(fontMetrics.bottom) + Math.abs(fontMetrics.top);
    }

    /**
     * 获取计算高度
     */
    public int getCalHeight() {
        // Height is the padding plus the icon height, plus textHeight and timeTextMargin only when
        // labels sit above or below; CENTER labels need no extra room.
        int height = getPaddingTop() + getPaddingBottom();
        if (showTime && (timePos == TimePos.TOP || timePos == TimePos.BOTTOM)) {
            height = (int) (height + textHeight) + timeTextMargin;
        }
        height += startIcon.getHeight();
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Needs the rectangles from onMeasure; draws the background, then subclass content, then
     * shadows, handles, the play line and labels on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制进度条背景
        trackPaint.setColor(trackBgColor);
        // A copy that keeps trackRect's vertical bounds but spans the whole track for the
        // background.
        RectF rectF = new RectF(trackRect);
        rectF.left = trackLeft;
        rectF.right = trackRight;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, trackPaint);

        // Content goes after the background but under the shadows and handles, so the shadows dim
        // it.
        drawContent(canvas);

        // 绘制两侧阴影
        trackPaint.setColor(shadowColor);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        canvas.drawRoundRect(endShadowRect, cornerRadius, cornerRadius, trackPaint);

        trackPaint.setColor(middleShadowColor);
        // Middle area fill with square corners.
        canvas.drawRoundRect(middleRect, 0f, 0f, trackPaint);

        // 绘制左侧手柄

        canvas.drawBitmap(startIcon, null, startHandle, null);

        // 绘制右侧手柄
        canvas.drawBitmap(endIcon, null, endHandle, null);

        // The play line starts after the start handle's width, the same origin endTime uses, so
        // playTime equal to endTime lands on the end handle's left edge.
        float playX = trackLeft + startHandle.width() + playTime * pxPerMs;
        canvas.drawLine(playX, trackRect.top, playX, trackRect.bottom, linePaint);
        if (!showTime) {
            return;
        }
        // 绘制左侧时间文本
        canvas.drawText(startTimeText, startTextX, startTextY, textPaint);
        // 绘制右侧时间文本
        canvas.drawText(endTimeText, endTextX, endTextY, textPaint);
    }

    /**
     * Rebuilds every rectangle from scratch on each pass, then moves the handles to startTime and
     * endTime when a duration and width are known.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();

        // The measured width is kept, and the height is replaced by getCalHeight.
        setMeasuredDimension(width, getCalHeight());

        //轨道左侧
        trackLeft = getPaddingLeft();

        // 初始化左侧手柄矩形
        startHandle = new RectF(0, 0, startIcon.getWidth(), startIcon.getHeight());
        float startOffsetX, startOffsetY;
        // With top labels, the handles move down by the text height plus the margin.
        if (showTime && timePos == TimePos.TOP) {
            startOffsetX = getPaddingLeft();
            startOffsetY = getPaddingTop() + textHeight + timeTextMargin;
        } else {
            startOffsetX = getPaddingLeft();
            startOffsetY = getPaddingTop();
        }
        startHandle.offset(startOffsetX, startOffsetY);

        //轨道矩形
        trackRect = new RectF(startHandle);
        // The track keeps its left edge at trackLeft; dragging moves only its right edge.
        trackRect.top += rectInset;
        trackRect.bottom -= rectInset;

        // Runs before endHandle exists, which works because it reads only startHandle.
        updateStartTimeTextPos();

        //轨道右侧
        trackRight = width - getPaddingRight();

        // 初始化右侧手柄
        endHandle = new RectF(startHandle);
        // The end handle starts flush with trackRight, at the same size and height as the start
        // handle.
        endHandle.right = trackRight;
        endHandle.left = endHandle.right - startHandle.width();

        // The right shadow spans from the end handle to trackRight at the track's height.
        endShadowRect = new RectF(endHandle);
        endShadowRect.top = trackRect.top;
        endShadowRect.bottom = trackRect.bottom;
        updateEndTimeTextPos();

        middleRect = new RectF();
        middleRect.left = startHandle.right;
        middleRect.right = endHandle.left;
        middleRect.top = trackRect.top;
        middleRect.bottom = trackRect.bottom;

        // 可用宽度
        usableWidth = (int) (trackRight - trackLeft - startIcon.getWidth() * 2);

        // Usable width excludes both handles: 400 - 2 × 40 = 320, and 16000 ms gives pxPerMs 0.02;
        // startTime 4000 then shifts the start handle by 80 and endTime 12000 shifts the end
        // handle by -80.
        if (duration > 0L && usableWidth > 0) {
            pxPerMs = 1f * usableWidth / duration;
            // 手柄停在已记录的开始、结束时间处
            startHandle.offset(startTime * pxPerMs, 0);
            endHandle.offset((endTime - duration) * pxPerMs, 0);
            trackRect.right = startHandle.right;
            endShadowRect.left = endHandle.left;
            middleRect.left = startHandle.right;
            middleRect.right = endHandle.left;
            updateStartTimeTextPos();
            updateEndTimeTextPos();
        }
    }

    /**
     * Ignores non-positive or unchanged values, resets endTime to the new duration, and refreshes
     * pxPerMs only once a layout has set usableWidth; handle placement from the times happens in
     * onMeasure.
     */
    public void setDuration(long duration) {
        if (duration <= 0L || this.duration == duration) {
            return;
        }
        this.duration = duration;
        this.endTime = this.duration;
        endTimeText = TimeUtil.getMmss(this.duration);

        if (usableWidth > 0) {
            pxPerMs = 1f * usableWidth / this.duration;
            updateEndTimeTextPos();
        }
        invalidate();
    }

    public void setListener(TrackListener listener) {
        this.listener = listener;
    }

    public void setMiddleShadowColor(int middleShadowColor) {
        this.middleShadowColor = middleShadowColor;
        invalidate();
    }

    /**
     * Skips the redraw when the value is unchanged.
     */
    public void setPlayTime(long playTime) {
        if (this.playTime == playTime) {
            return;
        }
        this.playTime = playTime;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    /**
     * Re-aligns the text and requests layout, because the height and handle offset depend on the
     * label position.
     */
    public void setTimePos(TimePos timePos) {
        if (this.timePos == timePos) {
            return;
        }
        this.timePos = timePos;
        updateTextPaint();
        requestLayout();
    }

    /**
     * Colour alone needs only a redraw, not a new layout.
     */
    public void setTimeTextColor(@ColorInt int color) {
        if (textPaint == null) {
            return;
        }
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * A new size changes textHeight, so it needs a new layout for the height and positions.
     */
    public void setTimeTextSize(float textSize) {
        if (textPaint == null) {
            return;
        }
        textPaint.setTextSize(textSize);
        updateTextPaint();
        requestLayout();
    }

    public void setTrackBgColor(int trackBgColor) {
        this.trackBgColor = trackBgColor;
        invalidate();
    }

    /**
     * Callbacks sent from ACTION_UP or ACTION_CANCEL, at most one per gesture, matching the part
     * that was dragged.
     */
    public interface TrackListener {

        /**
         * Times are in ms from the start of the usable track.
         */
        void onEndChanged(long endTime);

        void onStartChanged(long startTime);

        /**
         * Sent after a middle drag that moved the range, which shifts both times together.
         */
        void onRangeChanged(long startTime, long endTime);
    }
}

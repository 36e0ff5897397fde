package app.capture;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtaza.screenshot.RecordState;

import hytg.rkal.ayer.R;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.ViewUtil;

/**
 * 录制浮窗基类
 */
public abstract class RecordFloatView extends BaseFloatView implements RecordManager.RecordStateListener {

    /**
     * region Wrap
     */

    public AbstractRecordService service;

    /**
     * Keeps the owning service for the click listeners created below.
     */
    public RecordFloatView(@NonNull AbstractRecordService service) {
        this.service = service;
    }

    /**
     * endregion
     */

    /**
     * region Record listener（录制监听）
     */

    @Override
    public void onStateChanged(RecordState state) {
        // Idle state: offers record, hides the time and shows the icon. The timer is stopped
        // below.
        if (state == RecordState.IDLE) {
            if (startStopText != null) {
                startStopText.setText(R.string.record);
                startStopText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sst_rec_float_play, 0, 0);
            }
            if (pauseResumeText != null) {
                pauseResumeText.setText(R.string.continues);
                pauseResumeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sst_rec_float_play, 0, 0);
            }

            ViewUtil.setViewVisibility(timeText, View.INVISIBLE);
            ViewUtil.setViewVisibility(recIcon, View.VISIBLE);
        } else if (state == RecordState.RECORDING) {
            if (startStopText != null) {
                startStopText.setText(R.string.stop);
                startStopText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sst_rec_float_stop, 0, 0);
            }
            if (pauseResumeText != null) {
                pauseResumeText.setText(R.string.pause);
                pauseResumeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sst_rec_float_pause, 0, 0);
            }

            if (timeText != null) {
                timeText.setVisibility(View.VISIBLE);
                ViewUtil.setViewVisibility(recIcon, View.INVISIBLE);
                // The timer starts only when the time view exists.
                handler.post(timeUpdater);
            }
            // 录制中保持计时刷新
            return;
        } else {
            // Paused state: offers continue and leaves the last time visible. The timer is stopped
            // below.
            if (startStopText != null) {
                startStopText.setText(R.string.stop);
                startStopText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sst_rec_float_stop, 0, 0);
            }
            if (pauseResumeText != null) {
                pauseResumeText.setText(R.string.continues);
                pauseResumeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sst_rec_float_play, 0, 0);
            }

            ViewUtil.setViewVisibility(timeText, View.VISIBLE);
            ViewUtil.setViewVisibility(recIcon, View.INVISIBLE);
        }
        // Stops the periodic refresh for both the idle and paused states.
        handler.removeCallbacks(timeUpdater);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view.
     */
    public Handler handler = new Handler();
    public Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            if (timeText == null) {
                return;
            }
            RecordManager manager = RecordManager.getInstance();
            long elapsed = manager.getElapsedMillis();
            String timeStr = TimeUtil.getMmss(elapsed);
            timeText.setText(timeStr);
            // Refreshing every 500 ms keeps the mm:ss text at most half a second behind.
            handler.postDelayed(this, 500L);
        }
    };

    /**
     * endregion
     */

    /**
     * region View
     */

    public View timeContainer;
    public ImageView recIcon;
    public TextView timeText;

    public View controlContainer;
    public TextView startStopText;
    public TextView pauseResumeText;

    public void setExpanded(boolean expanded) {
        if (expanded) {
            ViewUtil.setViewVisibility(timeContainer, View.GONE);
            ViewUtil.setViewVisibility(controlContainer, View.VISIBLE);

            // These are fresh params, so the expanded window fills the screen regardless of the
            // drag position. Collapsing reapplies mLayoutParams, which still hold that position.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.TRANSLUCENT;
            mWindowManager.updateViewLayout(mContentView, params);
        } else {
            ViewUtil.setViewVisibility(timeContainer, View.VISIBLE);
            ViewUtil.setViewVisibility(controlContainer, View.GONE);
            mWindowManager.updateViewLayout(mContentView, mLayoutParams);
        }
    }

    /**
     * endregion
     */

    /**
     * region Drag
     */

    public float touchDownRawX, touchDownRawY;
    public int windowStartX, windowStartY;
    /**
     * Set in createLayoutParams. Dragging clamps x to [0, maxX] and y to [0, maxY].
     */
    public int maxX, maxY;

    /**
     * endregion
     */

    @Override
    public void show() {
        super.show();
        RecordManager manager = RecordManager.getInstance();
        // Registers first, then syncs the UI to the current state, so a window shown mid-recording
        // starts out correct.
        manager.addListener(this);

        // 同步UI
        RecordState currentState = manager.state;
        onStateChanged(currentState);
        // While paused the timer is not running, so the elapsed time is written once here.
        if (currentState == RecordState.PAUSE) {
            long elapsed = manager.getElapsedMillis();
            String timeStr = TimeUtil.getMmss(elapsed);
            ViewUtil.setViewText(timeText, timeStr);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Stops the timer before unregistering, so no refresh runs after hiding.
        handler.removeCallbacks(timeUpdater);
        RecordManager manager = RecordManager.getInstance();
        // Removal happens while holding the listener list's own lock.
        synchronized (manager.listeners) {
            if (manager.listeners.contains(this)) {
                manager.listeners.remove(this);
            }
        }
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.sst_float_rec_size);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        int screenW = DensityUtil.getWith(mContext);
        int screenH = DensityUtil.getHeight(mContext);
        int statusBarHeight = DensityUtil.getStatusBarHeight(mContext);

        maxX = screenW - size;
        // Example: a 1080x2340 screen, a 80 px status bar and a 150 px view give maxX 930 and maxY
        // 2110. The view then starts at the right edge at y 1055.
        maxY = screenH - statusBarHeight - size;

        layoutParams.x = maxX;
        layoutParams.y = maxY / 2;
        return layoutParams;
    }

    @NonNull
    @Override
    public View createContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_sst_float_rec, null);
        // An up event that reaches the root, such as a tap outside the controls in the expanded
        // window, collapses it. Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setExpanded(false);
                }
                return false;
            }
        });

        /**
         * 控制项部分
         */
        controlContainer = contentView.findViewById(R.id.container_rec_ctrl);
        startStopText = contentView.findViewById(R.id.tv_start_stop);
        ViewUtil.setViewClickListener(startStopText, new RecFloatClickListener(this, 0));
        pauseResumeText = contentView.findViewById(R.id.tv_pause_resume);
        ViewUtil.setViewClickListener(pauseResumeText, new RecFloatCtrlListener(this, 0));
        View mainPageText = contentView.findViewById(R.id.tv_main_page);
        ViewUtil.setViewClickListener(mainPageText, new RecFloatClickListener(this, 1));

        View hideFloatText = contentView.findViewById(R.id.tv_hide_float);
        ViewUtil.setViewClickListener(hideFloatText, new RecFloatCtrlListener(this, 1));

        /**
         * 时间项部分
         */
        timeContainer = contentView.findViewById(R.id.container_rec_float_time);
        recIcon = contentView.findViewById(R.id.iv_rec_float);
        timeText = contentView.findViewById(R.id.tv_time);

        GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                touchDownRawX = e.getRawX();
                touchDownRawY = e.getRawY();
                windowStartX = mLayoutParams.x;
                windowStartY = mLayoutParams.y;
                // Returning true on down is what lets the detector receive the rest of the
                // gesture, including scroll and tap.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The position is computed from the offset to the down point rather than by
                // summing distanceX and distanceY, so int truncation does not build up during a
                // drag.
                mLayoutParams.x = (int) (windowStartX + (e2.getRawX() - touchDownRawX));
                mLayoutParams.y = (int) (windowStartY + (e2.getRawY() - touchDownRawY));

                if (mLayoutParams.x < 0) {
                    mLayoutParams.x = 0;
                } else if (mLayoutParams.x > maxX) {
                    mLayoutParams.x = maxX;
                }
                if (mLayoutParams.y < 0) {
                    mLayoutParams.y = 0;
                } else if (mLayoutParams.y > maxY) {
                    mLayoutParams.y = maxY;
                }
                updateViewLayoutParams();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A single tap on the collapsed bubble opens the controls.
                setExpanded(true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }
        });
        // Only the time container reacts to drag and tap. The expanded controls use click
        // listeners.
        ViewUtil.setViewTouchListener(timeContainer, new GestureTouchListener(gestureDetector));
        return contentView;
    }
}

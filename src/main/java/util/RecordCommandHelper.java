/*
 * After a screen-recording command, expands or collapses each floating record view that is
 * registered as a RecordManager listener.
 */
package util;

import app.capture.RecordFloatView;
import app.capture.RecordManager;

/**
 * 录屏指令执行之后：把显示中的录制浮窗展开或收起（点了控制项之后收起）。
 */
public class RecordCommandHelper {

    public static void afterCommand(boolean expanded) {
        RecordManager manager = RecordManager.getInstance();
        // Holds the listeners lock while iterating, so the list cannot change during the loop.
        synchronized (manager.listeners) {
            for (RecordManager.RecordStateListener listener : manager.listeners) {
                if (listener instanceof RecordFloatView) {
                    ((RecordFloatView) listener).setExpanded(expanded);
                }
            }
        }
    }
}

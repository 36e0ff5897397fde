// Stand-in for the app maker's stark framework (not available): drops a second tap within half a second.
package stark.common.basic.utils;

public class FastClickUtil {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}

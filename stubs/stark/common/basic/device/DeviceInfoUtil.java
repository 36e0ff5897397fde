// Stand-in for the app maker's stark framework (not available): device facts from android.os.Build and the display.
package stark.common.basic.device;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtil {
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceDevice() {
        return Build.DEVICE;
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The aspect ratio reduced by the greatest common divisor, e.g. 1080x2340 gives "9:19.5" as "6:13". */
    public static String getHWRate(int width, int height) {
        int a = width, b = height;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? "0:0" : width / a + ":" + height / a;
    }
}

// Stand-in for the app maker's stark framework (not available): battery state from the sticky battery broadcast.
package stark.common.basic.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtil {
    private static BroadcastReceiver sReceiver;

    public interface OnBatteryStatusChangedListener {
        void onBatteryStatusChanged(BatteryInfo batteryInfo);
    }

    public static class BatteryInfo {
        private final int level;
        private final int status;

        BatteryInfo(Intent intent) {
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale <= 0 ? 100 : scale);
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        }

        public int getLevel() {
            return level;
        }

        /** One of BatteryManager.BATTERY_STATUS_*. */
        public int getStatus() {
            return status;
        }
    }

    public static void registerBatteryStateChangedListener(Context context, OnBatteryStatusChangedListener listener) {
        unregisterBatteryListener(context);
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onBatteryStatusChanged(new BatteryInfo(intent));
            }
        };
        context.registerReceiver(sReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static void unregisterBatteryListener(Context context) {
        if (sReceiver != null) {
            context.unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }
}

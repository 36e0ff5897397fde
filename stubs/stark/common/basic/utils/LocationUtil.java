// Stand-in for the app maker's stark framework (not available): whether the device's location service is on.
package stark.common.basic.utils;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.Utils;

public class LocationUtil {
    public static boolean isLocationEnabled() {
        return LocationManagerCompat.isLocationEnabled((LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE));
    }
}

// Stand-in for the app maker's stark framework (not available): resource texts.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

public class ResUtil {
    public static String getStr(int resId) {
        return Utils.getApp().getString(resId);
    }
}

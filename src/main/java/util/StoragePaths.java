package util;

import com.blankj.utilcode.util.Utils;

/** The app's own storage root: its external files folder, under which every saved file goes. */
public class StoragePaths {
    /**
     * Asked for anew on every call; the result is not cached.
     */
    public static String getRootPath() {
        return Utils.getApp().getExternalFilesDir(null).getAbsolutePath();
    }
}

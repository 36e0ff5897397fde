// Stand-in for the app maker's stark framework (not available): runtime permissions through blankj
// PermissionUtils; the framework's "stark.permission.*" groups name the platform permissions they need.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StkPermissionHelper {
    private final List<String> permissions = new ArrayList<>();
    private String desc;
    private ACallback callback;

    public static class ACallback {
        public void onGranted() {
        }

        /** Forever denied: tells the user the permission is off (in the system settings). */
        public void onDenied(boolean foreverDenied) {
            ToastUtils.showShort("权限被拒绝，请在设置中开启");
        }
    }

    public static StkPermissionHelper permission(String... names) {
        StkPermissionHelper helper = new StkPermissionHelper();
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        for (String name : names) {
            switch (name) {
                case "stark.permission.ACCESS_ALL_MEDIA":
                    if (media) Collections.addAll(helper.permissions, Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
                    else helper.addStorage();
                    break;
                case "stark.permission.ACCESS_AUDIO":
                    if (media) helper.permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                    else helper.addStorage();
                    break;
                case "stark.permission.ACCESS_IMAGE_VIDEO":
                    if (media) Collections.addAll(helper.permissions, Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO);
                    else helper.addStorage();
                    break;
                default:
                    helper.permissions.add(name);
                    break;
            }
        }
        return helper;
    }

    /** Access to all files: with this app's target SDK (29) that is the storage permissions. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        StkPermissionHelper helper = new StkPermissionHelper();
        helper.addStorage();
        return helper;
    }

    private void addStorage() {
        Collections.addAll(permissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions.toArray(new String[0])).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                if (callback != null) callback.onDenied(!deniedForever.isEmpty());
            }
        }).request();
    }
}

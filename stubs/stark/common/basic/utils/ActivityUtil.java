// Stand-in for the app maker's stark framework (not available): starts an activity from an activity,
// a fragment or a context, for a result when a request code is given.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ActivityUtil {
    public static void startActivityForRet(Object from, Class<? extends Activity> cls, Bundle extras,
                                           @Nullable Integer requestCode) {
        if (from instanceof Fragment) {
            Fragment fragment = (Fragment) from;
            Intent intent = new Intent(fragment.requireContext(), cls).putExtras(extras);
            if (requestCode == null) fragment.startActivity(intent);
            else fragment.startActivityForResult(intent, requestCode);
        } else if (from instanceof Activity && requestCode != null) {
            ((Activity) from).startActivityForResult(new Intent((Activity) from, cls).putExtras(extras), requestCode);
        } else {
            Context context = (Context) from;
            Intent intent = new Intent(context, cls).putExtras(extras);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

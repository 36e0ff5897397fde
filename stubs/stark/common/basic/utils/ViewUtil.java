// Stand-in for the app maker's stark framework (not available): view setters that skip a missing view.
package stark.common.basic.utils;

import android.view.View;
import android.widget.TextView;

public class ViewUtil {
    public static void setViewText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public static void setViewClickListener(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    public static void setViewTouchListener(View view, View.OnTouchListener listener) {
        if (view != null) view.setOnTouchListener(listener);
    }
}

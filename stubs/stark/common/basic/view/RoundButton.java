// Stand-in for the app maker's stark framework (not available): its rounded button (drawn plain).
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

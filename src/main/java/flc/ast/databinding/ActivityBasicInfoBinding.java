/*
 * Holds the basic info screen's view references as final fields, set once by a constructor that a
 * subclass calls with views already found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ActivityBasicInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final StkTextView cpuText;
    @NonNull
    public final StkTextView phoneMemoryText;
    @NonNull
    public final StkTextView phoneText;

    /**
     * cpuText comes before phoneText, unlike the field order, and all three texts are StkTextView,
     * so a swap compiles but shows text in the wrong view.
     */
    public ActivityBasicInfoBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView backImage, StkTextView cpuText, StkTextView phoneText, StkTextView phoneMemoryText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.container = container;
        this.cpuText = cpuText;
        this.phoneText = phoneText;
        this.phoneMemoryText = phoneMemoryText;
    }
}

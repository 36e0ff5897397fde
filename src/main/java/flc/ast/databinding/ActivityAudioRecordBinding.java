/*
 * Binding for the audio recording screen, exposing its views as non-null public fields: a back
 * image, a container layout, a recording layout, start and stop images and a time text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAudioRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout recordingLayout;
    @NonNull
    public final ImageView startImage;
    @NonNull
    public final ImageView stopImage;
    @NonNull
    public final TextView timeText;

    /**
     * The argument order differs from the field order, with container first and then backImage, so
     * a caller passing views by position must follow this constructor, not the field list.
     */
    public ActivityAudioRecordBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView backImage, ImageView startImage, ImageView stopImage, LinearLayout recordingLayout
        , TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.container = container;
        this.recordingLayout = recordingLayout;
        this.startImage = startImage;
        this.stopImage = stopImage;
        this.timeText = timeText;
    }
}

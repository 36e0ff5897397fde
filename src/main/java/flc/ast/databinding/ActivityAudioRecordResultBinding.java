/*
 * Binding for the recording result screen, exposing as non-null fields its back, cancel, play and
 * save images, a RecyclerView, a SeekBar, and the title, total-time and play-time texts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAudioRecordResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final TextView playTimeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView saveImage;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final TextView voiceTitleText;

    /**
     * The constructor order differs from the field order: container, back, cancel, play, save,
     * recyclerView, seekBar, voice title, total time, play time. Subclasses must pass views in
     * this order; swapping two TextViews would still compile but would put text in the wrong
     * place.
     */
    public ActivityAudioRecordResultBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView backImage, ImageView cancelImage, ImageView playImage, ImageView saveImage
        , RecyclerView recyclerView, SeekBar seekBar, TextView voiceTitleText, TextView totalTimeText, TextView playTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.cancelImage = cancelImage;
        this.container = container;
        this.playImage = playImage;
        this.playTimeText = playTimeText;
        this.recyclerView = recyclerView;
        this.saveImage = saveImage;
        this.seekBar = seekBar;
        this.totalTimeText = totalTimeText;
        this.voiceTitleText = voiceTitleText;
    }
}

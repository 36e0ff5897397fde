package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the audio screen that have ids. They are stored once and never reassigned.
 */
public abstract class ActivityAudioBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivAudioAdd;
    @NonNull
    public final ImageView ivAudioBack;
    @NonNull
    public final ImageView ivAudioRecord;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final RecyclerView rvAudio;

    /**
     * The arguments are filled by position. Two ImageViews swapped in a call would compile and
     * bind the wrong views.
     */
    public ActivityAudioBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivAudioAdd, ImageView ivAudioBack, ImageView ivAudioRecord, ImageView ivNoData, RecyclerView rvAudio) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivAudioAdd = ivAudioAdd;
        this.ivAudioBack = ivAudioBack;
        this.ivAudioRecord = ivAudioRecord;
        this.ivNoData = ivNoData;
        this.rvAudio = rvAudio;
    }
}

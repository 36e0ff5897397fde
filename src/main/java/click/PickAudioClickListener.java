/*
 * Forwards each click to BaseAudioConcatMixFragment's static onPickAudioClick, passing along the
 * fragment it was built with and the clicked view.
 */
package click;

import android.view.View;

import com.valtaza.audio.edit.BaseAudioConcatMixFragment;

/** "+" of the clip list: picks an audio file. */
public class PickAudioClickListener implements View.OnClickListener {
    private final BaseAudioConcatMixFragment fragment;

    public PickAudioClickListener(BaseAudioConcatMixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BaseAudioConcatMixFragment.onPickAudioClick(fragment, view);
    }
}

/*
 * Gets the new phase each time a recorder reports a change.
 */
package recording;

import com.valtaza.media.recorder.RecordPhase;

public interface RecordStateListener {
    void onStateChanged(RecordPhase phase);
}

package recording;

import com.valtaza.media.recorder.RecordPhase;

import java.util.ArrayList;
import java.util.List;

/** The recording state: phase, when the running part started and the time recorded before it. */
public class AudioRecorderBase {
    public RecordPhase phase = RecordPhase.IDLE;
    public long startTime;
    public long recordedTime;
    public String savePath;
    public final List<RecordStateListener> listeners = new ArrayList<>();

    public void notifyStateChanged(RecordPhase phase) {
        synchronized (listeners) {
            for (RecordStateListener listener : new ArrayList<>(listeners)) {
                listener.onStateChanged(phase);
            }
        }
    }
}

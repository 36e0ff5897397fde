/*
 * Stops a microphone recording and adds the time recorded since the last start.
 */
package recording;

import android.media.MediaRecorder;

import com.valtaza.media.recorder.RecordPhase;

/** Records the microphone with a MediaRecorder; the activity sets it up and starts it. */
public class AudioRecorder extends AudioRecorderBase {
    public static AudioRecorder instance;
    public MediaRecorder mediaRecorder;
    public Config config;
    /**
     * Microphone input encoded as AAC at 44100 Hz in an MPEG-4 container, saved with the "m4a"
     * suffix.
     */
    public final Config defaultConfig = new Config(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.AudioEncoder.AAC, 44100, "m4a");

    public static class Config {
        public int audioSource;
        public int outputFormat;
        public int audioEncoder;
        public int samplingRate;
        public String suffix;

        public Config(int audioSource, int outputFormat, int audioEncoder, int samplingRate, String suffix) {
            this.audioSource = audioSource;
            this.outputFormat = outputFormat;
            this.audioEncoder = audioEncoder;
            this.samplingRate = samplingRate;
            this.suffix = suffix;
        }
    }

    public void stopRecord() {
        // When idle there is no recorder to stop, so a second call returns at once.
        if (phase == RecordPhase.IDLE) {
            return;
        }
        // Only a running phase adds elapsed time: a start at 10000 ms and a stop at 13500 ms add
        // 3500 ms.
        if (phase == RecordPhase.RECORDING) {
            recordedTime += System.currentTimeMillis() - startTime;
        }
        mediaRecorder.stop();
        mediaRecorder.release();
        // A released recorder cannot be reused, so the next recording needs a new one.
        mediaRecorder = null;
        notifyStateChanged(phase = RecordPhase.IDLE);
    }
}

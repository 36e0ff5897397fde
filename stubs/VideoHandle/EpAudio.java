// Stand-in for VideoHandle.EpAudio (the epMedia FFmpeg editor's audio input): a file with its clip,
// pitch, tempo and sample rate.
package VideoHandle;

public class EpAudio {
    final String path;
    float clipStart = -1;
    float clipDuration;
    float pitch = 1f;
    float tempo = 1f;
    int sampleRate;

    public EpAudio(String path) {
        this.path = path;
    }

    /** Keeps duration seconds from start seconds. */
    public void clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}

// Stand-in for the app maker's stark framework (not available): a media file's metadata.
package stark.common.basic.media;

public class MediaMetadataInfo {
    private final int sampleRate;

    public MediaMetadataInfo(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}

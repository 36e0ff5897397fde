// Stand-in for the app maker's stark framework (not available): audio file formats with their suffix.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3, WAV, AAC, FLAC;

    public String getSuffix() {
        return "." + name().toLowerCase();
    }
}

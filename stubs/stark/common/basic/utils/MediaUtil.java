// Stand-in for the app maker's stark framework (not available): a media file's metadata through
// android.media.MediaMetadataRetriever.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import stark.common.basic.media.MediaMetadataInfo;

public class MediaUtil {
    /** The file's metadata; sample rate 0 when the platform does not tell it or the file is unreadable. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE);
            return new MediaMetadataInfo(rate == null ? 0 : Integer.parseInt(rate));
        } catch (Exception e) {
            return new MediaMetadataInfo(0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

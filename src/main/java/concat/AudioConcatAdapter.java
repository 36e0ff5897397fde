/*
 * Backs a list of audio file paths. Callers fill the public audioList directly. getItem wraps a
 * path in a TimeRange from 0 to its duration, which it reads from the file's metadata on every
 * call. getView shows the file name with that range and plays the file through the shared
 * IAudioPlayer when tapped.
 */
package concat;

import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;

/** The clip list: each audio file with its time range (the whole file); tapping a clip plays it. */
public class AudioConcatAdapter extends BaseAdapter {
    /**
     * Public and mutable, so after changing it callers must call notifyDataSetChanged for the list
     * to refresh.
     */
    public final List<String> audioList = new ArrayList<>();
    private final IAudioPlayer mAudioPlayer;

    public AudioConcatAdapter(IAudioPlayer audioPlayer) {
        mAudioPlayer = audioPlayer;
    }

    /**
     * Times are in milliseconds, because getDuration returns the metadata duration in ms.
     */
    public static class TimeRange {
        private final long startTime;
        private final long endTime;

        public TimeRange(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    public static class Item {
        public final String path;
        public final TimeRange timeRange;

        Item(String path, TimeRange timeRange) {
            this.path = path;
            this.timeRange = timeRange;
        }
    }

    @Override
    public int getCount() {
        return audioList.size();
    }

    @Override
    public Item getItem(int position) {
        String path = audioList.get(position);
        // The duration is read from the file on every call, and getView calls this for each row it
        // binds.
        return new Item(path, new TimeRange(0, getDuration(path)));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as TextViews; the padding is in raw pixels, not dp.
        TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        view.setPadding(32, 32, 32, 32);
        Item item = getItem(position);
        // Example: a path /a/song.mp3 lasting 125000 ms shows the name song.mp3 followed by 0 and
        // 125000, each formatted by TimeUtil.getMmss.
        view.setText(FileUtils.getFileName(item.path) + "  " + TimeUtil.getMmss(item.timeRange.getStartTime())
                + "-" + TimeUtil.getMmss(item.timeRange.getEndTime()));
        // The listener is set on every bind, so a recycled row plays its current path.
        view.setOnClickListener(v -> mAudioPlayer.play(item.path));
        return view;
    }

    private static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key, an unreadable file or a non-numeric value all give 0, so the
            // range becomes 0 to 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // release declares IOException from API 29, so it is caught here and ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

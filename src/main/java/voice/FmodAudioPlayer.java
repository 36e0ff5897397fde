package voice;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.demon.fmodsound.FmodSound;

import java.io.File;

import stark.common.basic.media.audio.AudioPlayerImpl;

/** Plays a file with a voice effect (voiceType): renders it on the work thread, then plays the result. */
public class FmodAudioPlayer extends AudioPlayerImpl {
    public int voiceType;
    public HandlerThread workThread = new HandlerThread("FmodAudioPlayer");
    public Handler workHandler;
    private final File mPreviewFile;
    /**
     * Bumped by every stop; a render that finishes under an older number is not played.
     */
    private int mRequest;

    public FmodAudioPlayer(Context context) {
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        mPreviewFile = new File(context.getCacheDir(), "fmod_preview.wav");
    }

    @Override
    public void play(String path) {
        stop();
        int request = mRequest;
        // Read now, so later voiceType changes leave this render alone.
        int type = voiceType;
        workHandler.post(() -> {
            int ret = FmodSound.INSTANCE.saveSound(path, type, mPreviewFile.getPath());
            mainHandler.post(() -> {
                // Only a return of 0, with no play or stop since, leads to playback.
                if (ret == 0 && request == mRequest) super.play(mPreviewFile.getPath());
            });
        });
    }

    @Override
    public void stop() {
        mRequest++;
        super.stop();
    }
}

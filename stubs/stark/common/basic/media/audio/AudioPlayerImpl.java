// Stand-in for the app maker's stark framework (not available): IAudioPlayer on android.media.MediaPlayer,
// reporting the play time every 500 ms while playing; speed and pitch through PlaybackParams.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayerImpl implements IAudioPlayer {
    public IListener listener;
    public boolean playing;
    public boolean stopped = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private float mSpeed = 1f;
    private float mPitch = 1f;
    private final Runnable mUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) return;
            if (listener != null) listener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            if (playing) mainHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public void play(String path) {
        stop();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> {
                mUpdateTime.run();
                stopped = true;
                setPlaying(false);
            });
            mPlayer.prepare();
            stopped = false;
            resume();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void pause() {
        if (!playing) return;
        mPlayer.pause();
        setPlaying(false);
    }

    @Override
    public void resume() {
        if (mPlayer == null || playing) return;
        if (stopped) {
            stopped = false;
            mPlayer.seekTo(0);
        }
        mPlayer.start();
        applyParams();
        setPlaying(true);
        mainHandler.post(mUpdateTime);
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        stopped = true;
        if (playing) setPlaying(false);
    }

    @Override
    public void seekTo(int ms) {
        if (mPlayer != null) mPlayer.seekTo(ms);
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        applyParams();
    }

    @Override
    public void setPitch(float pitch) {
        mPitch = pitch;
        applyParams();
    }

    /** Sets speed and pitch on the playing player (set while paused, it would start playing). */
    private void applyParams() {
        if (mPlayer != null && mPlayer.isPlaying() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed).setPitch(mPitch));
        }
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        if (listener != null) listener.onPlayChange(playing);
    }
}

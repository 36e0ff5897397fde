// Stand-in for the app maker's stark framework (not available): an audio player with its listener.
package stark.common.basic.media.audio;

public interface IAudioPlayer {
    interface IListener {
        void onUpdatePlayTime(int currentPosition, int audioDuration);

        void onPlayChange(boolean playing);
    }

    void setListener(IListener listener);

    void play(String path);

    boolean isPlaying();

    void pause();

    void resume();

    void stop();

    void seekTo(int ms);

    void setSpeed(float speed);

    void setPitch(float pitch);
}

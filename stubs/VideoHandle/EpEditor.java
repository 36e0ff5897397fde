// Stand-in for VideoHandle.EpEditor (the epMedia FFmpeg editor): hands each operation to the ffmpeg
// binary on a background thread and reports the outcome to the listener on the main thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EpEditor {
    private static final int DEFAULT_SAMPLE_RATE = 44100;

    /** Converts src into the format its dst suffix names. */
    public static void audioFormatConvert(String src, String dst, OnEditorListener listener) {
        exec(new ArrayList<>(Arrays.asList("-i", src, dst)), listener);
    }

    /** Writes the audio's clip with its pitch (tempo kept) and tempo to out. */
    public static void audioExec(EpAudio audio, String out, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        if (audio.clipStart >= 0) {
            args.addAll(Arrays.asList("-ss", String.valueOf(audio.clipStart), "-t", String.valueOf(audio.clipDuration)));
        }
        args.addAll(Arrays.asList("-i", audio.path));
        List<String> filters = new ArrayList<>();
        if (audio.pitch != 1f) {
            int rate = audio.sampleRate > 0 ? audio.sampleRate : DEFAULT_SAMPLE_RATE;
            filters.add(String.format(Locale.US, "aresample=%d,asetrate=%d,aresample=%d,atempo=%f",
                    rate, Math.round(rate * audio.pitch), rate, 1f / audio.pitch));
        }
        if (audio.tempo != 1f) {
            filters.add(String.format(Locale.US, "atempo=%f", audio.tempo));
        }
        if (!filters.isEmpty()) {
            args.addAll(Arrays.asList("-af", String.join(",", filters)));
        }
        args.add(out);
        exec(args, listener);
    }

    private static void exec(List<String> args, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = run(args);
            main.post(() -> {
                if (ok) listener.onSuccess();
                else listener.onFailure();
            });
        }).start();
    }

    /** Runs ffmpeg with args (overwriting the output); true when it exits with 0. */
    static boolean run(List<String> args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-v", "error"));
        cmd.addAll(args);
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectOutput(new File("/dev/null")).start();
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}

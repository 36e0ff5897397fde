// Stand-in for com.demon.fmodsound.FmodSound (FMOD voice effects): renders each effect type with the
// ffmpeg binary's audio filters.
package com.demon.fmodsound;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FmodSound {
    public static final FmodSound INSTANCE = new FmodSound();

    /** ffmpeg audio filters of the effect types: 0 normal, 1 funny, 2 uncle, 3 lolita, 4 robot, 5 ethereal, 6 chorus, 7 horror. */
    private static final String[] FILTERS = {
            null,
            "aresample=44100,asetrate=66150,aresample=44100",
            "aresample=44100,asetrate=35280,aresample=44100,atempo=1.25",
            "aresample=44100,asetrate=61740,aresample=44100,atempo=0.714286",
            "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75",
            "aecho=0.8:0.88:60:0.4",
            "chorus=0.5:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3",
            "aresample=44100,asetrate=30870,aresample=44100,atempo=1.428571,aecho=0.8:0.88:500:0.5",
    };

    /** Writes src with effect type to dst (format by its suffix); 0 means success. */
    public int saveSound(String src, int type, String dst) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-v", "error", "-i", src));
        if (type > 0 && type < FILTERS.length) {
            cmd.addAll(Arrays.asList("-af", FILTERS[type]));
        }
        cmd.add(dst);
        try {
            return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("/dev/null"))
                    .start().waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}

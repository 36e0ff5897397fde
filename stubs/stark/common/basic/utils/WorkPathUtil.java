// Stand-in for the app maker's stark framework (not available): the work folder for audio in progress.
package stark.common.basic.utils;

public class WorkPathUtil {
    public static String generateAudioFilePathByName(String name) {
        return FileUtil.generateFilePathByName("/work/audio", name);
    }
}

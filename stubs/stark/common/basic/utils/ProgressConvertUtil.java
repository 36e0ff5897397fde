// Stand-in for the app maker's stark framework (not available): a value in [min, max] <-> a seek bar
// progress in [0, maxProgress].
package stark.common.basic.utils;

public class ProgressConvertUtil {
    public static int value2Progress(float value, float min, float max, int maxProgress) {
        return Math.round((value - min) / (max - min) * maxProgress);
    }

    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}

// Stand-in for the app maker's stark framework (not available): a random whole number in [min, max).
package stark.common.basic.utils;

import java.util.concurrent.ThreadLocalRandom;

public class MathUtil {
    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}

// Stand-in for the app maker's stark framework (not available): a sleep that ignores interruption.
package stark.common.basic.utils;

public class StkThreadUtil {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }
}

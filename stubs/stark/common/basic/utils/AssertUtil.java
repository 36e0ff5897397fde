// Stand-in for the app maker's stark framework (not available): a null check that fails with the given message.
package stark.common.basic.utils;

public class AssertUtil {
    public static void assertForNull(Object object, String message) {
        if (object == null) {
            throw new IllegalStateException(message);
        }
    }
}

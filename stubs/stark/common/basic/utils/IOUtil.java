// Stand-in for the app maker's stark framework (not available): quiet close.
package stark.common.basic.utils;

import java.io.Closeable;

public class IOUtil {
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}

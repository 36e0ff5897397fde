// Stand-in for the app maker's stark framework (not available): file paths under the app's storage root
// (util.StoragePaths), where the app's lists look for them.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import util.StoragePaths;

public class FileUtil {
    /** A new file path in folder (relative to the storage root), named by the current time (the next free one), with suffix. */
    public static String generateFilePath(String folder, String suffix) {
        long time = System.currentTimeMillis();
        String path;
        while (new File(path = generateFilePathByName(folder, time + suffix)).exists()) time++;
        return path;
    }

    /** The path of name in folder (relative to the storage root); the folder is created. */
    public static String generateFilePathByName(String folder, String name) {
        File dir = new File(StoragePaths.getRootPath() + folder);
        FileUtils.createOrExistsDir(dir);
        return new File(dir, name).getAbsolutePath();
    }
}

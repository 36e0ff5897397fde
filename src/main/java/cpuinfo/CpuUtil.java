package cpuinfo;

import java.io.File;

public class CpuUtil {
    /** The number of CPU cores the kernel lists (cpu0, cpu1, ...), or the JVM's count if it lists none. */
    public static int getCoreCount() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles((dir, name) -> name.matches("cpu[0-9]+"));
        return cpus == null || cpus.length == 0 ? Runtime.getRuntime().availableProcessors() : cpus.length;
    }
}

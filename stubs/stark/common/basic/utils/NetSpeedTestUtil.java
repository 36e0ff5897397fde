// Stand-in for the app maker's stark framework (not available): a speed test that downloads from and uploads to
// the URL in the system property "stark.speedtest.url" for the given time and reports the measured rates.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

public class NetSpeedTestUtil {
    public static final String URL_PROPERTY = "stark.speedtest.url";
    private static final int UPLOAD_SIZE = 256 * 1024;
    private static SpeedTest sTest;

    public interface NetSpeedTestCallback {
        void onSpeed(double down, double up);

        void onFinish();
    }

    /** Reports every intervalMillis the download and upload rates (Mbit/s) on the main thread, then finishes. */
    public static synchronized void startSpeedTest(NetSpeedTestCallback callback, long totalMillis, long intervalMillis) {
        stopSpeedTest();
        sTest = new SpeedTest(System.getProperty(URL_PROPERTY, "http://127.0.0.1:8080/"), callback, totalMillis, intervalMillis);
        sTest.start();
    }

    public static synchronized void stopSpeedTest() {
        if (sTest != null) sTest.stopped = true;
        sTest = null;
    }

    private static class SpeedTest extends Thread {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final AtomicLong downBytes = new AtomicLong(), upBytes = new AtomicLong();
        private final String url;
        private final NetSpeedTestCallback callback;
        private final long totalMillis, intervalMillis;
        volatile boolean stopped, done;

        SpeedTest(String url, NetSpeedTestCallback callback, long totalMillis, long intervalMillis) {
            this.url = url;
            this.callback = callback;
            this.totalMillis = totalMillis;
            this.intervalMillis = intervalMillis;
        }

        @Override
        public void run() {
            new Thread(() -> transfer(false)).start();
            new Thread(() -> transfer(true)).start();
            long start = System.currentTimeMillis();
            long down = 0, up = 0;
            try {
                while (!stopped && System.currentTimeMillis() - start < totalMillis) {
                    Thread.sleep(intervalMillis);
                    long newDown = downBytes.get(), newUp = upBytes.get();
                    double downRate = (newDown - down) * 8 / 1000.0 / intervalMillis, upRate = (newUp - up) * 8 / 1000.0 / intervalMillis;
                    down = newDown;
                    up = newUp;
                    post(() -> callback.onSpeed(downRate, upRate));
                }
            } catch (InterruptedException ignored) {
            }
            done = true;
            post(callback::onFinish);
        }

        private void post(Runnable action) {
            mainHandler.post(() -> {
                if (!stopped) action.run();
            });
        }

        /** Downloads (or uploads) again and again until stopped or done, counting the bytes; a failed request ends it. */
        private void transfer(boolean upload) {
            byte[] buffer = new byte[16 * 1024];
            try {
                while (!stopped && !done) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (upload) {
                        connection.setDoOutput(true);
                        connection.setFixedLengthStreamingMode(UPLOAD_SIZE);
                        try (OutputStream out = connection.getOutputStream()) {
                            for (int sent = 0; sent < UPLOAD_SIZE && !stopped && !done; sent += buffer.length) {
                                out.write(buffer);
                                upBytes.addAndGet(buffer.length);
                            }
                        }
                        connection.getResponseCode();
                    } else {
                        try (InputStream in = connection.getInputStream()) {
                            int n;
                            while (!stopped && !done && (n = in.read(buffer)) > 0) downBytes.addAndGet(n);
                        }
                    }
                    connection.disconnect();
                }
            } catch (Exception ignored) {
            }
        }
    }
}

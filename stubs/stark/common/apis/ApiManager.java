// Stand-in for the app maker's query server (not available): IP location and mobile-number attribution looked up in
// the small tables it ships (ip_address.txt and phone_address.txt beside this class), no network.
package stark.common.apis;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stark.common.apis.base.IpAddrBean;
import stark.common.apis.base.PhoneAddrBean;

public class ApiManager {
    private static final ToolKitApi TOOL_KIT_API = new ToolKitApi();

    public static ToolKitApi toolKitApi() {
        return TOOL_KIT_API;
    }

    public static class ToolKitApi {
        private static final String IP_PART = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public void getIpAddress(LifecycleOwner owner, String ip, ResultCallback<IpAddrBean> callback) {
            if (!ip.matches("(" + IP_PART + "\\.){3}" + IP_PART)) {
                answer(callback, "请输入正确的IP地址", null);
                return;
            }
            IpAddrBean bean = null;
            for (String[] row : table("ip_address.txt")) {
                if (toNumber(row[0]) <= toNumber(ip) && toNumber(ip) <= toNumber(row[1])) {
                    bean = new IpAddrBean();
                    bean.Country = row[2];
                    bean.Province = row[3];
                    bean.City = row[4];
                    bean.Isp = row[5];
                    break;
                }
            }
            answer(callback, "未查询到该IP地址的归属地", bean);
        }

        public void getPhoneAddress(LifecycleOwner owner, String phone, ResultCallback<PhoneAddrBean> callback) {
            if (!phone.matches("1[3-9]\\d{9}")) {
                answer(callback, "请输入正确的手机号码", null);
                return;
            }
            PhoneAddrBean bean = null;
            for (String[] row : table("phone_address.txt")) {
                if (phone.startsWith(row[0])) {
                    bean = new PhoneAddrBean();
                    bean.province = row[1];
                    bean.city = row[2];
                    bean.company = row[3];
                    break;
                }
            }
            answer(callback, "未查询到该号码的归属地", bean);
        }

        private <T> void answer(ResultCallback<T> callback, String failure, T data) {
            mainHandler.post(() -> callback.onResult(data != null, data != null ? "查询成功" : failure, data));
        }

        private static long toNumber(String ip) {
            long number = 0;
            for (String part : ip.split("\\.")) number = number * 256 + Integer.parseInt(part);
            return number;
        }

        /** The rows of a shipped table: whitespace-separated columns, '#' lines are comments. */
        private static List<String[]> table(String name) {
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(ApiManager.class.getResourceAsStream(name), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) rows.add(line.trim().split("\\s+"));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}

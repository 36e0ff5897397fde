package vendor;

import java.util.Properties;

/** Holds the MAC-vendor table (R.raw.manufacture) while a scan names the vendors. */
public class VendorLookup {
    public static VendorLookup instance;
    public Properties properties;

    public static VendorLookup getInstance() {
        if (instance == null) instance = new VendorLookup();
        return instance;
    }
}

/*
 * Reads the device's model and manufacturer names from the platform's Build constants.
 */
package con.modhe.uncash.utils;

import android.os.Build;

public class PhoneTools {

    public static String getModelName() {
        return Build.MODEL;
    }

    public static String getManufacturerName() {
        return Build.MANUFACTURER;
    }
}

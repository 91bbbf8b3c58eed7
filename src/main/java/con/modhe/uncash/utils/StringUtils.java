/*
 * Text helpers: amount formatting, phone-number masking and reading a text asset.
 */
package con.modhe.uncash.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtils {

    /**
     * An amount with thousands separators and two decimals, e.g. 12,000.00.
     */
    public static String formatAmount(double value) {
        // US symbols keep the comma and dot whatever the device locale, e.g. 1234.5 gives
        // 1,234.50.
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * The phone number with all but the first three and last four digits masked.
     */
    public static String getPhoneText(String phone) {
        // Null and numbers of seven or fewer characters come back unmasked; e.g. "9876543210"
        // keeps "987" and "3210", giving "987***3210".
        if (phone == null || phone.length() <= 7) {
            return phone;
        }
        StringBuilder masked = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }

    public static String readAssetsText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected first and decoded as UTF-8 once, so a multi-byte character
            // split across two buffer reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception, not a null or
            // empty string.
            throw new IllegalStateException("Cannot read asset " + fileName, e);
        }
    }
}

/*
 * Validates and normalizes form input: the password and mobile-number checks show a toast naming
 * the first problem and return false, while the phone and card helpers return reformatted strings.
 * trimTelNum builds on inArray and the two substring overloads, which return "" instead of
 * throwing, so its prefix tests on short input simply fail to match. The lazily created singleton
 * only holds the application context.
 */
package con.modhe.uncash.utils;

import android.content.Context;
import android.text.TextUtils;

import con.modhe.uncash.R;
import con.modhe.uncash.base.BaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

import toast.ToastUtils;

/**
 * 正则表达式
 */
public class RegularUtil {
    /**
     * Prefix tables are grouped by length so trimTelNum can compare the first 4, 5 or 6 characters
     * with one lookup each.
     */
    public static final String[] IPPFXS4 = new String[]{"1790", "1791", "1793", "1795", "1796", "1797", "1799"};
    public static final String[] IPPFXS5 = new String[]{"12583", "12593", "12589", "12520", "10193", "11808"};
    public static final String[] IPPFXS6 = new String[]{"118321"};
    public Context context;
    public static RegularUtil instance;

    public RegularUtil() {
        this.context = BaseApplication.getAppContext();
    }

    /**
     * Creates the instance on the first call, taking the context from BaseApplication, and returns
     * that same object afterwards.
     */
    public static RegularUtil getInstance() {
        if (instance == null) {
            instance = new RegularUtil();
        }

        return instance;
    }

    /**
     * Rejects empty input, all-letter or all-digit strings, letter/digit/underscore strings under
     * 6 characters, and anything over 16; e.g. "abc123" passes, while "abcdef" and "ab12" fail.
     */
    public static boolean checkPsw(String psw) {

        if (!TextUtils.isEmpty(psw)) {
            if (psw.matches("[a-zA-Z]+")) {
                ToastUtils.show("密码必须由6位以上字母和数字组成");
                return false;
            } else if (psw.matches("[0-9]+")) {
                ToastUtils.show("密码必须由6位以上字母和数字组成");
                return false;
            } else if (psw.matches("[a-zA-Z_0-9]+") && psw.length() < 6) {
                ToastUtils.show("密码必须由6位以上字母和数字组成");
                return false;
            } else if (psw.length() > 16) {
                ToastUtils.show("密码必须由16位以下字母和数字组成");
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.show("请输入您的密码");
            return false;
        }
    }

    /**
     * Returns false for a null or empty array or a null value; otherwise it does a linear equals
     * scan.
     */
    public static boolean inArray(String val, String[] arr) {
        if (arr != null && arr.length != 0) {
            if (val == null) {
                return false;
            } else {
                for (int i = 0; i < arr.length; ++i) {
                    if (val.equals(arr[i])) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Needs at least 8 characters, all digits, with no leading zero; "01234567" shows the format
     * toast and returns false.
     */
    public static boolean isMobileNum(String num) {
        if (TextUtils.isEmpty(num)) {
            ToastUtils.show(R.string.mobileNumberEmpty);
            return false;
        } else if (num.length() < 8) {
            ToastUtils.show(R.string.mobileNumberEirror);
            return false;
        } else {
            if (num.matches("[1-9][0-9]*")) {
                return num.matches("[1-9][0-9]*");
            } else {
                ToastUtils.show(R.string.mobileNumberFormatEirror);
                return num.matches("[1-9][0-9]*");
            }
        }
    }

    /**
     * Any exception, such as a null string or an out-of-range index, is printed and yields "".
     */
    public static String substring(String str, int start) {
        String result = "";

        try {
            result = str.substring(start);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Length becomes an end index, so substring("abc", 1, 5) asks for end 6 and returns "".
     */
    public static String substring(String str, int start, int length) {
        int end = start + length;
        String result = "";

        try {
            result = str.substring(start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String trimTelNum(String tel) {
        if (tel != null && !"".equals(tel)) {
            String result = tel;
            String IPPFX6 = substring(tel, 0, 6);
            String IPPFX5 = substring(tel, 0, 5);
            String IPPFX4 = substring(tel, 0, 4);
            String trmStrTmp;
            // When the first 4 or 5 characters are listed and the text from index 5 starts with 0,
            // 1, 400 or +86, five characters are dropped even if only the 4-character prefix
            // matched; "1790013800138000" matches via "1790" and becomes "13800138000".
            if (tel.length() > 7 && (substring(tel, 5, 1).equals("0") || substring(tel, 5, 1).equals("1") || substring(tel, 5, 3).equals("400") || substring(tel, 5, 3).equals("+86")) && (inArray(IPPFX5, IPPFXS5) || inArray(IPPFX4, IPPFXS4))) {
                result = substring(tel, 5);
            } else if (tel.length() > 8 && (substring(tel, 6, 1).equals("0") || substring(tel, 6, 1).equals("1") || substring(tel, 6, 3).equals("400") || substring(tel, 6, 3).equals("+86")) && inArray(IPPFX6, IPPFXS6)) {
                result = substring(tel, 6);
            }

            // Hyphens and spaces are removed before the country-code checks, so "+86
            // 138-0013-8000" becomes "+8613800138000" and then "13800138000".
            trmStrTmp = result.replace("-", "").replace(" ", "");
            if (substring(trmStrTmp, 0, 4).equals("0086")) {
                trmStrTmp = substring(trmStrTmp, 4);
            } else if (substring(trmStrTmp, 0, 3).equals("+86")) {
                trmStrTmp = substring(trmStrTmp, 3);
            } else if (substring(trmStrTmp, 0, 5).equals("00186")) {
                trmStrTmp = substring(trmStrTmp, 5);
            }

            return trmStrTmp;
        } else {
            // Null or empty input returns null rather than "".
            System.out.println("trimTelNum is null");
            return null;
        }
    }

    /**
     * Keeps the first and last four characters; "1234567890123456" becomes "1234********3456", and
     * input of eight or fewer characters comes back unchanged.
     */
    public static String hideCardNo(String cardno) {
        int len = cardno.length();
        StringBuffer hideno = new StringBuffer();

        for (int i = 0; i < len; ++i) {
            if (i >= 4 && i < len - 4) {
                hideno.append("*");
            } else {
                hideno.append(cardno.charAt(i));
            }
        }

        return hideno.toString();
    }

    public static String MoneyDecimalFormat(double d) {
        // BigDecimal.valueOf rounds the double's shortest decimal form, so 2.675 becomes "2.68".
        // The result always has two decimals.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toString();
    }
}

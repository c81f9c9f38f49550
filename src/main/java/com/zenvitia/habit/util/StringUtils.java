/*
 * Static string helpers for regex-based input checks, display formatting of digit strings and
 * turning family-role codes into labels. The methods are independent and share no state;
 * isNickName compiles the public pattern fields nicknameRegex and hz on every call.
 */
package com.zenvitia.habit.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Email shape: a local part, "@", a domain, and a final label of 2 to 4 letters.
     */
    public static String YX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
    /**
     * Matches exactly one character from the CJK ideograph range U+4E00 to U+9FA5, anchored at
     * both ends.
     */
    public static String hz = "^[\u4e00-\u9fa5]$";
    public static String nicknameRegex = "^[a-zA-Z0-9]{4,8}$";
    public static String STRING_RIGHT_PHONENUMNBER = "请输入正确的手机号";


    /**
     * True when the whole string is 4 to 8 ASCII letters or digits, or is a single CJK character;
     * the anchors make find() act as a full match. E.g. "ab12" gives true and "ab" gives false.
     * Null input throws from matcher().
     */
    public static boolean isNickName(String nickname) {
        Pattern pd = Pattern.compile(nicknameRegex);
        Matcher mcd = pd.matcher(nickname);
        Pattern pnum = Pattern.compile(hz);
        Matcher mnum = pnum.matcher(nickname);
        if (mcd.find() || mnum.find()) {
            return true;
        }
        return false;
    }


    /**
     * 验证身份证号码
     */
    public static boolean isIdCardNumber(String IDNumber) {
        // Accepts 10 digits and a month 1 to 12 (leading zero optional). Then comes a day 1 to 31
        // (leading zero optional), followed by either one digit-or-X or three digits plus one
        // digit-or-X. Only an uppercase X is accepted.
        String regulex = "^((([0-9]{10}(0?[1-9]|1[0-2])((0?[1-9])|((1|2)[0-9])|30|31)[X0-9]{1}))|([0-9]{10}(0?[1-9]|1[0-2])((0?[1-9])|((1|2)[0-9])|30|31)[0-9]{3}[X0-9]{1}))$";
        return Pattern.compile(regulex).matcher(IDNumber).matches();
    }

    //电话号码
    public static boolean isMobileNO(String mobiles) {
        // A 1 followed by exactly ten more digits; matches() requires the whole string to fit.
        Pattern p = Pattern
                .compile("^1\\d{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * False for null, empty or whitespace-only input, because trim() removes leading and trailing
     * control and space characters.
     */
    public static boolean isString(String str) {
        boolean result = true;
        if (str == null) {
            result = false;
        } else if (str.trim().length() == 0) {
            result = false;
        }
        return result;
    }

    /**
     * Groups digits 4-3-4-rest, e.g. "13812345678" becomes "1381 234 5678". Lengths up to 4 are
     * returned unchanged, 5 to 7 give two groups, 8 to 11 give three, and longer strings put the
     * remainder in a fourth. A null input throws inside the try and is returned as null.
     */
    public static String formatCardNumber(String str) {
        try {
            String tempStr = str;
            int len = tempStr.length();
            if (len <= 4) return str;
            String substring1 = null;
            String substring2 = null;
            String substring3 = null;
            String substring4 = null;
            if (len <= 7) {
                substring1 = str.substring(0, 4);
                substring2 = str.substring(4, len);
                return substring1 + " " + substring2;
            } else if (len <= 11) {
                substring1 = str.substring(0, 4);
                substring2 = str.substring(4, 7);
                substring3 = str.substring(7, len);
                return substring1 + " " + substring2 + " " + substring3;
            } else {
                substring1 = str.substring(0, 4);
                substring2 = str.substring(4, 7);
                substring3 = str.substring(7, 11);
                substring4 = str.substring(11, len);
                return substring1 + " " + substring2 + " " + substring3 + " " + substring4;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Splits into groups of four separated by single spaces, e.g. "123456789" gives count 3 and
     * "1234 5678 9". An empty string gives count 0 and returns "".
     */
    public static String formatCardNumber4(String number) {
        // 字符串长度
        int length = number.length();

        // 4个数字一组
        boolean safe = length % 4 == 0;
        // 每四个一组的分组个数
        int count = (safe) ? (length / 4) : ((length / 4) + 1);

        StringBuilder builder = new StringBuilder();

        // 用于临时存储每次单元截取的字符串
        String temp = number;
        // 分隔后的单元字符串
        String unit = "";
        // 每次分隔前字符串的长度
        int len = number.length();

        // 逐组截取，组间以空格分隔
        for (int i = 0; i < count; i++) {
            len = temp.length();
            unit = temp.substring(0, len >= 4 ? 4 : len);
            temp = temp.replaceFirst(unit, "");
            builder.append(unit);
            // Stops once four or fewer characters were left before this group, so the last,
            // possibly shorter, group gets no trailing space.
            if (len <= 4) {
                break;
            }
            builder.append(" ");
        }
        return builder.toString();
    }

    /**
     * Maps codes "1" to "6" to fixed kinship labels, e.g. "2" gives "妈妈". Null or blank input
     * gives the not-set label, and any other code, such as "9", is returned unchanged.
     */
    public static String returnFamily(String tempNumber) {
        String familyString;
        if (!StringUtils.isString(tempNumber)) {
            familyString = "未设置";
        } else {
            switch (tempNumber) {
                case "1":
                    familyString = "爸爸";
                    break;
                case "2":
                    familyString = "妈妈";
                    break;
                case "3":
                    familyString = "爷爷";
                    break;
                case "4":
                    familyString = "奶奶";
                    break;
                case "5":
                    familyString = "外公";
                    break;
                case "6":
                    familyString = "外婆";
                    break;
                default:
                    familyString = tempNumber;
                    break;
            }

        }
        return familyString;
    }

    /**
     * Turns null into "" and returns any other value as is.
     */
    public static String setNullText(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }
}

/*
 * Validates form input with precompiled patterns. The phone and password checks are single regex
 * matches. isIdCard combines a shape regex, a calendar check of the embedded birth date in
 * isValidDate and, for 18-character numbers, a weighted checksum.
 */
package com.pelvofen.valid;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Input checks for the sign-in, registration and patient forms. A null text fails every check.
 */
public final class ValidUtils {

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[\\dXx]$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidUtils() {
    }

    /**
     * A mainland mobile number, e.g. "13812345678".
     */
    public static boolean isPhone(String text) {
        // The phone number is trimmed before matching, but isPassword matches its text as given,
        // so a password with spaces fails.
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    /**
     * A password of 6 to 16 letters or digits.
     */
    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /**
     * Both texts are present and equal, e.g. a password and its confirmation.
     */
    public static boolean isSame(String first, String second) {
        return first != null && first.equals(second);
    }

    /**
     * A resident identity card number: 15 digits with a valid birth date, or 18 characters with a
     * valid birth date and the GB 11643 check character (last character may be X).
     */
    public static boolean isIdCard(String text) {
        if (text == null) {
            return false;
        }
        String id = text.trim();
        if (ID_CARD_15.matcher(id).matches()) {
            // A 15-digit number holds a six-digit birth date at indexes 6 to 11 without the
            // century, so "491231" is checked as "19491231".
            return isValidDate("19" + id.substring(6, 12));
        }
        if (!ID_CARD_18.matcher(id).matches() || !isValidDate(id.substring(6, 14))) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight and summed. sum % 11 then
        // indexes the expected last character, which is compared after upper-casing so that a
        // lowercase x passes.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd that names a real day between 1900 and today.
     */
    private static boolean isValidDate(String yyyyMMdd) {
        // Callers pass only substrings the patterns have already shown to be digits, so these
        // parses cannot throw.
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Clearing zeroes the time fields, and day 1 always exists, so getActualMaximum gives the
        // month's length; February 1900 has 28 days, so "19000229" fails.
        calendar.set(year, month - 1, 1);
        if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // A birth date later than now fails; today passes because its midnight is not after the
        // current time.
        return !calendar.after(Calendar.getInstance());
    }
}

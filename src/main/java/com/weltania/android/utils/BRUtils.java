/*
 * Converts numbers or numeric text to long or int, and gives 0 when the text does not parse.
 */
package com.weltania.android.utils;

import java.math.BigDecimal;

public class BRUtils {

    /** A number, or numeric text, as long; 0 where there is none. */
    public static long fmtLong(Object value) {
        try {
            // BigDecimal accepts " 12.9 " once trimmed, and longValue truncates it to 12. null
            // becomes the text "null", which fails to parse and gives 0.
            return new BigDecimal(String.valueOf(value).trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int fmtInt(Object value) {
        // The cast keeps only the low 32 bits, so 4294967297 becomes 1.
        return (int) fmtLong(value);
    }
}

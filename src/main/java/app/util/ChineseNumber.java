/*
 * Turns a non-negative long into Chinese numeral text, for example 12345 into 一万二千三百四十五.
 * splitChinese walks the digits from the ones place upward, pushing a unit and then a digit for
 * each place. It writes one 零 for each run of zeros and drops the unit of an all-zero 万 section.
 * It then reverses the list and trims the end. toChinese and toChineseText only join the pieces.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数字中文格式转换
 */
public class ChineseNumber {

    /**
     * Digits per section: 万 and 亿 fall on every fourth place.
     */
    public static int GROUP_SIZE = 4;

    /**
     * Indexed by place, 0 for the ones place; with 13 entries, numbers longer than 13 digits
     * return an empty array and toChineseText returns an empty string.
     */
    public static String[] UNITS = {
            "个",
            "十",
            "百",
            "千",
            "万",

            "十",
            "百",
            "千",
            "亿",

            "十",
            "百",
            "千",
            "万",
    };
    public static String[] DIGITS = {
            "零",
            "一",
            "二",
            "三",
            "四",
            "五",
            "六",
            "七",
            "八",
            "九",
    };

    public static String toChinese(long number) {
        return toChineseText(number, true);
    }

    public static String toChineseText(long number, boolean replace) {
        String[] array = splitChinese(number, replace);
        StringBuffer buffer = new StringBuffer(32);
        for (String item : array) {
            buffer.append(item);
        }
        return buffer.toString();
    }

    public static String[] splitChinese(long number, boolean removePrefix) {
        // A negative number also passes this check and indexes DIGITS below zero, throwing
        // ArrayIndexOutOfBoundsException.
        if (number < 10) {
            return new String[]{DIGITS[(int) number]};
        }
        char[] array = String.valueOf(number).toCharArray();

        if (array.length > UNITS.length) {
            return new String[0];
        }

        List<String> result = new ArrayList<>(array.length * 2);
        boolean zero = false;
        for (int i = array.length - 1; i >= 0; i--) {
            char c = array[i];
            String digit = DIGITS[c - '0'];
            String unit = UNITS[array.length - i - 1];

            boolean current = c == '0';
            // True when the next lower place, pushed just before, was a zero.
            boolean previous = i + 1 < array.length && array[i + 1] == '0';
            // 万、亿等分节单位所在的位置
            boolean bit4 = (array.length - i - 1) >= GROUP_SIZE
                    && (array.length - i - 1) % GROUP_SIZE == 0;

            // 万亿: a zero 亿 section keeps its 亿
            if (bit4 && zero && !UNITS[8].equals(result.get(result.size() - 1))) {
                // For 100000005 the 万 pushed for the empty middle section is removed here; 零
                // already precedes it, so no second 零 is added, giving 一亿零五.
                result.remove(result.size() - 1);
                String before = result.get(result.size() - 1);
                if (!DIGITS[0].equals(before)) {
                    result.add(DIGITS[0]);
                }
            }

            // A section unit is pushed even over a zero digit; zero then stays true until some
            // digit of that section is pushed.
            if (bit4 || !current) {
                result.add(unit);
                zero = bit4;
            }

            // A nonzero digit is always written; a zero is written as 零 only when the place below
            // was nonzero and this is not a section boundary.
            if (!current || (!previous && !bit4)) {
                result.add(digit);
                zero = false;
            }
        }

        Collections.reverse(result);

        // The ones place ends up last: its 个, or the 零 of a zero ones digit, is dropped, so 100
        // becomes 一百 and not 一百零.
        int last = result.size() - 1;
        String text = result.get(last);
        if (DIGITS[0].equals(text) || UNITS[0].equals(text)) {
            result.remove(last);
        }

        // With removePrefix a leading 一 before 十 is dropped, so 10 gives 十 and 15 gives 十五; at
        // least two pieces exist because number is 10 or more.
        if (removePrefix) {
            text = result.get(0);
            String next = result.get(1);
            if (text.equals(DIGITS[1]) && next.startsWith(UNITS[1])) {
                result.remove(0);
            }
        }

        return result.toArray(new String[0]);
    }
}

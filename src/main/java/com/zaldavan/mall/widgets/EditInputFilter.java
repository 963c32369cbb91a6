/*
 * Judges the whole would-be text, not just the inserted characters, so pastes, replacements and
 * deletions are all checked the same way.
 */
package com.zaldavan.mall.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field numeric: digits, at most one '.', at most pointLength decimals, and never
 * a lone ".". An edit that would break this is dropped.
 */
public class EditInputFilter implements InputFilter {

    public int pointLength;

    public void setPointLength(int pointLength) {
        this.pointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // With pointLength 2: "12.34" and ".5" pass, while "12.345" and "1.2.3" fail; an empty
        // field passes. With pointLength 0, "12." still passes.
        if (result.matches("\\d*(\\.\\d{0," + pointLength + "})?") && !result.equals(".")) {
            return null;
        }
        // Keeps what was there, which also blocks a deletion that would leave a lone ".".
        return dest.subSequence(dstart, dend);
    }
}

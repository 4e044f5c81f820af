/*
 * Supplies a wheel with ten fixed text entries from the jingyan array. getItemsCount reports the
 * array length, and getItem reuses or builds a row view, finds its text view and writes the entry
 * at the requested index into it.
 */
package com.lanrovik.yiqinmanger.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter showing a fixed list of work-experience levels.
 */
public class NumericWheelAdapter2 extends AbstractWheelTextAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;
    private int minValue;
    private int maxValue;
    private String format;
    /**
     * Entries in display order: wheel position i shows jingyan[i], so the array length of ten sets
     * the item count.
     */
    private String[] jingyan={"无经验","在读学生","应届毕业生","1年以内","1-2年","2-3年","3-5年","5-8年","8-10年","10年以上"};

    /**
     * Constructor
     *
     * @param context  the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format   the format string
     */
    public NumericWheelAdapter2(Context context, int minValue, int maxValue, String format) {
        super(context);

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /**
     * Constructor
     *
     * @param context  the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter2(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     *
     * @param context the current context
     */
    public NumericWheelAdapter2(Context context) {
        // Defaults 0 and 9 span ten values, the same as the number of entries.
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    @Override
    public CharSequence getItemText(int index) {
        return null;
    }

    @Override
    public int getItemsCount() {
        // The count always equals the array length, ten, whatever range the constructor received.
        return jingyan.length;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Out-of-range indexes, such as -1 or 10, return null rather than reaching the array
        // access.
        if (index >= 0 && index < getItemsCount()) {
            // A recycled view is reused as it is; only when none is passed is a new one built from
            // itemResourceId.
            if (cachedView == null) {
                cachedView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(cachedView, itemTextResourceId);
            // If the row layout has no text view under itemTextResourceId, the view is returned
            // without text.
            if (textView != null) {
                CharSequence text = jingyan[index];
                textView.setText(text);

                // -1 means the item is a plain text view created by the adapter
                if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                    configureTextView(textView);
                }
            }

            return cachedView;
        }
        return null;
    }



}

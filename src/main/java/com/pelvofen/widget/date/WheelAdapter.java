package com.pelvofen.widget.date;

/**
 * Items shown by a WheelView.
 */
public interface WheelAdapter {

    /**
     * Number of items.
     */
    int getItemsCount();

    /**
     * Text of the item at index, or null when index is out of range.
     */
    String getItem(int index);

    /**
     * Length in characters of the longest item, used to size the wheel.
     */
    int getMaxLength();
}

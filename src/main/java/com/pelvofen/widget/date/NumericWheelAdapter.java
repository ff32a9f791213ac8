package com.pelvofen.widget.date;

/**
 * Shows every integer from minValue to maxValue inclusive; index i shows minValue + i.
 */
public class NumericWheelAdapter implements WheelAdapter {

    // Default values
    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;
    
    // Values
    private int minValue;
    private int maxValue;
    private String format;

    

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }
    
    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }
    
    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(int minValue, int maxValue, String format){
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) : formatTwoDigits(value);
        }
        // An index outside the range gives null.
        return null;
    }

    public String formatTwoDigits(int value) {
        // Only 1 to 9 get a leading zero, e.g. 5 gives "05"; 0 and negatives are left unpadded.
        if (value > 0 && value < 10) {
            return "0" + Integer.toString(value);
        }
        return Integer.toString(value);
    }
    
    @Override
    public int getItemsCount() {
        // Inclusive count, e.g. 1 to 12 gives 12.
        return maxValue - minValue + 1;
    }
    
    @Override
    public int getMaxLength() {
        // Widest label in characters; a negative minimum adds one for the sign, e.g. -12 to 5
        // gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();        
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}

package com.dalralix.api.indicators;

/**
 * What a calculation returned: the input index of the first output value, the number of output
 * values, and the input index of the last one (Integer.MIN_VALUE when not given).
 */
public class IndicatorResult {

    private int firstValueIndex;
    private int numberOfElements;
    private int lastValueIndex;

    public IndicatorResult(int firstValueIndex, int numberOfElements) {
        this(firstValueIndex, numberOfElements, Integer.MIN_VALUE);
    }

    public IndicatorResult(int firstValueIndex, int numberOfElements, int lastValueIndex) {
        this.firstValueIndex = firstValueIndex;
        this.numberOfElements = numberOfElements;
        this.lastValueIndex = lastValueIndex;
    }

    public int getFirstValueIndex() {
        return firstValueIndex;
    }

    public void setFirstValueIndex(int firstValueIndex) {
        this.firstValueIndex = firstValueIndex;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public int getLastValueIndex() {
        return lastValueIndex;
    }

    public void setLastValueIndex(int lastValueIndex) {
        this.lastValueIndex = lastValueIndex;
    }
}

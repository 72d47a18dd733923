package com.dalralix.api.indicators;

/**
 * An indicator: its description, its inputs, optional inputs and outputs, and the calculation
 * over the input arrays into the output arrays.
 */
public interface IIndicator {

    /**
     * Called once before the first calculation.
     */
    void onStart(IndicatorContext context);

    IndicatorInfo getIndicatorInfo();

    InputParameterInfo getInputParameterInfo(int index);

    OutputParameterInfo getOutputParameterInfo(int index);

    /**
     * @param array double[] for DOUBLE inputs, double[][] {open, close, high, low, volume} for
     *        PRICE inputs, IBar[] for BAR inputs
     */
    void setInputParameter(int index, Object array);

    void setOptInputParameter(int index, Object value);

    /**
     * @param array the array the output values are written to: double[], int[], Object[] or IBar[]
     *        as the output's type says
     */
    void setOutputParameter(int index, Object array);

    /**
     * @return the number of input elements needed before the first output value
     */
    int getLookback();

    /**
     * @return the number of input elements needed after the last output value
     */
    int getLookforward();

    /**
     * Calculates from startIndex to endIndex of the inputs. The first output value is written at
     * index 0 of the output arrays.
     */
    IndicatorResult calculate(int startIndex, int endIndex);
}

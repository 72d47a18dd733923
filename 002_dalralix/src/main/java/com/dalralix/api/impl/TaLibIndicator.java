/*
 * Wraps one TA-Lib function as an indicator. The constructor reads the function's meta data once
 * into IndicatorInfo and the parameter infos. The setters only store the caller's arrays and
 * values in this object. getLookback and calculate copy those into the function object and call it
 * inside a single synchronized block on CoreMetaData.class, so no other indicator of the same name
 * can change the function's values between the copy and the call. Callers set every input and
 * output array before calculate; optional inputs may be left unset.
 */
package com.dalralix.api.impl;

import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.api.indicators.IndicatorResult;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.tictactec.ta.lib.MInteger;
import com.tictactec.ta.lib.meta.CoreMetaData;
import com.tictactec.ta.lib.meta.annotation.FuncFlags;
import com.tictactec.ta.lib.meta.annotation.FuncInfo;
import com.tictactec.ta.lib.meta.annotation.InputParameterType;
import com.tictactec.ta.lib.meta.annotation.OptInputParameterType;
import com.tictactec.ta.lib.meta.annotation.OutputFlags;
import com.tictactec.ta.lib.meta.annotation.OutputParameterType;

/**
 * A built-in indicator: one function of TA-Lib (for example "SMA", "RSI" or "SAREXT"), called
 * through the library's meta data. PRICE inputs are given as double[][] {open, close, high, low,
 * volume}. TA-Lib keeps one function object per name, with the values of the call: an indicator
 * keeps its own values and hands them over under a lock on CoreMetaData.class, just before the call.
 */
public class TaLibIndicator implements IIndicator {

    /**
     * Obtained by name from CoreMetaData; its parameter values are set, and it is called, only
     * inside the CoreMetaData.class lock.
     */
    private final CoreMetaData function;
    private final IndicatorInfo indicatorInfo;
    private final InputParameterInfo[] inputs;
    private final OutputParameterInfo[] outputs;
    /**
     * Sized from the function's counts in the constructor. Each slot holds what the caller passed,
     * by reference, until applyValues hands it over; a null optional slot means the function
     * default.
     */
    private final Object[] inputValues;
    private final Object[] optInputValues;
    private final Object[] outputValues;

    /**
     * @throws IllegalArgumentException for a name that is no TA-Lib function
     */
    public TaLibIndicator(String name) {
        // The name is upper-cased, so "sma" and "SMA" give the same function. getInstance runs
        // under the same lock that applyValues, getLookback and calculate use.
        try {
            synchronized (CoreMetaData.class) {
                function = CoreMetaData.getInstance(name.toUpperCase());
            }
        } catch (NoSuchMethodException e) {
            // Only the NoSuchMethodException of getInstance becomes this exception, with the
            // original kept as the cause.
            throw new IllegalArgumentException("No TA-Lib function " + name, e);
        }
        FuncInfo info = function.getFuncInfo();
        // Two bits of the function flags become booleans, the overlap bit and the unstable-period
        // bit. Each is tested by masking, so other bits set in flags do not matter.
        indicatorInfo = new IndicatorInfo(info.name(), info.hint(), info.group(),
                (info.flags() & FuncFlags.TA_FUNC_FLG_OVERLAP) != 0, (info.flags() & FuncFlags.TA_FUNC_FLG_UNST_PER) != 0,
                info.nbInput(), info.nbOptInput(), info.nbOutput());
        inputValues = new Object[info.nbInput()];
        optInputValues = new Object[info.nbOptInput()];
        outputValues = new Object[info.nbOutput()];
        inputs = new InputParameterInfo[info.nbInput()];
        for (int i = 0; i < inputs.length; i++) {
            com.tictactec.ta.lib.meta.annotation.InputParameterInfo input = function.getInputParameterInfo(i);
            // Only TA_Input_Price inputs become PRICE and expect the five-array double[][]; every
            // other input type, integer included, is declared DOUBLE.
            inputs[i] = new InputParameterInfo(input.paramName(), input.type() == InputParameterType.TA_Input_Price
                    ? InputParameterInfo.Type.PRICE : InputParameterInfo.Type.DOUBLE);
        }
        outputs = new OutputParameterInfo[info.nbOutput()];
        for (int i = 0; i < outputs.length; i++) {
            com.tictactec.ta.lib.meta.annotation.OutputParameterInfo output = function.getOutputParameterInfo(i);
            // Integer outputs become INT and the rest DOUBLE. The histogram flag bit selects
            // HISTOGRAM drawing; any other output is drawn as a LINE.
            outputs[i] = new OutputParameterInfo(output.paramName(),
                    output.type() == OutputParameterType.TA_Output_Integer ? OutputParameterInfo.Type.INT : OutputParameterInfo.Type.DOUBLE,
                    (output.flags() & OutputFlags.TA_OUT_HISTO) != 0 ? OutputParameterInfo.DrawingStyle.HISTOGRAM
                            : OutputParameterInfo.DrawingStyle.LINE);
        }
    }

    @Override
    public void onStart(IndicatorContext context) {
    }

    @Override
    public IndicatorInfo getIndicatorInfo() {
        return indicatorInfo;
    }

    @Override
    public InputParameterInfo getInputParameterInfo(int index) {
        return inputs[index];
    }

    @Override
    public OutputParameterInfo getOutputParameterInfo(int index) {
        return outputs[index];
    }

    @Override
    public void setInputParameter(int index, Object array) {
        // The array is stored, not copied, so calculate sees any change the caller makes to it
        // before the call.
        inputValues[index] = array;
    }

    @Override
    public void setOptInputParameter(int index, Object value) {
        optInputValues[index] = value;
    }

    @Override
    public void setOutputParameter(int index, Object array) {
        outputValues[index] = array;
    }

    /**
     * Hands this indicator's values to the shared function; the caller holds the lock. getInstance
     * clears the function's values first, so an optional input left null keeps the function's default
     * (getLookback puts the defaults in, which callFunc reads).
     */
    private void applyValues(boolean arrays) throws ReflectiveOperationException {
        CoreMetaData.getInstance(indicatorInfo.getName());
        for (int i = 0; i < optInputValues.length; i++) {
            if (optInputValues[i] == null) {
                continue;
            }
            OptInputParameterType type = function.getOptInputParameterInfo(i).type();
            if (type == OptInputParameterType.TA_OptInput_IntegerRange || type == OptInputParameterType.TA_OptInput_IntegerList) {
                // Integer-range and integer-list options take intValue, so 14.7 becomes 14; every
                // other option type takes doubleValue. A value that is not a Number throws
                // ClassCastException.
                function.setOptInputParamInteger(i, ((Number) optInputValues[i]).intValue());
            } else {
                function.setOptInputParamReal(i, ((Number) optInputValues[i]).doubleValue());
            }
        }
        function.getLookback();
        // With arrays false, as getLookback calls it, only the optional inputs are applied and no
        // input or output array is touched.
        for (int i = 0; arrays && i < inputs.length; i++) {
            if (inputs[i].getType() == InputParameterInfo.Type.PRICE) {
                double[][] prices = (double[][]) inputValues[i];
                // The {open, close, high, low, volume} array is reordered into the open, high,
                // low, close, volume order of setInputParamPrice, and volume is passed for the
                // last argument as well.
                function.setInputParamPrice(i, prices[0], prices[2], prices[3], prices[1], prices[4], prices[4]);
            } else {
                function.setInputParamReal(i, inputValues[i]);
            }
        }
        for (int i = 0; arrays && i < outputs.length; i++) {
            if (outputs[i].getType() == OutputParameterInfo.Type.INT) {
                function.setOutputParamInteger(i, outputValues[i]);
            } else {
                function.setOutputParamReal(i, outputValues[i]);
            }
        }
    }

    @Override
    public int getLookback() {
        try {
            synchronized (CoreMetaData.class) {
                // The lookback needs only the optional inputs, so no arrays are applied; for SMA
                // with period 3 it is 2. A ClassCastException from applyValues is not a
                // ReflectiveOperationException and passes through unwrapped.
                applyValues(false);
                return function.getLookback();
            }
        } catch (ReflectiveOperationException e) {
            throw new TaLibException(e);
        }
    }

    @Override
    public int getLookforward() {
        // Always 0; this indicator declares no need for data after an index.
        return 0;
    }

    @Override
    public IndicatorResult calculate(int startIndex, int endIndex) {
        // TA-Lib writes its results into these holders: outBegIdx is the first input index with an
        // output, and outNbElement is how many values were written from index 0 of each output
        // array. For SMA with period 3 over 0..9, outBegIdx is 2 and outNbElement is 8.
        MInteger outBegIdx = new MInteger();
        MInteger outNbElement = new MInteger();
        try {
            synchronized (CoreMetaData.class) {
                applyValues(true);
                function.callFunc(startIndex, endIndex, outBegIdx, outNbElement);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new TaLibException(e);
        }
        return new IndicatorResult(outBegIdx.value, outNbElement.value);
    }
}

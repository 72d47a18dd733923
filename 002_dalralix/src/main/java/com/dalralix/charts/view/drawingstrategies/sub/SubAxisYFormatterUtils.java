package com.dalralix.charts.view.drawingstrategies.sub;

import com.dalralix.charts.mappers.value.IValueToYMapper;

import java.text.DecimalFormat;

/**
 * Sets up number formats for the values of a sub window, with as many decimals as one pixel of its
 * scale needs.
 */
public final class SubAxisYFormatterUtils {

    private static final int MAX_DECIMALS = 8;

    private SubAxisYFormatterUtils() {
    }

    public static void setup(DecimalFormat format, IValueToYMapper valueToYMapper) {
        double valuesInOnePixel = valueToYMapper.getValuesInOnePixel(0);
        int decimals = 0;
        if (valuesInOnePixel > 0 && !Double.isInfinite(valuesInOnePixel) && !Double.isNaN(valuesInOnePixel)) {
            decimals = (int) Math.max(0, Math.min(MAX_DECIMALS, Math.ceil(-Math.log10(valuesInOnePixel))));
        }
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        format.setGroupingUsed(false);
    }
}

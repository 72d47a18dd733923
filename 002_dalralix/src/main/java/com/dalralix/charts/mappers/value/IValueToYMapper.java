package com.dalralix.charts.mappers.value;

import com.dalralix.api.Instrument;

/**
 * Maps values of the instrument (or indicator) with the given index to y pixels of a panel and back.
 */
public interface IValueToYMapper {

    int yv(int idx, double value);

    double yvPrecise(int idx, double value);

    float vy(int idx, int y);

    int getHeight();

    boolean isYOutOfRange(int y);

    /**
     * @return index of the instrument in the chart, -1 when the chart does not show it
     */
    int findInstrument(Instrument instrument);

    double getValuesInOnePixel(int idx);

    void computeGeometry();

    void computeGeometry(int height);
}

package com.dalralix.charts.drawings;

import com.dalralix.charts.dialogs.drawings.StyledStringTransformer;

/**
 * A drawing showing a text with styles (font, colour, alignment, styled parts).
 */
public interface IStyledTextChartObject {

    void setStyledString(StyledStringTransformer styledStringTransformer);

    StyledStringTransformer getStyledStringTransformer();
}

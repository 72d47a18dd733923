/*
 * Describes a label placed by one of four Corner values plus int x and y distances. Its styled
 * text is set through setStyledString and read back through getStyledStringTransformer.
 */
package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;
import com.dalralix.charts.dialogs.drawings.StyledStringTransformer;

/**
 * A label fixed to a corner of the chart panel.
 */
public interface IScreenLabelChartObject extends IChartObject {

    enum Corner {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    void setStyledString(StyledStringTransformer styledStringTransformer);

    StyledStringTransformer getStyledStringTransformer();

    IScreenLabelChartObject.Corner getCorner();

    void setCorner(IScreenLabelChartObject.Corner corner);

    int getxDistance();

    void setxDistance(int xDistance);

    int getyDistance();

    void setyDistance(int yDistance);
}

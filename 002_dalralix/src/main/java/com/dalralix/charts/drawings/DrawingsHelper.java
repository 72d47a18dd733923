package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.util.ImageFactory;

import javax.swing.Icon;

/**
 * Icons of the drawing types, as the workspace tree shows them.
 */
public final class DrawingsHelper {

    private DrawingsHelper() {
    }

    public static Icon getDrawingIcon(IChart.Type type) {
        return ImageFactory.getIcon("drawing_" + type.name().toLowerCase() + ".png");
    }
}

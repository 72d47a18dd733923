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

    /**
     * @return the icon of the drawing icon set (ui.components.IconNames) for the type, null for a type without one
     */
    public static Icon getDrawingIcon(IChart.Type type) {
        String name;
        switch (type) {
            case SIGNAL_DOWN: name = "arrow_down"; break;
            case SIGNAL_UP: name = "arrow_up"; break;
            case HLINE: name = "line_horizontal"; break;
            case VLINE: name = "line_vertical"; break;
            case LONG_LINE: name = "line_long"; break;
            case SHORT_LINE: name = "line_short"; break;
            case RAY_LINE: name = "line_ray"; break;
            case POLY_LINE: name = "line_poly"; break;
            case CHANNEL: name = "line_parallel"; break;
            case PERCENT: name = "line_percent"; break;
            case CYCLES: name = "periods"; break;
            case FIBOFAN: name = "fibo_angle"; break;
            case FIBOTIMES: name = "fibo_periods"; break;
            case PITCHFORK: name = "fibo_pitchfork"; break;
            case CANDLESTICK: case ELLIPSE: case FIBO: case RECTANGLE: case TEXT: case TRIANGLE: name = type.name().toLowerCase(); break;
            default: return null;
        }
        return ImageFactory.getIcon("drawing_" + name + ".png");
    }
}

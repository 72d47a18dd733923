package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;

import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.prefs.Preferences;

/**
 * A drawing anchored at points that stick to the bars' times (lines, shapes, Fibonacci tools).
 */
public abstract class AbstractStickablePointsChartObject extends ChartObject {

    /**
     * The outline of the last drawing, for hit testing.
     */
    private transient GeneralPath drawingPath;

    public AbstractStickablePointsChartObject(String key, IChart.Type type) {
        super(key, type);
    }

    protected AbstractStickablePointsChartObject(AbstractStickablePointsChartObject source) {
        super(source);
    }

    public AbstractStickablePointsChartObject(IChart.Type type, Preferences chartObjectNode) {
        super(type, chartObjectNode);
    }

    protected GeneralPath getDrawingPath() {
        if (drawingPath == null) {
            drawingPath = new GeneralPath();
        }
        return drawingPath;
    }

    /**
     * Whether the point is within range of the outline drawn last.
     */
    @Override
    public boolean intersects(Point point, IMapper mapper, int range) {
        return !isHidden() && isDrawable(mapper)
                && GraphicHelper.intersects(getDrawingPath(), new Rectangle2D.Float(point.x - range, point.y - range, 2 * range, 2 * range));
    }
}

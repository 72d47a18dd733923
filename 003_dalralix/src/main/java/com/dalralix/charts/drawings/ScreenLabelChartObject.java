/*
 * Draws a text label pinned to one corner of the chart area at fixed pixel offsets, with no link
 * to chart data points. Drawing measures the text in the current font, keeps those bounds, and
 * turns the corner and the two distances into a baseline position. Hit testing reuses the kept
 * bounds, so it reports no hit until the label has been drawn at least once. The setters fire
 * property-change events, and the corner and distances are written to and read from a Preferences
 * node.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IScreenLabelChartObject;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.formatter.FormattersManager;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.prefs.Preferences;

public class ScreenLabelChartObject extends ChartObject implements IScreenLabelChartObject {

    @SuppressWarnings("squid:S1068")
    private static final String CHART_OBJECT_NAME = "Screen label";

    @SuppressWarnings("squid:S1068")
    private static final int DEFAULT_DISTANCE = 15;

    private Corner corner;
    private int xDistance;
    private int yDistance;

    /**
     * Text bounds from the last draw, read by intersects; null until the first draw and left out
     * of serialization.
     */
    private transient Rectangle2D stringBounds;

    public ScreenLabelChartObject() {
        this((String)null);
    }

    public ScreenLabelChartObject(String key) {
        super(key, IChart.Type.SCREEN_LABEL);
        corner = Corner.TOP_LEFT;
        xDistance = DEFAULT_DISTANCE;
        yDistance = DEFAULT_DISTANCE;
    }

    /**
     * Used by clone; stringBounds is not copied, so the copy reports no hit until it is drawn
     * itself.
     */
    private ScreenLabelChartObject(ScreenLabelChartObject chartObject) {
        super(chartObject);
        this.corner = chartObject.corner;
        this.xDistance = chartObject.xDistance;
        this.yDistance = chartObject.yDistance;
    }

    public ScreenLabelChartObject(Preferences chartObjectNode) {
        super(IChart.Type.SCREEN_LABEL, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        // Zero anchor points, because position comes only from the screen corner and distances.
        return 0;
    }

    @Override
    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension, FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        // Measured on every draw so that intersects matches what was last drawn in the current
        // font.
        stringBounds = g.getFontMetrics().getStringBounds(getText(), g);
        int leftX = getLeftX(corner, getxDistance(), (int)stringBounds.getWidth(), mapper.getWidth());
        int bottomY = getBottomY(corner, getyDistance(), (int)stringBounds.getHeight(), mapper.getHeight());
        g.drawString(getText(), leftX, bottomY);
    }

    /**
     * For right corners the text's right edge sits xDistance from the right border, e.g. screen
     * 400, distance 15, text 80 gives 400 - 15 - 80 = 305.
     */
    private static int getLeftX(Corner corner, int xDistance, int stringWidth, int screenWidth) {
        switch (corner) {
            case TOP_LEFT:
            case BOTTOM_LEFT:
                return xDistance;
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                return screenWidth - xDistance - stringWidth;
            default:
                throw new IllegalStateException("Unknown Corner type");
        }
    }

    /**
     * drawString takes the baseline y, so top corners add the text height to place its top at
     * yDistance, e.g. 15 + 12 = 27; bottom corners put the baseline yDistance above the bottom,
     * e.g. 300 - 15 = 285.
     */
    private static int getBottomY(Corner corner, int yDistance, int stringHeight, int screenHeight) {
        switch (corner) {
            case TOP_LEFT:
            case TOP_RIGHT:
                return yDistance + stringHeight;
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                return screenHeight - yDistance;
            default:
                throw new IllegalStateException("Unknown Corner type");
        }
    }

    @Override
    public boolean intersects(Point point, IMapper mapper, int range) {
        if(stringBounds == null) {
            return false;
        }

        int leftX = getLeftX(corner, getxDistance(), (int)stringBounds.getWidth(), mapper.getWidth());
        int bottomY = getBottomY(corner, getyDistance(), (int)stringBounds.getHeight(), mapper.getHeight());

        // The box starts one text height above the baseline, matching where drawChartObject placed
        // the text.
        Rectangle2D.Double rectangle = new Rectangle2D.Double(leftX, bottomY - stringBounds.getHeight(), stringBounds.getWidth(), stringBounds.getHeight());
        // Tests against a square of side 2 * range centred on the point, e.g. range 3 at (50, 40)
        // covers x 47 to 53 and y 37 to 43.
        return rectangle.intersects(point.x - range, point.y - range, range * 2, range * 2);
    }

    @Override
    public IChartObject clone() {
        return new ScreenLabelChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.screen.label";
    }

    @Override
    public String toString() {
        StringBuilder stamp = new StringBuilder();
        stamp.append(CHART_OBJECT_NAME).append('\n')
                .append("corner: ").append(corner.toString()).append(", ")
                .append("xDistance: ").append(getxDistance())
                .append(", yDistance:" ).append(getyDistance());

        return stamp.toString();
    }

    @Override
    public Corner getCorner() {
        return corner;
    }

    @Override
    public void setCorner(Corner corner) {
        // An equal value returns early, so no property-change event fires.
        if(this.corner == corner) {
            return;
        }

        Corner oldValue = this.corner;
        this.corner = corner;
        firePropertyChange("corner", oldValue, corner);
    }

    @Override
    public int getxDistance() {
        return xDistance;
    }

    @Override
    public void setxDistance(int xDistance) {
        if(this.xDistance == xDistance) {
            return;
        }

        // The old value is boxed to pass it as an object to firePropertyChange.
        Integer oldValue = this.xDistance;
        this.xDistance = xDistance;
        firePropertyChange("x.distance", oldValue, xDistance);
    }

    @Override
    public int getyDistance() {
        return yDistance;
    }

    @Override
    public void setyDistance(int yDistance) {
        if(this.yDistance == yDistance) {
            return;
        }

        Integer oldValue = this.yDistance;
        this.yDistance = yDistance;
        firePropertyChange("y.distance", oldValue, yDistance);
    }

    @Override
    public void savePreferences(Preferences chartObjectNode) {
        super.savePreferences(chartObjectNode);
        // The corner is stored by enum name so loadPreferences can rebuild it with valueOf.
        chartObjectNode.put("corner", corner.name());
        chartObjectNode.putInt("xDistance", this.xDistance);
        chartObjectNode.putInt("yDistance", this.yDistance);
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode) {
        super.loadPreferences(chartObjectNode);
        // A missing key falls back to TOP_LEFT, but a stored name that matches no constant makes
        // Enum.valueOf throw IllegalArgumentException.
        corner = Corner.valueOf(chartObjectNode.get("corner", Corner.TOP_LEFT.name()));
        xDistance = chartObjectNode.getInt("xDistance", DEFAULT_DISTANCE);
        yDistance = chartObjectNode.getInt("yDistance", DEFAULT_DISTANCE);
    }
}

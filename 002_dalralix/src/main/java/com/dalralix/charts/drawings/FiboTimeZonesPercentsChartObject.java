/*
 * Draws and edits a drawing made of vertical level lines, each placed at a fraction of the
 * horizontal distance between two anchor points. The two anchors always share one price, which is
 * kept in step while the drawing is created and edited. That price only sets the height of a
 * dashed baseline, the labels and the anchor handles, and correctY pulls it into the visible area.
 * Each paint in drawChartObject rebuilds the list of level lines, and getLevelAt and
 * getHandlerPointForLevelIndex hit-test against that list, so hit-testing reflects the most recent
 * paint. calculateNewValue turns a dragged x position back into a level fraction.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.drawings.IFiboTimeZonesPercentsChartObject;
import com.dalralix.api.drawings.ILeveledChartObject;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.dds2.greed.gui.ChartProperties;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * Implementation of the Fibo Time Zones % chart object.
 *
 */
public class FiboTimeZonesPercentsChartObject extends AbstractTwoPointExtLevelsChartObject implements IFiboTimeZonesPercentsChartObject {

    /**
     * Pixel gap between a level line or anchor and its label; half the line width is added at each
     * use so labels clear thick lines.
     */
    private static final int LABEL_OFFSET_X = 4;
    private static final int LABEL_OFFSET_Y = 2;

    /**
     * Heading used only by toString.
     */
    private static final String CHART_OBJECT_NAME = "Fibo Time Zones %";

    /**
     * Creates an instance of the chart object without a key.
     */
    public FiboTimeZonesPercentsChartObject() {
        // The cast picks the String constructor, because a bare null would match both the String
        // and Preferences constructors.
        this((String) null);
    }

    /**
     * Creates an instance of the chart object with the specified key.
     *
     * @param key a key of the chart object
     */
    public FiboTimeZonesPercentsChartObject(String key) {
        super(key, IChart.Type.FIBOTIMES_PERCENTS);
    }

    /**
     * Creates an instance of the chart object with the specified key. Initializes anchor points with the parameters.
     *
     * @param key a key of the chart object
     * @param time1 first anchor point time
     * @param price1 first anchor point price
     * @param time2 last anchor point time
     * @param price2 last anchor point price
     */
    public FiboTimeZonesPercentsChartObject(String key, long time1, double price1, long time2, double price2) {
        super(key, IChart.Type.FIBOTIMES_PERCENTS, time1, price1, time2, price2);
    }

    /**
     * Constructs a chart object from another chart object.
     *
     * @param chartObject a chart object to construct from
     */
    private FiboTimeZonesPercentsChartObject(FiboTimeZonesPercentsChartObject chartObject) {
        // Used only by clone.
        super(chartObject);
    }

    /**
     * Constructs a chart object from a Preferences node storing its attributes.
     *
     * @param chartObjectNode a Preferences node with chart object attributes
     */
    public FiboTimeZonesPercentsChartObject(Preferences chartObjectNode) {
        super(IChart.Type.FIBOTIMES_PERCENTS, chartObjectNode);
    }

    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension, FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        GeneralPath drawingPath = getPath();
        // The shared path is reset so geometry from the previous paint does not pile up; it ends
        // up holding the baseline plus every level line.
        drawingPath.reset();

        int x1 = mapper.xt(times[0], isStickToCandleTimeEnabled());
        int x2 = mapper.xt(times[1], isStickToCandleTimeEnabled());
        // Negative when the second anchor lies left of the first, so the levels then run
        // leftwards.
        int xInterval = x2 - x1;

        int instrumentIdx = getInstrumentIndex(mapper);
        // The baseline height comes from the first anchor's price, clamped by correctY so an
        // off-screen price still gives a visible line.
        double y = correctY(mapper.yvPrecise(instrumentIdx, prices[0]), mapper);

        // Dashed with 5 on and 3 off, bounded by the mapper's width and height.
        GraphicHelper.drawSegmentDashedLine(drawingPath, x1, y, x2, y, 5, 3, mapper.getWidth(), mapper.getHeight());
        ((Graphics2D) g).draw(drawingPath);

        GeneralPath levelPath = new GeneralPath();
        // Refilled in level order, so index i of getLines matches index i of getLevels, which
        // getLevelAt relies on.
        getLines().clear();

        int fontAscent = g.getFontMetrics().getAscent();
        int offsetX = LABEL_OFFSET_X + (int) getLineWidth() / 2;
        int offsetY = LABEL_OFFSET_Y + (int) getLineWidth() / 2;

        // Each level is laid out as [0] label, [1] fraction of the anchor distance, [2] color or
        // null.
        for (Object[] level : getLevels()) {
            levelPath.reset();
            String label = (String) level[0];
            double value = (Double) level[1];
            Color color = (Color) level[2];

            // Example: x1=100, x2=300, value 0.618 gives 100 + (int) 123.6 = 223, truncated toward
            // zero.
            int x = x1 + (int) (xInterval * value);
            // Spans the full mapper height, from 0 to getHeight().
            Line2D.Double line = new Line2D.Double(x, 0, x, mapper.getHeight());
            getLines().add(line);
            levelPath.append(line, false);
            drawingPath.append(levelPath, false);

            // A null level color falls back to the drawing's own color.
            g.setColor((color == null) ? getColor() : color);
            ((Graphics2D) g).draw(levelPath);

            // The line is drawn in every case, but its label only when levels are shown or the
            // drawing is being edited.
            if (!areLevelsShown() && !isUnderEdit()) {
                continue;
            }

            String levelLabel = createLevelLabel(formattersManager.getValueFormatter(), label, value, isUnderEdit());
            // Adding the ascent puts the top of the text just below the baseline, to the right of
            // the line.
            g.drawString(levelLabel, x + offsetX, (int) y + offsetY + fontAscent);
        }
    }

    protected Rectangle drawTextAsLabel(Graphics g, IMapper mapper, Rectangle labelDimension, FormattersManager formattersManager, DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        // Because && binds tighter than ||, a hidden label returns ZERO_RECTANGLE in every mode,
        // and so does any mode other than the two listed.
        if (drawingMode != ChartObjectDrawingMode.GLOBAL_ON_MAIN_WITH_SUBCHARTS && drawingMode != ChartObjectDrawingMode.DEFAULT || !isLabelShown()) {
             return ZERO_RECTANGLE;
         }

        double price = getPrice(0);

        int instrumentIdx = getInstrumentIndex(mapper);
        int y = mapper.yv(instrumentIdx, price);
        int correctedY = (int) correctY(y, mapper);
        // When correctY moved the anchor, the price is recomputed from the clamped y so the label
        // sits on the drawn baseline.
        if (correctedY != y) {
            price = mapper.vy(instrumentIdx, correctedY);
        }

        return drawingsLabelHelper.drawLabelGeneric(g, mapper, this, getTime(0), price, true);
    }


    protected Rectangle drawFormattedLabel(Graphics2D g, IMapper mapper, FormattersManager formattersManager, DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        // The bar-count label appears only when the distance is enabled or the drawing is being
        // edited.
        if (!isDistanceShown() && !isUnderEdit()) {
            return ZERO_RECTANGLE;
        }

        int instrumentIdx = getInstrumentIndex(mapper);
        int x = mapper.xt(times[1], isStickToCandleTimeEnabled());
        int y = (int) correctY(mapper.yv(instrumentIdx, prices[1]), mapper);

        int offsetX = LABEL_OFFSET_X + (int) getLineWidth() / 2;
        int offsetY = LABEL_OFFSET_Y + (int) getLineWidth() / 2;
        x += offsetX;
        // Shifts the label up by the font height plus the offset so it sits above the baseline, at
        // the second anchor.
        y -= offsetY + g.getFontMetrics().getHeight();

        String text = getFormattedLabel(mapper);
        return drawingsLabelHelper.drawLabel(g, text, x, y);
    }

    private double correctY(double y, IMapper mapper) {
        // Example with height 400: y=-10 becomes 100, y=400 becomes 300, and y=250 stays. The
        // quarter values use integer division before widening to double.
        return (y < 0) ? mapper.getHeight() / 4 : ( y >=  mapper.getHeight() ? mapper.getHeight() * 3 / 4 :  y);
    }

    private String getFormattedLabel(IMapper mapper) {
        int x1 = mapper.xt(times[0], isStickToCandleTimeEnabled());
        int x2 = mapper.xt(times[1], isStickToCandleTimeEnabled());
        // Counts whole bars between the anchors, truncated: 250 px apart with bar width 10 gives
        // "25".
        int unitsDiff = Math.abs(x1 - x2) / mapper.getBarWidth();
        return String.valueOf(unitsDiff);
    }

    /**
     * fullText forces both parts; otherwise each part follows its display option, joined by one
     * space.
     */
    private String createLevelLabel(ValueFormatter valueFormatter, String label, double value, boolean fullText) {
        StringBuilder str = new StringBuilder();
        if (getLevelsDisplayOption(ILeveledChartObject.LevelsDisplayOption.SHOW_LABELS) || fullText) {
            str.append(label);
        }
        if (getLevelsDisplayOption(ILeveledChartObject.LevelsDisplayOption.SHOW_VALUES) || fullText) {
            if (str.length() != 0) {
                str.append(" ");
            }
            // Fractions are shown as percents: 0.382 is passed to formatFibo as 38.2.
            str.append(valueFormatter.formatFibo(value * 100)).append("%");
        }
        return str.toString();
    }

    public boolean isLevelsDisplayOptionSupported(ILeveledChartObject.LevelsDisplayOption option) {
        return option == ILeveledChartObject.LevelsDisplayOption.SHOW_LABELS || option == ILeveledChartObject.LevelsDisplayOption.SHOW_VALUES;
    }

    protected Object[] getLevelAt(Point point, IMapper mapper, int range) {
        // Square of side 2*range centred on the pointer.
        Rectangle2D.Float pointerRectangle = new Rectangle2D.Float(point.x - range, point.y - range, range * 2, range * 2);
        // Bounded by both sizes, so iteration stops at the shorter list if the levels changed
        // after the last paint.
        for (int i = 0; i < getLines().size() && i < getLevels().size(); i++) {
            Line2D.Double line = (Line2D.Double) getLines().get(i);
            if (line.intersects(pointerRectangle)) {
                // Mutates the caller's Point, snapping it onto the line's x and clamping its y
                // into the line's vertical span.
                point.move((int) line.x1, Math.min(Math.max(point.y, (int) line.y1), (int) line.y2));
                return getLevels().get(i);
            }
        }
        return null;
    }

    protected List<String[]> getLevelInfo(Object[] level, IMapper mapper, FormattersManager formattersManager) {
        String label = (String) level[0];
        double value = (Double) level[1];

        // Builds two label/value rows for the level's info display, with the value shown as a
        // percent.
        String lblLabel = LocalizationManager.getText("label");
        String lblValue = LocalizationManager.getText("level.percent");
        String strValue = formattersManager.getValueFormatter().formatFibo(value * 100);

        List<String[]> infos = new ArrayList<String[]>();
        infos.add(new String[] {lblLabel, label });
        infos.add(new String[] {lblValue, strValue });
        return infos;
    }

    public List<Point> getHandlerMiddlePoints(IMapper mapper) {
        List<Point> handlerMiddlePoints = super.getHandlerMiddlePoints(mapper);

        // keep the two anchor handles inside the visible area
        for (int i = 0; i < handlerMiddlePoints.size() && i < 2; ++i) {
            Point point = handlerMiddlePoints.get(i);
            // Uses the same clamp as the drawing, so handles sit on the visible baseline.
            point.y = (int) correctY(point.y, mapper);
        }

        return handlerMiddlePoints;
    }

    protected boolean isHandlerSelected(int handlerIndex, Point point, IMapper mapper, int range) {
        // Handles 0 and 1 are the anchors and are tested at their clamped positions; other handles
        // are tested by the superclass.
        if (handlerIndex >= 0 && handlerIndex < 2) {
            int instrumentIdx = getInstrumentIndex(mapper);
            int timeX = mapper.xt(times[handlerIndex], isStickToCandleTimeEnabled());
            int priceY = (int) correctY(mapper.yv(instrumentIdx, prices[handlerIndex]), mapper);
            return isInRange(timeX, priceY, point, range);
        } else {
            return super.isHandlerSelected(handlerIndex, point, mapper, range);
        }
    }

    protected void modifyNewDrawing(MouseEvent mouseEvent, Point point, IMapper mapper, int defaultRange) {
        // Only while the second point is being placed; copying the price to the first anchor keeps
        // the baseline horizontal.
        if (currentPoint == 1) {
            int instrumentIdx = getInstrumentIndex(mapper);
            times[1] = mapper.tx(point.x, isStickToCandleTimeEnabled());
            prices[1] = mapper.vy(instrumentIdx, point.y);
            prices[0] = prices[1];
        }
    }

    public void modifyNewDrawing(MouseEvent mouseEvent, long time, double price, IMapper mapper, int defaultRange) {
        if (currentPoint == 1) {
            times[1] = time;
            prices[1] = price;
            prices[0] = price;
        }
    }

    public void modifyEditedDrawing(MouseEvent mouseEvent, Point point, Point prevPoint, IMapper mapper, int range) {
        super.modifyEditedDrawing(mouseEvent, point, prevPoint, mapper, range);

        // After the superclass moves the selected handle, both prices follow the pointer so the
        // shared baseline moves as one; -1 means no handle is selected.
        if (selectedHandlerIndex > -1) {
            int instrumentIdx = getInstrumentIndex(mapper);
            prices[0] = mapper.vy(instrumentIdx, point.y);
            prices[1] = mapper.vy(instrumentIdx, point.y);
        }
    }

    public void modifyEditedDrawing(MouseEvent mouseEvent, long time, double price, long prevTime, double prevPrice, IMapper mapper, int range) {
        super.modifyEditedDrawing(mouseEvent, time, price, prevTime, prevPrice, mapper, range);

        if (selectedHandlerIndex > -1) {
            prices[0] = price;
            prices[1] = price;
        }
    }

    public int getEditingCursorAt(Point point, IMapper mapper, int range) {
        int cursorValue = super.getEditingCursorAt(point, mapper, range);
        // Swaps the vertical resize cursor for a horizontal one, since level values are recomputed
        // from x alone.
        if (cursorValue == Cursor.S_RESIZE_CURSOR) {
            cursorValue = Cursor.E_RESIZE_CURSOR;
        }
        return cursorValue;
    }

    protected boolean isDrawable(IMapper mapper) {
        // Rejects anchors closer in time than one hundredth of the mapper interval unless they are
        // equal; with a 60000 ms interval the limit is 600 ms.
        return super.isDrawable(mapper) && (times[1] == times[0] || mapper.getInterval() / 100 <= Math.abs(times[1] - times[0]));
    }

    protected Point getHandlerPointForLevelIndex(Line2D.Double line, IMapper mapper) {
        // The handle sits at the line's vertical midpoint, which is half the mapper height for a
        // full-height line.
        return new Point((int) line.x1, (int) ((line.y1 + line.y2) / 2));
    }

    public List<Object[]> getDefaults() {
        return ChartProperties.createDefaultLevelsFiboTimesPercents();
    }

    protected double calculateNewValue(IMapper mapper, Point point) {
        int x1 = mapper.xt(times[0], isStickToCandleTimeEnabled());           // X for time[0]
        // Example: interval 60000 ms and bar width 10 give 6000 ms per pixel.
        double msPerPixel = mapper.getInterval() / mapper.getBarWidth();
        // Example: anchors 1,200,000 ms apart and a pointer 123 px right of x1 give
        // 123*6000/1200000 = 0.615.
        double newValue = ((double) (point.x - x1) * msPerPixel) / (times[1] - times[0]);
        // The limits are stored as percents and divided by 100 to compare with fractions.
        double MIN_VALUE_PERCENT = (double)ChartProperties.MIN_LEVEL_VALUE / 100.0;
        double MAX_VALUE_PERCENT = (double)ChartProperties.MAX_LEVEL_VALUE / 100.0;
        if (newValue < MIN_VALUE_PERCENT) {
            newValue = MIN_VALUE_PERCENT;
        } else if (newValue > MAX_VALUE_PERCENT){
           newValue = MAX_VALUE_PERCENT;
        }
        // Truncates to four decimals: 0.61537 becomes 0.6153.
        newValue = (double) ((int) (newValue * 10000)) / 10000;
        return newValue;
    }

    /**
     * The levels are time positions, so the drawing has no price value of its own.
     */
    public boolean hasPriceValue() {
        return false;
    }

    public boolean isSticky() {
        return false;
    }

    public boolean isLabelEnabled() {
        return true;
    }

    public boolean isLevelValuesInPercents() {
        // Level values are held as fractions and shown multiplied by 100.
        return true;
    }

    @Override
    public String getLocalizationKey() {
        return "item.fibonacci.time.zones.percents";
    }

    /**
     * Returns a copy of the instance.
     *
     * @return a copy of the instance.
     */
    public FiboTimeZonesPercentsChartObject clone() {
        // Delegates to the private copy constructor.
        return new FiboTimeZonesPercentsChartObject(this);
    }

    public String toString() {
        StringBuilder stamp = new StringBuilder();
        // Two lines follow the heading, one for each anchor's time and price, with times formatted
        // by DATE_FORMAT.
        stamp.append(CHART_OBJECT_NAME).append('\n')
        .append("time1: ").append(DATE_FORMAT.format(times[0])).append(" price1: ").append(prices[0]).append('\n')
        .append("time2: ").append(DATE_FORMAT.format(times[1])).append(" price2: ").append(prices[1]);
        return stamp.toString();
    }
}

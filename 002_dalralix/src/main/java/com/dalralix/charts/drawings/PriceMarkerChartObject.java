/*
 * Marks one price with a line across the whole panel. Because hasTimeValue returns false, only the
 * price takes part in placing and drawing. drawTextAsLabel hands the price, its pixel row, the
 * line width and the value formatter to the label helper, which draws the price label and the
 * object's text. drawChartObject maps the price to a row and strokes a horizontal segment from the
 * left edge to the right edge.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.prefs.Preferences;

/**
 * A horizontal line at a price with the price at the right edge and the text at the left.
 */
public class PriceMarkerChartObject extends AbstractStickablePointsChartObject {

    @Override
    protected Rectangle drawTextAsLabel(Graphics g, IMapper mapper, Rectangle labelDimension, FormattersManager formattersManager,
            DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        // Uses mapper.yv for the label row, while the line uses yvPrecise.
        int instrumentIdx = getInstrumentIndex(mapper);
        // Returns whatever rectangle the helper reports for the labels it drew.
        return drawingsLabelHelper.drawPriceMarkerLabelAndTextLabel(g, this, getText(), prices[0], mapper.getWidth(), getLineWidth(),
                mapper.yv(instrumentIdx, prices[0]), formattersManager.getValueFormatter());
    }

    public PriceMarkerChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public PriceMarkerChartObject(String key) {
        super(key, IChart.Type.PRICEMARKER);
    }

    public PriceMarkerChartObject(String key, double price1) {
        super(key, IChart.Type.PRICEMARKER);
        prices[0] = price1;
        // A single price completes the object, so currentPoint becomes 1.
        currentPoint = getPointsCount();
    }

    protected PriceMarkerChartObject(PriceMarkerChartObject source) {
        super(source);
    }

    public PriceMarkerChartObject(Preferences chartObjectNode) {
        super(IChart.Type.PRICEMARKER, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        return 1;
    }

    @Override
    public boolean hasTimeValue() {
        return false;
    }

    @Override
    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension,
            FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        Graphics2D g2 = (Graphics2D) g;
        GeneralPath path = getDrawingPath();
        path.reset();
        int idx = getInstrumentIndex(mapper);
        int width = mapper.getWidth();
        int height = mapper.getHeight();
        double[] x = new double[getPointsCount()];
        double[] y = new double[getPointsCount()];
        for (int i = 0; i < getPointsCount(); i++) {
            // This is always 0 here because hasTimeValue is false.
            x[i] = hasTimeValue() ? mapper.xt(times[i], isStickToCandleTimeEnabled()) : 0;
            y[i] = hasPriceValue() ? mapper.yvPrecise(idx, prices[i]) : 0;
        }
        // Runs from x 0 to the panel width at the price row, so only the price decides where the
        // line sits.
        GraphicHelper.drawSegmentLine(path, 0, y[0], width, y[0], width, height);
        g2.draw(path);
    }

    @Override
    public PriceMarkerChartObject clone() {
        return new PriceMarkerChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.price.marker";
    }
}

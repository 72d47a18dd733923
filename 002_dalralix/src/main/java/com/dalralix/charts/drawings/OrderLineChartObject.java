/*
 * Represents an order's price as a horizontal chart line of the order-line type, hidden from the
 * workspace tree, with no menu and not sticky. Drawing reduces to one price-marker label with
 * optional text at the line's price. Saving, loading and building from preferences all throw
 * IllegalStateException, so the object exists only in memory.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.drawings.IOrderLineChartObject;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.formatter.FormattersManager;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.prefs.Preferences;

public class OrderLineChartObject extends HLineChartObject implements IOrderLineChartObject {

    private static final String CHART_OBJECT_NAME = "Order Line";
    
    public OrderLineChartObject(String key) {
        super(key, IChart.Type.ORDER_LINE);
        setVisibleInWorkspaceTree(false);
        setMenuEnabled(false);
        setSticky(false);
    }
    
    public OrderLineChartObject() {
        // The cast picks the String constructor, since a bare null would also match the copy and
        // Preferences constructors and fail to compile as ambiguous.
        this((String) null);
        setUnderEdit(true);
    }
    
    public OrderLineChartObject(String key, double price) {
        super(key, price, IChart.Type.ORDER_LINE);
        // Only this constructor hides the label; the key-only one leaves the label setting as set
        // by the superclass.
        setShowLabel(false);
        setVisibleInWorkspaceTree(false);
        setMenuEnabled(false);
        setSticky(false);
    }
    
    private OrderLineChartObject(OrderLineChartObject chartObject) {
        super(chartObject);
    }
    
    public OrderLineChartObject(Preferences chartObjectNode) {
        throw new IllegalStateException("Order line object is not persistent");
    }

    @Override
    public OrderLineChartObject clone() {
        // Delegates to the private copy constructor, which only calls the superclass copy.
        return new OrderLineChartObject(this);
    }
    
    @Override
    public String toString() {
        StringBuilder stamp = new StringBuilder();
        // prices[0] is the single price this horizontal line holds.
        stamp.append(CHART_OBJECT_NAME).append(" price: ").append(prices[0]);
        return stamp.toString();
    }

    @Override
    protected Rectangle drawFormattedLabel(Graphics2D g, IMapper mapper, FormattersManager formattersManager, DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        final int instrumentIdx = getInstrumentIndex(mapper);
        // A hidden label yields empty text, but the price marker is still drawn at the y pixel
        // mapped from prices[0].
        String textLabel = isLabelShown() ? getAdjustedLabel() : "";
        return drawingsLabelHelper.drawPriceMarkerLabelAndTextLabel(g, this, textLabel, prices[0], mapper.getWidth(), getLineWidth(), mapper.yv(instrumentIdx, prices[0]), formattersManager.getValueFormatter());
    }
    
    @Override
    protected Rectangle drawTextAsLabel(Graphics g, IMapper mapper, Rectangle labelDimension, FormattersManager generalFormatter, DrawingsLabelHelper drawingsLabelHelper, ChartObjectDrawingMode drawingMode) {
        // Returns ZERO_RECTANGLE because any text is already drawn in drawFormattedLabel.
        return ZERO_RECTANGLE;
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        throw new IllegalStateException("Order line object is not persistent");
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        throw new IllegalStateException("Order line object is not persistent");
    }

}

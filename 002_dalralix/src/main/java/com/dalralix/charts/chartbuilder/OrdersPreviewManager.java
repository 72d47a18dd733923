/*
 * Shows a dashed preview of a pending order while conditional-order data is dragged over the
 * chart, and submits that order when it is dropped. dragEnter reads the dragged data into
 * draggingData and draws an entry line, plus optional stop-loss and take-profit lines. dragOver
 * moves these lines with the cursor and relabels the entry line. dragExit and drop remove all
 * three lines. The entry price always comes from the cursor's y position, and the order type comes
 * from comparing that price with the last tick. draggingData is the state the callbacks share, so
 * drop submits only while an earlier drag callback has left data stored.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.IEngine;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.main.interfaces.IChartController;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.view.displayabledatapart.IDrawingsManagerContainer;
import com.dalralix.charts.wrapper.ConditionalOrderChartTransferData;
import com.dalralix.charts.wrapper.ConditionalOrderChartTransferable;
import com.dalralix.dds2.greed.util.IOrderUtils;
import com.dalralix.dds3.transport.msg.types.OrderSide;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Window;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrdersPreviewManager implements DropTargetListener {

    
    private static final Logger LOGGER = LoggerFactory.getLogger(OrdersPreviewManager.class);
    /**
     * Chart-object keys for the three preview lines. dragEnter removes each one before redrawing
     * it, so at most one line of each kind is on the chart.
     */
    private static final String KEY = "dragable_order_preview#";
    private static final String KEY_TP = "dragable_order_preview#tp";
    private static final String KEY_SL = "dragable_order_preview#sl";
    /**
     * A one-pixel dashed stroke, 2 units drawn and 4 skipped, shared by all three preview lines.
     */
    private static final BasicStroke STROKE = new BasicStroke(1f, BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER, 10f, new float[]{2f, 4f }, 0f);


    private final IChart iChart;
    private final IFeedDataProvider feedDataProvider;
    private final IValueToYMapper valueToYMapper;
    private final IOrderUtils orderUtils;
    private final IDrawingsManagerContainer drawingsManagerContainer;
    private final IChartController chartController;

    /**
     * Set by dragEnter and dragOver and cleared by dragExit and drop; null means a drop submits
     * nothing.
     */
    private ConditionalOrderChartTransferData draggingData;

    public OrdersPreviewManager(IChart iChart, IFeedDataProvider feedDataProvider, 
        IValueToYMapper valueToYMapper, IDrawingsManagerContainer drawingsManagerContainer, 
        IChartController chartController) {
        this.iChart = iChart;
        this.feedDataProvider = feedDataProvider;
        this.valueToYMapper = valueToYMapper;
        // orderUtils is fetched from the feed provider once, so feedDataProvider must be non-null
        // at construction.
        this.orderUtils = feedDataProvider.getOrderUtils();
        this.drawingsManagerContainer = drawingsManagerContainer;
        this.chartController = chartController;
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
        // Only drags that carry conditional-order data get a preview; any other flavor clears
        // draggingData so that a later drop does nothing.
        if (dtde.isDataFlavorSupported(ConditionalOrderChartTransferable.CONDITIONAL_ORDER_CHART_DATA_FLAVOR)) {
            try {
                draggingData = (ConditionalOrderChartTransferData)dtde.getTransferable()
                        .getTransferData(ConditionalOrderChartTransferable.CONDITIONAL_ORDER_CHART_DATA_FLAVOR);
            } catch (UnsupportedFlavorException | IOException e) {
                LOGGER.error("Issues with drag and drop interface occured: ", e);
                return;
            }
            boolean isLong = draggingData.getSide() == OrderSide.BUY;
            drawingsManagerContainer.unselectDrawingToBeEdited();
            // Removes lines left by an earlier drag that never reached dragExit or drop, so
            // drawUnlocked starts from an empty set.
            if (iChart.get(KEY) != null) {
                iChart.remove(KEY);
            }
            if (iChart.get(KEY_SL) != null) {
                iChart.remove(KEY_SL);
            }
            if (iChart.get(KEY_TP) != null) {
                iChart.remove(KEY_TP);
            }
            // Maps the cursor's y pixel to a price on the value axis; the same mapping is used
            // again in dragOver and drop.
            double yPrice = valueToYMapper.vy(0, dtde.getLocation().y);
            IChartObject line = iChart.drawUnlocked(KEY, IChart.Type.ORDER_LINE, 0, yPrice);
            line.setShowLabel(true);
            Color color = iChart.getTheme().getColor(isLong ? 
                    IChartTheme.ColoredElement.ORDER_OPEN_BUY : IChartTheme.ColoredElement.ORDER_OPEN_SELL);
            line.setColor(color);
            line.setStroke(STROKE);
            IEngine.OrderCommand command = getOrderCommand(yPrice, draggingData);
            String text = localize(command);
            line.setText(text);
            // The SL line sits on the losing side of the entry: a buy at 1.1000 with an offset of
            // 0.0020 puts SL at 1.0980, and a sell puts it at 1.1020.
            if (orderUtils.isApplyStopLossStopLimitMitOrders()) {
                double offset = orderUtils.getTpSlOffset(draggingData.getInstrument(), false).doubleValue();
                double slPrice = isLong ? yPrice - offset : yPrice + offset;
                line = iChart.drawUnlocked(KEY_SL, IChart.Type.ORDER_LINE, 0, slPrice);
                line.setShowLabel(true);
                color = iChart.getTheme().getColor(isLong ? 
                        IChartTheme.ColoredElement.ORDER_CLOSE_BUY : IChartTheme.ColoredElement.ORDER_CLOSE_SELL);
                line.setColor(color);
                line.setStroke(STROKE);
                line.setText("SL");
            }
            // TP mirrors SL on the other side and asks getTpSlOffset with true where SL passes
            // false: a buy at 1.1000 with an offset of 0.0020 gives TP 1.1020, and a sell gives
            // 1.0980.
            if (orderUtils.isApplyTakeProfitStopLimitMitOrders()) {
                double offset = orderUtils.getTpSlOffset(draggingData.getInstrument(), true).doubleValue();
                double tpPrice = isLong ? yPrice + offset : yPrice - offset;
                line = iChart.drawUnlocked(KEY_TP, IChart.Type.ORDER_LINE, 0, tpPrice);
                line.setShowLabel(true);
                color = iChart.getTheme().getColor(isLong ? 
                        IChartTheme.ColoredElement.ORDER_CLOSE_BUY : IChartTheme.ColoredElement.ORDER_CLOSE_SELL);
                line.setColor(color);
                line.setStroke(STROKE);
                line.setText("TP");
            }
        } else {
            draggingData = null;
        }
    }

    /**
     * Both limit kinds share the label "LIMIT", and the stop labels name the ask for buys and the
     * bid for sells; any other command yields null.
     */
    private String localize(IEngine.OrderCommand command) {
        switch (command) {
            case BUYLIMIT:
            case SELLLIMIT:
                return "LIMIT";
            case BUYSTOP:
                return "STOP ASK";
            case SELLSTOP:
                return "STOP BID";
            default:
                return null;
        }
    }

    /**
     * A buy priced above the ask is a stop, and at or below the ask it is a limit; a sell priced
     * below the bid is a stop, and at or above the bid it is a limit. With an ask of 1.1000, a buy
     * at 1.1050 gives BUYSTOP and a buy at 1.0950 gives BUYLIMIT. A last tick must exist for the
     * instrument.
     */
    private IEngine.OrderCommand getOrderCommand(double yPrice, ConditionalOrderChartTransferData data) {
        TickData tick = feedDataProvider.getLastTick(data.getInstrument());
        IEngine.OrderCommand result;
        if (data.getSide() == OrderSide.BUY) {
            result = yPrice > tick.ask ? IEngine.OrderCommand.BUYSTOP : IEngine.OrderCommand.BUYLIMIT;
        } else {
            result = yPrice < tick.bid ? IEngine.OrderCommand.SELLSTOP : IEngine.OrderCommand.SELLLIMIT;
        }
        return result;
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
        // The entry line exists only if dragEnter drew it, so drags that dragEnter did not handle
        // are neither moved nor accepted here.
        IChartObject line = iChart.get(KEY);
        if (line != null) {
            try {
                // The transfer data is read again on every move, which refreshes draggingData.
                draggingData = (ConditionalOrderChartTransferData)dtde.getTransferable()
                        .getTransferData(ConditionalOrderChartTransferable.CONDITIONAL_ORDER_CHART_DATA_FLAVOR);
            } catch (UnsupportedFlavorException | IOException e) {
                LOGGER.error("Issues with drag and drop interface occured: ", e);
                return;
            }
            double yPrice = valueToYMapper.vy(0, dtde.getLocation().y);
            IEngine.OrderCommand command = getOrderCommand(yPrice, draggingData);
            String text = localize(command);
            line.setText(text);
            line.move(0, yPrice);
            
            dtde.acceptDrag(dtde.getDropAction());
            // The SL and TP lines are moved only if dragEnter drew them, so the settings at drag
            // start decide which ones follow the cursor; the offsets are re-read on each move.
            line = iChart.get(KEY_SL);
            if (line != null) {
                double offset = orderUtils.getTpSlOffset(draggingData.getInstrument(), false).doubleValue();
                double slPrice = draggingData.getSide() == OrderSide.BUY ? 
                        yPrice - offset : yPrice + offset;
                line.move(0, slPrice);
            }
            line = iChart.get(KEY_TP);
            if (line != null) {
                double offset = orderUtils.getTpSlOffset(draggingData.getInstrument(), true).doubleValue();
                double tpPrice = draggingData.getSide() == OrderSide.BUY ? 
                        yPrice + offset : yPrice - offset;
                line.move(0, tpPrice);
            }
        }
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
        // Removes all three keys whether or not they exist, then forgets the data, so dropping
        // after leaving the chart submits nothing.
        iChart.remove(KEY);
        iChart.remove(KEY_SL);
        iChart.remove(KEY_TP);
        draggingData = null;
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
        // The previews are cleared on every drop, including one without data.
        iChart.remove(KEY);
        iChart.remove(KEY_SL);
        iChart.remove(KEY_TP);
        // Without stored data the drop is neither accepted nor completed here.
        if (draggingData != null) {
            chartController.switchLayerVisibility(ChartLayer.PENDING_ORDERS, true);

            dtde.acceptDrop(dtde.getDropAction());
            // Price and command come from the drop point itself, not from the last dragOver
            // position.
            double yPrice = valueToYMapper.vy(0, dtde.getLocation().y);
            IEngine.OrderCommand command = getOrderCommand(yPrice, draggingData);
            // The window that contains the drop target component is passed to submitNewOrder
            // together with the instrument, command, price and amount.
            Window win = SwingUtilities.getWindowAncestor(dtde.getDropTargetContext().getComponent());
            orderUtils.submitNewOrder(win, draggingData.getInstrument(), 
                    command, yPrice, draggingData.getAmount());
            // The data is cleared before the drop is reported complete, so no later callback
            // reuses this order.
            draggingData = null;
            dtde.dropComplete(true);
        }
    }
    
}

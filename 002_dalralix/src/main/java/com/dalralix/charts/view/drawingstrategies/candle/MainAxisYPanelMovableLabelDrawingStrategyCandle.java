/*
 * Draws the price label that moves along the main Y axis for the candle that is still forming. It
 * reads the last tick price, bid or ask as chosen by the caller, from the candle data provider. It
 * then positions the label with the value mapper and colours its background by offer side. The
 * provider is held here while formatting, mapping and alerts or orders handling come from the
 * parent.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyAbstract;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class MainAxisYPanelMovableLabelDrawingStrategyCandle
    extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    /**
     * This is the same provider the chart draws from, so the label follows the last requested
     * sequence.
     */
    private final ICombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, ?> dataSequenceProvider;

    public MainAxisYPanelMovableLabelDrawingStrategyCandle(ChartState chartState,
            ValueFormatter valueFormatter, IValueToYMapper valueToYMapper,
            ICombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, ?> dataSequenceProvider,
            IAlertsDrawingManager alertsDrawingManager, OrdersDrawingManager ordersDrawingManager) {
        super(chartState, valueFormatter, valueToYMapper, alertsDrawingManager, ordersDrawingManager);
        this.dataSequenceProvider = dataSequenceProvider;
    }


    /**
     * The opposite flag switches to the other side's last tick price and background colour.
     */
    @Override
    public void drawDataInProgressMark(Graphics g, JComponent jComponent, boolean opposite) {
        BufferedCandlesSequence candleDataSequence = getDataSequenceProvider().getLastRequestedDataSequence().getTimedDataSequence();

        // The label is skipped only when whole-candle tracking is off and the sequence lacks the
        // latest data; either condition alone lets it draw.
        if (!ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING)
            && !candleDataSequence.isLatestDataIncluded()) {
            return;
        }

        double lastPrice = opposite ? getDataSequenceProvider().getOppositeLastTickPrice() : getDataSequenceProvider().getLastTickPrice();
        // Double.MIN_VALUE serves as the marker for a last price that is not known, and no label
        // is drawn in that case.
        if (lastPrice == Double.MIN_VALUE) {
            return;
        }
        // Provider index 0 maps values for the main instrument.
        int y = getValueToYMapper().yv(0, lastPrice);
        OfferSide offerSide = getDataSequenceProvider().getDataDescriptor().getOfferSide();
        Color foregroundColor = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        // XOR picks the bid colour when exactly one of the two holds. For example, a bid chart
        // drawing its own price gets the bid colour, while an ask chart with opposite set also
        // gets the bid colour.
        Color backgroundColor = getChartState().getTheme().getColor(
                offerSide == OfferSide.BID ^ opposite
                ? IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID : IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK
        );

        // Both bounds are strict, so a price mapped exactly to the top or bottom edge, or outside
        // the panel, draws nothing.
        if (y > 0 && y < jComponent.getHeight()) {
            GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foregroundColor, backgroundColor, y);
            GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y, getValueFormatter().formatCandleInProgressPrice(0, lastPrice), foregroundColor);
        }

    }


    public ICombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, ?> getDataSequenceProvider() {
        return dataSequenceProvider;
    }

}

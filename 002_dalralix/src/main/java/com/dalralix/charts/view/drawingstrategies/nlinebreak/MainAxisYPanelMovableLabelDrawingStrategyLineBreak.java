/*
 * Draws the Y-axis marker for the line-break chart's current price: a coloured label box at the
 * last tick price's Y, holding the formatted price. The method reads the last requested sequence,
 * the last tick prices and the offer side, all from the line-break data provider. It draws nothing
 * when the price is absent, or when the sequence lacks the latest data and the chart-wide tracking
 * option is off. The opposite flag switches to the other side's last price and swaps the
 * background colour.
 */
package com.dalralix.charts.view.drawingstrategies.nlinebreak;

import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyAbstract;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class MainAxisYPanelMovableLabelDrawingStrategyLineBreak extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    /**
     * Kept here rather than in the superclass constructor so the label reads line-break sequences
     * and tick prices.
     */
    private final ICombinedDataSequenceProvider<LineBreakData, BufferedLineBreakSequence, ?> dataSequenceProvider;

    public MainAxisYPanelMovableLabelDrawingStrategyLineBreak(ChartState chartState,
                                                              ValueFormatter valueFormatter,
                                                              IValueToYMapper valueToYMapper,
                                                              ICombinedDataSequenceProvider<LineBreakData, BufferedLineBreakSequence, ?> dataSequenceProvider,
                                                              IAlertsDrawingManager alertsDrawingManager,
                                                              OrdersDrawingManager ordersDrawingManager) {
        super(chartState, valueFormatter, valueToYMapper, alertsDrawingManager, ordersDrawingManager);
        this.dataSequenceProvider = dataSequenceProvider;
    }

    @Override
    public void drawDataInProgressMark(Graphics g, JComponent panel, boolean opposite) {
        BufferedLineBreakSequence dataSequence = getDataSequenceProvider().getLastRequestedDataSequence().getTimedDataSequence();

        // The mark still shows for history that excludes the latest data when the tracking option
        // is on; with it off, only a sequence that includes the latest data gets a mark.
        if (!ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING) && !dataSequence.isLatestDataIncluded()) {
            return;
        }

        double lastPrice = opposite ? getDataSequenceProvider().getOppositeLastTickPrice() : getDataSequenceProvider().getLastTickPrice();

        // Double.MIN_VALUE, the smallest positive double, is treated as meaning no tick price is
        // available, so no label is drawn.
        if (lastPrice == Double.MIN_VALUE) {
            return;
        }

        // Index 0 of the main value mapper, the same conversion the bar strategies use, so the
        // label lines up with the bars.
        int y = getValueToYMapper().yv(0, lastPrice);
        OfferSide o = getDataSequenceProvider().getDataDescriptor().getOfferSide();

        Color foregroundColor = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);

        // XOR picks the background: side BID with opposite false gives the BID colour, BID with
        // opposite true gives ASK, and ASK with opposite true gives BID.
        Color backgroundColor = getChartState().getTheme().getColor(((o == OfferSide.BID) ^ opposite) ? IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID :
                IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK);

        GraphicHelper.drawAxisYMovableLabelBg(g, panel, foregroundColor, backgroundColor, y);

        // The price is formatted as an in-progress candle price, with the same foreground colour
        // as the label background.
        GraphicHelper.drawAxisYMovableLabelText(g, panel, y, getValueFormatter().formatCandleInProgressPrice(0, lastPrice), foregroundColor);
    }

    /**
     * Exposes the line-break provider with its full generic type; drawDataInProgressMark reads it
     * through this getter.
     */
    public ICombinedDataSequenceProvider<LineBreakData, BufferedLineBreakSequence, ?> getDataSequenceProvider() {
        return dataSequenceProvider;
    }

}

/*
 * Draws the main Y-axis label that marks the current or opposite last tick price on a Kagi chart.
 * The label is placed at that price's Y and coloured as bid or ask from the provider's offer side.
 * The label is drawn only when throughout tracking is on or the sequence includes the latest data,
 * and only if a price is available. Shared label behaviour, the mapper, the formatter and the
 * theme come from the abstract superclass; this class adds the typed Kagi data provider.
 */
package com.dalralix.charts.view.drawingstrategies.kagi;

import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedKagiSequence;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyAbstract;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class MainAxisYPanelMovableLabelDrawingStrategyKagi extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    /**
     * Typed Kagi provider, used for the last requested sequence, both tick prices and the offer
     * side.
     */
    private final ICombinedDataSequenceProvider<KagiData, BufferedKagiSequence, ?> dataSequenceProvider;

    public MainAxisYPanelMovableLabelDrawingStrategyKagi(ChartState chartState, ValueFormatter valueFormatter,
                                                         final IValueToYMapper valueToYMapper,
                                                         final ICombinedDataSequenceProvider<KagiData, BufferedKagiSequence, ?> dataSequenceProvider,
                                                         final IAlertsDrawingManager alertsDrawingContainer,
                                                         final OrdersDrawingManager ordersDrawingContainer) {

        super(chartState, valueFormatter, valueToYMapper, alertsDrawingContainer, ordersDrawingContainer);
        this.dataSequenceProvider = dataSequenceProvider;
    }


    @Override
    public void drawDataInProgressMark(final Graphics g,final JComponent jComponent, final boolean opposite) {

        // The sequence is read first because its isLatestDataIncluded flag decides, with the
        // tracking setting, whether anything is drawn.
        BufferedKagiSequence dataSequence = getDataSequenceProvider().getLastRequestedDataSequence().getTimedDataSequence();

        // not drawn unless tracking throughout or the sequence includes the latest data
        if (!ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING) && !dataSequence.isLatestDataIncluded()) {
            return;
        }

        // The opposite flag chooses between the opposite and the current last tick price, matching
        // the line drawn in the chart panel.
        final double lastValue = opposite ? getDataSequenceProvider().getOppositeLastTickPrice(): getDataSequenceProvider().getLastTickPrice();

        // Double.MIN_VALUE stands for no price, and no label is drawn.
        if (lastValue == Double.MIN_VALUE) {
            return;
        }

        final int py = this.getValueToYMapper().yv(0, lastValue);
        // Draw background
        OfferSide o = getDataSequenceProvider().getDataDescriptor().getOfferSide();

        final Color foregroundColor = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        // XOR flips the side for the opposite price. Example: with offer side BID and opposite
        // true, the condition is false and the ASK background is used; with side BID and opposite
        // false, the BID background is used.
        final Color backgroundColor = getChartState().getTheme().getColor(o == OfferSide.BID ^ opposite ?
        		IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID : IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK);
        // Background is painted before the text so the price stays visible on top of it.
        GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foregroundColor, backgroundColor, py);

        // The price is formatted as an in-progress candle price at the same Y as the background.
        GraphicHelper.drawAxisYMovableLabelText(g, jComponent, py, getValueFormatter().formatCandleInProgressPrice(0, lastValue), foregroundColor);
    }


    /**
     * Public accessor, also used internally in place of the field.
     */
    public ICombinedDataSequenceProvider<KagiData, BufferedKagiSequence, ?> getDataSequenceProvider() {
        return dataSequenceProvider;
    }
}

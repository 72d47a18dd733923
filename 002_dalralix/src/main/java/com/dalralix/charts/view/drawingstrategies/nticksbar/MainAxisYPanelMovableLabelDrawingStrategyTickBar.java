/*
 * Draws the moving price label on the main chart's Y axis for a tick-bar chart, marking the last
 * tick price of the bar still in progress. On each call the drawing method reads several things
 * through the data provider: the last requested bar sequence, the own-side or opposite last tick
 * price, and the offer side. It maps the price to a Y pixel and then paints a label background and
 * the formatted price text at that height through GraphicHelper.
 */
package com.dalralix.charts.view.drawingstrategies.nticksbar;

import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyAbstract;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class MainAxisYPanelMovableLabelDrawingStrategyTickBar extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    /**
     * Source of the tick-bar sequence, last tick prices and data descriptor;
     * drawDataInProgressMark reads every value it draws from it afresh on each call.
     */
    private final ICombinedDataSequenceProvider<TickBarData, BufferedTickBarSequence, ?>  dataSequenceProvider;

    public MainAxisYPanelMovableLabelDrawingStrategyTickBar( ChartState chartState,
                                                             ValueFormatter valueFormatter,
                                                             IValueToYMapper valueToYMapper,
                                                             ICombinedDataSequenceProvider<TickBarData, BufferedTickBarSequence, ?>  dataSequenceProvider,
                                                             IAlertsDrawingManager alertsDrawingManager,
                                                             OrdersDrawingManager ordersDrawingManager ) {
        super( chartState, valueFormatter, valueToYMapper, alertsDrawingManager, ordersDrawingManager );
        this.dataSequenceProvider = dataSequenceProvider;
    }

    @Override
    public void drawDataInProgressMark( Graphics g, JComponent jComponent, boolean opposite ) {
        BufferedTickBarSequence dataSequence = getDataSequenceProvider().getLastRequestedDataSequence().getTimedDataSequence();
        // The mark is skipped only when the throughout-last-candle tracking option is off and the
        // sequence does not include the latest data; either one alone is enough to go on drawing.
        if ( !ChartSettings.getBoolean( ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING ) && !dataSequence.isLatestDataIncluded() ) {
            return;
        }

        // The opposite flag picks the opposite side's last tick price instead of the provider's
        // own; a price equal to Double.MIN_VALUE ends the call, so no label is drawn for it.
        double lastPrice = opposite ? getDataSequenceProvider().getOppositeLastTickPrice() : getDataSequenceProvider().getLastTickPrice();
        if ( lastPrice == Double.MIN_VALUE ) {
            return;
        }

        int y = getValueToYMapper().yv( 0, lastPrice );
        OfferSide offerSide = getDataSequenceProvider().getDataDescriptor().getOfferSide();
        Color foregroundColor = getChartState().getTheme().getColor( IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND );
        // XOR flips the colour for the opposite side: BID with opposite false gives the BID
        // background, BID with opposite true gives ASK, ASK with opposite true gives BID, and ASK
        // with opposite false gives ASK.
        Color backgroundColor = getChartState().getTheme().getColor(( offerSide == OfferSide.BID ) ^ opposite
            ? IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID
            : IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK );
        // The background is painted before the text so the text lands on top; both use the same y
        // and foreground colour.
        GraphicHelper.drawAxisYMovableLabelBg( g, jComponent, foregroundColor, backgroundColor, y );
        GraphicHelper.drawAxisYMovableLabelText( g, jComponent, y, getValueFormatter().formatCandleInProgressPrice( 0, lastPrice ), foregroundColor );
    }

    public ICombinedDataSequenceProvider<TickBarData, BufferedTickBarSequence, ?> getDataSequenceProvider() {
        return dataSequenceProvider;
    }
}

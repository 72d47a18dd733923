/*
 * Tick-chart variant of the movable Y-axis labels: it draws the current ask and bid prices of the
 * in-progress tick as two axis labels. Shared collaborators go to the abstract parent. Tick data
 * is read from the first data sequence provider of the multi-instrument provider, and instrument
 * index 0 is used for Y mapping and price formatting.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class MainAxisYPanelMovableLabelDrawingStrategyTick extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    /**
     * Multi-instrument provider; only its provider at index 0 is read by this class.
     */
    private final MICombinedTicksSequenceProvider miDataSequenceProvider;

    public MainAxisYPanelMovableLabelDrawingStrategyTick(
            ValueFormatter valueFormatter,
            ChartState chartState,
            IValueToYMapper valueToYMapper,
            MICombinedTicksSequenceProvider miDataSequenceProvider,
            IAlertsDrawingManager alertsDrawingManager, OrdersDrawingManager ordersDrawingManager) {

        super(chartState, valueFormatter, valueToYMapper, alertsDrawingManager, ordersDrawingManager);

        this.miDataSequenceProvider = miDataSequenceProvider;
    }

    @Override
    public void drawDataInProgressMark(Graphics g, JComponent component, boolean secondary) {
        // Draws nothing for the secondary call or when the current best price layer is hidden.
        if( chartState.isLayerVisible(ChartLayer.CURRENT_BEST_PRICE) && !secondary) {
            // No tick in progress yet means no labels are drawn.
            TickData lastTick = getDataSequenceProvider().getInProgressData();
            if (lastTick==null) {
                return;
            }
            // Index 0 matches the provider chosen in getDataSequenceProvider, so the prices map
            // against the same instrument's scale.
            int yAsk = getValueToYMapper().yv(0, lastTick.ask);
            int yBid = getValueToYMapper().yv(0, lastTick.bid);
            Color foregroundColor = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
            Color backgroundColorAsk = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK);
            Color backgroundColorBid = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID);
            // Each background is painted before its text. The bid is drawn after the ask, so the
            // bid label is on top where the two overlap.
            GraphicHelper.drawAxisYMovableLabelBg(g, component, foregroundColor, backgroundColorAsk, yAsk);
            GraphicHelper.drawAxisYMovableLabelText(g, component, yAsk, getValueFormatter().formatCandleInProgressPrice(0, lastTick.ask), foregroundColor);
            GraphicHelper.drawAxisYMovableLabelBg(g, component, foregroundColor, backgroundColorBid, yBid);
            GraphicHelper.drawAxisYMovableLabelText(g, component, yBid, getValueFormatter().formatCandleInProgressPrice(0, lastTick.bid), foregroundColor);
        }
    }

    /**
     * Always returns the provider at index 0 of the multi-instrument provider.
     */
    public ICombinedDataSequenceProvider<TickData, BufferedTicksSequence, ?> getDataSequenceProvider() {
        return miDataSequenceProvider.getDataSequenceProvider(0);
    }
}

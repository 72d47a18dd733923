/*
 * Supplies the last-price label for charts built from price-aggregated data. It reads the last
 * tick price, or the opposite side's last tick price, from the combined data provider. The
 * abstract label strategy's draw calls it once for each visible best-price layer. No label is
 * drawn when the latest data is not loaded and tracking is off, when no price is known, or when
 * the price falls outside the panel; the background colour tells bid from ask.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Moving last price label on the main y axis of renko, range bar and point and figure charts, taken
 * from the provider's last tick price of the chart's (or the opposite) offer side.
 */
public class MainAxisYPanelMovableLabelDrawingStrategyPriceAggregation<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>>
        extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    private final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;

    public MainAxisYPanelMovableLabelDrawingStrategyPriceAggregation(ChartState chartState, ValueFormatter valueFormatter,
            IValueToYMapper valueToYMapper, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            IAlertsDrawingManager alertsDrawingManager, OrdersDrawingManager ordersDrawingManager) {
        super(chartState, valueFormatter, valueToYMapper, alertsDrawingManager, ordersDrawingManager);
        this.dataSequenceProvider = dataSequenceProvider;
    }

    @Override
    public void drawDataInProgressMark(Graphics g, JComponent jComponent, boolean opposite) {
        // Only the last requested sequence is checked: if it does not include the latest data and
        // the throughout-tracking setting is off, no label is drawn.
        TDS dataSequence = dataSequenceProvider.getLastRequestedDataSequence().getTimedDataSequence();
        if (!ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING) && !dataSequence.isLatestDataIncluded()) {
            return;
        }
        double lastPrice = opposite ? dataSequenceProvider.getOppositeLastTickPrice() : dataSequenceProvider.getLastTickPrice();
        // Double.MIN_VALUE, the smallest positive double, and NaN are both treated as having no
        // price.
        if (lastPrice == Double.MIN_VALUE || Double.isNaN(lastPrice)) {
            return;
        }
        int y = getValueToYMapper().yv(0, lastPrice);
        OfferSide offerSide = dataSequenceProvider.getDataDescriptor().getOfferSide();
        Color foreground = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        // The XOR swaps the side for the opposite label: a BID chart gets the bid colour for its
        // own price and the ask colour for the opposite one, and an ASK chart gets the reverse.
        Color background = getChartState().getTheme().getColor(offerSide == OfferSide.BID ^ opposite
                ? IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID : IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK);
        // The y must be strictly inside the panel, so a price mapped to row 0 or to the bottom
        // edge or below gets no label.
        if (y > 0 && y < jComponent.getHeight()) {
            GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foreground, background, y);
            GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y, getValueFormatter().formatCandleInProgressPrice(0, lastPrice), foreground);
        }
    }
}

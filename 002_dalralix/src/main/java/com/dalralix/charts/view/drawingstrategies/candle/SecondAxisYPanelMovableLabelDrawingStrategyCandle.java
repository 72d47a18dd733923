/*
 * Draws movable value labels on a Y axis panel for the chart's second instrument, which is
 * provider and mapper index 1. It extends the main axis label strategy and overrides two marks.
 * One is the in-progress price label, read from the second provider's last tick. The other is the
 * cursor label, converted from the mouse Y position. Both draw nothing unless the chart holds at
 * least two instruments.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.dataprovider.datasequence.CombinedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyAbstract;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class SecondAxisYPanelMovableLabelDrawingStrategyCandle extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    /**
     * Combined candle providers by instrument index; only index 1 is read here, both for the last
     * requested sequence and for the last tick prices.
     */
    private final MICombinedCandlesSequenceProvider miCandlesDataSequenceProvider;

    public SecondAxisYPanelMovableLabelDrawingStrategyCandle(ChartState chartState, ValueFormatter valueFormatter,
                                                             IValueToYMapper valueToYMapper, MICombinedCandlesSequenceProvider miDataSequenceProvider,
                                                             IAlertsDrawingManager alertsDrawingManager, OrdersDrawingManager ordersDrawingManager) {
        super(chartState, valueFormatter, valueToYMapper, alertsDrawingManager, ordersDrawingManager);
        miCandlesDataSequenceProvider = miDataSequenceProvider;
    }

    @Override
    public void drawDataInProgressMark(Graphics g, JComponent jComponent, boolean opposite) {
        // Index 1 below only exists with a second instrument, so with fewer than two instruments
        // nothing is drawn.
        if (getChartState().getInstrumentsCount() >= 2) {
            //Draw nothing if last candle is out of display data
            BufferedCandlesSequence dataSequence = ((CombinedCandlesSequence) miCandlesDataSequenceProvider.getDataSequenceProvider(1).
                    getLastRequestedDataSequence()).getTimedDataSequence();
            // With throughout last candle tracking turned off, the label is hidden whenever the
            // last requested sequence does not include the latest data.
            if (!ChartSettings.getBoolean(ChartSettings.Option.THROUGHOUT_LAST_CANDLE_TRACKING) && !dataSequence.isLatestDataIncluded()) {
                return;
            }
            // The opposite flag selects the other side's last tick price instead of the price for
            // the provider's own offer side.
            double lastPrice = opposite ? miCandlesDataSequenceProvider.getDataSequenceProvider(1).getOppositeLastTickPrice() : miCandlesDataSequenceProvider.getDataSequenceProvider(1).getLastTickPrice();
            // Double.MIN_VALUE is treated as no tick price being available, so no label is drawn.
            if (lastPrice == Double.MIN_VALUE) {
                return;
            }
            // Maps the price to a pixel row on this axis with the value mapper for instrument
            // index 1.
            int y = getValueToYMapper().yv(1, lastPrice);
            OfferSide o = miCandlesDataSequenceProvider.getDataSequenceProvider(1).getDataDescriptor().getOfferSide();
            Color foregroundColor = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
            // The bid background is chosen when exactly one of "provider is BID" and "opposite"
            // holds. For example, an ASK provider with opposite true gives false ^ true, so the
            // label gets the bid background.
            Color backgroundColor = getChartState().getTheme().getColor(o == OfferSide.BID ^ opposite ? IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID :
                    IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK);
            // Both bounds are exclusive, so a label at row 0 or at the component height is not
            // drawn.
            if (y > 0 && y < jComponent.getHeight()) {
                GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foregroundColor, backgroundColor, y, false);
                GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y,
                        getValueFormatter().formatCandleInProgressPrice(1, lastPrice),
                        foregroundColor);
            }

        }
    }

    @Override
	protected void drawMouseCursorMark(Graphics g, JComponent jComponent,
			int curMouseY) {
		// Without a second instrument there is no index 1 scale, so no cursor label is drawn on
		// this axis.
		if(getChartState().getInstrumentsCount() >= 2){
			Color fg = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
            GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, fg,
                    getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND),
                    curMouseY, false);

            // The cursor row is mapped back to a value on instrument index 1's scale and formatted
            // as that instrument's cursor value.
            GraphicHelper.drawAxisYMovableLabelText(g, jComponent, curMouseY,
                    getValueFormatter().formatMouseCursorValue(1, getValueToYMapper().vy(1, curMouseY)),
                    fg);
		}
	}

}

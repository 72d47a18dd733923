/*
 * Draws the movable price labels on the Y axis panel for the second instrument of a tick chart.
 * These are the current ask and bid of the in-progress tick, and the value under the mouse cursor.
 * Both paths skip drawing unless the chart holds at least two instruments. Both convert between
 * price and pixel through the shared value-to-Y mapper, using instrument index 1. Each label is
 * drawn as a background call followed by a text call, so the text lands on top.
 */
package com.dalralix.charts.view.drawingstrategies.tick;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyAbstract;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class SecondAxisYPanelMovableLabelDrawingStrategyTick extends MainAxisYPanelMovableLabelDrawingStrategyAbstract {

    /**
     * Combined tick provider. Index 1 selects the second instrument's sequence, whose in-progress
     * tick supplies the ask and bid labels.
     */
    private final MICombinedTicksSequenceProvider miTicksDataSequenceProvider;


    public SecondAxisYPanelMovableLabelDrawingStrategyTick(ChartState chartState, ValueFormatter valueFormatter, IValueToYMapper valueToYMapper,
        MICombinedTicksSequenceProvider miDataSequenceProvider, IAlertsDrawingManager alertsDrawingManager, OrdersDrawingManager ordersDrawingManager) {
        super(chartState, valueFormatter, valueToYMapper, alertsDrawingManager, ordersDrawingManager);
        this.miTicksDataSequenceProvider = miDataSequenceProvider;
    }


	@Override
	public void drawDataInProgressMark(Graphics canvas, JComponent component, boolean opposite) {
		// Nothing is drawn for the opposite side of the panel.
		if(opposite == true) {
			return;
		}
        if (getChartState().getInstrumentsCount() < 2) {
            return;
        }
        if (!getChartState().isLayerVisible(ChartLayer.CURRENT_BEST_PRICE)) {
            return;
        }
        // The cast expects the second sequence to yield TickData. When no tick is in progress, no
        // labels are drawn.
        final TickData tickData = (TickData) miTicksDataSequenceProvider.getDataSequenceProvider(1).getInProgressData();
        if (tickData == null) {
            return;
        }
        // Ask and bid each get their own Y coordinate on the second instrument's scale and are
        // placed independently of each other.
        int topLeftY = getValueToYMapper().yv(1, tickData.ask);
        int bottomLeftY = getValueToYMapper().yv(1, tickData.bid);
        Color labelForeground = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        Color rectLabelAsk = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_ASK);
        Color rectLabelBid = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND_BID);

        // The ask label is painted before the bid label, so where the two rectangles overlap the
        // bid label covers the ask label.
        GraphicHelper.drawAxisYMovableLabelBg(canvas, component, labelForeground, rectLabelAsk, topLeftY, false);
        GraphicHelper.drawAxisYMovableLabelText(canvas, component, topLeftY, getValueFormatter().formatCandleInProgressPrice(1, tickData.ask), labelForeground);
        GraphicHelper.drawAxisYMovableLabelBg(canvas, component, labelForeground, rectLabelBid, bottomLeftY, false);
        GraphicHelper.drawAxisYMovableLabelText(canvas, component, bottomLeftY, getValueFormatter().formatCandleInProgressPrice(1, tickData.bid), labelForeground);
	}

    @Override
    protected void drawMouseCursorMark(Graphics g, JComponent component, int curMouseY) {
        // Same two-instrument check as the in-progress mark, but with no layer-visibility check.
        if (getChartState().getInstrumentsCount() < 2) {
            return;
        }
        Color labelForeground = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        Color rectLabelBackground = getChartState().getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND);
        GraphicHelper.drawAxisYMovableLabelBg(g, component, labelForeground, rectLabelBackground, curMouseY, false);
        // vy turns the mouse pixel row back into a value on instrument 1's scale, which is then
        // formatted as the cursor label.
        GraphicHelper.drawAxisYMovableLabelText(g, component, curMouseY, getValueFormatter().formatMouseCursorValue(1, getValueToYMapper().vy(1, curMouseY)), labelForeground);
    }

}

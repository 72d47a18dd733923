/*
 * Paints a fixed 12x12 color swatch for one instrument slot, reading colors from the chart theme
 * on every paint so theme changes appear on the next repaint. Slot 0 is split diagonally into bull
 * and bear colors, and slots 1 to 4 are solid squares.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

/**
 * Simple colored label for custom instruments color switches.
 */
public class InstrumentColorLabel extends JComponent {

    private static final long serialVersionUID = 1L;

    public static final int SIZE = 12;

    private final int idx;
    private final ChartState chartState;

    private GeneralPath positiveTriangle;
    private GeneralPath negativeTriangle;

    public InstrumentColorLabel(int idx, ChartState chartState) {
        this.idx = idx;
        this.chartState = chartState;

        // Preferred, maximum and minimum sizes are all SIZE, so layouts keep the swatch square at
        // 12 px.
        setPreferredSize(new Dimension(SIZE, SIZE));
        setMaximumSize(new Dimension(SIZE, SIZE));
        setMinimumSize(new Dimension(SIZE, SIZE));

        // Triangles are built only for slot 0; both use the diagonal from (12, 0) to (0, 12), with
        // the first covering the top-left half and the second the bottom-right half.
        if (idx == 0) {
            // candle
            positiveTriangle = new GeneralPath();
            positiveTriangle.moveTo((float) 0, (float) 0);
            positiveTriangle.lineTo((float) SIZE, (float) 0);
            positiveTriangle.lineTo((float) 0, (float) SIZE);
            positiveTriangle.closePath();

            negativeTriangle = new GeneralPath();
            negativeTriangle.moveTo((float) SIZE, (float) SIZE);
            negativeTriangle.lineTo((float) SIZE, (float) 0);
            negativeTriangle.lineTo((float) 0, (float) SIZE);
            negativeTriangle.closePath();
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (idx == 0) {
            Color positiveColor = chartState.getTheme().getColor(IChartTheme.ColoredElement.CANDLE_BULL);
            g2d.setColor(positiveColor);
            g2d.fill(positiveTriangle);

            Color negativeColor = chartState.getTheme().getColor(IChartTheme.ColoredElement.CANDLE_BEAR);
            g2d.setColor(negativeColor);
            g2d.fill(negativeTriangle);
        } else {
            Color color;
            // Slots 1 to 4 map to the second through fifth instrument colors; any other index is
            // accepted by the constructor but throws here when the label first paints.
            switch (idx) {
                case 1: color = chartState.getTheme().getColor(IChartTheme.ColoredElement.SECOND_INSTRUMENT);
                        break;
                case 2: color = chartState.getTheme().getColor(IChartTheme.ColoredElement.THIRD_INSTRUMENT);
                        break;
                case 3: color = chartState.getTheme().getColor(IChartTheme.ColoredElement.FOURTH_INSTRUMENT);
                        break;
                case 4: color = chartState.getTheme().getColor(IChartTheme.ColoredElement.FIFTH_INSTRUMENT);
                        break;
                default :
                    throw new IllegalStateException("Unsupported provider index");
            }
            g2d.setColor(color);

            g2d.fillRect(0, 0, SIZE, SIZE);
        }
    }
}

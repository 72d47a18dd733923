package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.IVisualisationDrawingStrategy;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Candle charts mix presentation types (each instrument has its own), so every visualisation draws
 * and each one takes the instruments shown its way.
 */
public class CandleRawDataStrategy implements IDrawingStrategy {

    private final IVisualisationDrawingStrategy[] strategies;

    public CandleRawDataStrategy(IVisualisationDrawingStrategy... strategies) {
        this.strategies = strategies;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        for (IVisualisationDrawingStrategy strategy : strategies) {
            strategy.draw(g, jComponent);
        }
    }
}

package com.dalralix.charts.view.swing;

import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Graphics;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * A part of a chart (chart canvas, axis, ...) painted by its drawing strategies, in the order they were
 * added: the first paints the bottom layer.
 */
public abstract class AbstractPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final List<IDrawingStrategy> drawingStrategies = new CopyOnWriteArrayList<IDrawingStrategy>();

    public AbstractPanel() {
        super(null);
        setOpaque(true);
    }

    public void addDrawingStrategy(IDrawingStrategy drawingStrategy) {
        drawingStrategies.add(drawingStrategy);
    }

    public void removeDrawingStrategy(IDrawingStrategy drawingStrategy) {
        drawingStrategies.remove(drawingStrategy);
    }

    public List<IDrawingStrategy> getDrawingStrategies() {
        return drawingStrategies;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        for (IDrawingStrategy drawingStrategy : drawingStrategies) {
            drawingStrategy.draw(g, this);
        }
    }
}

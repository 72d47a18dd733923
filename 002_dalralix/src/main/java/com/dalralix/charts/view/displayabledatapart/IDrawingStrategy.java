package com.dalralix.charts.view.displayabledatapart;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Paints one layer of a chart panel (data, grid, labels, ...) onto the panel's graphics.
 */
public interface IDrawingStrategy {

    void draw(Graphics g, JComponent jComponent);
}

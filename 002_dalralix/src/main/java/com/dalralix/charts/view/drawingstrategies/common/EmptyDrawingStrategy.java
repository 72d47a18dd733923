/*
 * Provides a drawing strategy whose draw call paints nothing on the component.
 */
package com.dalralix.charts.view.drawingstrategies.common;

import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Graphics;

import javax.swing.JComponent;

public class EmptyDrawingStrategy implements IDrawingStrategy {

    @Override
    public void draw(Graphics g, JComponent jComponent) {
    }
}

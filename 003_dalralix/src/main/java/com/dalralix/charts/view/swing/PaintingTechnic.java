/*
 * Drawing strategy that paints onto a Swing component through its graphics context.
 */
package com.dalralix.charts.view.swing;

import java.awt.Graphics;

import javax.swing.JComponent;

public interface PaintingTechnic {
    void paint(Graphics g, JComponent c);
}

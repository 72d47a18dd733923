package com.dalralix.charts.listeners.zoomtoarea;

import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Mouse, key and focus handling of the meta drawings (measuring candles) of a chart panel.
 */
public interface MetaDrawingsMouseController extends FocusListener {

    void mousePressed(MouseEvent e);

    void mouseReleased(MouseEvent e);

    void mouseDragged(MouseEvent e);

    void keyPressed(KeyEvent e);
}

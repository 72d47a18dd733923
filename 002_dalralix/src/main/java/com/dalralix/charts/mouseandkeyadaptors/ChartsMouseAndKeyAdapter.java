package com.dalralix.charts.mouseandkeyadaptors;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Base of the mouse and key handlers of a chart's panels; remembers whether the mouse is over the panel.
 */
public abstract class ChartsMouseAndKeyAdapter extends MouseAdapter implements KeyListener {

    protected boolean mouseOverPane;

    @Override
    public void mouseEntered(MouseEvent e) {
        mouseOverPane = true;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        mouseOverPane = false;
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }
}

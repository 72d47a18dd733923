/*
 * A Swing Timer ticking every 100 ms advances the angle and fires a "tick" property change.
 * applyPropertyChange turns that change, and "running", into a repaint of the layer. paint draws
 * the overlay and arc only while running is true.
 */
package com.dalralix.dds2.greed.service.wiki;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JLayer;
import javax.swing.Timer;
import javax.swing.plaf.LayerUI;

/**
 * Busy indicator over a dialog's content while a document loads: the content is dimmed and a
 * turning arc is drawn in its middle, between start() and stop().
 */
public class WaitLayerUI extends LayerUI<Container> {

    private static final long serialVersionUID = -2569547960924440416L;

    private static final int ARC_SIZE = 40;
    /**
     * Twelve steps of 30 degrees make a full turn, about 1.2 s at 100 ms each.
     */
    private static final int STEP_DEGREES = 30;

    private volatile boolean running;
    private int angle;
    private final Timer timer = new Timer(100, e -> {
        // The modulo keeps the angle within 0..330.
        angle = (angle + STEP_DEGREES) % 360;
        firePropertyChange("tick", 0, 1);
    });

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        if (!running) {
            return;
        }
        // Drawing on a copy keeps the composite, stroke and hints off the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            // Half-transparent grey over the painted content dims it; the composite is reset
            // afterwards so the arc is opaque.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
            g2.setColor(Color.LIGHT_GRAY);
            g2.fillRect(0, 0, c.getWidth(), c.getHeight());
            g2.setComposite(AlphaComposite.SrcOver);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setStroke(new BasicStroke(4));
            g2.setColor(Color.DARK_GRAY);
            // Centred: for a 200x100 component the arc box starts at (80,30); the negative start
            // angle turns the arc clockwise as angle grows, and 270 degrees leaves a gap.
            g2.drawArc((c.getWidth() - ARC_SIZE) / 2, (c.getHeight() - ARC_SIZE) / 2, ARC_SIZE, ARC_SIZE, -angle, 270);
        } finally {
            g2.dispose();
        }
    }

    @Override
    public void applyPropertyChange(java.beans.PropertyChangeEvent evt, JLayer<? extends Container> layer) {
        if ("tick".equals(evt.getPropertyName()) || "running".equals(evt.getPropertyName())) {
            layer.repaint();
        }
    }

    public void start() {
        running = true;
        timer.start();
        firePropertyChange("running", false, true);
    }

    public void stop() {
        running = false;
        timer.stop();
        firePropertyChange("running", true, false);
    }
}

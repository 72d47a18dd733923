/*
 * Draws the label's normal text and look through a translucent composite, so callers can fade it
 * by changing alpha and repainting.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.ui.components.label.CommonLabel;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.SwingConstants;

/**
 * Tells over the tick buttons why they are locked; it fades by its alpha (1 opaque, 0 invisible).
 */
public class StatusLabel extends CommonLabel {

    private static final long serialVersionUID = -5166021315567318236L;

    private float alpha = 1f;

    public StatusLabel() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setOpaque(false);
    }

    public void setAlpha(float alpha) {
        // Clamps to the range AlphaComposite accepts: 1.4 becomes 1 and -0.2 becomes 0, so paint
        // never gets an invalid value.
        this.alpha = Math.max(0f, Math.min(1f, alpha));
    }

    public float getAlpha() {
        return alpha;
    }

    @Override
    public void paint(Graphics g) {
        // The composite is set on a copy of the graphics, so siblings painted afterwards are not
        // faded.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        super.paint(g2d);
        g2d.dispose();
    }
}

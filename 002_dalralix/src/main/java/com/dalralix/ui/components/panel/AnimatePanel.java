/*
 * Animates a component's bounds with a Swing timer: show places the component at the from
 * rectangle, makes it visible and starts stepping toward the to rectangle. setFrom and setTo must
 * be called before show, since both are read on every step. After the last forward step the timer
 * stops, or, with autoHide, restarts after a pause to run the same steps in reverse and then hide
 * the component.
 */
package com.dalralix.ui.components.panel;

import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Slides a component from one place to another: show(true) makes it visible at the start and
 * moves it to the end; with autoHide it waits there and slides back, then hides.
 */
public class AnimatePanel {

    private static final int STEP_MS = 20;
    /**
     * At 20 ms per step, one slide takes about 15 × 20 = 300 ms.
     */
    private static final int STEPS = 15;
    private static final int PAUSE_MS = 3000;

    private final JComponent component;
    private final Timer timer;
    private Rectangle from;
    private Rectangle to;
    private boolean autoHide;
    private boolean backwards;
    private int step;

    public AnimatePanel(JComponent component) {
        this.component = component;
        timer = new Timer(STEP_MS, e -> nextStep());
    }

    public void setFrom(Rectangle from) {
        this.from = from;
    }

    public void setTo(Rectangle to) {
        this.to = to;
    }

    public boolean isRunning() {
        return timer.isRunning();
    }

    public void show(boolean autoHide) {
        this.autoHide = autoHide;
        backwards = false;
        step = 0;
        component.setBounds(from);
        component.setVisible(true);
        timer.setInitialDelay(0);
        timer.start();
    }

    /**
     * Stops at once and hides the component.
     */
    public void stop() {
        timer.stop();
        component.setVisible(false);
    }

    private void nextStep() {
        step++;
        // Fraction of the way covered: at step 5 of 15, a move of x from 0 to 300 puts x at
        // round(300 × 0.333) = 100.
        float done = (float) step / STEPS;
        Rectangle start = backwards ? to : from;
        Rectangle end = backwards ? from : to;
        component.setBounds(start.x + Math.round((end.x - start.x) * done), start.y + Math.round((end.y - start.y) * done),
                start.width + Math.round((end.width - start.width) * done), start.height + Math.round((end.height - start.height) * done));
        if (step < STEPS) {
            return;
        }
        timer.stop();
        if (backwards) {
            component.setVisible(false);
        } else if (autoHide) {
            backwards = true;
            step = 0;
            // The return trip's first step waits the 3000 ms pause, and later steps keep the 20 ms
            // delay.
            timer.setInitialDelay(PAUSE_MS);
            timer.start();
        }
    }
}

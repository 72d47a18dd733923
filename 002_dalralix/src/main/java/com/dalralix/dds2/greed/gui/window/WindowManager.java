/*
 * Places Swing frames in a staggered grid on the screen where each frame opens, with one manager
 * per screen device created when the class loads. getWindowManager picks a manager by the frame's
 * top-left corner, and layout then puts the frame in the first free one of five slots. The slot
 * index decides how many grid steps calculatePivot takes from the screen's starting point. A
 * window listener frees the slot when the frame closes, so later frames can reuse its position.
 */
package com.dalralix.dds2.greed.gui.window;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(WindowManager.class);
    /**
     * Sized by the screen count at class load, so screens attached later have no manager of their
     * own.
     */
    private static final WindowManager[] INSTANCES = new WindowManager[GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length];

    private static final int DEFAULT_OFFSET = 100;
    private Point initialPivot;
    private Point pivot;
    private Rectangle screenBounds;

    /**
     * Five slots: slot 0 sits at the starting point, and slot i is i grid steps away from it.
     */
    private JFrame[] frames = new JFrame[5];

    static {
        GraphicsDevice[] screenDevices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        for (int i = 0; i < screenDevices.length; i++) {
            GraphicsDevice gd = screenDevices[i];
            Rectangle bounds = gd.getDefaultConfiguration().getBounds();
            INSTANCES[i] = new WindowManager(bounds.x + DEFAULT_OFFSET, bounds.y + DEFAULT_OFFSET, bounds);
        }
    }

    /**
     * Chooses the manager for the screen that holds the frame's top-left corner. When that point
     * is on no screen known at class load, the first screen's manager is used.
     */
    public static WindowManager getWindowManager(JFrame frame) {

        Point location = frame.getLocation();
        GraphicsDevice[] screenDevices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();

        // Both lengths are checked because the current screen list can be longer than the one seen
        // at class load.
        for (int i = 0; i < screenDevices.length && i < INSTANCES.length; i++) {

            if (screenDevices[i].getDefaultConfiguration().getBounds().contains(location)) {
                return INSTANCES[i];
            }
        }

        return INSTANCES[0];
    }

    private WindowManager(int initialX, int initialY, Rectangle screenBounds) {
        this.initialPivot = new Point(initialX, initialY);
        this.pivot = new Point(initialX, initialY);
        this.screenBounds = screenBounds;
    }

    public void layout(JFrame frame) {

        Dimension frameSize = frame.getSize();
        // Every layout starts from the starting point rather than the last position, so a slot's
        // position never depends on earlier placements.
        Point newPivot = new Point(initialPivot);

        if (frames[0] != null) {

            boolean found = false;
            for (int i = 1; i < frames.length; i++) {

                // The pivot moves one step before each slot is checked, so slot i ends up i steps
                // from the start.
                calculatePivot(newPivot, frameSize.width, frameSize.height);

                if (frames[i] == null) {
                    frames[i] = frame;
                    pivot = newPivot;
                    found = true;
                    break;
                }

            }
            // When all five slots are taken, the error is logged and the frame goes to the pivot
            // stored by the last placement.
            if (!found) {
                LOGGER.error("Something wrong happened");

            }
        } else {
            frames[0] = frame;
            pivot = newPivot;
        }

        frame.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                processClosing();
            }

            public void windowClosed(WindowEvent e) {
                processClosing();
            }

            // Both closing events call this, but removing the listener on the first call means the
            // slot is cleared once.
            private void processClosing() {
                for (int i = 0; i < frames.length; i++) {
                    if (frames[i] == frame) {
                        frames[i] = null;
                        break;
                    }
                }
                frame.removeWindowListener(this);
            }

        });

        frame.setLocation(pivot);

    }

    /**
     * Moves right by one frame width and, when the frame would not fit, moves to the next row.
     * When that row would not fit either, it goes back to the start. With a 1920x1440 screen at
     * (0,0), a start of (100,100) and an 800x600 frame, one step gives (900,100). The next gives
     * 900+1600 > 1920 and 100+1200 < 1440, so (100,700).
     */
    private void calculatePivot(Point pivot, int frameX, int frameY) {

        if (pivot.x + frameX * 2 > screenBounds.x + screenBounds.width) {
            if (pivot.y + frameY * 2 < screenBounds.y + screenBounds.height) {
                pivot.setLocation(initialPivot.x, pivot.y + frameY);
            } else {
                pivot.setLocation(initialPivot);
            }
        } else {
            pivot.setLocation(pivot.x + frameX, pivot.y);
        }
    }

}

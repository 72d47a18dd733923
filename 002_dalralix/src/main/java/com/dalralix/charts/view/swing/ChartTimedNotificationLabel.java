/*
 * Shows a short-lived notification in the top-right corner of its parent chart container. proceed
 * moves the work onto the event dispatch thread, where proceedAWT chooses the icon and text,
 * places the label and starts a one-shot Swing Timer that hides it. The timer's delay comes from
 * the notification type. Each call stops any running timer first, so the latest notification
 * restarts the countdown, and a null type hides the label at once.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.ui.laf.DynamicBufferedImage;
import com.dalralix.util.ImageFactory;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Notification label. After setup remains visible for some timeout.
 */
public class ChartTimedNotificationLabel extends JLocalizableLabel {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by every label, so when checkIconGreyscale changes the image inside one of these
     * icons, the change applies to all labels using it.
     */
    private static final Icon LOCK_ICON = ImageFactory.getIcon("lock.png", ImageFactory.ImageType.MANUAL_GREYSCALE, null);
    private static final Icon UNLOCK_ICON = ImageFactory.getIcon("unlock.png", ImageFactory.ImageType.MANUAL_GREYSCALE, null);

    /**
     * Define notification type.
     */
    public enum NotificationType {

        /**
         * Chart has been locked.
         */
        CHART_LOCKED(2000),

        /**
         * Chart has been unlocked.
         */
        CHART_UNLOCKED(2000),

        /**
         * Tooltip for locked chart while dragging.
         */
        DRAG_TO_UNLOCK(3000);

        /**
         * Display time in milliseconds, passed to the Swing Timer as its initial delay.
         */
        private int timeout;

        NotificationType(int timeout) {
            this.timeout = timeout;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    private final ChartState chartState;
    private final Timer timer;

    public ChartTimedNotificationLabel(ChartState chartState) {
        this.chartState = chartState;
        setHorizontalTextPosition(SwingConstants.LEFT);
        timer = new Timer(0, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        // Fires once, so the label is hidden after a single timeout rather than repeatedly.
        timer.setRepeats(false);
    }

    /**
     * Proceed changes.
     */
    public void proceed(final NotificationType type) {
        // Swing components must be changed on the event dispatch thread; from any other thread the
        // work is queued with invokeLater and runs later.
        if (SwingUtilities.isEventDispatchThread()) {
            proceedAWT(type);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    proceedAWT(type);
                }
            });
        }
    }

    /**
     * All in AWT.
     */
    void proceedAWT(NotificationType type) {
        if (timer.isRunning()) timer.stop();
        if (type == null) {
            setVisible(false);
            return;
        }

        // The label must already be in a container, because the parent's width is used below to
        // place it.
        Container parent = getParent();
        switch (type) {
            case CHART_LOCKED:
                checkIconGreyscale(LOCK_ICON);
                setIcon(LOCK_ICON);
                setText(null);
                break;
            case CHART_UNLOCKED:
                checkIconGreyscale(UNLOCK_ICON);
                setIcon(UNLOCK_ICON);
                setText(null);
                break;
            case DRAG_TO_UNLOCK:
                checkIconGreyscale(LOCK_ICON);
                setIcon(LOCK_ICON);
                setText("label.drag.to.unlock.chart");
                break;
            default:
                throw new IllegalStateException("Unknown notification type.");
        }
        Dimension size = getPreferredSize();
        // Right-aligned with a 20 px margin from the right and top edges; for example, a parent
        // width of 500 and a preferred width of 100 give x = 500 - 20 - 100 = 380.
        setBounds(parent.getWidth() - 20 - size.width, 20, size.width, size.height);
        timer.setInitialDelay(type.getTimeout());
        timer.start();

        setForeground(chartState.getTheme().getColor(IChartTheme.ColoredElement.META));
        setVisible(true);
        parent.invalidate();
    }

    private void checkIconGreyscale(Icon icon) {
        Color bg = chartState.getTheme().getColor(IChartTheme.ColoredElement.BACKGROUND);
        // A sum below 384 means the average channel is under 128; for example, a background of
        // (40, 40, 40) sums to 120 and takes the 200 branch. The cast requires the icon's image to
        // be a DynamicBufferedImage.
        if (bg.getRed() + bg.getGreen() + bg.getBlue() < 384) {
            ((DynamicBufferedImage) ((ImageIcon) icon).getImage()).changeArg(200);
        } else {
            ((DynamicBufferedImage) ((ImageIcon) icon).getImage()).changeArg(0);
        }
    }
}

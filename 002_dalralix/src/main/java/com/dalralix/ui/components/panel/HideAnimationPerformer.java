/*
 * Collapses and expands a `HidablePanel`. To start, it paints the wrapped component into an image
 * and installs a `JPanel` that draws that image as the panel's only child, under a null layout. A
 * Swing `Timer` then shrinks or grows that image panel's height (`tempHeight`) by `step` pixels
 * per tick until it reaches 0 or the wrapped component's height. `done()` then stops the timer
 * and, if the panel is shown, restores the real layout. `hide`, `show`, `switchState` and the
 * timer ticks all read and write the shared `state` and `tempHeight` fields. If the first tick
 * arrives more than twice the delay late, the animation jumps straight to its end.
 */
package com.dalralix.ui.components.panel;

import com.dalralix.util.GuiUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.Timer;

public class HideAnimationPerformer {
    //FIXME add listeners of state changed

    public static final int SHOWN = 2;
    public static final int HIDDEN = 4;
    public static final int IN_PROGRESS_TO_SHOW = 8;
    /**
     * The four state constants are compared only by equality; `state` always holds one of them.
     */
    public static final int IN_PROGRESS_TO_HIDE = 16;

    public static final int DEFAULT_STEP_IN_PX = 10;
    public static final int ANIMATION_TIME_MS = 150;

    /**
     * Lower bound for the timer delay in milliseconds; when the computed delay is smaller, the
     * step is enlarged instead.
     */
    public static final int MINIMUM_DELAY = 10;

    protected Timer timer;
    protected int delay;
    protected int step;
    /**
     * Set by `onTimerStart` whenever the timer is started, and read by the first tick to measure
     * how late it arrived.
     */
    protected long timerStartMs;

    protected int state = SHOWN;

    protected HidablePanel panelToHide;

    /**
     * Current height of the image panel during an animation; its size getters report this height,
     * so parent layouts follow it.
     */
    protected int tempHeight;

    public HideAnimationPerformer() {
    }

    public HideAnimationPerformer(final HidablePanel panelToHide) {
        this.panelToHide = panelToHide;
    }
    public void hide() {
        if (state == SHOWN) {
            state = IN_PROGRESS_TO_HIDE;
            // Hiding starts from the wrapped component's full height and shrinks toward 0.
            tempHeight = panelToHide.getOriginal().getHeight();

            JPanel fakePanel = createFakePanel();
            fakePanel.setBounds(panelToHide.getBounds());

            panelToHide.removeAll();
            // A null layout keeps the bounds set on each tick from being overridden by a layout
            // manager.
            panelToHide.setLayout(null);
            panelToHide.add(fakePanel);

            timer = createTimer(fakePanel);
            timer.start();
        } else if (state == HIDDEN || state == IN_PROGRESS_TO_HIDE) {
            //do nothing
        } else if (state == IN_PROGRESS_TO_SHOW) {
            // Reversing mid-animation reuses the current image panel and timer, and `tempHeight`
            // keeps its value, so shrinking resumes from the height reached.
            state = IN_PROGRESS_TO_HIDE;
            if (!timer.isRunning()) {
                timer.start();
            }
        }
    }

    public void show() {
        if (state == HIDDEN) {
            state = IN_PROGRESS_TO_SHOW;
            // Showing starts from height 0 and grows toward the wrapped component's height.
            tempHeight = 0;

            JPanel fakePanel = createFakePanel();
            fakePanel.setBounds(panelToHide.getBounds());

            panelToHide.removeAll();
            panelToHide.setLayout(null);
            panelToHide.add(fakePanel);

            timer = createTimer(fakePanel);
            timer.start();
        } else if (state == SHOWN || state == IN_PROGRESS_TO_SHOW) {
            //do nothing
        } else if (state == IN_PROGRESS_TO_HIDE) {
            state = IN_PROGRESS_TO_SHOW;
            if (!timer.isRunning()) {
                timer.start();
            }
        }
    }

    public void switchState() {
        switchState(false);
    }

    /**
     * With `animate` false, the change is instant: from shown, the image panel is installed and
     * the state becomes hidden. Any other state, including mid-animation, becomes shown, and
     * `done()` stops the timer and re-renders.
     */
    public void switchState(final boolean animate) {
        if (animate) {
            if (state == SHOWN || state == IN_PROGRESS_TO_SHOW) {
                hide();
            } else if (state == HIDDEN || state == IN_PROGRESS_TO_HIDE) {
                show();
            }
        } else {
            if (state == SHOWN) {
                JPanel fakePanel = createFakePanel();
                fakePanel.setBounds(panelToHide.getBounds());

                panelToHide.removeAll();
                panelToHide.setLayout(null);
                panelToHide.add(fakePanel);

                state = HIDDEN;
            } else {
                state = SHOWN;
            }
            done();
        }
    }

    protected BufferedImage createImage() {
        beforeImageCreating();

        // `Math.max(1, …)` is needed because a `BufferedImage` with zero width or height throws
        // `IllegalArgumentException`.
        BufferedImage image = new BufferedImage(Math.max(1, panelToHide.getOriginal().getWidth()), Math.max(1,
                panelToHide.getOriginal().getHeight()), BufferedImage.TYPE_INT_RGB);

        Graphics2D g2d = (Graphics2D) image.getGraphics();

        // A `TYPE_INT_RGB` image starts black, so it is first filled with the panel background.
        g2d.setColor(panelToHide.getBackground());
        g2d.fillRect(0, 0, image.getWidth(), image.getHeight());

        panelToHide.getOriginal().addNotify();
        panelToHide.getOriginal().paint(g2d);

        g2d.dispose();

        return image;
    }

    protected void beforeImageCreating() {
        Dimension d = panelToHide.getOriginal().getSize();
        // A zero-sized component would paint nothing, so it is given its preferred size.
        if (d.width == 0 || d.height == 0) {
            d = panelToHide.getOriginal().getPreferredSize();
            panelToHide.getOriginal().setSize(d);
        }
        // The width is matched to the panel while the height is kept; this is applied again after
        // the layout step below.
        panelToHide.getOriginal().setSize(panelToHide.getWidth(), panelToHide.getOriginal().getHeight());

        // A component that has not yet been made displayable gets `addNotify` and a layout pass
        // before it is painted.
        if (!panelToHide.getOriginal().isDisplayable()) {
            panelToHide.getOriginal().addNotify();
            GuiUtils.layoutComponent(panelToHide.getOriginal());
        }
        
        panelToHide.getOriginal().setSize(panelToHide.getWidth(), panelToHide.getOriginal().getHeight());
    }

    protected JPanel createFakePanel() {
        final BufferedImage image = createImage();

        // The image is drawn at the origin, and because the panel's height is `tempHeight`, only
        // its top part is visible.
        return new JPanel() {
            @Override
            protected void paintComponent(final Graphics g) {
                g.drawImage(image, 0, 0, null);
            }

            @Override
            public Dimension getPreferredSize() {
                return new Dimension(panelToHide.getOriginal().getPreferredSize().width, tempHeight);
            }

            @Override
            public Dimension getMinimumSize() {
                return getPreferredSize();
            }

            @Override
            public Dimension getMaximumSize() {
                return getPreferredSize();
            }
        };
    }

    protected Timer createTimer(final JPanel fakePanel) {

        beforeTimerCreation();

        // Overriding `start` records the start time on every start, including restarts after a
        // reversal.
        Timer timer = new Timer(delay, createActionListener(fakePanel)) {
            @Override
            public void start() {
                onTimerStart();
                super.start();
            }
        };

        timer.setRepeats(true);
        // Coalescing merges queued ticks into one when the event thread falls behind.
        timer.setCoalesce(true);
        timer.setInitialDelay(delay);

        return timer;
    }

    protected ActionListener createActionListener(final JPanel fakePanel) {
        return new ActionListener() {
            // Each timer gets a new listener, so the lateness check runs once per timer.
            boolean firstRun = true;

            @Override
            public void actionPerformed(final ActionEvent e) {
                if (firstRun) {
                    firstRun = false;

                    // check that computer is fast enough to perform periodical
                    // timer actions with interval delay.
                    long realDelay = System.currentTimeMillis() - timerStartMs;
                    // For example, with a delay of 10 ms, a first tick 25 ms after start exceeds
                    // 20 ms and the animation jumps to its end.
                    if (realDelay > delay * 2) {
                        // computer is not fast enough
                        if (state == IN_PROGRESS_TO_HIDE) {
                            state = HIDDEN;
                            tempHeight = 0;
                            // The hide jump collapses the image panel to 0 and refreshes; the show
                            // jump sets the full height, and `done()` then renders the wrapped
                            // component.
                            fakePanel.setSize(fakePanel.getWidth(), tempHeight);
                            onTimerTick();
                        } else if (state == IN_PROGRESS_TO_SHOW) {
                            state = SHOWN;
                            tempHeight = panelToHide.getOriginal().getHeight();
                        } else {
                            // something bad has happened
                            throw new IllegalStateException();
                        }
                        done();
                        return;
                    }
                }

                int h = tempHeight;

                if (state == IN_PROGRESS_TO_HIDE) {
                    // Once the height reaches 0, the panel stays hidden with the zero-height image
                    // panel as its child.
                    if (h <= 0) {
                        state = HIDDEN;
                        done();
                        return;
                    } else if (h < step) {
                        tempHeight -= h;
                    } else {
                        tempHeight -= step;
                    }
                } else if (state == IN_PROGRESS_TO_SHOW) {
                    if (h >= panelToHide.getOriginal().getHeight()) {
                        state = SHOWN;
                        done();
                        return;
                    } else if (panelToHide.getOriginal().getHeight() - h < step) {
                        tempHeight += panelToHide.getOriginal().getHeight() - h;
                    } else {
                        tempHeight += step;
                    }
                } else {
                    // something bad has happened
                    throw new IllegalStateException();
                }

                // The image panel is placed at the wrapped component's last bounds inside this
                // panel, with only the height animated.
                final Rectangle bounds = panelToHide.getOriginal().getBounds();
                fakePanel.setBounds(bounds.x, bounds.y, bounds.width, tempHeight);

                onTimerTick();
            }
        };
    }

    protected void beforeTimerCreation() {
        final int assumedStep = DEFAULT_STEP_IN_PX;

        final int height = panelToHide.getOriginal().getHeight();
        // Produces about 150 ms in total. With height 100, the delay is 15 and the step 10, giving
        // 10 ticks. With height 300, 1500/300 = 5 is below the minimum, so the step becomes
        // 10·10/5 = 20 with a 10 ms delay, giving 15 ticks.
        int assumedDelay = 1500 / height;

        // Heights above 1500 give 0 from the integer division; for example, 3000 is raised to 1,
        // which then yields a step of 100 at a 10 ms delay.
        assumedDelay = Math.max(1, assumedDelay);

        if (assumedDelay < MINIMUM_DELAY) {
            step = assumedStep * MINIMUM_DELAY / assumedDelay;
            assumedDelay = MINIMUM_DELAY;
        } else {
            step = assumedStep;
        }

        delay = assumedDelay;
    }

    protected void onTimerStart() {
        timerStartMs = System.currentTimeMillis();
    }

    public void done() {
        // In the hidden state, the image panel is left in place as the only child.
        if (timer != null && timer.isRunning()) {
            timer.stop();
        }

        // `render` only rebuilds once `state` is no longer an in-progress value, which is why the
        // state is set before `done()` is called.
        if (state == SHOWN) {
            panelToHide.render();
            panelToHide.revalidate();
            panelToHide.repaint();
        }
    }

    public void onTimerTick() {
        panelToHide.revalidate();
        panelToHide.repaint();
    }

    public boolean isShownState() {
        return state == SHOWN;
    }

    public boolean inProgress() {
        return state == IN_PROGRESS_TO_HIDE || state == IN_PROGRESS_TO_SHOW;
    }

    public int getState() {
        return state;
    }

    public void setPanelToHide(final HidablePanel panelToHide) {
        this.panelToHide = panelToHide;
    }
}

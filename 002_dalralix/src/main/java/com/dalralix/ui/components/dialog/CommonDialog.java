/*
 * Base dialog that sets the platform icon, reapplies the default locale's orientation each time it
 * is shown, and builds a root pane with a CommonPanel content pane. Escape and Alt+F4 bindings
 * both go through the overridable close method. Callers can request darkening several times, and a
 * counter keeps a DarkenedGlassPane visible until each request has been stopped. Sizes passed to
 * setMinimumSize or setAllSizes are stored unscaled and multiplied by the current zoom ratio, and
 * applyZoomMode recomputes them from the stored values. On macOS, setLocationRelativeTo uses its
 * own centering and edge clamping.
 */
package com.dalralix.ui.components.dialog;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.DarkenedGlassPane;
import com.dalralix.ui.l10n.components.JLocalizableDialog;
import com.dalralix.ui.swing.LookAndFeelSpecific;
import com.dalralix.util.GuiUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonDialog
    extends JLocalizableDialog
    implements IAppearanceThemeObservable, CommonUIComponent, IDarkenableDialog {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonDialog.class);

    /**
     * Unscaled sizes as the caller gave them; decorateSizes multiplies these, so repeated zoom
     * changes do not compound.
     */
    private Dimension originalMinimumSize;
    private Dimension originalSize;

    public CommonDialog(Frame owner, boolean modal) {
        super(owner, modal, null);
        init();
    }

    public CommonDialog(Dialog owner, boolean modal) {
        super(owner, modal, null);
        init();
    }

    public CommonDialog(Window window, boolean modal) {
        super(window, modal, null);
        init();
    }

    public CommonDialog(final Window owner, final String title) {
        super(owner, title);
        init();
    }

    /**
     * Constructs and initializes a non-modal instance with the specified parent and localization key
     */
    public CommonDialog(final Window owner, final String key, Object... params) {
        super(owner, false, key, params);
        init();
    }

    private void init() {
        try {
            // A failure loading the icon is logged and construction continues.
            setIconImage(CommonUIConstants.PLATFORM_ICON.getImage());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        addComponentListener(new ComponentAdapter() {

            @Override
            public void componentShown(ComponentEvent e) {
                // Runs on every show, so a default locale changed after construction still mirrors
                // the layout; revalidate and repaint then lay out and redraw in the new order.
                CommonDialog.this.applyComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
                CommonDialog.this.revalidate();
                CommonDialog.this.repaint();
            }
        });
    }

    @Override
    protected JRootPane createRootPane() {
        // JDialog calls this during its own construction, before init runs.
        JRootPane rp = new JRootPane();
        rp.setOpaque(true);
        rp.setBackground(UIManager.getColor("CommonPanel.background"));
        rp.setContentPane(new CommonPanel(new BorderLayout()));
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has focus.
        rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "escape");
        rp.getActionMap().put("escape", new AbstractAction() {

            private static final long serialVersionUID = 7390802453980824954L;

            @Override
            public void actionPerformed(ActionEvent e) {
                // Routed through close so subclasses can intercept Escape.
                CommonDialog.this.close(e);
            }
        });

        rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_DOWN_MASK, false), "close");
        rp.getActionMap().put("close", new AbstractAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                // Runs only when the event's modifiers equal exactly ALT_MASK; any other
                // combination leaves the dialog open.
                if (e.getModifiers() == ActionEvent.ALT_MASK) {
                    CommonDialog.this.close(e);
                }
            }
        });
        return rp;
    }

    protected void close(final ActionEvent e) {
        // By default close only disposes; both key bindings end here unless a subclass overrides
        // it.
        this.dispose();
    }

    @Override
    public void dispose() {
        // drop key listeners so the disposed dialog no longer receives keyboard events
        for (KeyListener listener : getKeyListeners()) {
            removeKeyListener(listener);
        }
        super.dispose();
    }

    /**
     * Sets the location of the window relative to the specified component.
     * <p>
     * If <code>c</code> is an iconified frame, the window is centered on that frame's screen. On non-Mac platforms the default
     * placement is used otherwise. On Mac the window is centered over <code>c</code> (or on its screen if <code>c</code> is not
     * showing, or at the screen center if <code>c</code> has no window) and kept within the bounds of that screen.
     */
    public void setLocationRelativeTo(Component c) {
        // An iconified JFrame leads to centering on that frame's screen: screen bounds at x 1920
        // with width 1920 and a dialog 400 wide give x 2680.
        if (c instanceof JFrame) {
            JFrame frame = (JFrame) c;

            if ((frame.getExtendedState() & Frame.ICONIFIED) == Frame.ICONIFIED) {
                GraphicsConfiguration gc = frame.getGraphicsConfiguration();
                Rectangle gcBounds = gc.getBounds();

                Dimension windowSize = getSize();
                int x = gcBounds.x + (gcBounds.width - windowSize.width) / 2;
                int y = gcBounds.y + (gcBounds.height - windowSize.height) / 2;
                setLocation(x, y);
                return;
            }
        }

        if (!LookAndFeelSpecific.MACOS) {
            // Off macOS, the standard Window placement handles every case except the iconified
            // frame.
            super.setLocationRelativeTo(c);
        } else {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            // search dialog location relative to window/dialog for which component c belongs:
            GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
            // Stays null when c is null or has no window ancestor, which selects the screen-center
            // branch below.
            Window componentWindow = null;
            if (c != null) {
                componentWindow = GuiUtils.getWindowAncestor(c);
                if (componentWindow != null) {
                    // Uses the screen of c's window, so the clamping below keeps the dialog on
                    // that monitor and not on the default one.
                    gc = GuiUtils.getGraphicsConfigurationForComponent(componentWindow);
                }
            }
            Rectangle gcBounds = gc.getBounds();
            Dimension windowSize = getSize();
            int dx, dy;

            if (componentWindow != null) {
                // getLocationOnScreen can only be called on a showing component, so a hidden c
                // centers the dialog on its window's screen.
                if (!c.isShowing()) {
                    dx = gcBounds.x + (gcBounds.width - windowSize.width) / 2;
                    dy = gcBounds.y + (gcBounds.height - windowSize.height) / 2;
                } else {
                    Dimension compSize = c.getSize();
                    Point compLocation = c.getLocationOnScreen();
                    dx = compLocation.x + (compSize.width - windowSize.width) / 2;
                    dy = compLocation.y + (compSize.height - windowSize.height) / 2;

                    // Adjust for bottom edge being offscreen
                    if (dy + windowSize.height > gcBounds.y + gcBounds.height) {
                        // When centering would cross the bottom edge, the dialog is pinned to the
                        // bottom and moved beside c: to its right if c's center lies in the left
                        // half of the screen, otherwise to its left. For example, a screen at x 0
                        // with width 1920 and c at x 200 with width 400 give 400 < 960, so dx =
                        // 600.
                        dy = gcBounds.y + gcBounds.height - windowSize.height;
                        if ((compLocation.x - gcBounds.x + (compSize.width / 2)) < (gcBounds.width / 2)) {
                            dx = compLocation.x + compSize.width;
                        } else {
                            dx = compLocation.x - windowSize.width;
                        }
                    }
                }
            } else {
                Point centerPoint = ge.getCenterPoint();

                dx = centerPoint.x - windowSize.width / 2;
                dy = centerPoint.y - windowSize.height / 2;
            }

            // Avoid being placed off the edge of the screen:
            // bottom
            if (dy + windowSize.height > gcBounds.y + gcBounds.height) {
                dy = gcBounds.y + gcBounds.height - windowSize.height;
            }
            // top
            if (dy < gcBounds.y) {
                // Checked after the bottom clamp, so a dialog taller than the screen ends up
                // aligned to its top.
                dy = gcBounds.y;
            }
            // right
            if (dx + windowSize.width > gcBounds.x + gcBounds.width) {
                dx = gcBounds.x + gcBounds.width - windowSize.width;
            }
            // left
            if (dx < gcBounds.x) {
                // Likewise, the left clamp wins over the right one for a dialog wider than the
                // screen.
                dx = gcBounds.x;
            }
            setLocation(dx, dy);
        }
    }

    /**
     * Number of outstanding darkness requests; the glass pane stays visible while it is above
     * zero.
     */
    int activeDarknessTasksCount = 0;

    @Override
    public void applyDarkness() {
        activeDarknessTasksCount++;
        // install the glass pane only for the first active task
        if (activeDarknessTasksCount == 1) {
            // Only the first request installs a new DarkenedGlassPane and later ones just count,
            // so two applies followed by one stop keep the dialog dark.
            setGlassPane(new DarkenedGlassPane());
            getGlassPane().setVisible(true);
        }
    }

    @Override
    public void stopDarkness() {
        // The count never drops below zero, so an extra stop leaves it at zero; the glass pane is
        // hidden once it reaches zero.
        if (activeDarknessTasksCount > 0) {
            activeDarknessTasksCount--;
        }
        if (activeDarknessTasksCount == 0) {
            getGlassPane().setVisible(false);
        }
    }

    @Override
    public void setMinimumSize(final Dimension size) {
        // Stored unscaled; if setAllSizes has also been used, that size takes precedence in
        // decorateSizes and this value is not applied.
        originalMinimumSize = size;
        decorateSizes();
    }

    @Override
    public void setAllSizes(final Dimension dimension) {
        // Stores the unscaled size; decorateSizes then sets the current, preferred, minimum and
        // maximum sizes to its scaled value.
        originalSize = dimension;
        decorateSizes();
    }

    private void decorateSizes() {
        float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        if (originalSize != null) {
            // The casts truncate: 333 x 201 at ratio 1.5 gives 499 x 301.
            Dimension size = new Dimension((int) (originalSize.width * ratio), (int) (originalSize.height * ratio));
            // The super calls are needed because calling the overridden setMinimumSize here would
            // replace originalMinimumSize with the scaled value.
            super.setSize(size);
            super.setPreferredSize(size);
            super.setMinimumSize(size);
            super.setMaximumSize(size);
        } else if (originalMinimumSize != null) {
            Dimension size = new Dimension((int) (originalMinimumSize.width * ratio), (int) (originalMinimumSize.height * ratio));
            super.setMinimumSize(size);
        } else {
            // With neither size stored, the minimum size is cleared.
            super.setMinimumSize(null);
        }
    }

    @Override
    public void applyNewTheme() {
        // A theme change only refreshes the root pane background from CommonPanel.background.
        getRootPane().setBackground(UIManager.getColor("CommonPanel.background"));
    }

    @Override
    public void applyZoomMode() {
        // Recomputes from the stored unscaled sizes with the new ratio.
        decorateSizes();
    }
}

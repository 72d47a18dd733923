/*
 * A JLabel that takes its font and foreground from theme property keys, re-reading them on theme
 * and zoom changes, and shows its full text as a tooltip when the laid-out text gets too little
 * room. All instances share one CommonLabelUI, whose layoutCL drives the automatic tooltip
 * together with setToolTipText and the autoSetToolTipText flag. Mouse and motion events handled by
 * the label are also forwarded to the nearest ancestor with matching listeners, and a placeholder
 * motion listener keeps motion events coming to the label while it has mouse listeners. The label
 * can also be made invisible while keeping its space, and can draw a dashed border while focused.
 */
package com.dalralix.ui.components.label;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

@SuppressWarnings("serial")
public class CommonLabel extends JLabel implements CommonUIComponent, IAppearanceThemeObservable {

    public static final Dimension DEFAULT_SIZE = new Dimension(75, 20);

    /**
     * When true the label is painted fully transparent, so it still takes up layout space but
     * shows nothing.
     */
    private boolean invisible = false;

    // theme related
    private String lafPropertyFont;
    private String lafPropertyForeground;
    /**
     * Null until setEnabled is first called; decorateThemeSpecific treats null like true, so a
     * fresh label uses the normal foreground.
     */
    private Boolean enabled;

    /**
     * When true, layoutCL may set or clear the tooltip; an explicit non-empty setToolTipText turns
     * it off.
     */
    private boolean autoSetToolTipText;
    /**
     * borderOnFocusMode enables the dashed focus border, and borderDrawingOnFocus tracks whether
     * the label has focus while that mode is on.
     */
    private boolean borderOnFocusMode = false;
    private boolean borderDrawingOnFocus = false;

    /**
     * When true, mouse and motion events are also passed to the nearest ancestor listening for
     * them.
     */
    private boolean dispatchMouseEventsToParents = true;

    public CommonLabel() {
        init();
    }

    public CommonLabel(String text) {
        super(text);
        init();
    }

    public CommonLabel(Icon icon) {
        super(icon);
        init();
    }

    public CommonLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
        init();
    }

    public CommonLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        init();
    }

    /**
     * Pins minimum, current, preferred and maximum size to one value, so layout managers cannot
     * stretch or shrink the label.
     */
    @Override
    public void setAllSizes(Dimension size) {
        setMinimumSize(size);
        setSize(size);
        setPreferredSize(size);
        setMaximumSize(size);
    }

    private void init() {
        // Text direction follows the default locale, for example right-to-left for right-to-left
        // locales.
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        // Focus changes only matter in border-on-focus mode, where they flip the flag read by
        // paintBorder and repaint.
        addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                if (borderOnFocusMode) {
                    borderDrawingOnFocus = false;
                    repaint();
                }
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (borderOnFocusMode) {
                    borderDrawingOnFocus = true;
                    repaint();
                }
            }
        });
        // Turns automatic tooltips on; until init runs, which includes the whole JLabel
        // constructor, the flag is false.
        autoSetToolTipText = true;
    }

    @Override
    public void updateUI() {
        // Installs the shared CommonLabelUI and then re-applies the theme foreground; this also
        // runs from the JLabel constructor, before init().
        setUI(CommonLabelUI.createUI(this));
        decorateThemeSpecific();
    }

    public void setInvisible(boolean invisible) {
        // Children are hidden, disabled and made unfocusable, while the label itself stays visible
        // but disabled and is painted at zero alpha, so the layout keeps its space. Passing false
        // reverses all of this, making every child visible again.
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            Component component = components[i];
            component.setVisible(!invisible);
            component.setEnabled(!invisible);
            component.setFocusable(!invisible);
        }
        setEnabled(!invisible);
        this.invisible = invisible;
    }

    @Override
    public void paint(Graphics g) {
        if (invisible) {
            // Works on a copy of the Graphics so the zero-alpha composite does not leak into later
            // painting; the copy is disposed afterwards.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.0f));
            super.paint(g2d);
            g2d.dispose();
        } else {
            super.paint(g);
        }
    }

    private void decorateThemeSpecific() {
        // Any enabled value but FALSE, including null, picks the current foreground key; a
        // disabled label uses CommonLabel.disabledForeground instead.
        setForeground(UIManager.getColor(enabled != Boolean.FALSE ? getLafPropertyForeground() : "CommonLabel.disabledForeground"));
    }

    private void decorateFonts() {
        // The font comes from the appearance theme manager for the current font key, which is how
        // it follows zoom changes through applyZoomMode.
        Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont(getLafPropertyFont());
        super.setFont(font);
    }

    @Override
    public CommonToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

    public void setLafPropertyFont(String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        decorateFonts();
    }

    public String getLafPropertyFont() {
        // Falls back to CommonLabel.font when no key was set.
        return lafPropertyFont != null ? lafPropertyFont : "CommonLabel.font";
    }

    public void setLafPropertyForeground(String lafPropertyForeground) {
        // Setting the same key again does nothing. A null key leaves the current colour until the
        // next theme refresh falls back to CommonLabel.defaultForeground. While the label is
        // disabled the key is only stored, and setEnabled(true) applies it later through
        // decorateThemeSpecific.
        if (this.lafPropertyForeground != null && this.lafPropertyForeground.equals(lafPropertyForeground)) {
            return;
        }
        this.lafPropertyForeground = lafPropertyForeground;
        if (lafPropertyForeground != null && enabled != Boolean.FALSE) {
            super.setForeground(UIManager.getColor(lafPropertyForeground));
        }
    }

    public String getLafPropertyForeground() {
        return lafPropertyForeground != null ? lafPropertyForeground : "CommonLabel.defaultForeground";
    }

    private boolean isAutoSetToolTipText() {
        return autoSetToolTipText;
    }

    public void setAutoSetToolTipText(boolean autoSetToolTipText) {
        this.autoSetToolTipText = autoSetToolTipText;
    }

    /**
     * Writes the client property behind getToolTipText() directly. The label is registered with
     * ToolTipManager only when the text goes from null or empty to non-empty.
     */
    @Override
    public void setToolTipText(String text) {
        final String oldText = getToolTipText();
        putClientProperty("ToolTipText", text);
        if (text != null && !text.isEmpty()) {
            if (oldText == null || oldText.isEmpty()) {
                AccessController.doPrivileged(new PrivilegedAction<Void>() {
                    @Override
                    public Void run() {
                        ToolTipManager.sharedInstance().registerComponent(CommonLabel.this);
                        return null;
                    }
                });
            }
            // An explicit tooltip stops layoutCL from replacing it; layoutCL sets the flag back to
            // true after setting its own text.
            autoSetToolTipText = false;
        } else if (oldText != null) {
            // Clearing with null or an empty string unregisters only when there was old text,
            // which may itself have been empty.
            AccessController.doPrivileged(new PrivilegedAction<Void>() {
                @Override
                public Void run() {
                    ToolTipManager.sharedInstance().unregisterComponent(CommonLabel.this);
                    return null;
                }
            });

        }
    }

    @Override
    protected void paintBorder(Graphics g) {
        // In border-on-focus mode a focused label gets a dashed border in
        // CommonCheckBox.focusColor in place of its normal border; in every other case the normal
        // border is painted.
        if (borderOnFocusMode) {
            if (borderDrawingOnFocus) {
                String lafPropertyFocusColor = "CommonCheckBox.focusColor";
                Color focusColor = UIManager.getColor(lafPropertyFocusColor);
                Border border = BorderFactory.createDashedBorder(focusColor);
                if (border != null) {
                    border.paintBorder(this, g, 0, 0, getWidth(), getHeight());
                }
            } else {
                super.paintBorder(g);
            }
        } else {
            super.paintBorder(g);
        }
    }

    public void setBorderOnFocusMode(boolean borderOnFocusMode) {
        this.borderOnFocusMode = borderOnFocusMode;
    }

    // mouse listeners dispatching algorithm, used for correct search;
    private MouseAdapter emptyMouseMotionListener = new MouseAdapter() {};

    /**
     * AWT sends motion events to a component only when they are enabled for it, here by a
     * listener. Each added mouse listener first removes the placeholder motion listener and
     * re-adds it only if no other motion listener exists at that moment, so it never appears
     * twice.
     */
    @Override
    public synchronized void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
        removeMouseMotionListener(emptyMouseMotionListener);
        if (getMouseMotionListeners().length == 0) {
            addMouseMotionListener(emptyMouseMotionListener);
        }
    }

    @Override
    public synchronized void removeMouseListener(MouseListener l) {
        super.removeMouseListener(l);
        // Once the last mouse listener is gone, the placeholder goes too; otherwise the same check
        // as in addMouseListener runs again.
        if (getMouseListeners().length == 0) {
            removeMouseMotionListener(emptyMouseMotionListener);
        } else {
            removeMouseMotionListener(emptyMouseMotionListener);
            if (getMouseMotionListeners().length == 0) {
                addMouseMotionListener(emptyMouseMotionListener);
            }
        }
    }

    public boolean isDispatchMouseEventsToParents() {
        return dispatchMouseEventsToParents;
    }

    public void setDispatchMouseEventsToParents(boolean dispatchMouseEventsToParents) {
        this.dispatchMouseEventsToParents = dispatchMouseEventsToParents;
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // The label's own listeners run first, then the event is forwarded.
        super.processMouseEvent(e);
        redispatchMouseEventToParent(e);
    }

    @Override
    protected void processMouseMotionEvent(MouseEvent e) {
        super.processMouseMotionEvent(e);
        redispatchMouseMotionEventToParent(e);
    }

    protected void redispatchMouseEventToParent(MouseEvent e) {
        if (!isDispatchMouseEventsToParents()) {
            return;
        }

        Component source = e.getComponent();
        Component parent = source.getParent();
        // Climbs past ancestors that have no mouse listeners and converts the event to the found
        // ancestor's coordinates, so a click at (3, 3) in a label placed at (10, 5) in that
        // ancestor arrives at (13, 8). If no ancestor has listeners, nothing is forwarded.
        while (parent != null && parent.getMouseListeners().length <= 0) {
            parent = parent.getParent();
        }
        if (parent != null) {
            parent.dispatchEvent(SwingUtilities.convertMouseEvent(source, e, parent));
        }
    }

    protected void redispatchMouseMotionEventToParent(MouseEvent e) {
        if (!isDispatchMouseEventsToParents()) {
            return;
        }

        Component source = e.getComponent();
        Component parent = source.getParent();
        // Searches the same way but for motion listeners; when the match is lightweight the search
        // stops there and nothing is dispatched.
        while (parent != null && parent.getMouseMotionListeners().length <= 0) {
            parent = parent.getParent();
        }
        // Unlike mouse events, motion events skip a lightweight ancestor.
        if (parent != null && !parent.isLightweight()) {
            parent.dispatchEvent(SwingUtilities.convertMouseEvent(source, e, parent));
        }
    }

    private static class CommonLabelUI extends BasicLabelUI {
        /**
         * One UI instance is shared by every CommonLabel, since createUI ignores its argument, so
         * any per-label state has to live on the label.
         */
        protected static BasicLabelUI labelUI = new CommonLabelUI();

        @SuppressWarnings("unused")
        public static ComponentUI createUI(JComponent c) {
            return labelUI;
        }

        protected void installDefaults(JLabel c) {
            // Non-opaque, so the parent's background shows through.
            c.setOpaque(false);
            // The cast limits this UI to CommonLabel instances, which is how updateUI installs it.
            Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont(((CommonLabel) c).getLafPropertyFont());
            c.setFont(font);
        }

        @Override
        protected String layoutCL(JLabel label, FontMetrics fontMetrics, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
            String res = super.layoutCL(label, fontMetrics, text, icon, viewR, iconR, textR);

            // textR.width is the room layout left for the text, and this block runs for labels
            // that are not CommonLabels or when auto tooltips are on. Example: text 120 pixels
            // wide in 80 pixels of room becomes the tooltip; setToolTipText then clears the flag,
            // so it is set back to true. HTML text never gets an automatic tooltip.
            if (!(label instanceof CommonLabel) || ((CommonLabel) label).isAutoSetToolTipText()) {
                if (text != null && (label.getToolTipText() == null || !label.getToolTipText().equals(text)) &&
                    fontMetrics.stringWidth(text) > textR.width && !text.contains("<html>")) {
                    label.setToolTipText(text);
                    if (label instanceof CommonLabel) {
                        ((CommonLabel) label).setAutoSetToolTipText(true);
                    }
                } else if (text == null || !text.equals(label.getToolTipText())) {
                    // Cleared when there is no text or the tooltip differs from the text; a
                    // tooltip equal to the text is kept even after the text fits.
                    label.setToolTipText(null);
                }
            }
            return res;
        }

        @Override
        protected void paintDisabledText(JLabel l, Graphics g, String s, int textX, int textY) {
            // The foreground already holds the theme's disabled colour (decorateThemeSpecific).
            paintEnabledText(l, g, s, textX, textY);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Repeating the last value does nothing; the first call always proceeds because the field
        // starts null.
        if (this.enabled != null && this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        super.setEnabled(enabled);
        // Re-picks the foreground key for the new state.
        decorateThemeSpecific();
    }

}

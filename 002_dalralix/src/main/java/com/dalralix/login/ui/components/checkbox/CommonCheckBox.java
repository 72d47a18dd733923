/*
 * Check box that draws itself with one shared UI delegate and a set of resizable checked and
 * unchecked icons, taking its colors from UIManager keys and its font from the appearance theme
 * manager. Construction runs init, which installs the icons and the themed font. The UI delegate
 * reads the foreground key, margin and text offset when it is installed, and reads the
 * disabled-foreground key each time it paints text. applyNewTheme re-installs the UI so colors are
 * read again, while applyZoomMode only refreshes the font.
 */
package com.dalralix.login.ui.components.checkbox;

import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.CommonUIComponent;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.login.ui.components.tooltip.CommonToolTip;
import com.dalralix.login.ui.helper.LookAndFeelSpecific;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.login.util.ImageFactory;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class CommonCheckBox extends JCheckBox implements CommonUIComponent, IAppearanceThemeObservable {
    /**
     * UI delegate that paints the text and focus outline itself and installs only margin,
     * foreground, text offset and icon gap, leaving everything else to BasicToggleButtonUI.
     */
    private static class CommonCheckBoxUI extends BasicToggleButtonUI {

        /**
         * One instance serves every CommonCheckBox, so anything that differs per button must be
         * read from the button passed in, as installDefaults and paintText do.
         */
        private static ButtonUI ui = null;

        /**
         * The method to use instead of the constructor
         */
        public static ComponentUI createUI(JComponent b) {
            // Created on the first call and returned unchanged afterwards, whatever component is
            // passed.
            if (ui == null) {
                ui = new CommonCheckBoxUI();
            }
            return ui;
        }

        /**
         * Gets the UI property prefix for MacOS
         */

        protected String getPropertyPrefix() {
            // On macOS the CheckBox. defaults are used, which changes the textShiftOffset key read
            // in installDefaults.
            if (LookAndFeelSpecific.MACOS) {
                return "CheckBox.";
            } else {
                return super.getPropertyPrefix();
            }
        }

        /**
         * Initializes default property values
         */
        protected void installDefaults(AbstractButton b) {
            String pp = getPropertyPrefix();
            // The superclass is not called, so only these defaults are installed; on macOS this
            // reads CheckBox.textShiftOffset.
            defaultTextShiftOffset = UIManager.getInt(pp + "textShiftOffset");

            // Don't paint the whole checkbox opaque since it's a smaller
            // component.
            b.setOpaque(false);

            // A margin the caller set, which is not a UIResource, is kept; a null or look-and-feel
            // margin is replaced by CommonCheckBox.insets.
            if (b.getMargin() == null || (b.getMargin() instanceof UIResource)) {
                b.setMargin(UIManager.getInsets("CommonCheckBox.insets"));
            }
            // The cast means this UI only works on a CommonCheckBox. While the button is still
            // being constructed no key has been set, so the CommonCheckBox.foreground fallback is
            // used.
            String lafPropertyFg = ((CommonCheckBox) b).getLafPropertyForeground();
            b.setForeground(UIManager.getColor(lafPropertyFg != null ? lafPropertyFg : "CommonCheckBox.foreground"));

            b.setIconTextGap(4);
        }

        /**
         * Clears default property values
         */
        protected void uninstallDefaults(AbstractButton b) {
        }

        /**
         * Paints the antialiased text, using the disabled foreground when the button is disabled.
         */
        protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
            // Works on a copy of the Graphics so the hints and color do not carry over to later
            // painting; the copy is disposed at the end.
            Graphics2D g2d = (Graphics2D)g.create();
            g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            FontMetrics fm = g2d.getFontMetrics();
            int x = textRect.x + getTextShiftOffset();
            // The baseline is the top of the text area plus the font ascent, both moved by the
            // current text shift; e.g. textRect.y 3 and ascent 12 with no shift give y 15.
            int y = textRect.y + fm.getAscent() + getTextShiftOffset();

            String lafPropertyDisabledFg = ((CommonCheckBox) b).getLafPropertyDisabledForeground();
            // Disabled text ignores the button's foreground and uses the per-button disabled key,
            // falling back to CommonButton.defaultDisabledFG. The key is read at paint time, so a
            // new key shows on the next repaint.
            Color fg = b.isEnabled() ? b.getForeground()
                    : UIManager.getColor(lafPropertyDisabledFg == null ? "CommonButton.defaultDisabledFG"
                            : lafPropertyDisabledFg);
            g2d.setColor(fg);
            g2d.drawString(text, x, y);
            g2d.dispose();
        }

        @Override
        protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect,
                Rectangle iconRect) {
            g.setColor(UIManager.getColor("CommonCheckBox.focusColor"));
            // Dashed outline around the text only, 2 pixels wider on each side; e.g. a 60-pixel
            // text area gives a 64-pixel outline starting 2 pixels to its left.
            BasicGraphicsUtils.drawDashedRect(g, textRect.x - 2, textRect.y, textRect.width + 4, textRect.height);
        }
    }

    /**
     * UIManager key for the text color; null means CommonCheckBox.foreground is used when the UI
     * installs its defaults.
     */
    private String lafPropertyForeground;
    /**
     * UIManager key for disabled text; null means CommonButton.defaultDisabledFG is used when
     * painting.
     */
    private String lafPropertyDisabledForeground;

    /**
     * Creates an initially unselected check box button with no text, no icon.
     */
    public CommonCheckBox() {
        init();
    }

    /**
     * Creates an initially unselected check box with text.
     * 
     * @param text
     *            the text of the check box.
     */
    public CommonCheckBox(String text) {
        this(text, false);
        init();
    }

    /**
     * Creates a check box with text and specifies whether or not it is initially selected.
     * 
     * @param text
     *            the text of the check box.
     * @param selected
     *            a boolean value indicating the initial selection state. If <code>true</code> the check box is
     *            selected.
     */
    public CommonCheckBox(String text, boolean selected) {
        super(text, selected);
        init();
    }

    /**
     * Creates a check box where properties are taken from the Action supplied.
     */
    public CommonCheckBox(AbstractAction a) {
        super(a);
        init();
    }

    @Override
    public CommonToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    @Override
    public void setAllSizes(Dimension size) {
        // Pins minimum, preferred, maximum and current size to the same value, so layouts that
        // honor these bounds keep the check box at exactly that size.
        setMinimumSize(size);
        setPreferredSize(size);
        setMaximumSize(size);
        setSize(size);
    }

    /**
     * Default initializer method used by constructor
     */
    private void init() {
        // initial setup
        setFocusable(false);
        // Orientation follows the default locale; a right-to-left locale puts the icon on the
        // right of the text.
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));

        // setup: icons
        setIcon(new ResizableIcon("checkbox_unchecked.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null));
        // Disabled states use the DISABLED image type and rollover states the HOVER type, each on
        // the matching unchecked or checked image.
        setDisabledIcon(new ResizableIcon("checkbox_unchecked.png", ImageFactory.ImageType.DISABLED, null));
        setSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE,
                null));
        setDisabledSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageFactory.ImageType.DISABLED, null));
        setRolloverIcon(new ResizableIcon("checkbox_unchecked.png", ImageFactory.ImageType.HOVER, null));
        setRolloverSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageFactory.ImageType.HOVER, null));

        // The font is applied last; applyZoomMode repeats only this step.
        decorateZoom();
    }

    /**
     * Always installs the shared CommonCheckBoxUI instead of the look-and-feel delegate; Swing
     * calls this during construction, and applyNewTheme calls it as well.
     */
    public void updateUI() {
        setUI(CommonCheckBoxUI.createUI(this));
    }

    private void decorateZoom() {
        final IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        setFont(themeManager.getFont("CommonCheckBox.font"));
    }

    @Override
    public void applyNewTheme() {
        // Re-installing the UI makes installDefaults read the foreground, the text offset and,
        // unless the caller set one, the margin from the current UIManager values.
        updateUI();
    }

    @Override
    public void applyZoomMode() {
        decorateZoom();
    }

    public void setLafPropertyForeground(String lafPropertyForeground) {
        this.lafPropertyForeground = lafPropertyForeground;
        // Applies the color at once and keeps the key, so a later theme change reads it again
        // through installDefaults.
        setForeground(UIManager.getColor(lafPropertyForeground));
    }

    public String getLafPropertyForeground() {
        return lafPropertyForeground;
    }

    public void setLafPropertyDisabledForeground(String lafPropertyDisabledForeground) {
        // Only stored here; paintText reads it on each paint.
        this.lafPropertyDisabledForeground = lafPropertyDisabledForeground;
    }

    public String getLafPropertyDisabledForeground() {
        return lafPropertyDisabledForeground;
    }

    /**
     * Normal and selected icons take the given image type and parameter, while disabled icons
     * always use DISABLED. Without rollover, the hover icons are removed and rollover is turned
     * off. The font is re-applied at the end.
     */
    public void setLafPropertyIconSettings(ImageFactory.ImageType imageType, Object param, boolean addRollover) {
        setIcon(new ResizableIcon("checkbox_unchecked.png", imageType, param));
        setDisabledIcon(new ResizableIcon("checkbox_unchecked.png", ImageFactory.ImageType.DISABLED, null));
        setSelectedIcon(new ResizableIcon("checkbox_checked.png", imageType, param));
        setDisabledSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageFactory.ImageType.DISABLED, null));
        if (addRollover) {
            setRolloverIcon(new ResizableIcon("checkbox_unchecked.png", ImageFactory.ImageType.HOVER, null));
            setRolloverSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageFactory.ImageType.HOVER, null));
        } else {
            setRolloverIcon(null);
            setRolloverSelectedIcon(null);
            setRolloverEnabled(false);
        }
        decorateZoom();
    }

}

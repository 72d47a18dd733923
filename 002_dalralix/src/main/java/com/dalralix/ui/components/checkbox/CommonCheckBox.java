/*
 * Swing check box that draws its own checked and unchecked images, takes its font from the
 * appearance theme manager and its colors from UIManager keys that callers can swap. Each instance
 * keeps property keys for the foreground, disabled foreground and font. The nested UI delegate
 * reads the foreground key when it installs defaults and the disabled key when it paints text, so
 * a new key takes effect on the next updateUI or repaint. A theme change reinstalls the UI, while
 * a zoom change only reloads the font through decorateZoom.
 */
package com.dalralix.ui.components.checkbox;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.ui.swing.LookAndFeelSpecific;
import com.dalralix.util.ImageFactory.ImageType;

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

public class CommonCheckBox
    extends JCheckBox
    implements CommonUIComponent, IAppearanceThemeObservable {

    /**
     * UIManager key for the enabled text color; when it is null, installDefaults falls back to
     * CommonCheckBox.foreground.
     */
    private String lafPropertyForeground;
    /**
     * UIManager key for the disabled text color, read only at paint time; when it is null,
     * CommonButton.defaultDisabledFG is used.
     */
    private String lafPropertyDisabledForeground;
    /**
     * Key passed to the theme manager's getFont; it is initialized after the superclass
     * constructor returns, so init already sees it set.
     */
    private String lafPropertyFont = "CommonCheckBox.font";
    

    /**
     * Class constructor.
     */
    public CommonCheckBox() {
        // The JCheckBox constructor already installs the UI through the overridden updateUI before
        // this class's field initializers run, so that first installDefaults sees a null
        // foreground key and uses the fallback.
        super();
        init();
    }

    /**
     * Class constructor.
     */
    public CommonCheckBox(String text) {
        this(text, false);
        init();
    }

    /**
     * Class constructor.
     */
    public CommonCheckBox(String text, boolean selected) {
        super(text, selected);
        init();
    }

    /**
     * Class constructor.
     */
    public CommonCheckBox(AbstractAction a) {
        super(a);
        init();
    }
    /**
     * Creating the tooltip.
     */
    public CommonToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    /**
     * Setter to set all sizes of button.
     * @param dimension
     */
    public void setAllSizes(Dimension dimension) {
        // Setting minimum, preferred and maximum to the same value pins the component at that size
        // in layout managers that honor these hints.
        setMinimumSize(dimension);
        setPreferredSize(dimension);
        setMaximumSize(dimension);
        setSize(dimension);
    }

    private void init() {
        // Not focusable, so the button never holds keyboard focus.
        setFocusable(false);

        // sync component orientation with default locale
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));

        // set icons
        setIcon(new ResizableIcon("checkbox_unchecked.png", ImageType.PLATFORM_THEME_APPLICABLE, null));
        setDisabledIcon(new ResizableIcon("checkbox_unchecked.png", ImageType.DISABLED, null));
        setSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageType.PLATFORM_THEME_APPLICABLE, null));
        setDisabledSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageType.DISABLED, null));
        setRolloverIcon(new ResizableIcon("checkbox_unchecked.png", ImageType.HOVER, null));
        setRolloverSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageType.HOVER, null));
        // Applies the font for the current key only after the icons are set.
        decorateZoom();
    }

    @Override
    public void updateUI() {
        // Every instance gets the same shared delegate from createUI; setUI still runs
        // installDefaults again, which re-reads this instance's foreground key and margin.
        setUI(CommonCheckBoxUI.createUI(this));
    }

    private void decorateZoom() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        // Looked up again on every zoom change through applyZoomMode, so the font follows the
        // current zoom level.
        setFont(themeManager.getFont(lafPropertyFont));
    }

    @Override
    public void applyNewTheme() {
        // Reinstalling the UI re-reads the foreground color and margin from the new theme's
        // UIManager values.
        updateUI();
    }

    @Override
    public void applyZoomMode() {
        decorateZoom();
    }

    /**
     * Sets the LAF property key of the foreground color and applies that color.
     * @param lafPropertyForeground
     */
    public void setLafPropertyForeground(String lafPropertyForeground) {
        this.lafPropertyForeground = lafPropertyForeground;
        // The color is applied at once and the key is stored, so later updateUI calls reapply the
        // same key with whatever color it then maps to.
        setForeground(UIManager.getColor(lafPropertyForeground));
    }

    /**
     * Returns current foreground property key from LAF.
     */
    public String getLafPropertyForeground() {
        return lafPropertyForeground;
    }

    public void setLafPropertyDisabledForeground(String lafPropertyDisabledForeground) {
        // Not applied here; paintText looks the key up each time it draws disabled text.
        this.lafPropertyDisabledForeground = lafPropertyDisabledForeground;
    }

    public String getLafPropertyDisabledForeground() {
        return lafPropertyDisabledForeground;
    }

    public void setLafPropertyFont(String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        // Reloads the font at once with the new key.
        decorateZoom();
    }

    /**
     * Sets icon settings from provided params.
     * @param imageType
     * @param imagePostfix
     * @param hoverSupport
     */
    public void setLafPropertyIconSettings(ImageType imageType, Object imagePostfix, boolean hoverSupport) {

        setIcon(new ResizableIcon("checkbox_unchecked.png", imageType, imagePostfix));
        setDisabledIcon(new ResizableIcon("checkbox_unchecked.png", ImageType.DISABLED, null));
        setSelectedIcon(new ResizableIcon("checkbox_checked.png", imageType, imagePostfix));
        setDisabledSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageType.DISABLED, null));

        // Without hover support, the rollover icons are cleared and rollover is disabled, so the
        // normal icons stay in place under the mouse.
        if (hoverSupport) {
            setRolloverIcon(new ResizableIcon("checkbox_unchecked.png", ImageType.HOVER, null));
            setRolloverSelectedIcon(new ResizableIcon("checkbox_checked.png", ImageType.HOVER, null));
        } else {
            setRolloverIcon(null);
            setRolloverSelectedIcon(null);
            setRolloverEnabled(false);
        }
        decorateZoom();
    }

    /**
     * Delegate shared by every check box through one static instance, so all per-button data comes
     * from the AbstractButton argument and not from fields.
     */
    private static class CommonCheckBoxUI extends BasicToggleButtonUI {

        private static ButtonUI ui;

        public static ComponentUI createUI(JComponent b) {
            // Created on the first call and returned to every later component.
            if (ui == null) {
                ui = new CommonCheckBoxUI();
            }
            return ui;
        }

        protected String getPropertyPrefix() {
            // On macOS the CheckBox. keys are used; elsewhere the inherited toggle button prefix
            // applies, which also decides the textShiftOffset key below.
            if (LookAndFeelSpecific.MACOS) {
                return "CheckBox.";
            }

            return super.getPropertyPrefix();
        }

        protected void installDefaults(AbstractButton b) {
            String pp = getPropertyPrefix();
            // Replaces the inherited installDefaults entirely, so only the text shift offset,
            // opacity, margin, foreground and icon gap set here are installed.
            defaultTextShiftOffset = UIManager.getInt(pp + "textShiftOffset");

            // Set the margin
            b.setOpaque(false);
            // A margin the caller set (not a UIResource) is kept across theme changes; only a null
            // margin or one supplied by the look and feel is replaced.
            if (b.getMargin() == null || b.getMargin() instanceof UIResource) {
                b.setMargin(UIManager.getInsets("CommonCheckBox.insets"));
            }

            String lafPropertyFg = ((CommonCheckBox) b).getLafPropertyForeground();
            b.setForeground(UIManager.getColor(lafPropertyFg != null ? lafPropertyFg : "CommonCheckBox.foreground"));
            b.setIconTextGap(4);
        }

        /**
         * Left empty, so the values from installDefaults stay on the button when the shared UI is
         * reinstalled.
         */
        protected void uninstallDefaults(AbstractButton b) {
            // don't need to change defaults
        }

        protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
            // Draws on a copy so the hints and color set here do not leak into later painting with
            // g; the copy is disposed at the end.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

            FontMetrics fm = g2d.getFontMetrics();
            int x = textRect.x + getTextShiftOffset();
            // The baseline is the top of the text rectangle plus the ascent, and the shift offset
            // moves the text equally on both axes; for example top 3, ascent 12 and offset 1 give
            // y 16.
            int y = textRect.y + fm.getAscent() + getTextShiftOffset();

            String lafPropertyDisabledFg = ((CommonCheckBox) b).getLafPropertyDisabledForeground();
            // Enabled text uses the button foreground; disabled text ignores it and reads the
            // per-instance key or CommonButton.defaultDisabledFG from UIManager on every paint.
            Color fg = b.isEnabled() ? b.getForeground() : UIManager.getColor(lafPropertyDisabledFg == null ? "CommonButton.defaultDisabledFG" : lafPropertyDisabledFg);
            g2d.setColor(fg);
            g2d.drawString(text, x, y);

            g2d.dispose();
        }

        @Override
        protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect,
                Rectangle iconRect) {

            g.setColor(UIManager.getColor("CommonCheckBox.focusColor"));
            // The dashed box surrounds only the text and is widened by 2 pixels on each side: text
            // 50 wide at x 20 gives a box 54 wide starting at x 18.
            BasicGraphicsUtils.drawDashedRect(g, textRect.x - 2, textRect.y, textRect.width + 4, textRect.height);

        }
    }
}

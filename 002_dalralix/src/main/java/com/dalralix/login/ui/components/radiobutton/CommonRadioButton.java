/*
 * Gives a themed radio button custom icons, fonts, colors and text painting. It can also draw a
 * dashed focus rectangle around the label. The constructors all run init, which installs the inner
 * UI delegate, reads the theme font and icons, and attaches the focus and mouse listeners. Those
 * listeners flip the shared borderDrawingOnFocus flag that paintBorder reads. Theme and zoom
 * callbacks re-run only the matching half of the decoration. The foreground keys are stored so
 * later theme changes and disabled-state painting read the current keys.
 */
package com.dalralix.login.ui.components.radiobutton;

import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.CommonUIComponent;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.login.ui.components.tooltip.CommonToolTip;
import com.dalralix.login.util.ImageFactory;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class CommonRadioButton extends JRadioButton implements CommonUIComponent, IAppearanceThemeObservable {

    /**
     * UIManager key for the foreground color; it is re-read by decorateThemeSpecific on every
     * theme change, so a key set through the setter survives theme switches.
     */
    protected String lafPropertyForeground = "CommonRadioButton.foreground";
    /**
     * UIManager key looked up on each paint of disabled text by the inner UI's paintText.
     */
    protected String lafPropertyDisabledForeground = "CommonButton.defaultDisabledFG";
    /**
     * Turns on the dashed focus rectangle; while false, paintBorder always defers to the default
     * border.
     */
    private boolean borderOnFocusMode = false;
    /**
     * Whether the dashed rectangle is showing now; set on focus gain or mouse press and cleared on
     * focus loss.
     */
    private boolean borderDrawingOnFocus = false;
    /**
     * One-shot flag: when true, the next focus gain only clears it and draws nothing.
     */
    private boolean ignoreBorderDrawingOnFocus = false;

    public CommonRadioButton() {
        init();
    }

    public CommonRadioButton(String text) {
        super(text);
        init();
    }

    public CommonRadioButton(String text, boolean selected) {
        super(text, selected);
        init();
    }


    @Override
    protected void paintBorder(Graphics g) {
        // The dashed rectangle is drawn only when the mode is on and a focus gain or press has set
        // the drawing flag; every other case paints the normal border.
        if (borderOnFocusMode) {
            if (borderDrawingOnFocus) {
                // The rectangle spans only the label text, measured with the font of the Graphics
                // being painted.
                int width = g.getFontMetrics().stringWidth(getText());

                String lafPropertyFocusColor = "CommonCheckBox.focusColor";
                Color focusColor = UIManager.getColor(lafPropertyFocusColor);
                Border border = BorderFactory.createDashedBorder(focusColor);

                // The offset skips the icon area, e.g. gap 4 + left inset 2 + icon width 16 = 22,
                // then reduced by one to 21.
                int borderOffset = 0; // borders offset from left or right side

                Icon rolloverIcon = getRolloverIcon();
                Insets insets = getInsets();
                borderOffset += getIconTextGap();
                if (insets != null) {
                    borderOffset += insets.left;
                }
                if (rolloverIcon != null) borderOffset += rolloverIcon.getIconWidth();

                if (borderOffset > 0) borderOffset--;

                if (getComponentOrientation() == ComponentOrientation.LEFT_TO_RIGHT) {
                    // Left-to-right: starts 21 px from the left edge and is two pixels wider than
                    // the text.
                    border.paintBorder(this, g, borderOffset, 0, width + 2, getHeight());
                } else if (getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT) {
                    // Right-to-left mirrors the same offset from the right edge, with x = width −
                    // textWidth − 2 − offset.
                    border.paintBorder(this, g, getWidth() - width - 2 - borderOffset, 0, width + 2, getHeight());
                } else {
                    // Any other orientation draws at the origin with the plain text width.
                    border.paintBorder(this, g, 0, 0, width, getHeight());
                }
            } else {
                super.paintBorder(g);
            }
        } else {
            super.paintBorder(g);
        }
    }

    @Override
    public void setAllSizes(Dimension size) {
        // Fixed sizing through this interface method is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    public void setBorderOnFocusMode(boolean borderOnFocusMode) {
        this.borderOnFocusMode = borderOnFocusMode;
    }

    private void init() {
        // Non-focusable by default, so the focus listener fires only if a caller turns focus back
        // on.
        setFocusable(false);
        setOpaque(false);
        decorateThemeSpecific();
        decorateFonts();
        addListeners();
    }

    private void decorateThemeSpecific() {
        // Runs before setForeground so the custom paintText delegate is in place; also re-run on
        // every theme change.
        setUI(new CommonRadioButtonUI());
        setMargin(UIManager.getInsets("CommonRadioButton.insets"));
        setForeground(UIManager.getColor(lafPropertyForeground));
    }

    private void decorateFonts() {
        // Font and icons depend on the zoom level, which is why applyZoomMode re-runs this method.
        Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonRadioButton.font");
        setFont(font);

        this.setIcon(ImageFactory.getResizedIcon("radio_unchecked.png",
                ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null, ImageFactory.PREV_DEFAULT_IMAGE_RATIO));
        // The rollover icons use the HOVER image type so the radio glyph changes under the mouse.
        this.setRolloverIcon(ImageFactory.getResizedIcon("radio_unchecked.png", ImageFactory.ImageType.HOVER, null,
                ImageFactory.PREV_DEFAULT_IMAGE_RATIO));
        this.setSelectedIcon(ImageFactory.getResizedIcon("radio_checked.png",
                ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null, ImageFactory.PREV_DEFAULT_IMAGE_RATIO));
        this.setRolloverSelectedIcon(ImageFactory.getResizedIcon("radio_checked.png",
                ImageFactory.ImageType.HOVER, null, ImageFactory.PREV_DEFAULT_IMAGE_RATIO));
    }

    private void addListeners() {
        // Focus changes toggle the rectangle only in border-on-focus mode and repaint so
        // paintBorder sees the new flag.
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
                if (ignoreBorderDrawingOnFocus) {
                    ignoreBorderDrawingOnFocus = false;
                } else {
                    if (borderOnFocusMode) {
                        borderDrawingOnFocus = true;
                        repaint();
                    }
                }
            }
        });

        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // A press sets the flag even when the mode is off; paintBorder ignores it in that
                // case.
                borderDrawingOnFocus = true;
                repaint();
            }
        });
    }

    @Override
    public void applyNewTheme() {
        // Re-applies the UI, margin and foreground only; fonts and icons stay until a zoom change.
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

    public void setLafPropertyForeground(String lafPropertyForeground) {
        this.lafPropertyForeground = lafPropertyForeground;
        // Stores the key for later theme changes and applies its color at once.
        this.setForeground(UIManager.getColor(lafPropertyForeground));
    }

    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    public void setLafPropertyDisabledForeground(String lafPropertyDisabledForeground) {
        // Only stored; it takes effect the next time disabled text is painted.
        this.lafPropertyDisabledForeground = lafPropertyDisabledForeground;
    }

    private class CommonRadioButtonUI extends BasicToggleButtonUI {
        @Override
        protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
            // Paints on a copy so the rendering hints and color set here do not leak to later
            // painting; the copy is disposed at the end.
            Graphics2D g2d = (Graphics2D) g.create();

            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);

            FontMetrics fm = g2d.getFontMetrics();
            int x = textRect.x + getTextShiftOffset();
            // The baseline is the text rectangle's top plus the font ascent; the shift offset
            // moves pressed text.
            int y = textRect.y + fm.getAscent() + getTextShiftOffset();

            g2d.setColor(b.isEnabled() ? b.getForeground() : UIManager.getColor(lafPropertyDisabledForeground));
            g2d.drawString(text, x, y);

            g2d.dispose();
        }

    }
}

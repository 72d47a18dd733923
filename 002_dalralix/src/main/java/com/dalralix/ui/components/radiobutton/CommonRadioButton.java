/*
 * Provides a radio button with themed icons for the plain, disabled, selected and hover states,
 * plus a themed foreground, margin and font. A private UI paints the label text with antialiasing
 * and a separate colour when disabled. An optional dashed border marks the text area while the
 * button has focus. A mouse press sets a flag that swallows the next focus gain, so the border
 * appears when focus arrives by other means such as the keyboard, not by a click. `init` turns
 * focusability off, so the border shows only if a caller makes the button focusable again.
 */
package com.dalralix.ui.components.radiobutton;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;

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
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicToggleButtonUI;

public class CommonRadioButton extends JRadioButton implements CommonUIComponent, IAppearanceThemeObservable {

    protected String lafPropertyForeground;
    protected String lafPropertyDisabledForeground;
    /**
     * Turns the dashed focus border on; when false, the normal border is always painted.
     */
    private boolean borderOnFocusMode = false;
    /**
     * True while the dashed border should be painted; set by focus gain and cleared by focus loss
     * or mouse press.
     */
    private boolean borderDrawingOnFocus = false;
    /**
     * Set by a mouse press so that the focus gain caused by the click does not draw the border. If
     * the press comes while the button already has focus, the flag stays set and swallows the next
     * focus gain instead.
     */
    private boolean ignoreBorderDrawingOnFocus = false;

    public CommonRadioButton() {
        super();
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
        if (borderOnFocusMode) {
            if (borderDrawingOnFocus) {
                String lafPropertyFocusColor = "CommonCheckBox.focusColor";
                Color focusColor = UIManager.getColor(lafPropertyFocusColor);
                Border border = BorderFactory.createDashedBorder(focusColor);
                int borderOffset = 0;
                Icon rolloverIcon = getRolloverIcon();
                Insets insets = getInsets();

                // The offset skips the left inset, the icon and the gap, so the border encloses
                // only the text. For example, gap 4, inset 2 and a 16-pixel icon give 22, then 21
                // after the decrement, so the border starts one pixel before the text and runs to
                // the right edge.
                borderOffset += getIconTextGap();

                if (insets != null) {
                    borderOffset += insets.left;
                }

                if (rolloverIcon != null){
                    borderOffset += rolloverIcon.getIconWidth();
                }

                if (borderOffset > 0) {
                    borderOffset --;
                }

                border.paintBorder(this, g, borderOffset, 0, getWidth() - borderOffset, getHeight());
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

    @Override
    public void setAllSizes(Dimension size) {
        // Sizes cannot be set through this interface method on this component; every call throws.
        throw new UnsupportedOperationException();
    }

    private void init() {
        setFocusable(false);
        // Lays the button out left-to-right or right-to-left to match the default locale.
        this.setComponentOrientation(ComponentOrientation.getOrientation( JComponent.getDefaultLocale()) );
        setIcon(new ResizableIcon("radio_unchecked.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null));
        setDisabledIcon(new ResizableIcon("radio_unchecked.png", ImageFactory.ImageType.DISABLED, null));
        setSelectedIcon(new ResizableIcon("radio_checked.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null));
        setDisabledSelectedIcon(new ResizableIcon("radio_checked.png", ImageFactory.ImageType.DISABLED, null));
        setRolloverIcon(new ResizableIcon("radio_unchecked.png", ImageFactory.ImageType.HOVER, null));
        setRolloverSelectedIcon(new ResizableIcon("radio_checked.png", ImageFactory.ImageType.HOVER, null));

        addListeners();
    }

    @Override
    public void updateUI() {
        setUI(new CommonRadioButtonUI());
        // Set after `setUI`, since installing a UI can reset opacity.
        setOpaque(false);

        decorateThemeSpecific();
        decorateFonts();
    }

    private void decorateThemeSpecific() {
        setMargin(UIManager.getInsets("CommonRadioButton.insets"));
        setForeground(UIManager.getColor(getLafPropertyForeground()));
    }

    private void decorateFonts() {
        Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonRadioButton.font");
        setFont(font);
    }

    private void addListeners() {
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
                    return;
                }
                if (borderOnFocusMode) {
                    borderDrawingOnFocus = true;
                    repaint();
                }
            }
        });

        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                borderDrawingOnFocus = false;
                ignoreBorderDrawingOnFocus = true;
            }
        });
    }

    @Override
    public void applyNewTheme() {
        // A theme change re-reads the margin and foreground; the font follows zoom changes
        // instead.
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

    public void setLafPropertyForeground(String lafPropertyForeground) {
        this.lafPropertyForeground = lafPropertyForeground;
        // Applied at once, unlike the disabled key, which is read only when text is painted.
        this.setForeground(UIManager.getColor(lafPropertyForeground));
    }

    public String getLafPropertyForeground() {
        return lafPropertyForeground != null ? lafPropertyForeground : "CommonRadioButton.foreground";
    }

    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    public void setLafPropertyDisabledForeground(String lafPropertyDisabledForeground) {
        this.lafPropertyDisabledForeground = lafPropertyDisabledForeground;
    }

    public String getLafPropertyDisabledForeground() {
        return lafPropertyDisabledForeground != null ? lafPropertyDisabledForeground : "CommonButton.defaultDisabledFG";
    }

    private class CommonRadioButtonUI extends BasicToggleButtonUI {

        CommonRadioButtonUI() {}

        @Override
        protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);

            FontMetrics fm = g2d.getFontMetrics();

            int x = textRect.x + getTextShiftOffset();
            // Text is drawn on its baseline, so the ascent is added to the rectangle's top; the
            // shift offset moves the text for the pressed look.
            int y = textRect.y + fm.getAscent() + getTextShiftOffset();

            // This UI is created only in `updateUI` of this class, so the cast always finds a
            // `CommonRadioButton`.
            g2d.setColor(b.isEnabled() ? b.getForeground() : UIManager.getColor(((CommonRadioButton)b).getLafPropertyDisabledForeground()));
            g2d.drawString(text, x, y);

            g2d.dispose();
        }

    }

}

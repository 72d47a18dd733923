/*
 * Swing tooltip that takes its colours and font from the theme and can draw either the usual
 * single text or a two-column list of string pairs. Passing pairs to setMultipleValues measures a
 * fixed size, which getPreferredSize then reports, and switches paintComponent to one row per
 * pair: the left column starts at the leading edge and the right column ends flush with the
 * trailing edge. Passing null returns to standard painting. applyNewTheme refreshes the colours
 * and applyZoomMode refreshes the font, while a single shared UI delegate installs both whenever
 * the UI is set. The pair size is measured with the font current at that call, so set the font
 * first.
 */
package com.dalralix.ui.components.tooltip;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.util.Pair;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Common tooltip class with theme colors and fonts,
 * simple multiple tooltip text modes and optional zoom feature.
 */
public class CommonToolTip extends JToolTip implements IAppearanceThemeObservable {
    private static final long serialVersionUID = 1L;

    /**
     * Padding in pixels around drawn text; the default insets use it vertically and twice it
     * horizontally.
     */
    private static final int INSET = 5;

    /**
     * When non-null the tooltip is in two-column mode and ignores its tip text; null entries still
     * take up a row, which is left blank.
     */
    private List<Pair<String, String>> multipleValues;

    /**
     * Size computed by setMultipleValues; it is only meaningful while multipleValues is non-null.
     */
    private Dimension multipleModeSize;

    private int additionalWidth = 10;

    private Insets customInsets;

    /**
     * c must be non-null because its orientation is read; copying that orientation decides which
     * string of each pair is drawn on the left.
     */
    public CommonToolTip(JComponent c) {
        super();
        setComponent(c);
        setBorder(null);
        setOpaque(true);
        applyComponentOrientation(c.getComponentOrientation());
    }

    @Override
    public void updateUI() {
        // Every tooltip gets the same shared delegate, so per-component state must not be kept in
        // CommonToolTipUI.
        setUI(CommonToolTipUI.createUI(this));
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (multipleValues == null) {
            super.paintComponent(g);
        } else {
            // In right-to-left orientation each pair is mirrored, so the second string is drawn on
            // the left and the first on the right.
            boolean ltr = this.getComponentOrientation().isLeftToRight();
            Graphics2D g2d = (Graphics2D) g.create();
            FontMetrics fm = g2d.getFontMetrics();
            int fontHeight = fm.getHeight();

            g2d.setColor(this.getBackground());
            g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

            g2d.setColor(this.getForeground());
            for (int i = 0; i < multipleValues.size(); i++) {
                Pair<String, String> pair = multipleValues.get(i);
                if (pair != null) {
                    // Baseline of row i is one font height below the previous row, so the first
                    // row sits one full font height below the top.
                    int rowY = (fontHeight * (i + 1));
                    String leftStr = ltr ? pair.getFirst() : pair.getSecond();
                    String rightStr = ltr ? pair.getSecond() : pair.getFirst();
                    if (leftStr != null) {
                        g2d.drawChars(leftStr.toCharArray(), 0, leftStr.length(),
                                INSET, rowY);
                    }
                    if (rightStr != null) {
                        // The right string is right-aligned: for width 120 and a string 60 pixels
                        // wide it starts at x = 120 - 5 - 60 = 55.
                        g2d.drawChars(rightStr.toCharArray(), 0, rightStr.length(),
                                this.getWidth() - INSET - fm.stringWidth(rightStr), rowY);
                    }
                }
            }
            g2d.dispose();
        }
    }

    @Override
    public void setBackground(Color bg) {
        // The argument is ignored, so the background is always the theme colour, including when
        // the UI delegate or a caller sets it.
        super.setBackground(UIManager.getColor("CommonPanel.tooltipBG"));
    }

    @Override
    public void setForeground(Color fg) {
        // The argument is ignored, so the foreground always follows the theme.
        super.setForeground(UIManager.getColor("CommonPanel.tooltipFG"));
    }

    @Override
    public Dimension getPreferredSize() {
        // The pair layout's size is fixed and does not include additionalWidth.
        if (multipleValues != null) {
            return multipleModeSize;
        } else {
            // Widens the standard preferred size by additionalWidth; with the default 10, a 90
            // pixel wide text tooltip is reported as 100.
            Dimension superDim = super.getPreferredSize();
            return new Dimension(superDim.width + additionalWidth, superDim.height);
        }
    }

    /**
     * Set tooltip hint mode in the format when String key and value are written in separate columns.
     * To get previous view pass null into this parameter.
     */
    public void setMultipleValues(List<Pair<String, String>> multipleValues) {
        this.multipleValues = multipleValues;
        if (multipleValues == null) {
            return;
        }
        // Uses the component's current font, the same font paintComponent draws with, so the
        // measured widths match the painted ones.
        FontMetrics fm = getFontMetrics(getFont());
        int fontHeight = fm.getHeight();
        int tooltipWidth = 0;
        for (Pair<String, String> infoPair : multipleValues) {
            if (infoPair != null) {
                int width = 0;
                if (infoPair.getFirst() != null) {
                    width = fm.stringWidth(infoPair.getFirst());
                }
                if (infoPair.getSecond() != null) {
                    width += fm.stringWidth(infoPair.getSecond());
                }
                tooltipWidth = Math.max(tooltipWidth, width);
            }
        }
        // Width is the widest pair's combined width plus four insets: pairs 40 and 60 pixels wide
        // give 100 + 20 = 120.
        tooltipWidth += INSET * 2 * 2;
        // Height is one font height per entry plus one inset at the bottom: three rows at height
        // 15 give 50.
        int tooltipHeight = fontHeight * multipleValues.size() + INSET;

        multipleModeSize = new Dimension(tooltipWidth, tooltipHeight);
        // When the tooltip is already inside a container, that container and the tooltip are
        // resized at once so the new size shows without reopening the tooltip.
        if (getParent() != null) {
            getParent().setSize(multipleModeSize);
            setSize(multipleModeSize);
            revalidate();
            repaint();
        }
    }

    @Override
    public Insets getInsets() {
        // A copy is returned so callers changing the result do not alter the stored custom insets.
        if (customInsets != null) {
            return new Insets(customInsets.top, customInsets.left, customInsets.bottom, customInsets.right);
        } else {
            // Default padding is 5 at top and bottom and 10 at left and right.
            return new Insets(INSET, INSET * 2, INSET, INSET * 2);
        }
    }

    private void decorateThemeSpecific() {
        setForeground(UIManager.getColor("CommonPanel.tooltipFG"));
        setBackground(UIManager.getColor("CommonPanel.tooltipBG"));
    }

    private void decorateSizes() {
        Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonMenu.font");
        setFont(font);
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateSizes();
    }

    /**
     * Set the extra width in pixels added to the preferred width of the tooltip.
     */
    public void setAdditionalWidth(int additionalWidth) {
        this.additionalWidth = additionalWidth;
    }

    public void setCustomInsets(Insets customInsets) {
        this.customInsets = customInsets;
    }

    protected static class CommonToolTipUI extends BasicToolTipUI {

        /**
         * Single delegate shared across all CommonToolTip instances and returned by createUI for
         * any component.
         */
        static CommonToolTipUI sharedInstance = new CommonToolTipUI();

        public static ComponentUI createUI(JComponent c) {
            return sharedInstance;
        }

        @Override
        protected void installDefaults(JComponent c) {
            // Colours and font come from the theme rather than the look-and-feel tooltip defaults
            // that the base class would install.
            c.setForeground(UIManager.getColor("CommonPanel.tooltipFG"));
            c.setBackground(UIManager.getColor("CommonPanel.tooltipBG"));
            Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonMenu.font");
            c.setFont(font);
        }

        /**
         * Deliberately empty, so the themed colours and font stay on the component when the
         * delegate is removed.
         */
        @Override
        protected void uninstallDefaults(JComponent c) {
        }
    }
}

/*
 * Draws a flat progress bar. It paints a bordered box, fills the left part in proportion to
 * `percent`, and centres a label over it; the label is the text, the percent, or both. The text
 * comes either from a localization key, which is re-read whenever `localize` runs, or from a
 * literal string set by `setTranslatedText`. Setting or clearing a key registers or unregisters
 * the bar with `LocalizationManager`. The label font is read from the theme manager at
 * construction and again on each zoom change.
 */
package com.dalralix.ui.components.progressbar;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.UIManager;

public class CommonPlainProgressBar extends CommonPanel implements ILocalizable {

    private static final long serialVersionUID = 1L;

    /**
     * Public, mutable and not final, so a change here affects all bars that read it afterwards.
     */
    public static int DEFAULT_PROGRESS_BAR_HEIGHT = 18;

    protected int percent = 0;
    protected String text;
    protected String textKey;
    protected Font font;
    protected boolean showPercentText = false;


    public CommonPlainProgressBar() {
        decorateFonts();
    }

    @Override
    public void paint(Graphics g) {

        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);

        g2d.setColor(getBackground());
        // Inset by one pixel so the background stays inside the one-pixel outline drawn next.
        g2d.fillRect(1, 1, getWidth() - 2, getHeight() - 2);

        g2d.setColor(UIManager.getColor("CommonButton.blueBG"));
        g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);

        int fullWidth = getWidth() - 4;
        int fullHeight = getHeight() - 4;
        // Integer arithmetic, so the result rounds down: a 104-pixel bar has fullWidth 100, and 37
        // percent fills 37 pixels.
        int amountFull = fullWidth * percent / 100;

        // Uses the colour still set for the outline, so the fill matches the border.
        g2d.fillRect(2, 2, amountFull, fullHeight);

        String label;
        Rectangle2D bounds;
        int len = text != null ? text.length() : 0;
        g2d.setFont(font);
        // Each pass measures the label, then shortens the text by one character and adds "..." for
        // the next pass. Five characters that never fit end as the first character plus "..." when
        // len reaches 0. With null text, only one pass is made.
        do {
            StringBuilder builder = new StringBuilder();
            if (text != null) {
                if (len < text.length()) {
                    builder.append(text.substring(0, len)).append("...");
                } else {
                    builder.append(text);
                }
            }
            if (showPercentText) {
                builder.append(" ").append(percent).append("%");
            }
            label = builder.toString();
            bounds = g2d.getFontMetrics().getStringBounds(label, g2d);
            len--;
        } while (bounds.getWidth() > fullWidth && len > 0);

        int stringX = 2 + (fullWidth - (int) bounds.getWidth()) / 2;
        // getY of string bounds is minus the ascent, so subtracting it turns the box's top into a
        // baseline that centres the text vertically.
        int stringY = 2 + (fullHeight - (int) bounds.getHeight()) / 2 - (int) bounds.getY();

        g2d.setColor(getForeground());
        g2d.drawString(label, stringX, stringY);

        // The label is drawn a second time only inside the filled area, in a contrasting colour,
        // so the text stays readable where the fill passes under it.
        g2d.clipRect(2, 2, amountFull, fullHeight);
        g2d.setColor(UIManager.getColor("CommonButton.defaultFG"));
        g2d.drawString(label, stringX, stringY);

        g2d.dispose();
    }

    public void setShowPercentText(boolean show) {
        showPercentText = show;
    }

    public void setProgress(int percent) {
        this.percent = percent;
        repaint();
    }

    public void setText(String key) {
        // Registration happens only on a change between no key and a key, so calling again with
        // another key never registers the bar twice.
        if (textKey == null && key != null) {
            LocalizationManager.addLocalizable(this);
        } else if (textKey != null && key == null) {
            LocalizationManager.removeLocalizable(this);
        }
        textKey = key;
        text = LocalizationManager.getText(textKey);
        repaint();
    }

    public void setTranslatedText(String text) {
        if (textKey != null) {
            LocalizationManager.removeLocalizable(this);
        }
        textKey = null;
        this.text = text;
        repaint();
    }

    @Override
    public void localize() {
        text = LocalizationManager.getText(textKey);
        repaint();
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        decorateFonts();
    }

    private void decorateFonts() {
        font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonLabel.font");
    }

}

/*
 * A hidden-by-default panel that shows one formatted intro line above wiki content, telling the
 * user which version was released or launched. adjustPanel stores the version and upgrade flag,
 * creates the label on first use, renders its text and toggles visibility. Theme and zoom
 * callbacks re-render the text so the font size and colors follow the current appearance.
 */
package com.dalralix.dds2.greed.service.wiki;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.UIManager;

/**
 * Wiki intro panel.
 */
public class WikiIntroPanel extends TransparentPanel implements IAppearanceThemeObservable {
    private static final long serialVersionUID = 3153767556557691890L;

    private CommonLabel introLabel;

    private String version;
    private boolean upgrade;
    private String platformName;

    public WikiIntroPanel() {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        // Empty border insets: 15 top, 40 left, 10 bottom, 10 right.
        setBorder(BorderFactory.createEmptyBorder(15, 40, 10, 10));

        // The platform name is read once here and reused on every re-render.
        platformName = GuiUtilsAndConstants.getPlatformName(false);

        setVisible(false);
    }

    @Override
    public void applyNewTheme() {
        decorateIntroLabel();
    }

    @Override
    public void applyZoomMode() {
        decorateIntroLabel();
    }

    /**
     * The label is created only once; later calls just re-render it. Passing intro=false hides the
     * panel but keeps the label for reuse.
     */
    public void adjustPanel(String version, boolean intro, boolean upgrade) {
        this.version = version;
        this.upgrade = upgrade;

        if (intro) {
            if (introLabel == null) {
                introLabel = new CommonLabel();
                add(introLabel);
            }

            decorateIntroLabel();
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    private void decorateIntroLabel() {
        // Theme or zoom callbacks can arrive before adjustPanel has created the label, so nothing
        // is rendered then.
        if (introLabel != null) {
            Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonLabel.font");
            String fontName = UIManager.getString("FontName.CJKV");
            Color fgColor = UIManager.getColor("CommonLabel.defaultForeground");
            Color highlightColor = UIManager.getColor("CommonLabel.hyperlinkForeground");

            // Sizes are derived from the theme font. Example: a 12pt font gives "18" for body text
            // and "20" for highlighted text.
            String fontSize = String.valueOf(font.getSize() + 6);
            String highlightFontSize = String.valueOf(font.getSize() + 8);

            // Masking with 0xffffff drops the alpha byte. Example: 0xFF336699 becomes "336699".
            String fgColorHex = Integer.toHexString(fgColor.getRGB() & 0xffffff);
            String highlightColorHex = Integer.toHexString(highlightColor.getRGB() & 0xffffff);
            String introLabelText;

            // The two text keys take different arguments in a different order: "released" adds the
            // client mode and places the version before the platform name.
            if (upgrade) {
                introLabelText = LocalizationManager.getTextWithArgumentKeys(
                    "whats.new.intro.released",
                    fontSize,
                    fgColorHex,
                    fontName,
                    highlightFontSize,
                    highlightColorHex,
                    version,
                    platformName,
                    GreedContext.CLIENT_MODE
                );
            } else {
                introLabelText = LocalizationManager.getTextWithArgumentKeys(
                    "whats.new.intro.launched",
                    fontSize,
                    fgColorHex,
                    fontName,
                    highlightFontSize,
                    highlightColorHex,
                    platformName,
                    version
                );
            }

            introLabel.setText(introLabelText);
        }
    }
}

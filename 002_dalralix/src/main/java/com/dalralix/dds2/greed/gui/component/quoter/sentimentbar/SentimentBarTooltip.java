/*
 * Builds the bar's tooltip as a heading above two icon labels, one for bull and one for bear.
 * setTipText splits the panel's "a%;b%" text into those labels, and null text or text without ';'
 * shows "--" in both. The tooltip is as wide as the bar, and its height comes from the zoom state
 * that applyZoomMode picks; that method also reloads both icons. The constructor must run build
 * before applyZoomMode, because applyZoomMode uses the labels that build creates.
 */
package com.dalralix.dds2.greed.gui.component.quoter.sentimentbar;

import com.dalralix.dds2.greed.gui.component.quoter.TickButtonState;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.tooltip.CommonToolTip;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

/**
 * SWFX sentiment index tooltip. Build tooltip panel.
 */
public class SentimentBarTooltip extends CommonToolTip {

    /**
     * Border inset in pixels on the top, left and right of the content panel.
     */
    public static final int TOOLTIP_OFFSET = 5;

    public static final String BULL_ICON_NAME = "bull.png";
    public static final String BEAR_ICON_NAME = "bear.png";

    private static final String NO_DATA = "--";
    private static final String SPLITTER = ";";

    private CommonPanel panel;

    private CommonLabel bullLabel;
    private CommonLabel bearLabel;

    /**
     * Light grey label text with alpha 180 out of 255.
     */
    private Color bullBearFG = new Color(220, 220, 220, 180);

    /**
     * Zoom state used for the height until applyZoomMode matches it to the current zoom mode.
     */
    private TickButtonState zoomState = TickButtonState.ZOOM100;

    public SentimentBarTooltip(SentimentBarPanel sentimentBarPanel) {
        super(sentimentBarPanel);
        build();
        applyZoomMode();
    }

    /**
     * Builds panel and adds components
     */
    protected void build() {
        panel = new CommonPanel(new GridBagLayout());
        panel.setLafPropertyBackground("CommonPanel.tooltipBG");
        panel.setBorder(BorderFactory.createEmptyBorder(TOOLTIP_OFFSET, TOOLTIP_OFFSET, 3, TOOLTIP_OFFSET));

        JLocalizableLabel swfxLabel = new JLocalizableLabel("label.swfx.sentiment.index");
        swfxLabel.setLafPropertyForeground("CommonPanel.tooltipFG");

        bullLabel = createLabel();
        bearLabel = createLabel();

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        // The heading spans both columns of row 0, and row 1 below holds bull in column 0 and bear
        // in column 1.
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;

        panel.add(swfxLabel, gbc);

        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.weightx = 1;

        panel.add(bullLabel, gbc);

        gbc.gridx++;
        panel.add(bearLabel, gbc);

        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
    }

    /**
     * Creates inverted label used for showing bull/bear values.
     * 
     * @return created label
     */
    protected CommonLabel createLabel() {
        CommonLabel label = new CommonLabel(NO_DATA);
        label.setLafPropertyFont("CommonLabel.fontSentimentPopup");
        label.setVerticalTextPosition(SwingConstants.BOTTOM);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        label.setForeground(bullBearFG);
        // A negative gap pulls the text 4 pixels up into the icon placed above it.
        label.setIconTextGap(-4);
        label.applyZoomMode();
        return label;
    }

    /**
     * Sets tooltip value, and sets it to bullish/bearish labels
     * 
     * @see javax.swing.JToolTip#setTipText(java.lang.String)
     */
    public void setTipText(String tipText) {
        super.setTipText(tipText);

        if (tipText == null) {
            bullLabel.setText(NO_DATA);
            bearLabel.setText(NO_DATA);
            return;
        }

        // Example: "62%;38%" gives bull "62%" and bear "38%". An empty string or text with no ';'
        // yields one element and shows "--", and any parts after the second are ignored.
        String[] parsed = tipText.split(SPLITTER);
        if (parsed.length == 1) {
            bullLabel.setText(NO_DATA);
            bearLabel.setText(NO_DATA);
            return;
        }

        bullLabel.setText(parsed[0]);
        bearLabel.setText(parsed[1]);
    }

    /**
     * @see javax.swing.JToolTip#getComponent()
     */
    public SentimentBarPanel getComponent() {
        return (SentimentBarPanel) super.getComponent();
    }

    /**
     * @see java.awt.Component#getPreferredSize()
     */
    @Override
    public Dimension getPreferredSize() {
        // Width follows the owning bar panel so the tooltip lines up with it, and height follows
        // the zoom state's button size.
        return new Dimension(getComponent().getWidth(), zoomState.getButtonSize().height);
    }

    /**
     * @see java.awt.Component#getMinimumSize()
     */
    @Override
    public Dimension getMinimumSize() {
        // Minimum and maximum use the inherited preferred size, not the bar-width size computed
        // above.
        return super.getPreferredSize();
    }

    /**
     * @see java.awt.Component#getMaximumSize()
     */
    @Override
    public Dimension getMaximumSize() {
        return super.getPreferredSize();
    }

    /**
     * @see com.dalralix.ui.l10n.ILocalizableComponent#applyZoomMode()
     */
    public void applyZoomMode() {
        super.applyZoomMode();
        bullLabel.setIcon(ImageFactory.getResizedIcon(BULL_ICON_NAME));
        bearLabel.setIcon(ImageFactory.getResizedIcon(BEAR_ICON_NAME));
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        // An unlisted zoom mode keeps the previously chosen zoom state.
        switch (themeManager.getCurrentZoomMode()) {
        case STANDARD:
            zoomState = TickButtonState.ZOOM100;
            break;
        case LARGE_110:
            zoomState = TickButtonState.ZOOM110;
            break;
        case LARGE_125:
            zoomState = TickButtonState.ZOOM125;
            break;
        case LARGE_150:
            zoomState = TickButtonState.ZOOM150;
            break;
        default:
            break;
        }
    }
}

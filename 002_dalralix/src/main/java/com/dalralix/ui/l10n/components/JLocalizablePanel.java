package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.LayoutManager;

/**
 * Panel holding a localized tooltip key. Neither constructor registers it with
 * LocalizationManager, so localize() runs only when called directly or through setToolTipKey.
 */
public class JLocalizablePanel extends TransparentPanel implements ILocalizable {
    private static final long serialVersionUID = 1L;

    private String toolTipKey;



    public JLocalizablePanel() {
        super();
    }

    public JLocalizablePanel(LayoutManager layout) {
        super(layout);
    }

    /* (non-Javadoc)
     * @see com.dalralix.ui.l10n.ILocalizable#localize()
     */
    public void localize() {
        if (toolTipKey != null) {
            this.setToolTipText(toolTipKey);
        }
    }

    /**
     * Loads and set's the coresponding owner toolTip text, selected by key.
     *
     * @param key
     */
    public void setToolTipText(String key) {
        this.toolTipKey = key;
        // For a null or blank key the previous tooltip text is kept.
        if ((toolTipKey != null) && (!"".equals(toolTipKey.trim()))) {
            super.setToolTipText(LocalizationManager.getText(toolTipKey));
        }
    }

    /**
     * Returs the Localizable component toolTip key
     *
     * @return toolTipKey
     */
    public String getToolTipKey() {
        return toolTipKey;
    }



    /**
     * Sets the coresponding key for the Localizable component and loads the appropriate toolTip text
     * into the toolTip Text component by selected key.
     *
     * @param key
     */
    public void setToolTipKey(String key) {
        toolTipKey = key;

        // Resolves the new key at once instead of waiting for a locale change.
        this.localize();
    }


}

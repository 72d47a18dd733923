package com.dalralix.dds2.greed.gui.l10n.components;

import com.dalralix.dds2.greed.gui.resizing.ResizingManager;

import javax.swing.Icon;

/**
 * The platform client's name of the localized button of the themed components: its text and
 * tooltip are keys, shown in the platform's language.
 */
public class JLocalizableButton extends com.dalralix.ui.l10n.components.JLocalizableButton {

    private static final long serialVersionUID = -3719418093212287536L;

    public JLocalizableButton() {
    }

    public JLocalizableButton(Icon icon) {
        super(icon);
    }

    public JLocalizableButton(String textKey) {
        super(textKey);
    }

    public JLocalizableButton(String textKey, String toolTipKey) {
        super(textKey, toolTipKey);
    }

    /**
     * An icon button of one of the standard sizes.
     */
    public JLocalizableButton(Icon icon, ResizingManager.ComponentSize size) {
        super(icon);
        setPreferredSize(size.getSize());
        setMinimumSize(size.getSize());
        setMaximumSize(size.getSize());
    }
}

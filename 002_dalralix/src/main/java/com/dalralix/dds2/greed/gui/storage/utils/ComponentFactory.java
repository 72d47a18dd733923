/*
 * Creates the icon buttons, scroll panes and text fields used across the remote storage views so
 * that they share one setup. Icons come from JStoreIconUtils, buttons do not take focus, and
 * scroll panes have no border.
 */
package com.dalralix.dds2.greed.gui.storage.utils;

import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.ui.l10n.components.JLocalizableTextField;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Builds the buttons, scroll panes and fields of the remote storage views in one look.
 */
public final class ComponentFactory {

    public static final Dimension SMALL_BUTTON_DIMENSION = new Dimension(23, 23);

    private ComponentFactory() {
    }

    /**
     * A button showing only the icon (see JStoreIconUtils.loadIcon), the text key being its tool tip.
     */
    public static JLocalizableButton createButton(String toolTipKey, String icon, ActionListener listener) {
        // The button is built from the icon alone and has no caption; the key is given only as its
        // tool tip text.
        JLocalizableButton button = new JLocalizableButton(JStoreIconUtils.loadIcon(icon));
        button.setToolTipText(toolTipKey);
        // Not focusable, so clicking the button leaves keyboard focus in whichever table or field
        // held it.
        button.setFocusable(false);
        button.addActionListener(listener);
        return button;
    }

    public static JLocalizableButton createSmallButton(String toolTipKey, String icon, ActionListener listener) {
        JLocalizableButton button = createButton(toolTipKey, icon, listener);
        // Only the preferred size is set to 23 × 23, so layouts that ignore preferred sizes may
        // still stretch the button.
        button.setPreferredSize(SMALL_BUTTON_DIMENSION);
        return button;
    }

    public static JScrollPane createScroll(Component view) {
        JScrollPane scroll = new JScrollPane(view);
        // An empty border removes the scroll pane's default frame.
        scroll.setBorder(BorderFactory.createEmptyBorder());
        return scroll;
    }

    public static JTextField createLocalizableTextField(String toolTipKey) {
        return new JLocalizableTextField(toolTipKey);
    }
}

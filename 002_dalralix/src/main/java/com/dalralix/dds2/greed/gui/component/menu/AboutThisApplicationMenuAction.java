/*
 * Shows an information dialog over the main client window. The dialog is titled with the platform
 * name and shows, in bold, the name from the other getPlatformName overload, followed by the
 * running Java version and vendor read from system properties.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.ui.components.optionpane.CommonOptionPane;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu item that shows the platform's name, version and the Java runtime it runs on.
 */
public class AboutThisApplicationMenuAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public AboutThisApplicationMenuAction(String key) {
        super(key);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String name = GuiUtilsAndConstants.getPlatformName(false);
        String text = "<html><b>" + GuiUtilsAndConstants.getPlatformName(true, true) + "</b><br>Java "
                + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")</html>";
        // The client window is looked up under the context key clientGui and cast to Component to
        // serve as the dialog's parent.
        CommonOptionPane.showInformationMessage((Component) GreedContext.get("clientGui"), name, text,
                GuiUtilsAndConstants.PLATFPORM_ICON);
    }
}

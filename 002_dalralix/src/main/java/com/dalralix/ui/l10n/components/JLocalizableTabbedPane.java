/*
 * Abstract tabbed pane that registers with LocalizationManager when built; localize runs the
 * subclass's translate and then revalidates and repaints, so changed tab titles are laid out
 * again.
 */
package com.dalralix.ui.l10n.components;

import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public abstract class JLocalizableTabbedPane extends CommonTabbedPane implements ILocalizable {
    
    /**
     * Creates default instance.
     */
    public JLocalizableTabbedPane() {
        LocalizationManager.addLocalizable(this);
    }
    

    @Override
    public void localize() {
        translate();
        revalidate();
        repaint();
    }

    /**
     * Translates the texts of this pane.
     */
    public abstract void translate();
}

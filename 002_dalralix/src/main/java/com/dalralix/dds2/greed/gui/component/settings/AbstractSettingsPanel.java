package com.dalralix.dds2.greed.gui.component.settings;

import com.dalralix.ui.components.panel.TransparentPanel;

/**
 * A tab of the preferences window that lays itself out in build(), which the constructor calls;
 * each change of the user's input is told to the parent window (settingsChanged).
 */
public abstract class AbstractSettingsPanel extends TransparentPanel implements ISettingsPanel {

    private static final long serialVersionUID = 1L;

    protected final SettingsTabbedFrame parent;

    protected AbstractSettingsPanel(SettingsTabbedFrame parent) {
        this.parent = parent;
        build();
    }

    protected abstract void build();

    public SettingsTabbedFrame getSettingsTabbedFrame() {
        return parent;
    }
}

/*
 * Wraps a MemoryPanel that edits the heap options of the login settings bean, which is reached
 * through the login dialog controller in GreedContext. The fields are loaded by the memory panel
 * itself, the input is always accepted, and saving writes the bean back through the controller.
 */
package com.dalralix.dds2.greed.gui.component.settings.advanced;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.settings.AbstractSettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;

import java.awt.BorderLayout;

/**
 * The advanced preferences: the Java heap of the platform, kept with the login settings (they
 * take effect at the next start).
 */
public class AdvancedPanel extends AbstractSettingsPanel {

    private static final long serialVersionUID = 1L;

    private MemoryPanel memoryPanel;

    public AdvancedPanel(SettingsTabbedFrame parent) {
        super(parent);
    }

    @Override
    protected void build() {
        setLayout(new BorderLayout());
        // build runs inside the superclass constructor; memoryPanel has no initializer, so the
        // value set here is not overwritten afterwards.
        memoryPanel = new MemoryPanel(GreedContext.getLoginDialogController(), this);
        add(memoryPanel, BorderLayout.CENTER);
    }

    @Override
    public void resetFields() {
        memoryPanel.setValues();
    }

    @Override
    public boolean verifySettings() {
        return true;
    }

    @Override
    public void applySettings() {
        ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
        // Without a controller there is nowhere to save, so the input is dropped.
        if (loginDialogController == null) {
            return;
        }
        LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean(false);
        loginDialogBean.setUseSystemMaxHeapSize(memoryPanel.isUseSystemMaxHeapSize());
        // A custom heap size is written only when the system maximum is not used; otherwise the
        // bean keeps its previous size.
        if (!memoryPanel.isUseSystemMaxHeapSize()) {
            loginDialogBean.setMaxHeapSize(memoryPanel.getMaxHeapSize());
        }
        loginDialogBean.setShowJavaHeapSize(memoryPanel.isShowJavaHeapSize());
        loginDialogController.saveSettings(loginDialogBean);
    }

    @Override
    public void resetToDefaults() {
        memoryPanel.setDefaultValues();
    }
}

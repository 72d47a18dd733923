package com.dalralix.dds2.greed.gui.component.dialog.disclaimers;

import com.dalralix.dds2.greed.gui.component.plugin.IPluginRunnable;
import com.dalralix.dds2.greed.util.PlatformDisclaimer;

/**
 * The disclaimer of running plugins: a plugin starts once the disclaimer is accepted.
 */
public class PluginDisclaimerDialog extends DisclaimerMessageDialog {

    private static final long serialVersionUID = 1L;

    private IPluginRunnable pluginRunnable;

    public PluginDisclaimerDialog(PlatformDisclaimer disclaimer) {
        super(disclaimer, "disclaimer.plugins.message", null, "disclaimer.plugin.window.title", null);
        addAgreeBtnActionListener(e -> {
            close();
            start();
        });
        addNotAgreeBtnActionListener(e -> {
            pluginRunnable = null;
            close();
        });
    }

    /**
     * Starts the plugin at once when the disclaimer is accepted, else after the user agrees.
     */
    public void showDialog(IPluginRunnable pluginRunnable) {
        this.pluginRunnable = pluginRunnable;
        if (isAccepted()) {
            start();
        } else {
            showDisclaimer();
        }
    }

    private void start() {
        IPluginRunnable runnable = pluginRunnable;
        pluginRunnable = null;
        if (runnable != null) {
            runnable.startPlugin();
        }
    }
}

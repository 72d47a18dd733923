/*
 * Compiles a plugin bean's source and stores the result. doAction runs the compiler on the bean's
 * wrapper, and for a plugin wrapper also loads the compiled plugin and checks its parameters. It
 * records the outcome in success. updateGuiAfter reads that flag, so it only has an effect after a
 * successful doAction. On success it runs the optional follow-up action, copies the compiled
 * binary file back into the bean and saves the bean through the settings storage.
 */
package com.dalralix.dds2.greed.actions.servicesources;

import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.CompilerUtils;
import com.dalralix.dds2.greed.util.ParameterUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompilePluginAction extends AppActionEvent {
    
    private final static Logger LOGGER = LoggerFactory.getLogger(CompilePluginAction.class);
    private ServiceWrapper serviceWrapper = null;
    private PluginBean plugin = null;
    private AppActionEvent afterAction = null;
    /**
     * Set only by doAction; while false, updateGuiAfter does nothing.
     */
    private boolean success = false;
    private boolean obfuscate;    
    
    public CompilePluginAction(Object source, PluginBean plugin, boolean obfuscate) {
        this(source, plugin, null, obfuscate);
    }

    public CompilePluginAction(Object source, PluginBean plugin, AppActionEvent afterAction, boolean obfuscate) {
        super(source, false, true);
        // The null check must come first, because the constructor dereferences the bean straight
        // after it.
        if (plugin == null) throw new NullPointerException("Plugin cannot be null");
        this.plugin = plugin;
        this.afterAction = afterAction;
        this.obfuscate = obfuscate;
        // The bean's own wrapper (the one its plugin is loaded from) starts from the bean's current
        // binary file and is not marked as new and unsaved.
        this.serviceWrapper = plugin.getPluginWrapper();
        this.serviceWrapper.setBinaryFile(plugin.getBinaryFile());
        this.serviceWrapper.setNewUnsaved(false);
    }

    @Override
    public void doAction() {
        success = CompilerUtils.getInstance().runCompilation(serviceWrapper, obfuscate);
        // The parameter check needs a PluginWrapper; any other wrapper type only gets compiled.
        if (success && (serviceWrapper instanceof PluginWrapper)) {
            try {
                Plugin plugin = ((PluginWrapper)serviceWrapper).getJFRunnable(true);
                ParameterUtils.checkForUnsupportedParameters(plugin);
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
            }
        }
    }

    @Override
    public void updateGuiAfter() {
        if (success) {
            if (afterAction != null) {
                // The follow-up runs directly on this path, and before the bean's binary file is
                // updated and saved below.
                afterAction.doAction();
            }
            if (serviceWrapper instanceof PluginWrapper) {
                // The compiler may have changed the wrapper's binary file, so the bean is updated
                // before it is persisted.
                plugin.setBinaryFile(serviceWrapper.getBinaryFile());
                // The settings storage is looked up under the key "settingsStorage" and cast, so
                // the registered object must be a ClientSettingsStorage.
                ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
                storage.savePluginBean(plugin);
            }
        }
    }
}

package com.dalralix.api.plugins;

import com.dalralix.api.IJFRunnable;
import com.dalralix.api.JFException;

/**
 * A plugin of the platform: started with its context, stopped by the platform.
 */
public abstract class Plugin implements IJFRunnable<IPluginContext> {

    @Override
    public abstract void onStart(IPluginContext context) throws JFException;

    @Override
    public abstract void onStop() throws JFException;
}

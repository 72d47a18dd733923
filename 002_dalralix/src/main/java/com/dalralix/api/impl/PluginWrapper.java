package com.dalralix.api.impl;

import com.dalralix.api.plugins.Plugin;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;

import java.io.File;

/**
 * A plugin source file with its compiled file; the plugin is loaded from the compiled file.
 */
public class PluginWrapper extends ServiceWrapper {

    private JFXPack pack;

    public PluginWrapper(File sourceFile) {
        this.srcFile = sourceFile;
    }

    @Override
    public String getName() {
        if (srcFile != null) {
            return srcFile.getName();
        }
        return binFile != null ? binFile.getName() : null;
    }

    /**
     * @return a new instance of the plugin of the compiled file, loaded again
     */
    public Plugin getJFRunnable() throws Exception {
        return getJFRunnable(true);
    }

    /**
     * @param reload false to use the file loaded before, if any
     * @return the plugin of the compiled file, null when there is no compiled file
     */
    public Plugin getJFRunnable(boolean reload) throws Exception {
        if (binFile == null) {
            return null;
        }
        if (reload || pack == null) {
            pack = JFXPack.loadFromPack(binFile);
        }
        return (Plugin) pack.getTarget();
    }
}

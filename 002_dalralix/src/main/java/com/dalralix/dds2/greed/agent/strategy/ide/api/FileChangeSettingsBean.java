package com.dalralix.dds2.greed.agent.strategy.ide.api;

/**
 * How a source file changed: a newly created strategy, or a rename of an existing one.
 */
public class FileChangeSettingsBean {

    private final boolean newStrategy;

    public FileChangeSettingsBean(boolean newStrategy) {
        this.newStrategy = newStrategy;
    }

    public boolean isNewStrategy() {
        return newStrategy;
    }
}

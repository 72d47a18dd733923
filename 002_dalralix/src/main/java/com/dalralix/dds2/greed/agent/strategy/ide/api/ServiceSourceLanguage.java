package com.dalralix.dds2.greed.agent.strategy.ide.api;

/**
 * File kinds of services, with their file name extension including the dot.
 */
public enum ServiceSourceLanguage {
    JAVA(".java"),
    JFX(".jfx"),
    JAR(".jar"),
    MQ4(".mq4"),
    MQ5(".mq5"),
    XML(".xml"),
    TMPL(".tmpl");

    private final String extension;

    private ServiceSourceLanguage(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}

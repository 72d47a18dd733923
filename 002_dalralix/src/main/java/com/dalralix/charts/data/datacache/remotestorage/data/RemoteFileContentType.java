/*
 * Lists the file kinds of the remote storage, each pairing an extension with an optional
 * translation key. The constructor adds a fixed prefix to the key. getComment builds a readable
 * label from the constant name. The is-methods each test for one constant by identity.
 */
package com.dalralix.charts.data.datacache.remotestorage.data;

/**
 * The kinds of files kept in the remote file storage, each with the extension of its files.
 */
public enum RemoteFileContentType {
    /**
     * Binary kinds share jfx and source kinds share java, so the extension alone does not identify
     * the type.
     */
    STRATEGY_BINARY_FILE("jfx", "strategy.binary"),
    STRATEGY_SOURCE_FILE("java", "strategy.source"),
    INDICATOR_BINARY_FILE("jfx", "indicator.binary"),
    INDICATOR_SOURCE_FILE("java", "indicator.source"),
    /**
     * The plugin kinds and ANY_FILE pass no title key, so getTitleKey returns null for them.
     */
    PLUGIN_JAR_FILE("jar", null),
    PLUGIN_JFX_FILE("jfx", null),
    PLUGIN_SOURCE_FILE("java", null),
    WORKSPACE_FILE("xml", "workspace"),
    WORKSPACE_TEMPLATE_FILE("xml", "workspace.template"),
    TEMPLATE_FILE("tmpl", "template"),
    /**
     * ANY_FILE uses * in place of an extension.
     */
    ANY_FILE("*", null);

    private final String extension;
    private final String titleKey;

    RemoteFileContentType(String extension, String titleKey) {
        this.extension = extension;
        // A given key gets the prefix, so strategy.binary becomes
        // label.remote.file.content.type.strategy.binary; null stays null.
        this.titleKey = titleKey == null ? null : "label.remote.file.content.type." + titleKey;
    }

    /**
     * @return the key of the type's title in the translations, or null
     */
    public String getTitleKey() {
        return titleKey;
    }

    /**
     * @return the type's plain description, as "Plugin jar file"
     */
    public String getComment() {
        // WORKSPACE_TEMPLATE_FILE becomes workspace template file, then Workspace template file
        // once its first letter is raised.
        String comment = name().toLowerCase().replace('_', ' ');
        return Character.toUpperCase(comment.charAt(0)) + comment.substring(1);
    }

    public String getExtension() {
        return extension;
    }

    public boolean isStrategyBinary() {
        return this == STRATEGY_BINARY_FILE;
    }

    public boolean isStrategySource() {
        return this == STRATEGY_SOURCE_FILE;
    }

    public boolean isIndicatorBinary() {
        return this == INDICATOR_BINARY_FILE;
    }

    public boolean isIndicatorSource() {
        return this == INDICATOR_SOURCE_FILE;
    }

    public boolean isPluginJar() {
        return this == PLUGIN_JAR_FILE;
    }

    public boolean isPluginJfx() {
        return this == PLUGIN_JFX_FILE;
    }

    public boolean isPluginSource() {
        return this == PLUGIN_SOURCE_FILE;
    }

    public boolean isWorkspace() {
        return this == WORKSPACE_FILE;
    }

    public boolean isWorkspaceTemplate() {
        return this == WORKSPACE_TEMPLATE_FILE;
    }

    public boolean isTemplate() {
        return this == TEMPLATE_FILE;
    }

    public boolean isAnyFile() {
        return this == ANY_FILE;
    }
}

package com.dalralix.dds2.greed.util;

/**
 * The folders of the platform client: where each kind of the user's files is kept by default.
 */
public interface IFilePathManager extends com.dalralix.login.utils.IFilePathManager {

    String getDefaultUserDocumentsFolderPath();

    String getStrategiesFolderPath();

    String getIndicatorsFolderPath();

    String getPluginsFolderPath();

    String getTemplatesFolderPath();

    String getWorkspacesFolderPath();
}

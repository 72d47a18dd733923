/*
 * Loads the two branding images from fixed paths under rc/images and works out the cache folder
 * inside the platform folder. Both logo getters go through one helper that logs any failure and
 * returns null. Callers of either getter must therefore cope with a missing image, since no
 * exception reaches them.
 */
package com.dalralix.login.resources;

import com.dalralix.login.utils.FilePathManager;
import com.dalralix.login.utils.IFilePathManager;
import com.dalralix.login.utils.ImageUtils;

import java.awt.Image;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The branding images shipped under rc/images, and the folder where the login dialog caches
 * files.
 */
public class ResourcesProvider implements IResourcesProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResourcesProvider.class);

    @Override
    public Image getPlatformLogo() {
        return load("rc/images/logo_empty_titlebar.png");
    }

    @Override
    public Image getCompanyLogo() {
        return load("rc/images/DC_logo_100_no_offset.png");
    }

    /**
     * The cache folder inside the platform folder, created when missing.
     */
    public static Path getCachePath() {
        IFilePathManager filePathManager = FilePathManager.getInstance();
        // The separator is added only when needed, so a folder path without a trailing separator
        // still yields a child folder named cache, not a sibling whose name ends in cache.
        String cachePath = filePathManager.addPathSeparatorIfNeeded(filePathManager.getDefaultJForexFolderPath()) + "cache";
        return Paths.get(filePathManager.checkAndGetFolder(cachePath).getPath());
    }

    private static Image load(String path) {
        try {
            return ImageUtils.createImage(path);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }
}

package com.dalralix.login.resources;

import java.awt.Image;

/**
 * The images that brand the login dialog and its windows.
 */
public interface IResourcesProvider {

    Image getPlatformLogo();

    Image getCompanyLogo();
}

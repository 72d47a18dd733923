package com.dalralix.login.util;

/**
 * The login dialog's name for the platform's ImageFactory.
 */
public class ImageFactory extends com.dalralix.util.ImageFactory {
}

package com.dalralix.login.utils;

import com.dalralix.login.util.GradientImageUtils;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Images of the login dialog, read from the class path by their path there.
 */
public class ImageUtils {

    /**
     * Throws IllegalArgumentException when the image is missing or unreadable.
     */
    public static Image createImage(String path) {
        URL url = ImageUtils.class.getClassLoader().getResource(path);
        if (url == null) {
            throw new IllegalArgumentException("The image is missing: " + path);
        }
        try {
            return ImageIO.read(url);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the image " + path, e);
        }
    }

    public static ImageIcon createImageIcon(String path) {
        return new ImageIcon(createImage(path));
    }

    public static BufferedImage checkOrGetVerticalGradientImage(BufferedImage cache, int height, Color upColor, Color bottomColor) {
        return GradientImageUtils.checkOrGetVerticalGradientImage(cache, height, upColor, bottomColor);
    }
}

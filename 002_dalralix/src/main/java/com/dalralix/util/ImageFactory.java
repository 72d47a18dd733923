package com.dalralix.util;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.laf.DynamicBufferedImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads the platform's images from rc/images and prepares them for the current theme and zoom.
 * How an image is prepared is its ImageType; the extra argument names the UIManager key that the
 * type reads (a grey shift in percent, or a colour).
 */
public class ImageFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImageFactory.class);

    private static final String IMAGES_FOLDER = "/rc/images/";

    /** Images are drawn at their stored size at 100 % zoom. */
    public static final float DEFAULT_IMAGE_RATIO = 1f;
    /** The ratio of the images made for the earlier icon set, which share the same size. */
    public static final float PREV_DEFAULT_IMAGE_RATIO = 1f;

    public enum ImageType {
        /** Shown as stored. */
        STATIC,
        /** Its greys are lightened or darkened by the theme's grey shift. */
        PLATFORM_THEME_APPLICABLE,
        /** Greyed out, for disabled components. */
        DISABLED,
        /** Tinted with the theme's hover colour. */
        HOVER,
        /** Every visible pixel takes the theme colour that the argument names. */
        REPLACE_ALL_COLORS,
        /** Turned into shades of grey, lightened later by DynamicBufferedImage.changeArg. */
        MANUAL_GREYSCALE
    }

    public static Image getImage(String imageName) {
        return loadImage(imageName);
    }

    public static Icon getIcon(String imageName) {
        return new ImageIcon(loadImage(imageName));
    }

    public static Icon getIcon(String imageName, ImageType imageType, Object arg) {
        return new ImageIcon(process(loadImage(imageName), imageType, arg));
    }

    public static Icon getResizedIcon(String imageName) {
        return getResizedIcon(imageName, ImageType.PLATFORM_THEME_APPLICABLE, null);
    }

    public static Icon getResizedIcon(String imageName, ImageType imageType, Object arg) {
        return getResizedIcon(imageName, imageType, arg, DEFAULT_IMAGE_RATIO);
    }

    /**
     * The image prepared for its type and scaled by the current zoom times the given ratio.
     */
    public static Icon getResizedIcon(String imageName, ImageType imageType, Object arg, float initRatio) {
        return new ImageIcon(getResizedImage(loadImage(imageName), imageType, arg, initRatio));
    }

    public static Image getResizedImage(Image image, ImageType imageType, Object arg, float initRatio) {
        BufferedImage processed = process(image, imageType, arg);
        float ratio = initRatio * UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        int width = Math.max(1, Math.round(processed.getWidth() * ratio));
        int height = Math.max(1, Math.round(processed.getHeight() * ratio));
        if (width == processed.getWidth() && height == processed.getHeight()) {
            return processed;
        }
        BufferedImage resized = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = resized.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(processed, 0, 0, width, height, null);
        g.dispose();
        return resized;
    }

    /**
     * A missing image is logged and replaced by a blank one, so that a component built from it
     * still works.
     */
    private static BufferedImage loadImage(String imageName) {
        URL url = ImageFactory.class.getResource(IMAGES_FOLDER + imageName);
        try {
            if (url != null) {
                return ImageIO.read(url);
            }
            LOGGER.error("The image is missing: " + imageName);
        } catch (Exception e) {
            LOGGER.error("Cannot read the image " + imageName, e);
        }
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }

    private static BufferedImage process(Image image, ImageType imageType, Object arg) {
        BufferedImage source = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = source.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        if (imageType == null || imageType == ImageType.STATIC) {
            return source;
        }
        if (imageType == ImageType.MANUAL_GREYSCALE) {
            return new DynamicBufferedImage(source, arg instanceof Integer ? (Integer) arg : 0);
        }
        Color color = null;
        int greyShift = 0;
        switch (imageType) {
        case PLATFORM_THEME_APPLICABLE:
            greyShift = UIManager.getInt(arg instanceof String ? (String) arg : "CustomIcons.defaultGreyShiftPercent");
            break;
        case DISABLED:
            greyShift = UIManager.getInt("CustomIcons.disabledGreyShiftPercent");
            break;
        case HOVER:
            color = UIManager.getColor("CustomIcons.hover");
            break;
        case REPLACE_ALL_COLORS:
            color = UIManager.getColor(arg instanceof String ? (String) arg : "CustomIcons.hoverMenu");
            break;
        default:
            break;
        }
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                int argb = source.getRGB(x, y);
                int alpha = argb >>> 24;
                int r = (argb >> 16) & 0xff;
                int gr = (argb >> 8) & 0xff;
                int b = argb & 0xff;
                int grey = (r * 30 + gr * 59 + b * 11) / 100;
                switch (imageType) {
                case DISABLED:
                    alpha = alpha / 2;
                    r = grey;
                    gr = grey;
                    b = grey;
                    break;
                case HOVER:
                case REPLACE_ALL_COLORS:
                    if (color != null) {
                        r = imageType == ImageType.HOVER ? (r + color.getRed()) / 2 : color.getRed();
                        gr = imageType == ImageType.HOVER ? (gr + color.getGreen()) / 2 : color.getGreen();
                        b = imageType == ImageType.HOVER ? (b + color.getBlue()) / 2 : color.getBlue();
                    }
                    break;
                default:
                    break;
                }
                if (greyShift != 0 && r == gr && gr == b) {
                    int shifted = Math.max(0, Math.min(255, r + r * greyShift / 100));
                    r = shifted;
                    gr = shifted;
                    b = shifted;
                }
                source.setRGB(x, y, (alpha << 24) | (r << 16) | (gr << 8) | b);
            }
        }
        return source;
    }
}

package com.dalralix.dds2.greed.gui.resizing.components;

import com.dalralix.util.ImageFactory;

import javax.swing.ImageIcon;

/**
 * An icon of the platform's images (under rc/images), as its image factory prepares it for the
 * theme and zoom.
 */
public class ResizableIcon extends ImageIcon {

    private static final long serialVersionUID = 4937716950376718418L;

    public ResizableIcon(String imageName) {
        super(ImageFactory.getImage(imageName));
    }
}

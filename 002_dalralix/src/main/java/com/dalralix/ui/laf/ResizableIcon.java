/*
 * Draws a named image from ImageFactory, prepared by its image type and argument and scaled by the
 * current zoom times the initial ratio. The constructor registers the icon with the appearance
 * theme manager. Whenever the zoom changes, the icon rebuilds its image from the stored name,
 * type, argument and ratio. Painting and size always come from the current image.
 */
package com.dalralix.ui.laf;

import static com.dalralix.util.ImageFactory.DEFAULT_IMAGE_RATIO;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.util.ImageFactory;
import com.dalralix.util.ImageFactory.ImageType;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ResizableIcon implements Icon, IAppearanceThemeObservable {
	private String iconName;
	private ImageType imageType;
	private Object arg;
	private float initImageRatio;
	private Icon baseIcon;
	
	/**
	 * Uses the theme's default grey shift at the default ratio.
	 */
	public ResizableIcon(String imageName) {
		this (imageName, ImageType.PLATFORM_THEME_APPLICABLE, null);
	}
	
	public ResizableIcon(String imageName, ImageType imageType, Object arg) {
		this (imageName, imageType, arg, DEFAULT_IMAGE_RATIO);
	}
	
	public ResizableIcon(String imageName, ImageType imageType, Object arg, float initRatio) {
		this.iconName = imageName;
		this.imageType = imageType;
		this.arg = arg;
		this.initImageRatio = initRatio;
		this.baseIcon = ImageFactory.getResizedIcon(imageName, imageType, arg, initRatio);
		
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
	}

	@Override
	public void applyNewTheme() {
	}

	/**
	 * Rebuilding also reads the theme's UIManager keys again.
	 */
	@Override
	public void applyZoomMode() {
		baseIcon = ImageFactory.getResizedIcon(iconName, imageType, arg, initImageRatio);
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		baseIcon.paintIcon(c, g, x, y);
	}
	
	/**
	 * Null unless the current icon is an ImageIcon.
	 */
	public Image getImage() {
		return baseIcon instanceof ImageIcon ? ((ImageIcon) baseIcon).getImage() : null;
	}
	
	@Override
	public int getIconWidth() {
		return baseIcon.getIconWidth();
	}

	@Override
	public int getIconHeight() {
		return baseIcon.getIconHeight();
	}
	
}

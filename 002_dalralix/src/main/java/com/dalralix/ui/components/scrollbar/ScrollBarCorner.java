/*
 * Scroll-pane corner painted as a vertical gradient between the table-header top and bottom
 * colours, with a one-pixel line in the border colour along its bottom edge. Colours are read from
 * UIManager when it is built and again in applyNewTheme, which also drops the cached gradient
 * image.
 */
package com.dalralix.ui.components.scrollbar;

import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.login.util.GradientImageUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class ScrollBarCorner extends JComponent implements IAppearanceThemeObservable {

	private Color darkColor = UIManager.getColor("CommonTable.headerGradientBottom");
	private Color lightColor = UIManager.getColor("CommonTable.headerGradientTop");
	private BufferedImage gradientImage;
	private Color borderColor = UIManager.getColor("CommonBorder.lineColor");
	
	@Override
	protected void paintComponent(Graphics g) {
		Color oldColor = g.getColor();
		// The cached image and current height are passed in and the returned image replaces the
		// cache.
		gradientImage = GradientImageUtils.checkOrGetVerticalGradientImage(gradientImage, getHeight(), lightColor, darkColor);
		g.drawImage(gradientImage, 0, 0, getWidth(), getHeight(), null);
		g.setColor(borderColor);
		g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
		// The caller's colour is restored before the default painting runs.
		g.setColor(oldColor);
		super.paintComponent(g);
	}
	
	@Override
	public void applyZoomMode() {}

	@Override
	public void applyNewTheme() {
		darkColor = UIManager.getColor("CommonTable.headerGradientBottom");
		lightColor = UIManager.getColor("CommonTable.headerGradientTop");
		// Clearing the cache means the next paint cannot reuse an image drawn with the old
		// colours.
		gradientImage = null;
		borderColor = UIManager.getColor("CommonBorder.lineColor");
	}

}

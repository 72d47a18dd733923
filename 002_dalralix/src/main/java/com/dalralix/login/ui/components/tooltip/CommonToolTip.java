/*
 * A Swing tooltip that fills its own background and draws its text with fixed padding. Its colours
 * come from UIManager keys and its font from the appearance theme manager. The constructor applies
 * colours, then the font; applyNewTheme re-reads only the colours and applyZoomMode only the font.
 */
package com.dalralix.login.ui.components.tooltip;

import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.UIManager;

public class CommonToolTip extends JToolTip implements IAppearanceThemeObservable {
	
	private static final long serialVersionUID = 1L;

	public CommonToolTip(JComponent component) {
		setComponent(component);
		setBorder(null);
		decorateThemeSpecific();
		decorateSizes();
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setColor(getBackground());
		g2d.fillRect(0, 0, getWidth(), getHeight());
		g2d.dispose();
		// After the manual fill the tooltip is marked non-opaque, so the superclass paint draws
		// the text without filling the background a second time.
		setOpaque(false);
		super.paintComponent(g);
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension superDim = super.getPreferredSize();
		// Widens the size the UI computes by 10 pixels and keeps the height, e.g. 120x20 becomes
		// 130x20.
		return new Dimension(superDim.width + 10, superDim.height);
	}

	@Override
	public Insets getInsets() {
		// The padding is 5 at top and bottom, 10 on the left and 0 on the right; these insets
		// stand alone because the border is null.
		return new Insets(5, 10, 5, 0); 
	}
	
	private void decorateThemeSpecific() {
		setForeground(UIManager.getColor("CommonPanel.tooltipFG"));
		setBackground(UIManager.getColor("CommonPanel.tooltipBG"));
	}
	
	private void decorateSizes() {
		Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonMenu.font");
		setFont(font);
	}
	
	@Override
	public void applyNewTheme() {
		decorateThemeSpecific();
	}
	
	@Override
	public void applyZoomMode() {
		decorateSizes();
	}
}

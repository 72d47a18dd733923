/*
 * A JPanel that takes its colors and border from UIManager keys, lays out by the default locale's
 * orientation, passes its enabled state to its direct children, and can host a CommonPopup.
 * updateBorder builds the border from a custom IBorderCreator if one is set, otherwise from outer
 * and inner line colors plus optional empty insets. The border-key setters rebuild it at once, and
 * applyNewTheme rereads the colors and rebuilds it. setPopup adds one PopupContainerMouseAdapter
 * when a popup first appears and removes it when the popup is cleared.
 */
package com.dalralix.ui.components.panel;

import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.IPopupContainer;
import com.dalralix.ui.components.popup.PopupContainerMouseAdapter;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class CommonPanel extends JPanel implements CommonUIComponent, IAppearanceThemeObservable, IPopupContainer {

	private static final long serialVersionUID = 1L;
	
	private String lafPropertyBackground = "CommonPanel.background";
	private String lafPropertyForeground = "CommonPanel.foreground";
	/**
	 * Read only when an outer line color is also set; on its own it produces no border.
	 */
	private String lafPropertyInnerBorderColor = null;
	private String lafPropertyLineBorderColor = null;
	/**
	 * Empty padding placed inside any line border. setInsets only stores it, and it takes effect
	 * at the next updateBorder.
	 */
	private Insets insets = null;
	/**
	 * When set, this creator overrides all border keys and insets.
	 */
	private IBorderCreator customBorderCreator = null;
	
	protected CommonPopup componentPopup;

	public CommonPanel() {
		super();
		init();
	}

	public CommonPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		init();
	}

	public CommonPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		init();
	}

	public CommonPanel(LayoutManager layout) {
		super();
		setLayout(layout);
		init();
	}
	
	/**
	 * Pins the minimum, preferred and maximum sizes to one value, so layout managers that honor
	 * them cannot resize the panel.
	 */
	@Override
	public void setAllSizes(Dimension size) {
		setMinimumSize(size);
		setSize(size);
		setPreferredSize(size);
		setMaximumSize(size);		
	}
	
	private void init() {
		// A right-to-left default locale yields RIGHT_TO_LEFT, and layouts that respect
		// orientation then place children from the right.
		ComponentOrientation orientation = ComponentOrientation.getOrientation(JComponent.getDefaultLocale());
		setComponentOrientation(orientation);
		
		decorateThemeSpecific();
		
		decorateFonts();
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		
		super.setEnabled(enabled);
		 
		// Only direct children change here. Children that are CommonPanels repeat this step, so
		// the state spreads down nested panels.
		for (Component c : getComponents()) {
			c.setEnabled(enabled);
		}

	}
	
	private void decorateThemeSpecific() {
		
		setBackground(UIManager.getColor(lafPropertyBackground));
		setForeground(UIManager.getColor(lafPropertyForeground));
		
		updateBorder();
	}

	private void decorateFonts() {
	}
	
	/**
	 * Example: line color set, inner color null and insets (4,4,4,4) give a compound of a line
	 * border outside and a 4-pixel empty border inside.
	 */
	public void updateBorder() {
		if (customBorderCreator != null) {
			super.setBorder(customBorderCreator.createBorder());
		} else {
			Border border = null;
			if (lafPropertyLineBorderColor != null) {
				if (lafPropertyInnerBorderColor == null) {
					border = BorderFactory.createLineBorder(UIManager.getColor(lafPropertyLineBorderColor));
				} else {
					border = BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(UIManager.getColor(lafPropertyLineBorderColor)),	
						BorderFactory.createLineBorder(UIManager.getColor(lafPropertyInnerBorderColor)));
				}
			}
			if (insets != null) {
				if (border == null) {
					border = BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right);
				} else {
					border = BorderFactory.createCompoundBorder(
							border,
							BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
				}
			}
			// With no keys and no insets the current border is left as it is, not cleared.
			if (border != null) {
				super.setBorder(border);
			}
		}
	}
	
	@Override
	public void applyNewTheme() {
		decorateThemeSpecific();
	}
	
	@Override
	public void applyZoomMode() {
		decorateFonts();
	}

	public void setLafPropertyBackground(String themePropertyBackground) {
		this.lafPropertyBackground = themePropertyBackground;
		setBackground(UIManager.getColor(themePropertyBackground));
	}

	public void setLafPropertyForeground(String themePropertyForeground) {
		this.lafPropertyForeground = themePropertyForeground;
		setForeground(UIManager.getColor(themePropertyForeground));
	}

	public void setLafPropertyLineBorderColor(String themePropertyLineBorderColor) {
		this.lafPropertyLineBorderColor = themePropertyLineBorderColor;
		updateBorder();
	}
	
	public void setLafPropertiesDoubleBorderColors(String themePropertyOuterBorderColor, String themePropertyInnerBorderColor) {
		this.lafPropertyLineBorderColor = themePropertyOuterBorderColor;
		this.lafPropertyInnerBorderColor = themePropertyInnerBorderColor;
		updateBorder();
	}
	
	/**
	 * Shortcut for sets default line border color. 
	 */
	public void setDefaultLineBorder() {
		setLafPropertyLineBorderColor("CommonBorder.lineColor");
	}
	
	public void setDefaultDoubleBorder(String lafOuterColor, String lafInnerColor) {
		setLafPropertiesDoubleBorderColors(lafOuterColor, lafInnerColor);
	}
	
	public void setDefaultDoubleBorder() {
		setLafPropertiesDoubleBorderColors("CommonBorder.outerColor", "CommonBorder.innerColor");
	}
	
	/**
	 * Passing null only drops the creator. The border it made stays until updateBorder runs again.
	 */
	public void setCustomBorderCreator(IBorderCreator borderCreator) {
		customBorderCreator = borderCreator;
		if (borderCreator != null) {
			super.setBorder(borderCreator.createBorder());
		}
	}

	@Override
	public JToolTip createToolTip() {
		JToolTip toolTip = new CommonToolTip(this);
		return toolTip;
	}

	public void setInsets(int top, int left, int bottom, int right) {
		insets = new Insets(top, left, bottom, right);
	}

	@Override
	public CommonPopup getPopup() {
		return componentPopup;
	}

	/**
	 * addMouseListenerIfNeed compares the old field with the new argument, so it has to run before
	 * the field is assigned.
	 */
	@Override
	public void setPopup(CommonPopup componentPopup) {
		addMouseListenerIfNeed(componentPopup);
		this.componentPopup = componentPopup;
	}

	/**
	 * Swapping one non-null popup for another matches neither branch, so exactly one adapter stays
	 * attached.
	 */
	protected void addMouseListenerIfNeed(CommonPopup componentPopup) {
		if (this.componentPopup == null && componentPopup != null) {
			addMouseListener(new PopupContainerMouseAdapter());
		} else if (this.componentPopup != null && componentPopup == null) {
			// Only the first PopupContainerMouseAdapter found is removed; the loop stops at once.
			for (int i = 0; i < getMouseListeners().length; i++) {
				MouseListener mouseListener = getMouseListeners()[i];
				if (mouseListener instanceof PopupContainerMouseAdapter) {
					removeMouseListener(mouseListener);
					break;
				}
			}
		}
	}
}

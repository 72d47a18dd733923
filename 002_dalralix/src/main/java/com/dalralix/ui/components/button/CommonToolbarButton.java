/*
 * Toolbar button held at a 30x28 unscaled size that scales with zoom, with optional extra padding
 * from insets. Every constructor goes through the Icon constructor, which pins the default size
 * and then applies the padding; the text constructor sets its text afterwards, which resizes
 * again.
 */
package com.dalralix.ui.components.button;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;

/**
 * Default button used on platform toolbar page.
 * Basic design is supposed to be icon with text below
 */
public class CommonToolbarButton extends AbstractCommonButton {

	private static final long serialVersionUID = 1L;

	public static final Dimension DEFAULT_SIZE = new Dimension(30, 28);

	private Insets insets;

	public CommonToolbarButton() {
		this((Icon) null);
	}

	public CommonToolbarButton(final String text) {
		this((Icon) null);
		setText(text);
	}

	public CommonToolbarButton(final Icon regularIcon) {
		super(regularIcon);
		// Pins the size so toolbar buttons stay uniform; at zoom ratio 2 this gives 60x56.
		setAllSizes(DEFAULT_SIZE);
		decorateThemeSpecific();
	}

	private void decorateThemeSpecific() {
		if (insets != null) {
			// Wraps whatever border is installed in an empty border of the given insets; with no
			// insets set, nothing changes.
			setBorder(BorderFactory.createCompoundBorder(getBorder(), BorderFactory.createEmptyBorder(insets.top, insets.left, 
			        insets.bottom, insets.right)));
		}
	}

	@Override
	public void applyNewTheme() {
		super.applyNewTheme();
		decorateThemeSpecific();
	}

	public void setInsets(final Insets insets) {
		this.insets = insets;
		decorateThemeSpecific();
	}
}

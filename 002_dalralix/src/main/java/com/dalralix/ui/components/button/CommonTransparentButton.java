/*
 * Button with no background fill and no border, keeping its base class's zoom-aware sizing and
 * icon support.
 */
package com.dalralix.ui.components.button;

import javax.swing.Icon;

/**
 * Transparent button: paints no background and no border.
 */
public class CommonTransparentButton extends AbstractCommonButton {
	
	private static final long serialVersionUID = 1L;

	public CommonTransparentButton() {
		init();
	}
	
	public CommonTransparentButton(final Icon regulaIcon) {
		super(regulaIcon);
		init();
	}
	
	/**
	 * The null border is set while border painting is still on, because setBorderPainted(false)
	 * turns every later setBorder call into a no-op, including the mouse listener's.
	 */
	private void init() {
		setBorder(null);
		setNoBackground(true);
		setBorderPainted(false);
	}
}

/*
 * A lightweight container that is not opaque, so whatever lies behind it shows through, and that
 * orients its children by the default locale. Without a layout argument it uses FlowLayout.
 */
package com.dalralix.ui.components.panel;

import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JComponent;

public class TransparentPanel extends JComponent {

	private static final long serialVersionUID = 1L;

	public TransparentPanel() {
		super();
		setLayout(new FlowLayout());
		// Non-opaque tells Swing to paint the region behind this component before painting the
		// component.
		setOpaque(false);
		ComponentOrientation orientation = ComponentOrientation.getOrientation(JComponent.getDefaultLocale());
		setComponentOrientation(orientation);
	}

	public TransparentPanel(LayoutManager layout) {
		super();
		setLayout(layout);
		setOpaque(false);
		ComponentOrientation orientation = ComponentOrientation.getOrientation(JComponent.getDefaultLocale());
		setComponentOrientation(orientation);
	}
}

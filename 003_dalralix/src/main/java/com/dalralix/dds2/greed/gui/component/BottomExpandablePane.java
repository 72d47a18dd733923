/*
 * ExpandablePane preset that fixes the second constructor argument to 0 and the seventh to 1.0,
 * forwarding every other argument unchanged.
 */
package com.dalralix.dds2.greed.gui.component;

import java.awt.Component;

public class BottomExpandablePane extends ExpandablePane {
	private static final long serialVersionUID = 1L;
	
	public BottomExpandablePane(String id, Component expandablePart, Component hiddablePart, double hiddablePartSize, int dividerSize,
			boolean fixedExpandablePartSize, boolean hiddableParthasGradientToFixedPart) {
		super(id, 0, expandablePart, hiddablePart, hiddablePartSize, dividerSize, 1.0, fixedExpandablePartSize, hiddableParthasGradientToFixedPart);
	}
}

/*
 * Right-aligned label with a fixed 120x20 size, using the font from the "CommonLabel.cjkvFont"
 * look-and-feel property.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.ui.components.label.CommonLabel;

import java.awt.Dimension;

import javax.swing.SwingConstants;

public class StrategyLabel extends CommonLabel {
    public static final Dimension LABEL_SIZE = new Dimension(120, 20);

    public StrategyLabel(String name) {
        super(name);
        setLafPropertyFont("CommonLabel.cjkvFont");
        setHorizontalAlignment(SwingConstants.RIGHT);
        setAllSizes(LABEL_SIZE);

    }
}

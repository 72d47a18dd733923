package com.dalralix.dds2.greed.gui.component.scrollpane;

import com.dalralix.ui.components.scrollbar.CommonScrollPane;

import java.awt.Component;

import javax.swing.BorderFactory;

/**
 * Themed scroll pane without a border of its own, for content that sits flush in a widget.
 */
public class NoBorderScrollPane extends CommonScrollPane {

    private static final long serialVersionUID = 6019935018221811370L;

    public NoBorderScrollPane(Component view) {
        super(view);
        setBorder(BorderFactory.createEmptyBorder());
        setViewportBorder(null);
    }

    public NoBorderScrollPane(Component view, int verticalPolicy, int horizontalPolicy) {
        this(view);
        setVerticalScrollBarPolicy(verticalPolicy);
        setHorizontalScrollBarPolicy(horizontalPolicy);
    }
}

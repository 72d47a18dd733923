package com.dalralix.dds2.greed.gui.l10n.components;

/**
 * A panel that can be folded away and opened again.
 */
public interface Hidable {

    boolean isExpanded();

    void switchVisibility();
}

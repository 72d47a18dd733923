package com.dalralix.dds2.greed.gui.component.message;

/**
 * Interface marks the components which needs the updating for font change
 */
public interface IFontMonospceable {
    /**
     * Should re-initialize some font cache (default font for instance) for monospace specifics (using instead ordinary system font once)
     */
    public void initFont();
}

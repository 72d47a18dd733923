/*
 * Contract for mapping an action key to its shortcut's display label.
 */
package com.dalralix.dds2.greed.gui.hotkeys;

public interface IHotkeysManager {
	String getHotkeyFor(String actionKey);
}

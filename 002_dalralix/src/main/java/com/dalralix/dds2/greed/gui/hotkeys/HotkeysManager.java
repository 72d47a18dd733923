/*
 * Supplies display labels for keyboard shortcuts, keyed by action identifiers such as hotkey.exit.
 * The constructor fills actionMap once through loadMap. When OperatingSystemType.MACOSX is set,
 * exit and fullscreen get macOS labels; otherwise they get Alt + F4 and F11, and every other entry
 * is the same on all platforms. getHotkeyFor only reads the map, so the text is for showing to
 * users and binds no key itself.
 */
package com.dalralix.dds2.greed.gui.hotkeys;

import com.dalralix.util.OperatingSystemType;

import java.util.HashMap;

public class HotkeysManager implements IHotkeysManager {

    /**
     * Maps action key to label; protected so subclasses can add or replace entries, and a later
     * put on the same key overwrites the earlier one.
     */
    protected HashMap<String, String> actionMap = new HashMap<String, String>();

    public HotkeysManager() {
        super();

        this.loadMap();
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected void loadMap() {
        if (OperatingSystemType.MACOSX) {
            this.actionMap.put("hotkey.exit",                       "\u2318 + Q");
            this.actionMap.put("hotkey.fullscreen.frame",           "Ctrl + \u2318 + F");
            this.actionMap.put("hotkey.fullscreen.widget",          "Ctrl + \u2318 + F");
        } else {
            this.actionMap.put("hotkey.exit",                       "Alt + F4");
            this.actionMap.put("hotkey.fullscreen.frame",           "F11");
            this.actionMap.put("hotkey.fullscreen.widget",          "F11");
        }

        this.actionMap.put("hotkey.change.zoom",                    "Ctrl + Mouse Wheel");
        this.actionMap.put("hotkey.close.widget",                   "Ctrl + W");

        this.actionMap.put("hotkey.grid",                           "Ctrl + G");
        this.actionMap.put("hotkey.period.separators",              "Ctrl + H");
        this.actionMap.put("hotkey.drawings",                       "Ctrl + D");
        this.actionMap.put("hotkey.indicators",                     "Ctrl + I");
        this.actionMap.put("hotkey.alerts",                         "Ctrl + A");
        this.actionMap.put("hotkey.tooltips",                       "Ctrl + T");

        this.actionMap.put("hotkey.pending.orders",                 "Ctrl + O");
        this.actionMap.put("hotkey.open.positions",                 "Ctrl + L");
        this.actionMap.put("hotkey.historical.orders",              "Ctrl + N");
        this.actionMap.put("hotkey.chart.prices",                   "Ctrl + M");
        this.actionMap.put("hotkey.new.order.widget",               "Ctrl + Q");

        this.actionMap.put("hotkey.editor.save",                    "Ctrl + S");
        this.actionMap.put("hotkey.editor.find",                    "Ctrl + F");
        this.actionMap.put("hotkey.editor.replace",                 "Ctrl + R");
        this.actionMap.put("hotkey.editor.organize.imports",        "Ctrl + I");
        this.actionMap.put("hotkey.editor.compile",                 "F5");

        this.actionMap.put("hotkey.editor.help",                    "F1");
    }

    /**
     * Returns null for an action key with no entry.
     */
    public String getHotkeyFor(String actionKey) {
        return this.actionMap.get(actionKey);
    }
}

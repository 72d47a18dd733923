/*
 * Callback that receives a changed value as a string.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI.feedinfo;

interface ValueChangedListener {
    void onChanged(String value);
}

/*
 * Tree leaf that wraps one hotkey bean and forwards its key and binding getters, so the renderer
 * and filter can read them from the node.
 */
package com.dalralix.dds2.greed.gui.component.settings.hotkeys;

import javax.swing.tree.DefaultMutableTreeNode;

public class HotkeysSettingsTreeNode extends DefaultMutableTreeNode {

    public HotkeysSettingsTreeNode(HotkeysSettingsTreeBean userObject) {
        super(userObject);
    }

    @Override
    public HotkeysSettingsTreeBean getUserObject() {
        // The cast fails with ClassCastException if setUserObject was later given something other
        // than a bean.
        return (HotkeysSettingsTreeBean) super.getUserObject();
    }

    public String getTextKey() {
        return getUserObject().getTextKey();
    }

    public String getKeyBinding() {
        return getUserObject().getKeyBinding();
    }
}

/*
 * Group node for the hotkey tree that decides, from the inherited filter pattern, which children
 * match a search.
 */
package com.dalralix.dds2.greed.gui.component.settings.hotkeys;

import com.dalralix.ui.components.tree.AbstractFilteredTreeNode;
import com.dalralix.ui.l10n.LocalizationManager;

import javax.swing.tree.TreeNode;

public class HotkeysSettingsTreeParentNode extends AbstractFilteredTreeNode {

    public HotkeysSettingsTreeParentNode() {
    }

    public HotkeysSettingsTreeParentNode(String nameKey) {
        setUserObject(nameKey);
    }

    /**
     * Every match ignores case and uses contains, so pattern "sav" matches the localized text
     * "Save File".
     */
    @Override
    protected boolean matchesContent(TreeNode child) {
        if (child instanceof HotkeysSettingsTreeNode) {
            HotkeysSettingsTreeNode node = (HotkeysSettingsTreeNode) child;
            boolean result = false;
            String textKey = node.getTextKey();
            if (textKey != null) {
                textKey = LocalizationManager.getText(node.getTextKey()).toLowerCase();
                //contains(pattern) rather than startsWith(pattern), so the pattern
                //matches anywhere in the localized text
                result = textKey.contains(pattern.toLowerCase());
            }
            // The raw binding is checked only when the name did not match, so pattern "ctrl"
            // matches binding "Ctrl+S" even when the name lacks it.
            if (result == false && node.getKeyBinding() != null) {
                result = node.getKeyBinding().toLowerCase().contains(pattern.toLowerCase());
            }

            return result;
        } else if(child instanceof HotkeysSettingsTreeParentNode) {
            HotkeysSettingsTreeParentNode node = (HotkeysSettingsTreeParentNode) child;
            // A group built with the no-argument constructor has no name and never matches.
            if (node.getUserObject() == null) {
                return false;
            }
            return LocalizationManager.getText(node.getUserObject().toString()).toLowerCase().contains(pattern.toLowerCase());
        }
        // Children of any other type always match.
        return true;
    }
}

/*
 * Keeps the second labels of its TwoLabelMenuItem entries in one column. Each added item triggers
 * a pass that finds the largest preferred right offset among all such items and gives that offset
 * to every one of them; other menu components are skipped.
 */
package com.dalralix.ui.components.popup;

import java.awt.Component;

import javax.swing.JMenuItem;

/**
 * A menu of two-label items whose second labels all start at the same place.
 */
public class TwoLabelMenu extends CommonMenu {

    private static final long serialVersionUID = 1L;

    public TwoLabelMenu(String textKey) {
        super(textKey);
    }

    @Override
    public JMenuItem add(JMenuItem menuItem) {
        JMenuItem added = super.add(menuItem);
        alignSecondLabels();
        return added;
    }

    private void alignSecondLabels() {
        int rightOffset = 0;
        for (Component component : getMenuComponents()) {
            if (component instanceof TwoLabelMenuItem) {
                rightOffset = Math.max(rightOffset, ((TwoLabelMenuItem) component).getPreferredRightOffset());
            }
        }
        for (Component component : getMenuComponents()) {
            if (component instanceof TwoLabelMenuItem) {
                ((TwoLabelMenuItem) component).setRightOffset(rightOffset);
            }
        }
    }
}

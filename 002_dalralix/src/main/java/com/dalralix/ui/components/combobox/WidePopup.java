package com.dalralix.ui.components.combobox;

import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComboBox;

/**
 * Combo popup that shifts its location to the left for RTL orientation when the popup is wider than the combobox.
 */
public class WidePopup extends CommonComboPopup {

    private WidePopupComboBox getComboBox() {
        return (WidePopupComboBox) comboBox;
    }

    public WidePopup(JComboBox combo) {
        super(combo);
    }

    /**
     * In right-to-left orientation a popup wider than the combo is moved left so that it grows
     * toward the left edge.
     */
    @Override
    protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
        Rectangle result = super.computePopupBounds(px, py, pw, ph);
        if (getComponentOrientation().isLeftToRight()) {
            return result;
        }

        int realWidth = getComboBox().getRealSize().width;
        if (realWidth >= pw) {
            return result;
        }

        Insets insets = getInsets();
        // For example, a real width of 100, a popup width of 160 and insets of 1 and 1 move x left
        // by 62.
        result.x -= (pw - realWidth + insets.left + insets.right);
        return result;
    }
}

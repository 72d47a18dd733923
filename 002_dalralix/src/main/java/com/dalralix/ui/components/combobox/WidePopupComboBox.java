/*
 * Combo box that, outside its own layout, reports a width at least as wide as its widest item plus
 * padding, while doLayout and getRealSize expose the true size. The layingOut flag, set only while
 * doLayout runs, switches getSize between the two. WidePopup compares the real width with the
 * popup width to shift right-to-left popups. The box registers itself for localization and
 * repaints after each localize call.
 */
package com.dalralix.ui.components.combobox;

import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Dimension;

import javax.swing.plaf.ComboBoxUI;

/**
 * Combobox whose reported size (outside of layout) is wide enough to place the longest item.
 */
public class WidePopupComboBox<T> extends CommonComboBox<T> implements ILocalizable {

    private boolean layingOut = false;

    public WidePopupComboBox() {
        super();
        LocalizationManager.addLocalizable(WidePopupComboBox.this);
    }

    public WidePopupComboBox(final T items[]) {
        super(items);
        LocalizationManager.addLocalizable(WidePopupComboBox.this);
    }

    @Override
    public void localize() {
        super.localize();
        repaint();
    }

    public Dimension getSize() {
        Dimension dim = super.getSize();
        if (!layingOut) {
            int widestItemWidth = getWidestItemWidth();
            // For example, a real width of 100 with a widest item of 155 reports 155, while
            // doLayout still works from 100.
            dim.width = Math.max(widestItemWidth, dim.width);
        }
        return dim;
    }

    public Dimension getRealSize() {
        return super.getSize();
    }


    public int getWidestItemWidth() {
        int numOfItems = getItemCount();
        int widest = 0;
        for (int i = 0; i < numOfItems; i++) {
            Object item = getItemAt(i);
            if (item != null) {
                int lineWidth = getItemWidth(item);
                widest = Math.max(widest, lineWidth);
            }
        }

        // extra room when the popup list needs a scroll bar
        if (this.getMaximumRowCount() < this.getItemCount()) {
            // For example, items measuring 40 and 120 pixels, with 10 items and a row limit of 8,
            // give 120 + 30 + 5 = 155; an empty box gives 5.
            widest += 30;
        }

        return widest + 5;
    }

    protected int getItemWidth(Object item) {
        return getFontMetrics(getFont()).stringWidth(item.toString());
    }

    @Override
    public void doLayout() {
        try {
            layingOut = true;
            super.doLayout();
        } finally {
            layingOut = false;
        }
    }

    @Override
    protected ComboBoxUI createUI() {
        return new WidePopupComboBoxUI();
    }
}

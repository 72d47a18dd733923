/*
 * Shows subclass-supplied values as a single-selection list of check boxes, where clicking a row
 * toggles its box. Every check-box change is written straight back into the set returned by
 * getSelectedItems. The constructor calls build, so both abstract getters run during construction,
 * before subclass field initialisers have run.
 */
package com.dalralix.ui.swing.list;

import com.dalralix.ui.components.list.CommonList;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Set;
import java.util.Vector;

import javax.swing.ListSelectionModel;

public abstract class OptionsList<I> extends CommonList<CheckBoxItem<I>> {

    private final CheckBoxItem.SelectionListener<I> checkBoxItemSelectionListener;

    public OptionsList() {
        super();

        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setCellRenderer(new CheckBoxListCellRenderer());

        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A click with Ctrl held selects the row without toggling its check box.
                if ((e.getModifiers() & MouseEvent.CTRL_MASK) != 0) {
                    return;
                }

                CheckBoxItem<I> selectedItem = getSelectedValue();
                if (selectedItem != null) {
                    selectedItem.setSelected(!selectedItem.isSelected());
                    repaint();
                }
            }
        });

        // Keeps the selected items set in sync with the check boxes
        checkBoxItemSelectionListener = new CheckBoxItem.SelectionListener<I>() {

            @Override
            public void selectionChanged(CheckBoxItem<I> checkBoxItem) {
                // The set returned by getSelectedItems is changed in place, so changes persist
                // only if it returns the same mutable set on each call.
                Set<I> items = getSelectedItems();
                I item = checkBoxItem.getValue();
                if (checkBoxItem.isSelected()) {
                    items.add(item);
                } else {
                    items.remove(item);
                }
            }
        };

        build();
    }

    private void build() {
        I[] items = getItems();
        Set<I> selectedItems = getSelectedItems();

        Vector<CheckBoxItem<I>> checkBoxItems = new Vector<CheckBoxItem<I>>();
        for (int i = 0; i < items.length; i++) {
            I item = items[i];
            // Each item starts checked exactly when the current selected set contains it.
            checkBoxItems.add(new CheckBoxItem<I>(item, selectedItems.contains(item), checkBoxItemSelectionListener));
        }

        setListData(checkBoxItems);
    }

    /**
     * Rebuilds every check box from the current getItems and getSelectedItems results, replacing
     * the list data.
     */
    public final void reset() {
        build();
    }

    protected abstract I[] getItems();

    protected abstract Set<I> getSelectedItems();
}

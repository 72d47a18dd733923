package com.dalralix.ui.swing.list;

/**
 * A list row with a check box: a value and whether it is checked. A change of the check is told
 * to the listener.
 */
public class CheckBoxItem<I> {

    /**
     * Told after an item's check changed.
     */
    public interface SelectionListener<I> {
        void selectionChanged(CheckBoxItem<I> checkBoxItem);
    }

    private final I value;
    private final SelectionListener<I> selectionListener;
    private boolean selected;

    public CheckBoxItem(I value, boolean selected, SelectionListener<I> selectionListener) {
        this.value = value;
        this.selected = selected;
        this.selectionListener = selectionListener;
    }

    public I getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            if (selectionListener != null) {
                selectionListener.selectionChanged(this);
            }
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

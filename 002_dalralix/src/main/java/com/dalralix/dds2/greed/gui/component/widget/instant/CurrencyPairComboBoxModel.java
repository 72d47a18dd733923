package com.dalralix.dds2.greed.gui.component.widget.instant;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * The instruments of a currency pair combo box; it remembers the last item that was selected, so
 * that a cancelled edit (selection null) can go back to it.
 */
public class CurrencyPairComboBoxModel<T> extends DefaultComboBoxModel<T> {

    private static final long serialVersionUID = 1L;

    private T lastSelectedObject;

    @Override
    @SuppressWarnings("unchecked")
    public void setSelectedItem(Object item) {
        if (item != null) {
            lastSelectedObject = (T) item;
        }
        super.setSelectedItem(item);
    }

    public T getLastSelectedObject() {
        return lastSelectedObject;
    }

    public void addElements(Collection<? extends T> elements) {
        for (T element : elements) {
            addElement(element);
        }
    }

    public boolean containsElement(T element) {
        return getIndexOf(element) >= 0;
    }
}

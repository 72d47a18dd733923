package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.dds2.greed.gui.component.strategy.optimizer.AbstractArrayParameterDialog;

import java.awt.Window;

/**
 * Dialog that is shown to user selecting values from collection of array values to be later added to collection
 * of some kind using UI.
 *
 */
public class StrategiesCollectionSelectDialog extends AbstractArrayParameterDialog
{
    /**
     * Creates dialog for given arguments.
     * 
     * @param window parent window
     * @param allValues array elements that a collection can contain
     */
    public StrategiesCollectionSelectDialog(Window window, Object[] allValues)
    {
        super(window, allValues);
    }
    
    /**
     * Each value is shown as its toString(), the same text the label in StrategiesCollectionSelect
     * uses; a null element would throw NullPointerException here.
     */
    protected Object getValueAsString(Object object)
    {
        return object.toString();
    }
}

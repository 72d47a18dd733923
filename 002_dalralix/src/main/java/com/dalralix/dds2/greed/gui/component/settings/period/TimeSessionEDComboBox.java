/*
 * A combo box of Period values that can refuse to select rows. While disabling is allowed, it
 * accepts a selection only at indexes the shared selection model marks as selected. The volatile
 * flag is set through setEnableDisableAllowed.
 */
package com.dalralix.dds2.greed.gui.component.settings.period;

import com.dalralix.api.Period;
import com.dalralix.ui.components.combobox.CommonComboBox;

import javax.swing.ListSelectionModel;

public class TimeSessionEDComboBox extends CommonComboBox<Period> {

    private static final long serialVersionUID = -1749072257940488646L;

    private ListSelectionModel selectionModel;
    private volatile boolean isDisableAllowed;

    public TimeSessionEDComboBox(Period[] values, ListSelectionModel selectionModel){
        super(values);
        this.selectionModel = selectionModel;
    }

    /**
     * While disabling is allowed, only indexes selected in the selection model can be selected.
     * */
    @Override
    public void setSelectedIndex(int i){
        // For example, with disabling allowed and the model selecting only 0 and 2,
        // setSelectedIndex(1) is ignored and the current selection stays. With disabling off,
        // every index passes through.
        if (!isDisableAllowed || selectionModel.isSelectedIndex(i)){
            super.setSelectedIndex(i);
        }
    }

    public void setEnableDisableAllowed(boolean allowed){
        isDisableAllowed = allowed;
    }

    public boolean isDisableAllowed(){
        return isDisableAllowed;
    }
}

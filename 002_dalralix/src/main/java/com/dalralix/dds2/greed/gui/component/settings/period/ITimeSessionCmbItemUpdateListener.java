package com.dalralix.dds2.greed.gui.component.settings.period;

import com.dalralix.api.Period;

import java.util.List;

/**
 * An implementer replaces the time session combo's periods and then selects the given index in the
 * new list.
 */
public interface ITimeSessionCmbItemUpdateListener {

    /**
     * Invoked when time session combo box periods should be updated. When updated set proper selected index in timeSessionCombo
     * @param periods
     * @param selectedIndex index of selected time session in cmb
     * */
    void updateListSelectionForTimeSessionCmb(List<Period> periods, int selectedIndex);
}

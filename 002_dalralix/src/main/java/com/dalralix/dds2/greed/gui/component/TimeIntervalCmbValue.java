/*
 * Combo box item wrapping an interval descriptor. Its display text is the descriptor's localized
 * name, refreshed by localize, and items sort in the enum's declaration order. It also carries an
 * optional custom from/to pair of Long values that stay null until set.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.dds2.greed.gui.component.hdm.IntervalDescriptorEnum;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class TimeIntervalCmbValue implements Comparable<TimeIntervalCmbValue>, ILocalizable {
    IntervalDescriptorEnum intervalDescriptor;
    String name;
    
    Long customFromLocalTMZ = null;
    Long customToLocalTMZ = null;
    
    public TimeIntervalCmbValue(IntervalDescriptorEnum intervalDescriptor) {
        this.intervalDescriptor = intervalDescriptor;
        this.name = LocalizationManager.getText(intervalDescriptor.getLocalizationKey());
    }
 
    /**
     * Compares by ordinal, so sorting follows the order of the IntervalDescriptorEnum constants
     * rather than the display names.
     */
    @Override
    public int compareTo(TimeIntervalCmbValue o) {
        return Integer.compare(this.intervalDescriptor.ordinal(), o.intervalDescriptor.ordinal());
    }
    
    @Override
    public void localize() {
        this.name = LocalizationManager.getText(intervalDescriptor.getLocalizationKey());     
    }
    
 
    public String toString() {
        return name;
    }

    public IntervalDescriptorEnum getIntervalDescriptor() {
        return intervalDescriptor;
    }
 
    /**
     * Returns the value stored by setCustomFromLocalTMZ, just as getCustomToGMT returns the one
     * stored by setCustomToLocalTMZ.
     */
    public Long getCustomFromGMT() {
        return customFromLocalTMZ;
    }

    public Long getCustomToGMT() {
        return customToLocalTMZ;
    }

    public void setCustomFromLocalTMZ(Long customFromLocalTMZ) {
        this.customFromLocalTMZ = customFromLocalTMZ;
    }

    public void setCustomToLocalTMZ(Long customToLocalTMZ) {
        this.customToLocalTMZ = customToLocalTMZ;
    }     
}

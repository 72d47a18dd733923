/*
 * Wraps an instrument group as a selectable item whose text is the localized group title; a null
 * group stands for the "all" entry. Equality and hashing use only the title key, while ordering
 * uses a fixed rank per group kind.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.api.instrument.IInstrumentGroup;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

public class InstrumentGroupItem implements ILocalizable, Comparable<InstrumentGroupItem> {

    private final IInstrumentGroup group;
    private final String titleKey;
    /**
     * Filled in by localize(); toString() returns whatever it currently holds.
     */
    private String title;

    public InstrumentGroupItem(IInstrumentGroup group) {
        this.group = group;
        // A null group gets the fixed "all" title key.
        if(group == null) {
            this.titleKey = "instrument.group.type.all";
        } else {
            this.titleKey = group.getTitleKey();
        }
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void localize() {
        title = LocalizationManager.getText(titleKey);
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((titleKey == null) ? 0 : titleKey.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        InstrumentGroupItem other = (InstrumentGroupItem) obj;
        if (titleKey == null) {
            if (other.titleKey != null)
                return false;
        } else if (!titleKey.equals(other.titleKey))
            return false;
        return true;
    }

    @Override
    public int compareTo(InstrumentGroupItem o) {
        // Subtracting ranks cannot overflow because every rank is between 0 and Integer.MAX_VALUE.
        // For example, Forex (1) minus Crypto (6) gives -5, so Forex sorts first. Groups with the
        // same rank, such as two unranked ones, compare as 0 even when their title keys differ.
        return getSortOrder() - o.getSortOrder();
    }

    /**
     * Ranks run from 0 for the null "all" item to 6 for crypto. A CFD group that is not
     * commodities, indices or stocks falls through to Integer.MAX_VALUE, as does any other
     * unranked kind, so it sorts last.
     */
    private int getSortOrder() {
        if (group == null) {
            return 0;
        }
        if (group.isForex()) {
            return 1;
        }
        if (group.isMetal()) {
            return 2;
        }
        if (group.isCfd()) {
          // comparison order of commodities, indices, stocks
            if(group.isCfdCommodities()){
                return 3;
            }
            if(group.isCfdIndices()){
                return 4;
            }
            if(group.isCfdStocks()){
                return 5;
            }
        } else if (group.isCrypto()) {
            return 6;
        }
        return Integer.MAX_VALUE;
    }

    public IInstrumentGroup getGroup() {
        return group;
    }

    public String getTitleKey() {
        return titleKey;
    }
}

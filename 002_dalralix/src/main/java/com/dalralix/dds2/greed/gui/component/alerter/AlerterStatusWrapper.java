/*
 * Maps each alert status, plus null for the "all" choice, to a localizable display item for
 * selection lists. getInstance hands out one shared wrapper for null, ACTIVE, INACTIVE and
 * COMPLETED, and builds a new one for any other status. Every wrapper registers itself with
 * LocalizationManager, which supplies the displayed title through localize(). Equality follows the
 * localization key, while ordering follows a fixed status rank.
 */
package com.dalralix.dds2.greed.gui.component.alerter;

import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Wrapper for {@code AlertStatus}.
 */
public class AlerterStatusWrapper implements ILocalizable, Comparable<AlerterStatusWrapper> {
    private final AlertStatus alertStatus;
    private final String titleKey;
    /**
     * Translated text of titleKey, set only by localize() and returned by toString().
     */
    private String title;
    
    private static final AlerterStatusWrapper NULL_INSTANCE = new AlerterStatusWrapper(null);
    private static final AlerterStatusWrapper ACTIVE_INSTANCE = new AlerterStatusWrapper(AlertStatus.ACTIVE);
    private static final AlerterStatusWrapper INACTIVE_INSTANCE = new AlerterStatusWrapper(AlertStatus.INACTIVE);
    private static final AlerterStatusWrapper COMPLETED_INSTANCE = new AlerterStatusWrapper(AlertStatus.COMPLETED);
    
    private AlerterStatusWrapper(AlertStatus alertStatus) {
        this.alertStatus = alertStatus;
        
        // A null status stands for no filter, so it takes the shared "combo.all" key instead of a
        // status key.
        if (alertStatus == null) { 
            titleKey = "combo.all";
        } else {
            titleKey = alertStatus.getLocalizationKey();
        }
        
        // Registration is what lets LocalizationManager reach localize() and fill title from
        // titleKey.
        LocalizationManager.addLocalizable(this);
    }
    
    public static AlerterStatusWrapper getInstance(AlertStatus alertStatus) {
        if (alertStatus == null) {
            return NULL_INSTANCE;
        } else if (alertStatus == AlertStatus.ACTIVE) {
            return ACTIVE_INSTANCE;
        } else if (alertStatus == AlertStatus.INACTIVE) {
            return INACTIVE_INSTANCE;
        } else if (alertStatus == AlertStatus.COMPLETED) {
            return COMPLETED_INSTANCE;
        }
                
        // A status other than the three cached ones gets a fresh wrapper on each call, and each of
        // those is registered with LocalizationManager too.
        return new AlerterStatusWrapper(alertStatus);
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
        // Hashes titleKey alone so it agrees with equals; a null key hashes to 31 * 1 + 0 = 31.
        result = prime * result + ((titleKey == null) ? 0 : titleKey.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null) {
            return false;
        }
        
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        AlerterStatusWrapper other = (AlerterStatusWrapper) obj;
        // Two wrappers are equal when their keys match, so wrappers of different statuses that
        // share a key count as equal.
        if (titleKey == null) {
            if (other.getTitleKey() != null) {
                return false;
            }
        } else if (!titleKey.equals(other.getTitleKey())) {
            return false;
        }
        
        return true;
    }

    @Override
    public int compareTo(AlerterStatusWrapper o) {
        // The subtraction cannot overflow because every rank lies between 0 and Integer.MAX_VALUE;
        // for example ACTIVE against COMPLETED gives 1 - 3 = -2, so ACTIVE sorts first.
        return getSortOrder() - o.getSortOrder();
    }
    
    private int getSortOrder() {
        // The rank puts the "all" entry first, then ACTIVE, INACTIVE and COMPLETED; any other
        // status ranks last, and two such statuses compare as equal.
        if (alertStatus == null) { 
            return 0;
        } else if (alertStatus == AlertStatus.ACTIVE) {
            return 1;
        } else if (alertStatus == AlertStatus.INACTIVE) {
            return 2;
        } else if (alertStatus == AlertStatus.COMPLETED) {
            return 3;
        }
        
        return Integer.MAX_VALUE;
    }
    
    public AlertStatus getAlertStatus() {
        return alertStatus;
    }
    
    public String getTitleKey() {
        return titleKey;
    }
}

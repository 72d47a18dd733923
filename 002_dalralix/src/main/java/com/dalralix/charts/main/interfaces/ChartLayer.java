/*
 * Lists the chart layers, each carrying a default-visibility flag set where the constant is
 * declared; only OPPOSITE_BEST_PRICE and PERIOD_SEPARATORS start hidden.
 */
package com.dalralix.charts.main.interfaces;

public enum ChartLayer {
    
    CURRENT_BEST_PRICE(true),
    OPPOSITE_BEST_PRICE(false),
    GRID(true),
    PERIOD_SEPARATORS(false),
    DRAWINGS(true),
    INDICATORS(true),
    TOOLTIPS(true),
    PENDING_ORDERS(true),
    OPEN_POSITIONS(true),
    HISTORICAL_ORDERS(true),
    CANDLES(true),
    ALERTS(true);
    
    private boolean visibleByDefault;
    
    ChartLayer(boolean visibleByDefault) {
        this.visibleByDefault = visibleByDefault;
    }
    
    /**
     * Enum constants are single shared instances, so this change is seen by every reader of the
     * layer for the rest of the run.
     */
    public void setVisibleByDefault(boolean visible) {
        this.visibleByDefault = visible;
    }
    
    public boolean isVisibleByDefault() {
        return visibleByDefault;
    }
    
}

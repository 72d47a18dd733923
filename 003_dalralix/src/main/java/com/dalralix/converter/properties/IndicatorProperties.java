/*
 * Adds indicator-only settings to ConnectorProperties; because the base class finds Property
 * fields by reflection, these three reach every value map and setValueMap with no further code.
 */
package com.dalralix.converter.properties;

import java.io.File;

public class IndicatorProperties extends ConnectorProperties {
    
    @Property(connectorName = "connector_calculate_once_per_bar", displayName = "Calculate once per bar")
    public boolean recalcOnNewBarOnly = true;
    
    @Property(connectorName = "connector_max_bars", displayName = "Maximum bar count")
    public int maxCalcBarCount = 500;
    
    @Property(connectorName = "connector_recalculate_all", displayName = "Recalculate all")
    public boolean recalcAll = true;
    
    public IndicatorProperties(File mqlFile) {
        super(mqlFile);
    }

}

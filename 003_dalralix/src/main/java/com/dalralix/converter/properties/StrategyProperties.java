/*
 * Adds the Is script flag, false by default, which reflection picks up like every other Property
 * field.
 */
package com.dalralix.converter.properties;

import java.io.File;

public class StrategyProperties extends ConnectorProperties {

    @Property(connectorName = "connector_is_script", displayName = "Is script")
    public boolean isScript = false;

    public StrategyProperties(File mqlFile) {
        super(mqlFile);
    }

}

/*
 * Immutable triple of a name, a value and a file chooser type, implementing IConnectorParam;
 * ConnectorProperties builds one for each indicator file and each annotated setting.
 */
package com.dalralix.converter.properties;

public class ConnectorParam implements IConnectorParam {
    
    private final String name;
    private final Object value;
    private final int fileChooserType;
    
    public ConnectorParam(String name, Object value) {
        // The two-argument form always uses file chooser type 0.
        this(name, value, 0);
    }
    
    public ConnectorParam(String name, Object value, int fileChooserType) {
        this.name = name;
        this.value = value;
        this.fileChooserType = fileChooserType;
    }
    
    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int getFileChooserType() {
        return fileChooserType;
    }

}

/*
 * Read-only view of one named setting and its file chooser type.
 */
package com.dalralix.converter.properties;

public interface IConnectorParam {
    public String getName();
    public Object getValue();
    public int getFileChooserType();
}

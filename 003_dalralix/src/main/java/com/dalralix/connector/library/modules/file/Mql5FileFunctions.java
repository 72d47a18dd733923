/*
 * Binds the MQL5 file interface to the behaviour shared in AbstractFileFunctions, adding nothing
 * but a constructor that passes the controller up.
 */
package com.dalralix.connector.library.modules.file;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.interfaces.mql5.IMql5FileFunctions;

public class Mql5FileFunctions extends AbstractFileFunctions implements IMql5FileFunctions {

    public Mql5FileFunctions(ConnectorController connectorController) {
        super(connectorController);
    }
}

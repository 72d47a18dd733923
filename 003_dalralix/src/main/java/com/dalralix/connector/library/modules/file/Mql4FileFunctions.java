/*
 * Adds the MQL4-only file calls on top of AbstractFileFunctions. FileReadDouble passes the size on
 * to readDoubleFromFile, and FileOpenHistory opens the file under historyDir through FileOpenPath.
 */
package com.dalralix.connector.library.modules.file;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.interfaces.mql4.IMql4FileFunctions;

public class Mql4FileFunctions extends AbstractFileFunctions implements IMql4FileFunctions {

    private static final char csvDelimiterChar = (char) 0x3B;

    public Mql4FileFunctions(ConnectorController connectorController) {
        super(connectorController);
    }

    @Override
    public double FileReadDouble(int file_handle, int size) {
        return readDoubleFromFile(file_handle, size);
    }

    @Override
    public int FileOpenHistory(String filename, int mode) {
        // Without a delimiter argument, the csvDelimiterChar constant is used and the
        // three-argument overload runs.
        return FileOpenHistory(filename, mode, csvDelimiterChar);
    }

    @Override
    public int FileOpenHistory(String filename, int mode, char delimiter) {
        return FileOpenPath(filename, historyDir, mode, delimiter);
    }

}

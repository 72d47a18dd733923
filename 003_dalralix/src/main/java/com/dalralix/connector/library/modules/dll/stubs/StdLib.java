/*
 * Implements the standard-library interface. Only ErrorDescription does work: it takes the text
 * from CommonHelpers and debug-logs it. RGB, CompareDoubles, DoubleToStrMorePrecision and
 * IntegerToHexString return 0, false or an empty string whatever the arguments.
 */
package com.dalralix.connector.library.modules.dll.stubs;

import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IStdLib;

public class StdLib implements IStdLib {

    private static final Logger LOGGER = LoggerFactory.getLogger(StdLib.class);

    @Override
    public String ErrorDescription(int error_code) {
        String errorDescription = CommonHelpers.ErrorDescription(error_code);
        // Checking the level first skips the string concatenation when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("ErrorDescription: " + errorDescription);
        }
        return errorDescription;
    }

    @Override
    public int RGB(int red_value, int green_value, int blue_value) {
        return 0;
    }

    @Override
    public boolean CompareDoubles(double number1, double number2) {
        return false;
    }

    @Override
    public String DoubleToStrMorePrecision(double number, int precision) {
        return "";
    }

    @Override
    public String IntegerToHexString(int integer_number) {
        return "";
    }
}

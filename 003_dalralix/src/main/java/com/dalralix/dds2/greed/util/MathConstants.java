/*
 * Holds shared BigDecimal constants for one million and one thousand.
 */
package com.dalralix.dds2.greed.util;

import java.math.BigDecimal;

public class MathConstants {

    public static final BigDecimal ONE_MILLION = BigDecimal.valueOf(1000000);
    public static final BigDecimal ONE_THUSAND = BigDecimal.valueOf(1000);

}

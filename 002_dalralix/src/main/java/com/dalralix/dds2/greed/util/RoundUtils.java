/*
 * Rounds doubles and BigDecimals to a number of decimal places, with half-up, half-down, half-even
 * or nearest-half rules. The double methods share one scheme: they strip the sign and build a
 * power-of-ten multiplier. They widen it until one significant digit survives, round the scaled
 * value, divide back and restore the sign, so tiny inputs never become zero. The BigDecimal
 * methods turn the decimal count into a MathContext precision instead.
 */
package com.dalralix.dds2.greed.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class RoundUtils {
   public static int roundFast(double v) {
        // Adding plus or minus one half before the truncating int cast rounds ties away from zero:
        // 2.5 gives 3 and -2.5 gives -3.
        return (int) (Math.signum(v) * 0.5 + v);
    }

    public static double roundHalfUp(double value, int scale) {
        return round(value, scale);
    }

    public static double round(double value, int scale) {
        boolean valueLess0 = false;
        if (value != value) return value;
        if (value<0) {
            value=-value;
            valueLess0 = true;
        }
        if (value==0) return value;

        double multiplier = 1;
        for (;scale>0; scale--) multiplier*=10;
        // A negative scale shrinks the multiplier only while a leading digit survives: round(1234,
        // -2) gives 1200, but round(1234, -5) stops at 0.001 and gives 1000.
        for (;scale<0 && value*multiplier/10>=1; scale++) multiplier/=10;
        // Keeps one significant digit: round(0.0004, 2) grows the multiplier to 10000 and returns
        // 0.0004.
        for (; value*multiplier<1; ) multiplier*=10;

        value*=multiplier;
        long longV = (long) (value + 0.5);
        value = longV/multiplier;
        return valueLess0?-value:value;
    }

    public static java.math.BigDecimal round(java.math.BigDecimal value, int decimals, java.math.RoundingMode roundingMode){
        // Precision minus scale counts integer digits, so 123.456 with two decimals gets precision
        // 5 and becomes 123.46; at or below zero one digit is kept, so 0.004 stays 0.004.
        int pre = value.precision() - value.scale();
        pre = pre + decimals;
        if(pre<=0) pre=1;
        java.math.BigDecimal result = value.round(new java.math.MathContext(pre,roundingMode));
        return result.stripTrailingZeros();
    }

    public static double roundHalfDown(double value, int scale) {
        boolean valueLess0 = false;
        if (value<0) {
            value=-value;
            valueLess0 = true;
        }
        if (value==0) return value;

        double multiplier = 1;
        for (;scale>0; scale--) multiplier*=10;
        for (;scale<0 && value*multiplier/10>=1; scale++) multiplier/=10;
        for (; value*multiplier<1; ) multiplier*=10;

        value*=multiplier;
        // The ceiling of value minus one half sends ties down: 2.5 becomes 2, while 2.6 becomes 3.
        value = Math.ceil(value - 0.5);
        value/=multiplier;

        return valueLess0?-value:value;
    }

    public static double roundHalfEven(double value, int scale) {
        boolean valueLess0 = false;
        if (value<0) {
            value=-value;
            valueLess0 = true;
        }
        if (value==0) return value;

        double multiplier = 1;
        for (;scale>0; scale--) multiplier*=10;
        for (;scale<0 && value*multiplier/10>=1; scale++) multiplier/=10;
        for (; value*multiplier<1; ) multiplier*=10;

        value*=multiplier;
        // adding and subtracting 2^52 drops the fraction using the FPU's round-half-even mode
        double m52 = 4503599627370496D;
        // Values of 2^52 and above already have no fraction and skip this; below it, 2.5 becomes 2
        // and 3.5 becomes 4.
        if(value < m52) {
            value += m52;
            value -= m52;
        }
        value/=multiplier;

        return valueLess0?-value:value;
    }

    public static java.math.BigDecimal round05(BigDecimal value, int decimals){
        java.math.BigDecimal val2 = java.math.BigDecimal.valueOf(2);
        // Doubling, rounding, then halving with CEILING at one extra decimal gives steps of five
        // in that place: 1.23 with one decimal goes 2.46, 2.5, then 1.25.
        value = value.multiply(val2);
        int pre = value.precision() - value.scale();
        pre = pre + decimals;
        if(pre<=0) pre=1;
        value = value.round(new java.math.MathContext(pre,java.math.RoundingMode.HALF_UP));
        int newScale = decimals<0?0:decimals+1;
        value = value.divide(val2, newScale, java.math.RoundingMode.CEILING);

        return value;
    }

    public static double round05Pips(double d){
        // Inputs up to 20 use 10000 steps per unit and larger ones 100, rounding to half a step:
        // 1.23456 goes 123456, 246912, 24691, then 1.23455.
        int m = d<=20?10000:100;
        int d1 = (int) (d*m*10+0.5);
        d1 = d1*2;
        d1 = (int) (d1/10D+0.5);
        d = d1/2D;
        d=d/m;
        return d;
    }

    public static double round05(double v, int decimals){
        boolean valueLess0 = false;
        if (v<0) {
            v=-v;
            valueLess0 = true;
        }
        if (v==0) return v;

        double multiplier = 1;
        for (;decimals>0; decimals--) multiplier*=10;
        for (;decimals<0 && v*multiplier/10>=1; decimals++) multiplier/=10;
        for (; v*multiplier<1; ) multiplier*=10;

        v*=multiplier;
        // The same halving scheme on doubles: 1.23 with one decimal goes 12.3, 24.6, 25, then
        // 1.25.
        v*=2d;
        v=(long) (v + 0.5);
        v/=2d;

        v/=multiplier;

        return valueLess0?-v:v;
    }
}

/*
 * Builds decimal formatters from a count of mandatory digits, a count of optional trailing digits
 * and a suffix, and hands them out through static factory methods. Formatters are cached per key
 * in a map of thread-locals, so each thread gets its own instance for a given combination. Every
 * constructed instance registers itself with the localizable number format manager, which can
 * later call localizeFormat to swap in the current decimal symbols.
 */
package com.dalralix.charts.utils.formatter;

import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class DalralixDecimalFormat extends DecimalFormat implements INumberFormatLocalizable {
    private static final long serialVersionUID = 1L;
    
    // DecimalFormat is not thread-safe, so each pattern key holds one instance per thread
    private static final Map<String, ThreadLocal<DalralixDecimalFormat>> CACHE = 
            new HashMap<String, ThreadLocal<DalralixDecimalFormat>>();
    private static final DalralixDecimalFormat SHARED_INSTANCE = 
            new DalralixDecimalFormat(0, 0, "");
    
    private final int decimalPlaces;
    
    public static DalralixDecimalFormat getSharedFormatter() {
        return SHARED_INSTANCE;
    }
    
    public static DalralixDecimalFormat getFormatter(final int decimalPlaces) {
        return getFormatter(decimalPlaces, 0);
    }
    
    public static DalralixDecimalFormat getFormatter(final int decimalPlaces,
            final int unnecessaryDecimalPlaces) {
        return getFormatter(decimalPlaces, unnecessaryDecimalPlaces, "");
    }
    
    public static DalralixDecimalFormat getFormatter(final int decimalPlaces, 
            final int unnecessaryDecimalPlaces, final String sufix) {
        // The suffix is appended without a separator, so 2, 1 and "%" give the key "2_1%".
        final String key = Integer.toString(decimalPlaces) + "_" 
                + Integer.toString(unnecessaryDecimalPlaces) + sufix;
        ThreadLocal<DalralixDecimalFormat> threadLocal;
        // The map is a plain HashMap, so lookup and insertion share this lock to keep exactly one
        // ThreadLocal per key.
        synchronized (CACHE) {
            threadLocal = CACHE.get(key);
            if (threadLocal == null) {
                threadLocal = new ThreadLocal<DalralixDecimalFormat>();
                CACHE.put(key, threadLocal);
            }
        }
        // Each thread builds its own formatter on its first use of a key and reuses it afterwards.
        DalralixDecimalFormat formatter = threadLocal.get();
        if (formatter == null) {
            formatter = new DalralixDecimalFormat(decimalPlaces,
                    unnecessaryDecimalPlaces, sufix);
            threadLocal.set(formatter);
        }
        return formatter;
    }
    
    // Pattern: mandatory digits as '0', optional trailing digits as '#', then the suffix
    private DalralixDecimalFormat(final int decimalPlaces, 
            final int unnecessaryDecimalPlaces, final String sufix) {
        // For example 2, 1 and "%" give the pattern "0.00#%".
        super("0." + getZerosString(decimalPlaces, true) + getZerosString(unnecessaryDecimalPlaces, false) + sufix);
        this.decimalPlaces = decimalPlaces;
        // Registration lets the manager reach this instance whenever the symbols must be
        // relocalized.
        JLocalizableNumberFormatManager.add(this);
    }
    
    private static String getZerosString(final int zerosCount, final boolean isZero) {
        String result = "";
        for (int i = 0; i < zerosCount; i++) {
            result = result + (isZero ? "0" : "#");
        }
        return result;
    }
    
    public int getDecimalPlaces() {
        return decimalPlaces;
    }
    
    @Override
    public void localizeFormat() {
        // Only the symbols change; the pattern and the decimal place count stay as they were
        // built.
        DecimalFormatSymbols currentDecimalFormatSymbols = JLocalizableNumberFormatManager.getNumberFormat()
                .getDecimalFormatSymbolsInstance();
        setDecimalFormatSymbols(currentDecimalFormatSymbols);
    }
}

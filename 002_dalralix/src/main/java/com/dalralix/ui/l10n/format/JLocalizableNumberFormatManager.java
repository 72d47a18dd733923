/*
 * Holds one application-wide number format and pushes changes to registered components. Components
 * are kept weakly in CACHE. add localizes each one at once, and changeNumberFormat later swaps the
 * format on the Swing event thread and calls localizeFormat on every entry still reachable. The
 * other static helpers read the current format to rewrite decimal separators, build regex
 * character classes of separators, and install the format into spinner text fields.
 */
package com.dalralix.ui.l10n.format;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.text.NumberFormatter;

public class JLocalizableNumberFormatManager {

    /**
     * Weak references let registered components be garbage collected without calling remove;
     * cleared entries are pruned only in fireFormatChanged.
     */
    private static final List<WeakReference<INumberFormatLocalizable>>  CACHE = new ArrayList<WeakReference<INumberFormatLocalizable>>();

    private static JLocalizableNumberFormat currentNumberFormat = JLocalizableNumberFormat.ENGLISH;

    public static synchronized void add(INumberFormatLocalizable numberFormatLocalizable) {
        CACHE.add(new WeakReference<INumberFormatLocalizable>(numberFormatLocalizable));
        // Localizing on registration gives the component the current format at once. Adding the
        // same object twice makes two entries, so it is then localized twice per change.
        numberFormatLocalizable.localizeFormat();
    }

    public static synchronized void remove(INumberFormatLocalizable localizable) {
        Iterator<WeakReference<INumberFormatLocalizable>> iterator = CACHE.iterator();

        while (iterator.hasNext()) {
            WeakReference<INumberFormatLocalizable> ref = iterator.next();
            // Identity comparison; only the first matching entry is dropped, so each duplicate add
            // needs its own remove.
            if (ref.get() == localizable) {
                iterator.remove();
                break;
            }
        }
    }

    public static JLocalizableNumberFormat getNumberFormat() {
        return currentNumberFormat;
    }

    public static void changeNumberFormat(final JLocalizableNumberFormat numberFormat) {

        // The check uses the format current at call time, while the assignment and the
        // notification run later on the Swing event thread.
        if (currentNumberFormat != numberFormat) {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    currentNumberFormat = numberFormat;
                    fireFormatChanged();
                }
            });
        }
    }

    /**
     * Drops every registration without calling localizeFormat; those components get no further
     * changes until added again.
     */
    public static void clearCache() {
        CACHE.clear();
    }

    public static String convertDecimalSeparatorToCurrentFormat(String value) {
        return convertDecimalSeparator(value, getNumberFormat());
    }

    /**
     * Drops the current format's grouping separators; null comes back unchanged.
     */
    public static String removeGroupingSeparators(String value) {
        return value == null ? null : value.replaceAll("[" + getGroupingSeparatorsPattern() + "]", "");
    }

    public static String convertDecimalSeparatorToEnglishFormat(String value) {
        return convertDecimalSeparator(value, JLocalizableNumberFormat.ENGLISH);
    }

    /**
     * Replaces every other format's decimal separator with the target's. Each separator is matched
     * by a \x hex escape, so a comma (0x2c) becomes \x2c and is matched literally. Example: if the
     * target uses '.' and another format uses ',', "1,5" becomes "1.5". Null passes through.
     */
    private static String convertDecimalSeparator(String value, JLocalizableNumberFormat format) {
        if (null != value) {
            String defaultDecimalSeparator = String.valueOf(format.getDecimalFormatSymbolsInstance().getDecimalSeparator());

            for (JLocalizableNumberFormat numberFormat : JLocalizableNumberFormat.values()) {
                char decimalSeparator = numberFormat.getDecimalFormatSymbolsInstance().getDecimalSeparator();
                if (!defaultDecimalSeparator.equals(String.valueOf(decimalSeparator))) {
                    value = value.replaceAll("\\x" + Integer.toHexString(decimalSeparator), defaultDecimalSeparator);
                }
            }
        }

        return value;
    }

    /**
     * ENGLISH when the flag is true, FRENCH_CH otherwise.
     */
    public static JLocalizableNumberFormat getDefault(boolean isJapanWlMode) {
        JLocalizableNumberFormat defaultNumberFormat = JLocalizableNumberFormat.FRENCH_CH;
        if (isJapanWlMode) {
            defaultNumberFormat = JLocalizableNumberFormat.ENGLISH;
        }
        return defaultNumberFormat;
    }

    public static String getDecimalSeparatorPattern() {
        return getNumberFormat().getDecimalSeparatorPattern();
    }

    public static String getGroupingSeparatorsPattern() {
        return getNumberFormat().getGroupingSeparatorPattern();
    }

    /**
     * Puts each format's decimal separator pattern inside one pair of brackets, giving a single
     * character class for any known separator. The per-format patterns must be valid class
     * contents, not bracketed themselves.
     */
    public static String getAllDecimalSeparatorsPatternGroup() {
        StringBuilder decimalSeparatorsPattern = new StringBuilder("[");

        for (JLocalizableNumberFormat numberFormat : JLocalizableNumberFormat.values()) {
            decimalSeparatorsPattern.append(numberFormat.getDecimalSeparatorPattern());
        }

        decimalSeparatorsPattern.append("]");

        return decimalSeparatorsPattern.toString();
    }

    public static String getAllGroupingSeparatorsPatternGroup() {
        StringBuilder groupingSeparatorsPattern = new StringBuilder("[");

        for (JLocalizableNumberFormat numberFormat : JLocalizableNumberFormat.values()) {
            groupingSeparatorsPattern.append(numberFormat.getGroupingSeparatorPattern());
        }

        groupingSeparatorsPattern.append("]");

        return groupingSeparatorsPattern.toString();
    }

    /**
     * Throws ClassCastException unless the editor is a JSpinner.NumberEditor whose field uses a
     * NumberFormatter. install re-applies the formatter so the shown value is redrawn in the new
     * format.
     */
    public static JSpinner setSpinnerNumberFormat(JSpinner spinner) {
        JSpinner.NumberEditor editor = JSpinner.NumberEditor.class.cast(spinner.getEditor());

        JFormattedTextField textField = editor.getTextField();

        NumberFormatter numberFormatter = (NumberFormatter) textField.getFormatter();
        numberFormatter.setFormat(getNumberFormat().getDecimalFormatInstance());
        numberFormatter.install(textField);

        return spinner;
    }

    public static JSpinner.NumberEditor setSpinnerNumberFormat(JSpinner.NumberEditor numberEditor) {
        JFormattedTextField textField = numberEditor.getTextField();

        NumberFormatter numberFormatter = (NumberFormatter) textField.getFormatter();
        numberFormatter.setFormat(getNumberFormat().getDecimalFormatInstance());
        numberFormatter.install(textField);

        return numberEditor;
    }

    public static void setSpinnerNumberFormat(JFormattedTextField textField) {
        NumberFormatter numberFormatter = (NumberFormatter) textField.getFormatter();
        numberFormatter.setFormat(getNumberFormat().getDecimalFormatInstance());
        numberFormatter.install(textField);
    }

    /**
     * Runs only from changeNumberFormat's runnable, on the event thread. localizeFormat must not
     * call add or remove, which would change CACHE while this iterator walks it.
     */
    private static synchronized void fireFormatChanged() {
        Iterator<WeakReference<INumberFormatLocalizable>> iterator = CACHE.iterator();

        while (iterator.hasNext()) {
            INumberFormatLocalizable localizable = iterator.next().get();
            if (localizable != null) {
                localizable.localizeFormat();
            } else {
                iterator.remove();
            }

        }
    }
}

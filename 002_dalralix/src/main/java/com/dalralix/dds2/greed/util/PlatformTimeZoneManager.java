/*
 * Holds one platform time zone for the whole application, starting at UTC, together with a list of
 * weakly referenced listeners. add registers a listener and immediately pushes the current zone to
 * it. changeTimeZone, running on the Swing event thread, stores the new zone, makes it the JVM
 * default TimeZone and then notifies every live listener. The static updateTimeZone and
 * formatByPlatformTimeZone helpers apply the current zone to date formats and date spinners.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.JFTimeZone;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.text.DateFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for managing Platform TimeZone. The purpose is to show all time information on Platform according to the platform timezone.
 *
 */
public class PlatformTimeZoneManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformTimeZoneManager.class);

    /**
     * Weak references let listeners be collected without a call to remove. Cleared references are
     * pruned during the next notification.
     */
    private static final List<WeakReference<ITimeZoneListener>> CACHE = new ArrayList<>();
    private static JFTimeZone                                   currentTimeZone = getDefault();

    public static synchronized void add(ITimeZoneListener timeZoneListener) {
        CACHE.add(new WeakReference<>(timeZoneListener));
        timeZoneListener.updateTimeZone(getTimeZone());
    }

    /**
     * Matches by identity and removes only the first reference to the listener.
     */
    public static synchronized void remove(ITimeZoneListener timeZoneListener) {
        Iterator<WeakReference<ITimeZoneListener>> iterator = CACHE.iterator();
        while (iterator.hasNext()) {
            WeakReference<ITimeZoneListener> ref = iterator.next();
            if (ref.get() == timeZoneListener) {
                iterator.remove();
                break;
            }
        }
    }

    public static JFTimeZone getTimeZone() {
        return currentTimeZone;
    }

    /**
     * All three steps run later on the event thread, so getTimeZone still returns the old zone
     * right after this call returns.
     */
    public static void changeTimeZone(JFTimeZone timeZone) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                currentTimeZone = timeZone;
                TimeZone.setDefault(getTimeZone().getTimeZone());
                fireTimeZoneChanged();
            }
        });
    }

    /**
     * Drops every registration without notifying anyone.
     */
    public static void clearCache() {
        CACHE.clear();
    }

    public static JFTimeZone getDefault() {
        return JFTimeZone.UTC;
    }

    /**
     * The spinner's editor must be a JSpinner.DateEditor. Reinstalling the formatter makes the
     * text field redisplay its value in the new zone.
     */
    public static JSpinner updateTimeZone(JSpinner spinner) {
        JSpinner.DateEditor editor = JSpinner.DateEditor.class.cast(spinner.getEditor());
        SimpleDateFormat format = editor.getFormat();
        format.setTimeZone(getTimeZone().getTimeZone());
        JFormattedTextField textField = editor.getTextField();
        DateFormatter dateFormatter = DateFormatter.class.cast(textField.getFormatter());
        dateFormatter.install(textField);

        return spinner;
    }

    public static JSpinner.DateEditor updateTimeZone(JSpinner.DateEditor dateEditor) {
        JFormattedTextField textField = dateEditor.getTextField();
        SimpleDateFormat format = dateEditor.getFormat();
        format.setTimeZone(getTimeZone().getTimeZone());
        DateFormatter dateFormatter = DateFormatter.class.cast(textField.getFormatter());
        dateFormatter.install(textField);

        return dateEditor;
    }

    public static void updateTimeZone(DateFormat dateFormat) {
        dateFormat.setTimeZone(getTimeZone().getTimeZone());
    }

    /**
     * Swaps the zone only for this one call and restores the format's own zone afterwards.
     */
    public static final String formatByPlatformTimeZone(DateFormat dateFormat, Object object) {
        TimeZone timeZone = dateFormat.getTimeZone();
        dateFormat.setTimeZone(getTimeZone().getTimeZone());
        String formattedObject = dateFormat.format(object);
        dateFormat.setTimeZone(timeZone);
        return formattedObject;
    }

    private static synchronized void fireTimeZoneChanged() {
        // Iterates over a copy so that stale references can be removed from the list during the
        // loop. A failing listener is logged and does not stop the others.
        Iterator<WeakReference<ITimeZoneListener>> it = new ArrayList<>(CACHE).iterator();
        while (it.hasNext()) {
            try {
                WeakReference<ITimeZoneListener> ref = it.next();
                ITimeZoneListener timeZoneListener = ref.get();
                if (timeZoneListener != null) {
                    timeZoneListener.updateTimeZone(getTimeZone());
                } else {
                    CACHE.remove(ref);
                }
            } catch (Throwable exc) {
                LOGGER.error("Unable update Time Zone: ", exc);
            }
        }
    }
}

/*
 * Holds the platform-wide current time zone, which starts as UTC, and tells registered listeners
 * when it changes. Listeners are kept through weak references, so registering one does not keep it
 * alive. `add` immediately pushes the current zone to the new listener. `changeTimeZone` queues
 * work on the Swing event thread that stores the zone, makes it the JVM default and then notifies
 * the listeners. The `updateTimeZone` and `formatByPlatformTimeZone` helpers apply the current
 * zone to spinner date editors and `DateFormat` instances.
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

@SuppressWarnings("rawtypes")
public class PlatformTimeZoneManager {
	
	/**
	 * Entries whose listener has been garbage-collected are dropped during the next notification
	 * in `fireTimeZoneChanged`.
	 */
	private static final List<WeakReference<ITimeZoneListener>> CACHE = new ArrayList<WeakReference<ITimeZoneListener>>();
	private static JFTimeZone currentTimeZone = getDefault();
	
    public static synchronized void add(final ITimeZoneListener timeZoneListener) {
        CACHE.add(new WeakReference<ITimeZoneListener>(timeZoneListener));
        // The new listener gets the current zone at once, so it need not query it separately.
        timeZoneListener.updateTimeZone(getTimeZone());
    }

    public static synchronized void remove(final ITimeZoneListener timeZoneListener) {
        Iterator<WeakReference<ITimeZoneListener>> iterator = CACHE.iterator();
        while (iterator.hasNext()) {
        	WeakReference<ITimeZoneListener> weakReference = iterator.next();
            // Compares by identity, and removes only the first matching entry, so a listener added
            // twice stays registered once.
            if (weakReference.get() == timeZoneListener) {
            	iterator.remove();
                break;
            }
        }
    }

    public static JFTimeZone getTimeZone() {
        return currentTimeZone;
    }

    public static void changeTimeZone(final JFTimeZone timeZone) {
        // The new zone takes effect later on the event thread, so `getTimeZone` still returns the
        // old zone right after this call.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                PlatformTimeZoneManager.currentTimeZone = timeZone;
                // Also replaces the JVM-wide default `TimeZone`, which affects any calendar or
                // formatter that later uses the default zone.
                TimeZone.setDefault(PlatformTimeZoneManager.getTimeZone().getTimeZone());
                fireTimeZoneChanged();
            }
        });
    }
    
    public static void clearCache() {
    	CACHE.clear();
    }

    public static JFTimeZone getDefault() {
        return JFTimeZone.UTC;
    }

    public static JSpinner updateTimeZone(final JSpinner spinner) {
    	// The cast throws `ClassCastException` if the spinner's editor is not a `DateEditor`.
    	JSpinner.DateEditor editor = (JSpinner.DateEditor) JSpinner.DateEditor.class.cast(spinner.getEditor());
        SimpleDateFormat format = editor.getFormat();
        format.setTimeZone(getTimeZone().getTimeZone());
        JFormattedTextField textField = editor.getTextField();
        DateFormatter dateFormatter = (DateFormatter) DateFormatter.class.cast(textField.getFormatter()); 
        // Reinstalling the formatter re-renders the field's current value with the format's
        // updated zone.
        dateFormatter.install(textField);
        return spinner;
    }
    
    @SuppressWarnings("rawtypes")
	public static JSpinner.DateEditor updateTimeZone(final JSpinner.DateEditor dateEditor) {
    	JFormattedTextField textField = dateEditor.getTextField();
        SimpleDateFormat format = dateEditor.getFormat();
        format.setTimeZone(getTimeZone().getTimeZone());
        DateFormatter dateFormatter = (DateFormatter) DateFormatter.class.cast(textField.getFormatter());
        dateFormatter.install(textField);
        return dateEditor;
    }
    
    public static void updateTimeZone(DateFormat dateFormat) {
        dateFormat.setTimeZone(getTimeZone().getTimeZone());
    }

    /**
     * Switches the given format to the platform zone, formats, then restores the previous zone, so
     * the caller's format keeps its own zone afterwards.
     */
    public static final String formatByPlatformTimeZone(DateFormat dateFormat, Object object) {
        TimeZone timeZone = dateFormat.getTimeZone();
        dateFormat.setTimeZone(getTimeZone().getTimeZone());
        String formattedObject = dateFormat.format(object);
        dateFormat.setTimeZone(timeZone);
        return formattedObject;
    }

    @SuppressWarnings("unchecked")
	private static synchronized void fireTimeZoneChanged() {
        // Iterates over a copy, so removing cleared references from `CACHE` inside the loop does
        // not disturb the iteration.
        for (Iterator<WeakReference<ITimeZoneListener>> iterator = new ArrayList<WeakReference<ITimeZoneListener>>(CACHE).iterator(); iterator.hasNext();) {
        	WeakReference<ITimeZoneListener> weakReference = iterator.next();
            ITimeZoneListener timeZoneListener = weakReference.get();
            if (timeZoneListener != null) {
            	timeZoneListener.updateTimeZone(getTimeZone());
            } else {
            	CACHE.remove(weakReference);
            }
        }
    }
}

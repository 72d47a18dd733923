/*
 * Sets JVM-wide system properties for sorting, preference storage, Java2D rendering, AWT
 * invalidation and file encoding, and turns off Swing tooltips when a launch property asks for it.
 * It then uses reflection to set the userRequested flag of the nested LegacyMergeSort class in
 * Arrays to true, logging the value it found. Failures in that reflective step are caught and
 * logged, not propagated.
 */
package com.dalralix.dds2.greed;

import com.dalralix.dds2.greed.gui.JForexPreferencesFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.prefs.PreferencesFactory;

import javax.swing.ToolTipManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SystemPropertiesInitializer {

    static void init() {

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // The Preferences API reads this property to pick its factory, so it only takes effect if
        // set before the first Preferences use.
        System.setProperty(PreferencesFactory.class.getName(), JForexPreferencesFactory.class.getName());
        System.setProperty("sun.java2d.d3d", "false");
        System.setProperty("sun.java2d.opengl", "false");
        System.setProperty("java.awt.smartInvalidate", "true");
        System.setProperty("file.encoding", "utf-8");
        // This client always starts with the login dialog, which keeps the theme and the zoom.
        System.setProperty("jnlp.useNewLoginDialog", "true");

        // Only the exact string "true" disables tooltips; an absent property falls back to
        // "false".
        if(System.getProperty("jnlp.tooltipsDisabled", "false").equals("true")) {
            ToolTipManager.sharedInstance().setEnabled(false);
        }

        // The property may already have been read by Arrays, so force the cached flag via reflection
        Logger logger = null;
        try {
            Class[] classes = Arrays.class.getDeclaredClasses();
            for(Class clazz : classes) {
                if(clazz.getName().equals("java.util.Arrays$LegacyMergeSort")) {
                    Field field = clazz.getDeclaredField("userRequested");
                    field.setAccessible(true);
                    Field modifiersField = Field.class.getDeclaredField("modifiers");
                    modifiersField.setAccessible(true);
                    // Clearing FINAL from the field's own modifiers lets setBoolean write the
                    // static final flag.
                    modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
                    if(field.isAccessible()) {
                        boolean userRequested = field.getBoolean(null);
                        logger = LoggerFactory.getLogger(SystemPropertiesInitializer.class);
                        logger.info("java.util.Arrays$LegacyMergeSort.userRequested: " + userRequested);
                        // A flag already true is left as is and only logged.
                        if(!userRequested) {
                            logger.info("Force to enable java.util.Arrays.useLegacyMergeSort.");
                            field.setBoolean(null, true);
                            logger.info("java.util.Arrays.useLegacyMergeSort enabled.");
                        }
                    }
                    break;
                }
            }
        } catch(Throwable exc) {
            // The logger is still null when the exception came before it was created.
            if(logger == null) {
                logger = LoggerFactory.getLogger(SystemPropertiesInitializer.class);
            }
            logger.error("Failed check and enable java.util.Arrays.useLegacyMergeSort. " +exc.getMessage());
        }
    }

}

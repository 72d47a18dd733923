/*
 * Combo box offering every `JFTimeZone` value, with a renderer that shows either the short or the
 * full name from `PlatformTimeZoneUtils` and a description tooltip computed for the current time.
 * The constructors chain down to the three-argument form, with full names and `SIZE_180X24` as
 * defaults.
 */
package com.dalralix.dds2.greed.gui.component.settings.general;

import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.dds2.greed.gui.resizing.components.JResizableComboBox;
import com.dalralix.dds2.greed.util.PlatformTimeZoneUtils;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

public class TimeZoneComboBox extends JResizableComboBox {
    private static final long serialVersionUID = 5841914503016305314L;
    /**
     * Read by the renderer each time a cell is painted to choose between the short name and the
     * full name.
     */
    private boolean shortTimeZoneName;

    public TimeZoneComboBox() {
        this(false);
    }

    public TimeZoneComboBox(boolean shortTimeZoneName) {
        this(shortTimeZoneName, ResizingManager.ComponentSize.SIZE_180X24);
    }

    public TimeZoneComboBox(boolean shortTimeZoneName, ResizingManager.ComponentSize componentSize) {
        // Items are all `JFTimeZone.values()` in enum order; the renderer is installed after the
        // model is set.
        super(JFTimeZone.values(), componentSize);
        this.shortTimeZoneName = shortTimeZoneName;
        setRenderer(new TimeZoneComboRenderer());
    }

    private class TimeZoneComboRenderer extends DefaultListCellRenderer {
        private static final long serialVersionUID = -1828138845340121156L;

        public Component getListCellRendererComponent(JList aList, Object aValue, int index, boolean isSelected, boolean cellHasFocus) {
            // The superclass sets up colours and selection state; only the text and tooltip are
            // replaced below.
            JLabel label = (JLabel) super.getListCellRendererComponent(aList, aValue, index, isSelected, cellHasFocus);

            // Values that are not `JFTimeZone`, such as null, keep the default rendering.
            if (aValue instanceof JFTimeZone) {
                    JFTimeZone platformTimeZone = JFTimeZone.class.cast(aValue);
                    String timeZoneName = shortTimeZoneName ? PlatformTimeZoneUtils.getShortTimeZoneName(platformTimeZone) :
                            PlatformTimeZoneUtils.getTimeZoneName(platformTimeZone);
                    // Recomputed on every paint with the current clock time rather than cached.
                    String description = PlatformTimeZoneUtils.getLongDescription(platformTimeZone, System.currentTimeMillis());
                    label.setText(timeZoneName);
                    label.setToolTipText(description);
                    // Also sets the combo's own tooltip, so that tooltip follows whichever value
                    // was rendered last.
                    TimeZoneComboBox.this.setToolTipText(description);
            }
            return label;
        }
    }
}

package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.commons.lang3.StringUtils;

/**
 * Main menu item that opens the page whose URL the platform properties hold under its property
 * key (the label key when none is given).
 */
public class CalendarMenuAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private final String propertyKey;

    public CalendarMenuAction(String key) {
        this(key, key);
    }

    public CalendarMenuAction(String key, String propertyKey) {
        super(key);
        this.propertyKey = propertyKey;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        GuiUtilsAndConstants.openUrlByPropertyName(propertyKey);
    }

    public static boolean isCalendarMenuEnabled(String propertyKey) {
        return StringUtils.isNotBlank(propertyKey) && GreedContext.isPropertyAvailable(propertyKey.trim());
    }
}

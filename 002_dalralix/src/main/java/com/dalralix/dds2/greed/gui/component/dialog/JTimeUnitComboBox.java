package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Component;
import java.util.concurrent.TimeUnit;

import javax.swing.JList;

/**
 * Time unit of a "good for" order validity: seconds, minutes, hours or days, chosen by index (the
 * index is what the settings store).
 */
public class JTimeUnitComboBox extends CommonComboBox<String> {

    private static final long serialVersionUID = 4472016235401915717L;

    private static final TimeUnit[] UNITS = {TimeUnit.SECONDS, TimeUnit.MINUTES, TimeUnit.HOURS, TimeUnit.DAYS};

    public JTimeUnitComboBox() {
        super(new String[] {"combo.sec", "combo.min", "combo.hr", "combo.day"});
        setRenderer(new CommonComboboxCellRenderer<String>() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList<? extends String> list, String key, int index, boolean isSelected,
                    boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, LocalizationManager.getText(key), index, isSelected, cellHasFocus);
            }
        });
    }

    /**
     * The given count of the selected unit, in milliseconds.
     */
    public long toMillis(long count) {
        int index = Math.max(0, getSelectedIndex());
        return UNITS[index].toMillis(count);
    }
}

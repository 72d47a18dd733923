/*
 * Checks that the time unit combo box's renderer turns its items, in order, into the label texts
 * Sec, Min, Hr and Day.
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

public class JTimeUnitComboBoxTest {

    @Test
    public void theUnitsShowTheirTexts() {
        JTimeUnitComboBox units = new JTimeUnitComboBox();
        JList<String> list = new JList<>();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < units.getItemCount(); i++) {
            // Each item is rendered unselected and unfocused into a throwaway JList. The cast
            // fails unless the renderer returns a JLabel.
            texts.add(((JLabel) units.getRenderer().getListCellRendererComponent(list, units.getItemAt(i), i, false, false)).getText());
        }
        assertEquals(List.of("Sec", "Min", "Hr", "Day"), texts);
    }
}

package com.dalralix.ui.components.calendar;

import static org.junit.Assert.assertEquals;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class IDateEditorTest {

    /**
     * A date text set on an editor that shows a zone behind the default one stands for that day in
     * the editor's zone, so the editor shows the day that was set.
     */
    @Test
    public void dateTextIsReadInTheEditorsZone() throws Exception {
        TimeZone zone = new SimpleTimeZone(TimeZone.getDefault().getRawOffset() - 5 * 3600000, "five hours behind");
        SwingUtilities.invokeAndWait(() -> {
            JTextFieldDateEditor editor = new JTextFieldDateEditor();
            editor.setDateFormatString("dd.MM.yyyy");
            editor.setTimeZone(zone);
            editor.setDateText("01.02.2024");
            assertEquals("01.02.2024", editor.getText());
        });
    }
}

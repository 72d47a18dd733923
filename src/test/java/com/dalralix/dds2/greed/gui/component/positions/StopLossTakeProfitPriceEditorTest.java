/*
 * Drives the stop-loss and take-profit price cell editor on the Swing event thread. type opens a
 * fresh editor on a proposed price, adds a listener that records editor events in a shared list,
 * clears the field, and appends the text one character per event-thread task. Each test then calls
 * stopAndCommitCellEditing and records its boolean result as a string, so the order of the list
 * shows whether the listener fired before the method returned.
 */
package com.dalralix.dds2.greed.gui.component.positions;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.text.BadLocationException;

import org.junit.Test;

/**
 * Enter in the stop-loss and take-profit cell editor commits the typed price, and only a price
 * that it can read. Needs a display.
 */
public class StopLossTakeProfitPriceEditorTest {

    /**
     * Created on the event thread inside type and read by the tests after that task returns.
     */
    private StopLossTakeProfitPriceEditor editor;
    /**
     * JUnit 4 makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<String>();

    @Test
    public void enterCommitsTheTypedPrice() throws Exception {
        type("1.25");
        SwingUtilities.invokeAndWait(() -> events.add(String.valueOf(editor.stopAndCommitCellEditing())));
        // The listener's "stopped" comes before "true", so editingStopped fires inside
        // stopAndCommitCellEditing, before it returns.
        assertEquals(Arrays.asList("stopped", "true"), events);
        assertEquals(0, new BigDecimal("1.25").compareTo((BigDecimal) editor.getCellEditorValue()));
    }

    @Test
    public void enterOnAnUnreadablePriceKeepsEditingAndCommitsNothing() throws Exception {
        type(".");
        SwingUtilities.invokeAndWait(() -> events.add(String.valueOf(editor.stopAndCommitCellEditing())));
        // Only the returned false is recorded, with neither a stopped nor a canceled event, so
        // editing continues.
        assertEquals(Arrays.asList("false"), events);
    }

    /**
     * Opens the editor on a proposed price and types the text over it, a key at a time.
     */
    private void type(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            editor = new StopLossTakeProfitPriceEditor();
            // Set before the listener is added, so nothing this setting triggers reaches the event
            // list.
            editor.priceField.setText("1.2345", Instrument.EURUSD);
            editor.addCellEditorListener(new CellEditorListener() {
                @Override
                public void editingStopped(ChangeEvent e) {
                    events.add("stopped");
                }

                @Override
                public void editingCanceled(ChangeEvent e) {
                    events.add("canceled");
                }
            });
            // Leaves an empty field for the keys below to append to.
            editor.priceField.getEditor().clear();
        });
        for (int i = 0; i < text.length(); i++) {
            final String key = text.substring(i, i + 1);
            SwingUtilities.invokeAndWait(() -> {
                try {
                    // Each key goes in at the end of the field's current text, in its own
                    // event-thread task, like separate keystrokes.
                    editor.priceField.getEditor().getDocument().insertString(editor.priceField.getText().length(), key, null);
                } catch (BadLocationException e) {
                    throw new AssertionError(e);
                }
            });
        }
        // Confirms that the field holds exactly the typed text before the commit, so a later
        // failure does not come from the typing.
        SwingUtilities.invokeAndWait(() -> assertEquals(text, editor.priceField.getText()));
    }
}

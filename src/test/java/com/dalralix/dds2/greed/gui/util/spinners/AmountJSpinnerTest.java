package com.dalralix.dds2.greed.gui.util.spinners;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Collections;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.junit.Test;

public class AmountJSpinnerTest {

    /**
     * Erasing the amount with backspace and typing another one, as the keys do, gives the typed
     * amount: the spinner does not write the editor's text back while its document tells of an edit.
     */
    @Test
    public void erasingAndTypingAnAmountGivesTheTypedAmount() throws Exception {
        GreedContext.putAll(Collections.singletonMap("settingsStorage", new ClientSettingsStorageImpl()));
        SwingUtilities.invokeAndWait(() -> {
            AmountJSpinner amount = AmountJSpinner.getInstance(Instrument.EURUSD, false);
            JTextField field = amount.getEditor();
            field.setCaretPosition(field.getDocument().getLength());
            while (!field.getText().replace("\u202A", "").isEmpty()) {
                field.getActionMap().get(DefaultEditorKit.deletePrevCharAction).actionPerformed(new ActionEvent(field, 0, null));
            }
            for (char c : "10000".toCharArray()) {
                field.replaceSelection(String.valueOf(c));
            }
            assertEquals("10000", field.getText().replaceAll("[^0-9]", ""));
            assertEquals(0, new BigDecimal(10000).compareTo((BigDecimal) amount.getValue()));
        });
    }
}

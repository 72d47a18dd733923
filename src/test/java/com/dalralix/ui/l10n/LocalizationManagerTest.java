/*
 * Switches the login module's LocalizationManager between languages and checks which shown texts
 * follow the switch: localizable labels, a toolbar button with its own text, and an annotated
 * table's headers after a column move. It also checks lookups through the ui package's
 * LocalizationManager. After each test, tearDown goes back to English and restores the JVM default
 * locale, so tests do not affect one another.
 */
package com.dalralix.ui.l10n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.login.controller.Language;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.table.AnnotatedTableModel;
import com.dalralix.ui.components.table.ColumnDescriptor;
import com.dalralix.ui.l10n.components.JLocalizableAnnotatedTable;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.ComponentOrientation;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The language switch of the login dialog and the platform: shown texts follow it at once.
 */
public class LocalizationManagerTest {

    /**
     * Captured when the test instance is created, before the test switches language, so that
     * tearDown can put the JVM default back.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void tearDown() throws Exception {
        switchTo(Language.ENGLISH);
        Locale.setDefault(defaultLocale);
    }

    private static void switchTo(Language language) throws Exception {
        com.dalralix.login.localization.LocalizationManager.changeLanguage(language);
        // Tasks on the event queue run in order, so this empty task returns only after every
        // update the switch queued before it has run.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void labelsFollowTheLanguage() throws Exception {
        JLocalizableLabel label = new JLocalizableLabel("label.username");
        assertEquals("User name", label.getText());

        switchTo(Language.GERMAN);
        assertEquals("Benutzername", label.getText());
        assertEquals("a text not yet translated is shown in English", "Maximum Java heap",
                LocalizationManager.getText("preferences.memory.max.java.heap"));
        assertFalse(LocalizationManager.isRightToLeft());

        switchTo(Language.ARABIC);
        assertEquals("اسم المستخدم", label.getText());
        assertTrue(LocalizationManager.isRightToLeft());
        // A label created after the switch to Arabic takes right-to-left orientation.
        assertEquals(ComponentOrientation.RIGHT_TO_LEFT, new JLocalizableLabel("button.login").getComponentOrientation());

        switchTo(Language.ENGLISH);
        assertEquals("User name", label.getText());
    }

    @Test
    public void aButtonsOwnTextStaysWhenTheLanguageChanges() throws Exception {
        // as the export dialog's browse button: a tooltip key, and a text that is no key
        CommonToolbarButton browse = new CommonToolbarButton();
        browse.setToolTipKey("tooltip.select.folder");
        // The button text is set with setTranslatedText rather than as a key, so the language
        // switch must leave "..." as it is.
        browse.setTranslatedText("...");

        switchTo(Language.GERMAN);
        assertEquals("...", browse.getText());
    }

    /**
     * The column titles come from the ColumnDescriptor annotations on these constants.
     */
    private enum NewsColumn {
        @ColumnDescriptor(title = "Time") TIME,
        @ColumnDescriptor(title = "Headline") HEADLINE
    }

    @Test
    public void aDraggedColumnKeepsItsHeaderWhenTheLanguageChanges() throws Exception {
        JLocalizableAnnotatedTable<NewsColumn, Object, AnnotatedTableModel<NewsColumn, Object>> table =
                new JLocalizableAnnotatedTable<>(new AnnotatedTableModel<>(NewsColumn.class, Object.class));
        // After the move, view column 0 holds HEADLINE. After the switch its header must still
        // read Headline rather than Time, so headers stay with their columns rather than with view
        // positions.
        SwingUtilities.invokeAndWait(() -> table.moveColumn(0, 1));

        switchTo(Language.GERMAN);
        assertEquals("Headline", table.getColumnModel().getColumn(0).getHeaderValue());
    }

    @Test
    public void unknownKeyIsShownAsItIs() {
        // An unknown key comes back as the key itself. getTextForLang is asked for English
        // explicitly, so its answer does not depend on the current language.
        assertEquals("no.such.key", LocalizationManager.getText("no.such.key"));
        assertEquals("Log in", LocalizationManager.getTextForLang(LocalizationManager.Language.ENGLISH, "button.login"));
    }
}

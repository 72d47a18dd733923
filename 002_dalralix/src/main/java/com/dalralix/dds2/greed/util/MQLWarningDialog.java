/*
 * Shows a warning dialog whose body is localized text rendered as HTML in a read-only editor pane,
 * with a single OK button that disposes it. The constructor lays out the pane and button, styles
 * the pane, fills in the title and text, then packs and centres the dialog. A later task on the
 * event queue measures the rendered text and resizes the pane to fit it, capped at 300 pixels,
 * then packs and centres again. The HTML kit is static and shared by every instance, so its
 * stylesheet is swapped only while a document is created and is restored afterwards.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.text.AbstractDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQLWarningDialog extends CommonDialog {


    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(MQLWarningDialog.class);

    /**
     * Starting preferred size of the editor pane; the 680 width is kept when the height is later
     * fitted to the text.
     */
    private static final Dimension DIALOG_SIZE = new Dimension(680, 200);
    /**
     * Shared by every dialog; addLookAndFill sets a custom stylesheet on it only while creating a
     * document and restores the default in its finally block.
     */
    private static final HTMLEditorKit EDITOR_KIT = new HTMLEditorKit();

    private JEditorPane editorPane = null;

    /**
     * Creates new MQL warning dialog where the parent is a frame.
     *
     * @param parentFrame parentFrame
     */
    public MQLWarningDialog(Frame parentFrame) {
        super(parentFrame, true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Order matters: build creates editorPane, addLookAndFill then replaces its document, and
        // setWarningText must come last so the text lands in the styled document.
        build();
        addLookAndFill();
        setWarningText();
        setResizable(false);

        pack();
        setLocationRelativeTo(parentFrame);

        // Deferred to the event queue so the text has been laid out after pack before it is
        // measured. On any exception the pane keeps the 680x200 size.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    //Get the height of editorPane text
                    final int MAX_HEIGHT = 300;
                    Rectangle r;
                    // Rectangle of the caret position at the end of the text; its bottom plus 4
                    // pixels is the text height, e.g. y 120 and height 16 give 140, while a bottom
                    // of 350 is capped to 300.
                    r = editorPane.modelToView(editorPane.getDocument().getLength());
                    int wholeTextHeight = r.y + r.height + 4;
                    //do not show big window if there is a lot of text.
                    if (wholeTextHeight > MAX_HEIGHT) {
                        wholeTextHeight = MAX_HEIGHT;
                    }
                    editorPane.setPreferredSize(new Dimension(DIALOG_SIZE.width, wholeTextHeight));
                    pack();
                    setLocationRelativeTo(parentFrame);
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        });
    }

    private void build() {
        final Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        JComponent warningPanel = new TransparentPanel(new GridBagLayout());
        contentPane.add(warningPanel, BorderLayout.CENTER);

        final GridBagConstraints gbc = new GridBagConstraints();

        // Created empty, with the kit's content type, so the pane renders HTML.
        editorPane = new JEditorPane(EDITOR_KIT.getContentType(), ""); //NOSONAR

        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.BOTH;

        CommonScrollPane scrollPane = new CommonScrollPane(editorPane);

        GridBagLayoutHelper.add(0, 0, 1, 1, 1, 1, 0, 15, 0, 20, gbc, warningPanel, scrollPane);

        final JPanel buttonsPanel = createButtonsPanel();
        // The same constraints object is reused, so fill and anchor are reset: the button panel
        // keeps its preferred size instead of stretching like the scroll pane.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.PAGE_END;
        GridBagLayoutHelper.add(0, 1, 0, 0, 1, 1, 0, 0, 0, 10, gbc, warningPanel, buttonsPanel);
    }

    private void addLookAndFill() {
        editorPane.setPreferredSize(DIALOG_SIZE);
        StyleSheet defaultStyleSheet = EDITOR_KIT.getStyleSheet();
        try {
            final Color fg = UIManager.getColor("CommonLabel.defaultForeground");
            final Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonLabel.font");
            final String fontName =  UIManager.getString("FontName.CJKV");

            // Masks off the alpha byte so the hex string holds only RGB for CSS, e.g. 0xFF336699
            // becomes "336699".
            final String fgColorString = Integer.toHexString(((fg.getRGB()) & 0x00FFFFFF));
            final ComponentOrientation DEFAULT_ORIENTATION =
                    ComponentOrientation.getOrientation(LocalizationManager.Language.ENGLISH.locale);
            StyleSheet customStyleSheet = new StyleSheet();

            // The margin goes on the side where lines start for the orientation of the English
            // language entry; it is not based on the current language.
            String marginCss = "margin-left: 30px;";
            if (!DEFAULT_ORIENTATION.isLeftToRight()) {
                marginCss = "margin-right: 30px;";
            }

            // Copies the default rules in so that only the body rule below overrides them.
            customStyleSheet.addStyleSheet(defaultStyleSheet);
            customStyleSheet.addRule("body {" + " color: #" + fgColorString + ";" + " font-family: " + fontName + ";" + " font-size: " + font.getSize()
                    + "pt;" + " word-wrap: break-word; " + marginCss + "}"); //NOSONAR

            // Must be set before createDefaultDocument, because the kit's stylesheet is added to
            // each new document it creates.
            EDITOR_KIT.setStyleSheet(customStyleSheet);

            AbstractDocument doc = (AbstractDocument)EDITOR_KIT.createDefaultDocument();

            // Replaces the empty document made in build; any text set before this point would be
            // lost.
            editorPane.setDocument(doc);
            editorPane.setCaretPosition(0);
            editorPane.setEditable(false);
            editorPane.setOpaque(false);

            final LocalizationManager.Language currentLanguage = LocalizationManager.getLanguage();
            // Only Arabic is laid out right to left; every other language is left to right.
            if (currentLanguage == LocalizationManager.Language.ARABIC) {
                editorPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            } else {
                editorPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }

        } catch (Exception e) {
            // On failure the pane keeps its original unstyled document; the finally block still
            // runs.
            LOGGER.error(e.getMessage(), e);
            return;
        }finally {
            // Runs on success and on failure, so documents created later from the shared kit do
            // not inherit this dialog's body rule.
            EDITOR_KIT.setStyleSheet(defaultStyleSheet);
        }
    }

    private JPanel createButtonsPanel() {
        final JPanel buttonPanel = new CommonPanel(new BorderLayout());

        final JLocalizableButton okButton = new CommonButton("button.ok", CommonButton.ButtonType.GREEN);
        buttonPanel.add(okButton, BorderLayout.CENTER);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        // Only the width is forced to 100 pixels; the height comes from the button's current
        // bounds.
        Rectangle bounds = okButton.getBounds();
        bounds.width = 100;
        okButton.setPreferredSize(new Dimension(bounds.width,  bounds.height));
        okButton.setMinimumSize(new Dimension(bounds.width,  bounds.height));

        return buttonPanel;
    }

    private void setWarningText() {
        setTitle(LocalizationManager.getText("option.pane.warning"));
        // Looked up by key and rendered as HTML by the editor pane.
        final String text = LocalizationManager.getText("warning.mql.converter.permanent");
        editorPane.setText(text);
    }
}

/*
 * A read-only text field used as a label that marks the first case-insensitive match of a search
 * string with a theme highlight colour and also selects it. Its own UI supplies a caret whose
 * selection stays visible even without focus, and applyNewTheme rebuilds that UI and the highlight
 * painter on every theme change.
 */
package com.dalralix.ui.components.label;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.textfield.CommonTextField;

import java.awt.event.FocusAdapter;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

public class HighlightableLabel extends CommonTextField {

    protected String highlight;
    protected int startH;
    protected int endH;
    protected DefaultHighlighter.DefaultHighlightPainter highlighter;

    public HighlightableLabel() {
        setEditable(false);
        // Registers for theme changes and runs applyNewTheme once, so the UI and highlighter exist
        // before the first setHighlight.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
        applyNewTheme();
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String hl) {
        highlight = hl;

        removeHighlights();
        if (hl == null) {
            startH = -1;
            endH = -1;
            select(startH, endH);
            return;
        }

        // Matches on lower-cased text: with text "Hello World" and "WOR", startH is 6 and endH is
        // 9. An empty string gives 0 and 0, which selects nothing and adds no highlight.
        startH = getText().toLowerCase().indexOf(highlight.toLowerCase());
        endH = startH == -1 ? -1 : startH + highlight.length();

        select(startH, endH);
        if (startH != -1 && startH != endH) {
            try {
                getHighlighter().addHighlight(startH, endH, highlighter);
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }

    public void removeHighlights() {
        // Removes every highlight on the component, not just the one setHighlight added.
        Highlighter hilite = getHighlighter();
        Highlighter.Highlight[] hilites = hilite.getHighlights();

        for (Highlighter.Highlight highlight : hilites) {
            hilite.removeHighlight(highlight);
        }
    }

    private class HighlightableLabelUI extends BasicTextFieldUI {
        @Override
        protected Caret createCaret() {
            return new BasicTextUI.BasicCaret() {
                @Override
                public boolean isSelectionVisible() {
                    return true;
                }

                @Override
                public void setSelectionVisible(boolean vis) {
                    super.setSelectionVisible(true);
                }
            };
        }
    }

    @Override
    public void applyNewTheme() {
        // Reinstalled on each theme change, and the painter is rebuilt afterwards to pick up the
        // new CommonTable.highlightedBackground colour. Existing highlights keep their old painter
        // until setHighlight runs again.
        setUI(new HighlightableLabelUI());
        super.applyNewTheme();
        highlighter = createHighlighter();
    }

    private DefaultHighlighter.DefaultHighlightPainter createHighlighter() {
        return new DefaultHighlighter.DefaultHighlightPainter(UIManager.getColor("CommonTable.highlightedBackground"));
    }

    @Override
    protected FocusAdapter createFocusListener() {
        return new FocusAdapter() {
        };
    }
    
}

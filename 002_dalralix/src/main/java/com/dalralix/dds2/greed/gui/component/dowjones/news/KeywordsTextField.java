/*
 * Keeps the filter's keywords in step with the text field. Every insert, remove or attribute
 * change of the document re-parses the whole text with toKeywords and stores the result in the
 * filter. It then tells the listener, which receives the same filter instance.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.NewsFilter;
import com.dalralix.ui.components.textfield.CommonTextField;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Keyword entry of the news filter: the words typed (split at blanks and commas) become the
 * filter's keywords, and the listener is told of each change.
 */
public class KeywordsTextField<F extends NewsFilter> extends CommonTextField {

    private static final long serialVersionUID = 1L;

    private final F filter;
    private final INewsFilterChangeListener listener;

    public KeywordsTextField(F filter, INewsFilterChangeListener listener) {
        this.filter = filter;
        this.listener = listener;
        getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                keywordsChanged();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                keywordsChanged();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                keywordsChanged();
            }
        });
    }

    private void keywordsChanged() {
        // The filter is updated before the listener runs, so the listener sees the new keywords.
        filter.setKeywords(toKeywords(getText()));
        listener.newsFilterChanged(filter);
    }

    /**
     * Splits at runs of whitespace and commas, drops empty pieces (a leading separator yields
     * one), and keeps the first occurrence of each word in order; matching is case-sensitive. For
     * " eur, usd  eur" the result is [eur, usd]; null or blank text gives an empty set.
     */
    static Set<String> toKeywords(String text) {
        Set<String> keywords = new LinkedHashSet<String>();
        if (text != null) {
            for (String word : text.split("[\\s,]+")) {
                if (!word.isEmpty()) {
                    keywords.add(word);
                }
            }
        }
        return keywords;
    }
}

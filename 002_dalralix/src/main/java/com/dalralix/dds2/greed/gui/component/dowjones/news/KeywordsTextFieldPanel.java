/*
 * Shows a horizontal row with a keywords text field and a search button that runs a supplied
 * filter callback against a shared NewsFilter. The panel hands itself to the text field as a
 * constructor argument. newsFilterChanged keeps the panel's visibility and the button's enabled
 * state in step with the filter. Pressing Enter in the field clicks the button.
 * lastRequestedKeywords records the keywords of the last search that ran without an exception, so
 * repeats can be skipped and a cleared field can trigger one more search. The typed text is
 * restored from ClientSettingsStorage and saved back only when a stored bean exists.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeywordsTextFieldPanel extends CommonPanel implements INewsFilterChangeListener {

    private static final long serialVersionUID = 3171031661910364685L;

    private final static Logger LOGGER = LoggerFactory.getLogger(KeywordsTextFieldPanel.class);

    private final KeywordsTextField<NewsFilter> keywordsTextField;
    private final JButton searchButton;

    /**
     * Never null after the constructor; it holds a copy of the filter's keywords, not the filter's
     * own set.
     */
    private Set<String> lastRequestedKeywords;
    private String currentKeywordInTextField;

    /**
     * The callback's return value is ignored, and any exception it throws is logged, never
     * rethrown.
     */
    private Callable<Void> filterFunction;

    public KeywordsTextFieldPanel(final NewsFilter newsFilter, Callable<Void> filterFunction, final ClientSettingsStorage settingsStorage) {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        keywordsTextField = new KeywordsTextField<NewsFilter>(newsFilter, this);
        keywordsTextField.setLafPropertyFont("CommonLabel.cjkvFont");
        this.filterFunction = filterFunction;
        lastRequestedKeywords = new HashSet<String>();
        add(Box.createHorizontalStrut(15));
        add(keywordsTextField);

        final ActionListener filterActionListener = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // skip a repeated search for the same keywords on a specific date
                if (lastRequestedKeywords != null && lastRequestedKeywords.equals(newsFilter.getKeywords()) &&
                        newsFilter.getTimeFrame().equals(NewsFilter.TimeFrame.SPECIFIC_DATE)) {
                    return;
                }

                try {
                    // The filter runs first and the keywords are recorded only after it returns;
                    // if it throws, the old record stays, so a retry of the same keywords is not
                    // suppressed.
                    filterFunction.call();
                    newsFilterChanged(newsFilter);
                    // Clearing and refilling copies the keywords, so later changes to the filter's
                    // set do not alter this record.
                    lastRequestedKeywords.clear();
                    lastRequestedKeywords.addAll(newsFilter.getKeywords());
                } catch (Exception exc) {
                    LOGGER.error("Unable to call filter function", exc);
                }
            }
        };

        searchButton = new CommonButton("button.search", CommonButton.ButtonType.GREEN) {

            private static final long serialVersionUID = -4931185883965682556L;
            {
                setAllSizes(new Dimension(100, 25));
                addActionListener(filterActionListener);
            }
        };

        keywordsTextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                final int key = e.getKeyCode();
                // Enter goes through doClick, so it reaches the same listener and the same repeat
                // check as a mouse click; while the button is disabled, Enter does nothing.
                if (searchButton.isEnabled() && key == KeyEvent.VK_ENTER) {
                    searchButton.doClick();
                }
            }
        });

        add(Box.createHorizontalStrut(5));
        add(searchButton);
        loadPreferences(settingsStorage);
        // lastRequestedKeywords is still empty here, so this first call only sets visibility and
        // the button state and never runs the filter callback.
        newsFilterChanged(newsFilter);
    }

    @Override
    public void newsFilterChanged(NewsFilter filter) {
        // The panel is hidden in the ONLINE time frame and shown in every other one.
        this.setVisible(NewsFilter.TimeFrame.ONLINE != filter.getTimeFrame());
        final Set<String> keywords = filter.getKeywords();
        final boolean searchButtonEnabled = !ObjectUtils.isNullOrEmpty(keywords);
        // Once the field is emptied after a search, the filter runs once more and the record takes
        // the filter's current keywords; if those are empty, the record becomes empty and later
        // calls skip this branch.
        if (keywordsTextField.getText().isEmpty() && lastRequestedKeywords.size() != 0) {
            lastRequestedKeywords.clear();
            lastRequestedKeywords.addAll(filter.getKeywords());
            try {
                filterFunction.call();
            } catch (Exception e) {
                // Only the exception message is logged here, without the stack trace.
                LOGGER.error(e.getMessage());
            }
        }
        searchButton.setEnabled(searchButtonEnabled);
    }

    private void loadPreferences(final ClientSettingsStorage settingsStorage) {
        MarketNewsBean marketNewsBean = settingsStorage.getMarketNewsBean();
        // With no stored bean the method returns before attaching the listener, so edits in the
        // field are then never saved.
        if (marketNewsBean == null) {
            return;
        }
        keywordsTextField.setText(marketNewsBean.getKeywords());
        // Every insert, removal or attribute change saves a new bean that holds only the trimmed
        // keywords, so its date and time frame stay null and only its keywords flag is raised.
        keywordsTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                MarketNewsBean bean = new MarketNewsBean();
                bean.setKeywords(keywordsTextField.getText());
                settingsStorage.saveMarketNewsBean(bean);
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                MarketNewsBean bean = new MarketNewsBean();
                bean.setKeywords(keywordsTextField.getText());
                settingsStorage.saveMarketNewsBean(bean);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                MarketNewsBean bean = new MarketNewsBean();
                bean.setKeywords(keywordsTextField.getText());
                settingsStorage.saveMarketNewsBean(bean);
            }
        });
    }
}

/*
 * Shows a modal dialog where the user picks the news languages and the news-sector tags that
 * filter the news panel, then saves the choice and resubscribes. The first tab holds language
 * checkboxes and the second holds sector checkboxes. Their item listeners keep the dialog-wide
 * sets selectedLanguages and tagsFromMItems in step with the boxes, and each change refreshes the
 * bottom buttons. Content that needs fetched data is built through published AppActionEvents:
 * doAction asks the news subscribe manager for languages or filter items, and updateGuiAfter fills
 * the panel. Submit writes both sets into the shared MarketNewsFilter, stores it in client
 * settings, calls subscribe and disposes the dialog.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.INewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.StringUtils;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.ui.l10n.components.JLocalizableTabbedPane;
import com.dalralix.util.GuiUtils;
import com.dalralix.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor makes the dialog modal and ends with setVisible(true), so creating an instance
 * opens the dialog and blocks the caller until it is disposed.
 */
class AdvancedFilterSetupDialog extends CommonDialog {
    private static final long serialVersionUID = 1L;

    private static final Image DIALOG_ICON = ImageFactory.getImage("preferences_advanced.png");
    /**
     * Must be an ImageIcon, because startPreloader casts it to attach the preloader label as its
     * image observer.
     */
    public static final Icon iconLoading = UIManager.getIcon("CustomIcons.loading");

    /**
     * Scaled by the current zoom ratio in the constructor; for example, a ratio of 1.5 gives 1050
     * by 502, because 335 * 1.5 = 502.5 is truncated by the int cast.
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(700, 335);

    private final DowJonesNewsPanel dowJonesNewsPanel;
    private CommonTabbedPane tabbedPane;
    private LanguagesPanel languagesPanel;
    private CommonButton deselectAllButton;
    private CommonButton submitButton;
    private JLocalizableLabel deselectAllWarning;
    private LanguageCheckboxItemListener languageCheckboxItemListener;
    /**
     * Language codes currently checked in the languages tab. It starts empty and is filled by item
     * events that fire when updateSelectedLanguages checks the boxes.
     */
    private Set<String> selectedLanguages;
    /**
     * Sector filter items last read from the market filter. TabSwitchListener replaces it with an
     * empty list before a refetch, and a null or empty value makes the filters tab show the
     * no-filters label.
     */
    private List<NewsFilterItems> mItems;
    /**
     * Rebuilt by submit from tagsFromMItems under the news_sector key, so it only ever carries
     * that one key.
     */
    private Map<String, Set<String>> selectedTaxonomy;
    /**
     * Values of the checked news_sector items. It is seeded from the filter's saved taxonomy when
     * NewsFilterItemsPanel is built.
     */
    private Set<String> tagsFromMItems;
    /**
     * Set by any state change of a news_sector checkbox, including those made by selectTaxonomy.
     * Once set, updateNewsFilterMenuItems restores tagsFromMItems instead of the defaults.
     */
    boolean isSelectedTaxonomyChanged;
    private NewsFilterItemsPanel newsFilterItemsPanel;
    /**
     * Tab indices follow the order in which createCenterPanel adds the tabs.
     */
    private static final int LANGUAGE_PANEL = 0;
    private static final int FILTERS_PANEL = 1;
    private static final String NEWS_SECTOR_TERM = "news_sector";

    private static final Logger LOGGER = LoggerFactory.getLogger(AdvancedFilterSetupDialog.class);

    AdvancedFilterSetupDialog(DowJonesNewsPanel dowJonesNewsPanel) {
        super((JFrame) GreedContext.get("clientGui"), LocalizationManager.getText("title.setup"));
        setModal(true);
        selectedLanguages = new HashSet<>();
        setIconImage(DIALOG_ICON);
        this.dowJonesNewsPanel = dowJonesNewsPanel;
        setLayout(new BorderLayout());
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        languageCheckboxItemListener = new LanguageCheckboxItemListener();

        // The bottom panel is built before the tabs so that submitButton exists when the language
        // checkbox listeners call updateBottomPanel during the tab panels' construction.
        CommonPanel mainPanel = new CommonPanel(new BorderLayout());
        mainPanel.add(createBottomPanel(), BorderLayout.SOUTH);
        mainPanel.add(createCenterPanel(), BorderLayout.CENTER);
        // Runs after both panels exist. The first tab added became selected, so the deselect
        // button and warning reflect the initial language set.
        updateDeselectAllPanel();
        add(mainPanel, BorderLayout.CENTER);
        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        Dimension zoomModeSize = new Dimension(
                (int) (DEFAULT_SIZE.width * zoomRatio),
                (int) (DEFAULT_SIZE.height * zoomRatio)
        );
        setAllSizes(zoomModeSize);
        setLocationRelativeTo(GuiUtils.getWindowForComponent(dowJonesNewsPanel));
        // For a modal dialog this call returns only after the dialog is disposed by OK or Cancel.
        setVisible(true);
    }

    private CommonTabbedPane createCenterPanel() {

        ObjectUtils.Holder<CommonTabbedPane> holder = ObjectUtils.getHolder();
        tabbedPane = new JLocalizableTabbedPane() {
            private static final long serialVersionUID = 1L;

            @Override
            public void translate() {
                // the first call only remembers the pane; later calls retitle the languages tab
                if (holder.getValue() != null) {
                    // Index 0 is the languages tab because it is added first below, and only that
                    // tab's title is refreshed here.
                    setTitleAt(LANGUAGE_PANEL, LocalizationManager.getText("market.news.filter.languages.tab"));
                } else {
                    holder.setValue(this);
                }
            }
        };
        languagesPanel = new LanguagesPanel();
        tabbedPane.addTabWithDefaultTabComponent("market.news.filter.languages.tab", languagesPanel);
        newsFilterItemsPanel = new NewsFilterItemsPanel();
        tabbedPane.addTabWithDefaultTabComponent("market.news.filter.news.sector.tab", newsFilterItemsPanel);
        // The listener is added after both tabs, so the selection change caused by adding the
        // first tab does not trigger a refetch.
        tabbedPane.addChangeListener(new TabSwitchListener());
        return tabbedPane;
    }

    private JComponent createBottomPanel() {
        JComponent panel = new TransparentPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(10, 30, 10, 30));
        // Stacks the warning row above the row of action buttons.
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

        JComponent deselectAllPanel = new TransparentPanel();
        deselectAllPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        deselectAllPanel.setLayout(new BoxLayout(deselectAllPanel, BoxLayout.LINE_AXIS));

        deselectAllWarning = new JLocalizableLabel("market.news.filter.languages.deselect.all.warning");
        deselectAllWarning.setLafPropertyForeground("CommonTable.redForeground");
        deselectAllPanel.add(deselectAllWarning);
        deselectAllPanel.add(Box.createHorizontalGlue());
        // Acts only on the tab that is currently visible, through deselectAll.
        deselectAllButton = new CommonButton("market.news.filter.languages.deselect.all", CommonButton.ButtonType.RED) {
            private static final long serialVersionUID = 8179889742181036321L;

            {
                setAllSizes(new Dimension(100, 25));
                addActionListener(e -> deselectAll());
            }
        };
        deselectAllPanel.add(deselectAllButton);

        JComponent buttonPanel = new TransparentPanel();
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.add(Box.createHorizontalGlue());
        submitButton = new CommonButton("button.ok", CommonButton.ButtonType.GREEN) {
            private static final long serialVersionUID = 8278645076897175841L;

            {
                setAllSizes(new Dimension(100, 25));
                addActionListener(e -> submit());
            }
        };
        buttonPanel.add(submitButton);
        buttonPanel.add(Box.createHorizontalStrut(5));
        // Reset, like deselect, touches only the visible tab and restores its defaults.
        buttonPanel.add(new CommonButton("button.reset", CommonButton.ButtonType.BLUE) {
            private static final long serialVersionUID = -4292191301701619283L;

            {
                setAllSizes(new Dimension(100, 25));
                addActionListener(e -> reset());
            }
        });
        buttonPanel.add(Box.createHorizontalStrut(5));
        // Cancel disposes without going through submit, so nothing is written to settings storage
        // and subscribe is not called.
        buttonPanel.add(new CommonButton("button.cancel", CommonButton.ButtonType.RED) {
            private static final long serialVersionUID = 4842037492481930416L;

            {
                setAllSizes(new Dimension(100, 25));
                addActionListener(e -> dispose());
            }
        });
        buttonPanel.add(Box.createHorizontalGlue());

        panel.add(deselectAllPanel);
        panel.add(buttonPanel);

        return panel;
    }

    /**
     * The taxonomy map is cleared first so that an empty tag set leaves no news_sector key. For
     * example, tags {a, b} give {news_sector: [a, b]}, and no tags give an empty map. The filter
     * is updated before save and subscribe so that both see the new values.
     */
    private void submit() {
        ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        selectedTaxonomy.clear();
        if (tagsFromMItems.size() > 0)
            selectedTaxonomy.put(NEWS_SECTOR_TERM, tagsFromMItems);
        getMarketNewsFilter().setSelectedLanguages(selectedLanguages);
        getMarketNewsFilter().setSelectedTaxonomy(selectedTaxonomy);
        settingsStorage.save(getMarketNewsFilter(), INewsFilter.NewsSource.FXSPIDER_NEWS);
        dowJonesNewsPanel.subscribe();
        dispose();
    }

    private void deselectAll() {
        // getSelectedIndex is -1 only when the pane has no tabs, which skips the switch.
        if (tabbedPane.getSelectedIndex() != -1) {
            switch (tabbedPane.getSelectedIndex()) {
                case LANGUAGE_PANEL:
                    languagesPanel.deselectAll();
                    break;
                case FILTERS_PANEL:
                    newsFilterItemsPanel.deselectAll();
                    break;
            }

        }
    }

    private void reset() {
        if (tabbedPane.getSelectedIndex() != -1) {
            switch (tabbedPane.getSelectedIndex()) {
                case LANGUAGE_PANEL:
                    // Languages return to the news panel's default selection, and sectors return
                    // to the items flagged as default.
                    languagesPanel.resetSelectedLanguages();
                    break;
                case FILTERS_PANEL:
                    newsFilterItemsPanel.resetSelectedTaxonomy();
                    break;
            }
        }
    }

    private MarketNewsFilter getMarketNewsFilter() {
        return dowJonesNewsPanel.getFilter();
    }

    /**
     * Called after every checkbox change and every tab switch.
     */
    private void updateBottomPanel() {
        updateDeselectAllPanel();
        updateButtonPanel();
    }

    /**
     * Ends by enabling the OK button whatever the taxonomy holds.
     */
    private void updateButtonPanel() {
        Set<String> itemsFromDowJones = new HashSet<>();
        if (dowJonesNewsPanel.getSelectedTaxonomy() != null) {
            for (Map.Entry<String, Set<String>> map : dowJonesNewsPanel.getSelectedTaxonomy().entrySet()) {
                if (map.getKey().equals(NEWS_SECTOR_TERM)) {
                    itemsFromDowJones = map.getValue();
                }
            }
        }
        submitButton.setEnabled(true);
    }

    private void updateDeselectAllPanel() {
        if (tabbedPane.getSelectedIndex() != -1) {
            switch (tabbedPane.getSelectedIndex()) {
                // An empty language set disables the deselect button and shows the red warning.
                // The filters branch only toggles the button and leaves the warning as last set.
                case LANGUAGE_PANEL:
                    boolean empty = ObjectUtils.isNullOrEmpty(selectedLanguages);
                    deselectAllButton.setEnabled(!empty);
                    deselectAllWarning.setVisible(empty);
                    break;
                case FILTERS_PANEL:
                    deselectAllButton.setEnabled(ObjectUtils.isNotNullOrEmpty(tagsFromMItems));
                    break;
                default:
                    LOGGER.error("Wrong tabbed pane index");
                    break;
            }

        }
    }

    /**
     * GridLayout(7, 0) fixes seven rows and adds columns as needed; for example, ten languages
     * give two columns. The panel registers with LocalizationManager so that localize re-sorts the
     * boxes on a language change.
     */
    private class LanguagesPanel extends CommonPanel implements ILocalizable {
        private static final long serialVersionUID = 7515945371583041696L;

        /**
         * Keyed by language code. The boxes are created in initCheckBoxes, but they are only added
         * to the panel by localize.
         */
        private Map<String, LanguageCheckBox> checkBoxesByCode;

        LanguagesPanel() {
            super(new GridLayout(7, 0));
            checkBoxesByCode = new HashMap<>();
            init();
            LocalizationManager.addLocalizable(this);
        }

        private void init() {
            // The language list is copied before the emptiness check. An empty list defers
            // building to LanguagePanelInitializeActionEvent, which fetches the languages first.
            List<MarketNewsFilter.NewsLanguage> allLanguages =
                    new ArrayList<>(getMarketNewsFilter().getLanguages());

            if (ObjectUtils.isNullOrEmpty(allLanguages)) {
                GreedContext.publishEvent(new LanguagePanelInitializeActionEvent(this));
            } else {
                initContent();
            }

            setBorder(BorderFactory.createEmptyBorder(10, 22, 10, 22));
        }

        private void initContent() {
            initCheckBoxes();
            // Checking the boxes fires the shared item listener, which fills the dialog's
            // selectedLanguages from the news panel's current selection.
            updateSelectedLanguages();

            setBorder(BorderFactory.createEmptyBorder(10, 22, 10, 22));
            setLafPropertyBackground("CommonTabbedPane.background");
        }

        private void initCheckBoxes() {
            List<MarketNewsFilter.NewsLanguage> allLanguages =
                    new ArrayList<>(getMarketNewsFilter().getLanguages());
            for (MarketNewsFilter.NewsLanguage language : allLanguages) {
                LanguageCheckBox languageCheckBox = new LanguageCheckBox(language);
                checkBoxesByCode.put(language.getCode(), languageCheckBox);
            }
        }

        void updateSelectedLanguages() {
            Set<String> selectedLanguages = dowJonesNewsPanel.getSelectedLanguages();
            selectLanguages(selectedLanguages);
        }

        void resetSelectedLanguages() {
            Set<String> defaultLanguages = dowJonesNewsPanel.getDefaultSelectedLanguages();
            selectLanguages(defaultLanguages);
        }

        /**
         * Each unchecked box fires the item listener, which removes its code, so selectedLanguages
         * ends empty and the warning appears.
         */
        void deselectAll() {
            selectLanguages(Collections.emptySet());
        }

        @Override
        public void localize() {
            // Rebuilds the panel from scratch, sorted by each box's current text, so the order
            // follows the localized names.
            removeAll();

            //Re-sort and re-add language checkBoxes.
            List<LanguageCheckBox> checkBoxes = new ArrayList<>(checkBoxesByCode.values());
            Collections.sort(checkBoxes);
            for (LanguageCheckBox checkBox : checkBoxes) {
                add(checkBox);
            }

            updateSelectedLanguages();

            //Notify change.
            revalidate();
            repaint();
        }

        /**
         * A null set is treated as empty. Codes with no matching box are ignored, and every box
         * not in the set is unchecked.
         */
        private void selectLanguages(Set<String> languages) {
            if (languages == null) {
                languages = Collections.emptySet();
            }

            for (final Map.Entry<String, LanguageCheckBox> entry : checkBoxesByCode.entrySet()) {
                String language = entry.getKey();
                LanguageCheckBox checkBox = entry.getValue();
                checkBox.setSelected(languages.contains(language));
            }
        }

    }

    /**
     * The initial text is the raw language name, and localize replaces it.
     */
    private class LanguageCheckBox extends CommonCheckBox
            implements ILocalizable, Comparable<LanguageCheckBox> {
        private static final long serialVersionUID = -6643580568123778525L;

        private final MarketNewsFilter.NewsLanguage language;

        LanguageCheckBox(MarketNewsFilter.NewsLanguage language) {
            super(language.getName());
            this.language = language;
            setLafPropertyFont("CommonLabel.cjkvFont");
            addItemListener(languageCheckboxItemListener);
            LocalizationManager.addLocalizable(this);
        }

        public MarketNewsFilter.NewsLanguage getLanguage() {
            return language;
        }

        @Override
        public void localize() {
            if (language != null) {
                String code = language.getCode();
                Locale locale = new Locale(code);
                String localizedLanguage = locale.getDisplayLanguage(LocalizationManager.getLanguage().locale);
                String nationalName = language.getNationalName();
                if (StringUtils.isBlank(nationalName)) {
                    setText(localizedLanguage);
                    return;
                }
                setText(localizedLanguage + " (" + nationalName + ")");
            }
        }

        /**
         * Compares by displayed text, so it orders boxes for sorting in localize and does not
         * define identity.
         */
        @Override
        public int compareTo(LanguageCheckBox o) {
            return ObjectUtils.compare(this.getText(), o.getText());
        }
    }

    /**
     * A single instance is shared by all language boxes. The cast means it may only be registered
     * on LanguageCheckBox instances.
     */
    private class LanguageCheckboxItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
            LanguageCheckBox sourceCheckBox = (LanguageCheckBox) event.getSource();
            String language = sourceCheckBox.getLanguage().getCode();

            if (sourceCheckBox.isSelected()) {
                selectedLanguages.add(language);
            } else {
                selectedLanguages.remove(language);
            }
            updateBottomPanel();
        }
    }

    private class LanguagePanelInitializeActionEvent extends AppActionEvent {
        private static final long serialVersionUID = -9058431256117323954L;

        private final LanguagesPanel languagesPanel;

        LanguagePanelInitializeActionEvent(LanguagesPanel languagesPanel) {
            super(AdvancedFilterSetupDialog.this, false, true);

            this.languagesPanel = languagesPanel;
        }

        /**
         * Requests the available languages only if the filter still has none, and does nothing if
         * no subscribe manager is available.
         */
        @Override
        public void doAction() {
            List<MarketNewsFilter.NewsLanguage> allLanguages = new ArrayList<>(getMarketNewsFilter().getLanguages());

            if (ObjectUtils.isNullOrEmpty(allLanguages)) {
                INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
                if (newsSubscribeManager != null) {
                    newsSubscribeManager.requestAndSetAvailableLanguages(getMarketNewsFilter());
                }
            }
        }

        @Override
        public void updateGuiAfter() {
            // initContent builds and checks the boxes, and localize then adds them to the panel in
            // sorted order.
            languagesPanel.initContent();
            languagesPanel.localize();
            languagesPanel.revalidate();
            languagesPanel.repaint();
        }
    }

    /**
     * Uses the same seven-row grid as the languages tab.
     */
    private class NewsFilterItemsPanel extends CommonPanel {
        private List<NewsFilterItemsCheckBox> mItemsCheckBoxes;
        private JLocalizableLabel noFiltersFoundLabel = new JLocalizableLabel("market.news.filter.news.sector.nofilter.msg");

        /**
         * The constructor creates the dialog-wide taxonomy state, so selectedTaxonomy and
         * tagsFromMItems are null until this panel exists. Tags saved under news_sector seed
         * tagsFromMItems before the items are fetched.
         */
        NewsFilterItemsPanel() {
            super(new GridLayout(7, 0));
            noFiltersFoundLabel.setLafPropertyForeground("CommonTable.redForeground");
            mItemsCheckBoxes = new ArrayList<>();
            selectedTaxonomy = new HashMap<>();
            tagsFromMItems = new HashSet<>();
            isSelectedTaxonomyChanged = false;
            if (getMarketNewsFilter().getSelectedTaxonomy() != null && getMarketNewsFilter().getSelectedTaxonomy().get(NEWS_SECTOR_TERM) != null) {
                tagsFromMItems.addAll(getMarketNewsFilter().getSelectedTaxonomy().get(NEWS_SECTOR_TERM));
            }
            GreedContext.publishEvent(new NewsFilterItemsInitializationEvent(this));
            setBorder(BorderFactory.createEmptyBorder(10, 22, 10, 22));

            revalidate();
            repaint();
        }

        /**
         * Adds the boxes in the order of the filter items.
         */
        private void initializeNewsFilterItemsCheckBoxes() {
            List<NewsFilterItemsCheckBox> menuItemsCheckBoxes = new ArrayList<>(mItemsCheckBoxes);
            for (NewsFilterItemsCheckBox box : menuItemsCheckBoxes) {
                add(box);
            }
        }

        /**
         * Creates one box per filter item, shows the red no-filters label when there are no items,
         * then adds the boxes and restores their checked state.
         */
        private void init() {
            mItems = getMarketNewsFilter().getNewsFilterItems();
            if (mItems != null) {
                mItemsCheckBoxes = new ArrayList<>();
                for (NewsFilterItems item : mItems) {
                    NewsFilterItemsCheckBox filterItemsCheckBox = new NewsFilterItemsCheckBox(item);
                    mItemsCheckBoxes.add(filterItemsCheckBox);
                }
            }

            if (mItems == null || mItems.size() == 0) {
                add(noFiltersFoundLabel);
                noFiltersFoundLabel.setVisible(true);
            }
            initializeNewsFilterItemsCheckBoxes();
            updateNewsFilterMenuItems();
        }

        private void updateNewsFilterMenuItems() {
            if (getMarketNewsFilter() != null) {
                try {
                    // Defaults apply only on a first load with no saved taxonomy. In every other
                    // case the tags already collected in tagsFromMItems are re-checked.
                    if (!isSelectedTaxonomyChanged && getMarketNewsFilter().getSelectedTaxonomy() == null) {
                        selectTaxonomy(setDefaultTaxonomyValues());
                    } else {
                        selectTaxonomy(tagsFromMItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.error("Cannot get taxonomy values");
                }
            } else {
                LOGGER.error("MarketNewsFilter not initialized");
            }
        }

        /**
         * Only checks boxes and never unchecks them, matching on item value. Each check fires the
         * box listener, which adds the value to tagsFromMItems. For example, defaults {x} check
         * the box whose item value is x and add x to the tags.
         */
        private void selectTaxonomy(Set<String> taxonomy) {
            if (taxonomy != null) {
                mItemsCheckBoxes.stream().filter(x -> taxonomy.contains(x.getmItem().getValue()))
                        .forEach(x -> x.setSelected(true));
            }
        }

        private void deselectAll() {
            // The tag set is replaced before unchecking, so the listener's removals hit the new
            // empty set.
            tagsFromMItems = new HashSet<>();
            mItemsCheckBoxes.forEach(x -> x.setSelected(false));
            revalidate();
            repaint();
        }

        private void resetSelectedTaxonomy() {
            deselectAll();
            selectTaxonomy(setDefaultTaxonomyValues());
            revalidate();
            repaint();
        }

        /**
         * Requires mItems to be non-null and returns the values of the items marked as default.
         */
        private Set<String> setDefaultTaxonomyValues() {
            return mItems.stream().filter(x -> x.isDefault())
                    .map(NewsFilterItems::getValue).collect(Collectors.toSet());
        }
    }

    private class NewsFilterItemsCheckBox extends CommonCheckBox {
        NewsFilterItems mItem;

        NewsFilterItemsCheckBox(NewsFilterItems item) {
            super(item.getTitle());
            mItem = item;
            setLafPropertyFont("CommonLabel.cjkvFont");
            // Finds the item by title in the current mItems. Only items whose term is news_sector
            // change tagsFromMItems, and a title that is no longer in mItems changes no tags but
            // still refreshes the buttons.
            addItemListener(e -> {
                NewsFilterItemsCheckBox eventCheckBox = (NewsFilterItemsCheckBox) e.getSource();
                String eventCheckBoxTitle = eventCheckBox.getmItem().getTitle();
                NewsFilterItems eventItem = mItems.stream()
                        .filter(x -> eventCheckBoxTitle.equals(x.getTitle()))
                        .findAny().orElse(null);
                if (eventItem != null && eventItem.getTerm().equals(NEWS_SECTOR_TERM)) {
                    isSelectedTaxonomyChanged = true;
                    if (eventCheckBox.isSelected()) {
                        tagsFromMItems.add(eventCheckBox.getmItem().getValue());
                    } else {
                        tagsFromMItems.remove(eventCheckBox.getmItem().getValue());
                    }
                }
                updateBottomPanel();
            });
        }

        NewsFilterItems getmItem() {
            return mItem;
        }
    }

    /**
     * Fires on every tab change. If the dialog's languages differ from the news panel's, the
     * sector items are cleared and fetched again for the new set; for example, adding de to a
     * saved {en} refetches for {en, de}.
     */
    private class TabSwitchListener implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            if (!ObjectUtils.equals(selectedLanguages, dowJonesNewsPanel.getSelectedLanguages())) {
                mItems = new ArrayList<>();
                GreedContext.publishEvent(new NewsFilterItemsInitializationEvent(newsFilterItemsPanel));
            }
            updateBottomPanel();
        }
    }

    /**
     * doAction clears the panel, shows a loading icon and fetches the items, and updateGuiAfter
     * rebuilds the boxes and refreshes the bottom buttons.
     */
    private class NewsFilterItemsInitializationEvent extends AppActionEvent {
        private final NewsFilterItemsPanel newsFilterItemsPanel;
        JLabel preloaderLabel;

        NewsFilterItemsInitializationEvent(NewsFilterItemsPanel newsFilterItemsPanel) {
            super(AdvancedFilterSetupDialog.this, false, true);

            this.newsFilterItemsPanel = newsFilterItemsPanel;
        }

        @Override
        public void doAction() {
            cleanNewsFilterItems();
            startPreloader();
            (new SwingWorker<Void, Void>() {
                @Override
                protected Void doInBackground() throws Exception {
                    updateNewsFilterItems();
                    return null;
                }

                @Override
                protected void done() {
                    closePreloader();
                }
            }).run();
            updateNewsFilterItems();
        }

        @Override
        public void updateGuiAfter() {
            newsFilterItemsPanel.init();
            newsFilterItemsPanel.revalidate();
            newsFilterItemsPanel.repaint();
            updateBottomPanel();
        }

        /**
         * Writes the selected languages into the shared filter in language order before asking the
         * manager to fill in the filter items, which are then read back into mItems.
         */
        private void updateNewsFilterItems() {
            INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
            if (newsSubscribeManager != null) {
                Set<String> languagesForMarketFilter = new LinkedHashSet<>();
                Set<String> ordereredChoosedLanguages = new LinkedHashSet<>(orderSelectedLanguages(selectedLanguages));
                languagesForMarketFilter.addAll(ordereredChoosedLanguages);
                getMarketNewsFilter().setSelectedLanguages(new LinkedHashSet<>(languagesForMarketFilter));
                newsSubscribeManager.setNewsFilterItems(getMarketNewsFilter());
                mItems = getMarketNewsFilter().getNewsFilterItems();
            } else {
                LOGGER.error("Cannot get NewsSubscribeManager");
            }
        }

        /**
         * Keeps the filter's language list order by descending getOrder, limited to the selected
         * codes; for example, en with order 1 and de with order 3 give [de, en]. Selected codes
         * missing from that list are dropped.
         */
        public List<String> orderSelectedLanguages(Set<String> selectedLanguages) {
            return getMarketNewsFilter().getLanguages()
                    .stream()
                    .filter(language -> selectedLanguages.contains(language.getCode()))
                    .sorted(Comparator.comparingInt(MarketNewsFilter.NewsLanguage::getOrder).reversed())
                    .map(MarketNewsFilter.NewsLanguage::getCode)
                    .collect(Collectors.toList());
        }

        private void startPreloader() {
            preloaderLabel = new JLabel();
            ImageIcon imageIcon = (ImageIcon) iconLoading;
            preloaderLabel.setIcon(imageIcon);
            // The label is set as the image observer so that an animated icon keeps repainting the
            // label.
            imageIcon.setImageObserver(preloaderLabel);
            newsFilterItemsPanel.add(preloaderLabel);
            preloaderLabel.setVisible(true);
        }

        private void closePreloader() {
            if (newsFilterItemsPanel != null) {
                newsFilterItemsPanel.remove(preloaderLabel);
                newsFilterItemsPanel.repaint();
            } else {
                LOGGER.error("Preloader isn't found");
            }
        }

        /**
         * Removes every component, including the old checkboxes and the no-filters label, before
         * the preloader is added.
         */
        private void cleanNewsFilterItems() {
            if (newsFilterItemsPanel != null) {
                newsFilterItemsPanel.removeAll();
                newsFilterItemsPanel.revalidate();
                newsFilterItemsPanel.repaint();
            }
        }
    }
}

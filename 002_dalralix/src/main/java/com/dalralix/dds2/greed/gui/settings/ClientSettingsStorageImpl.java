/*
 * Implements the client settings on java.util.prefs nodes, looking each node up again on every
 * call. Chart state goes through a group of helper objects built in the fields. They share period,
 * drawing and indicator preferences, and the constructor links them in a cycle that the field
 * initialisers cannot close. Chart templates and chart copies share one path: the chart is written
 * into a shared template root node, exported as preferences XML, and read back by the template
 * loader. The recent workspace and backup listeners sit in copy-on-write lists and get a fresh
 * copy of the list after each change. A widget selection listener tracks the last chart shown as
 * active.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.INewsFilter;
import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.main.interfaces.IChartTemplateSettingsStorage;
import com.dalralix.charts.persistence.EnabledIndicatorBean;
import com.dalralix.charts.persistence.IChartSettingsStorage;
import com.dalralix.charts.persistence.SettingsStorage;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.file.filter.TemplateFileFilter;
import com.dalralix.dds2.greed.gui.component.settings.period.PeriodSettingsPanel;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.docking.listener.WidgetSelectionListener;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.ui.l10n.components.JLocalizableFileChooser;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.storage.utils.ICallBackableWithError;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.drawings.DrawingsFactory;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.CustomIndicatorBean;
import com.dalralix.charts.persistence.LastUsedChartBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;
import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.AmountUnits;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.JForexPreferences;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertNotification;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.Condition;
import com.dalralix.dds2.greed.gui.component.alerter.AlertRepeats;
import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsBean;
import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsFilter;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.util.IncorrectClassTypeException;
import com.dalralix.dds2.greed.util.FilePathManager;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the settings in the workspace's preference nodes ({@link PreferencesStorage}): the charts
 * through the chart, indicator and drawing preferences, the user's choices in the "settings" node
 * of the common node, the defaults of the order forms per instrument type below it, the alerts
 * and the lists of strategy, indicator and plugin files in the jforex node.
 */
public class ClientSettingsStorageImpl implements ClientSettingsStorage, SettingsStorage, IChartSettingsStorage, IChartTemplateSettingsStorage {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientSettingsStorageImpl.class);

    /**
     * Widget properties are kept as children named Entry_0, Entry_1 and so on, each holding one
     * Key and one Value, instead of as keys of the widget node itself.
     */
    private static final String ENTRY = "Entry_";
    private static final String ENTRY_KEY = "Key";
    private static final String ENTRY_VALUE = "Value";
    /**
     * A backup is a file whose name starts with backup_ and ends with .xml; its modification time
     * identifies it.
     */
    private static final String BACKUP_PREFIX = "backup_";
    private static final String WORKSPACE_FILE_EXTENSION = ".xml";
    /**
     * The recent workspace list is cut to this many paths, dropping the oldest.
     */
    private static final int MAX_RECENT_WORKSPACES = 10;

    /**
     * Fall-backs for the price highlighting options when nothing is kept; the getDefault methods
     * return these same constants.
     */
    private static final double DEFAULT_HIGHLIGHT_DISTANCE_VALUE = 10;
    private static final int DEFAULT_HIGHLIGHT_DISTANCE_UNITS = 0;
    private static final boolean DEFAULT_HIGHLIGHT_DISTANCE_CELLS = false;

    /**
     * The chart helpers share these instances: the period preferences feed the indicator saver and
     * loader and the chart bean preferences, and the drawing preferences feed the chart beans and
     * the template loader.
     */
    private final JForexPeriodPreferences jForexPeriodPreferences = new JForexPeriodPreferences();
    private final DrawingsPreferences drawingsPreferences = new DrawingsPreferences(DrawingsFactory.getInstance());
    private final IndicatorPreferencesSaver indicatorPreferencesSaver = new IndicatorPreferencesSaver(jForexPeriodPreferences);
    private final ChartBeanPreferences chartBeanPreferences = new ChartBeanPreferences(drawingsPreferences, jForexPeriodPreferences, indicatorPreferencesSaver);
    /**
     * The loader is built from this object, so this object gets its loader and other collaborators
     * later, through init in the constructor.
     */
    private final IndicatorPreferences indicatorPreferences = new IndicatorPreferences();
    private final IndicatorPreferencesLoader indicatorPreferencesLoader = new IndicatorPreferencesLoader(indicatorPreferences, jForexPeriodPreferences);
    private final ThemePreferences themePreferences = new ThemePreferences();
    private final ChartTemplateLoader chartTemplateLoader = new ChartTemplateLoader(chartBeanPreferences, indicatorPreferences, drawingsPreferences, themePreferences);
    /**
     * volatile because the widget event listener writes it and getLastActiveChartPanelId both
     * reads and writes it, possibly on different threads; -1 means no chart has been selected yet.
     */
    private volatile int lastActiveChartPanelId = -1;

    /**
     * Copy-on-write lists let listeners be added while a notification loop runs over them, without
     * a ConcurrentModificationException.
     */
    private final List<FileListChangeListener<String>> recentWorkspaceListeners = new CopyOnWriteArrayList<>();
    private final List<FileListChangeListener<Long>> backupListeners = new CopyOnWriteArrayList<>();
    private final List<TimeSessionChangeListener> timeSessionChangeListeners = new CopyOnWriteArrayList<>();

    public ClientSettingsStorageImpl() {
        // Closes the cycle between the indicator preferences and the loader, chart beans, drawings
        // and saver, which were built before it and depend on it.
        indicatorPreferences.init(indicatorPreferencesLoader, chartBeanPreferences, drawingsPreferences, indicatorPreferencesSaver);
        // a chart selected is kept as the last active one, also once another widget (the navigator) is selected
        GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {
            @Override
            public void onWidgetSelected(IWidget widget) {
                if (widget instanceof ChartWidget) {
                    lastActiveChartPanelId = widget.getPanelId();
                }
            }
        });
    }

    // ------------------------------------------------------------------ nodes

    private Preferences settings() {
        // Fetched from PreferencesStorage on every call instead of cached, so each call uses
        // whatever common node is current at that moment.
        return PreferencesStorage.getCommonNode().node("settings");
    }

    /**
     * The platform's own settings, kept across workspaces.
     */
    private static Preferences platform() {
        return JForexPreferences.systemRoot.node("platform");
    }

    private Preferences instrumentsType(InstrumentsType type) {
        // One node per instrument type, named by its enum constant, under
        // settings/instrumentsType.
        return settings().node("instrumentsType").node(type.name());
    }

    private Preferences alerts() {
        return settings().node("alerts");
    }

    private Preferences files(String kind) {
        return PreferencesStorage.getJForexNode().node(kind);
    }

    // ------------------------------------------------------------------ widgets

    @Override
    public Properties load(UUID widgetId, Preferences widgetsNode) {
        // The widget's properties sit in a child named by the UUID's text.
        return load(widgetsNode.node(widgetId.toString()));
    }

    @Override
    public void save(UUID widgetId, Properties properties, Preferences widgetsNode) {
        save(properties, widgetsNode.node(widgetId.toString()));
    }

    /**
     * Reads the properties kept as Entry_N children (each with a Key and a Value) of the node.
     */
    public Properties load(Preferences node) {
        // Children whose names do not start with Entry_ are ignored, and an entry missing its Key
        // or its Value is skipped; the entry numbers play no part in the result.
        Properties properties = new Properties();
        for (String child : PreferenceUtils.getChildrenNames(node)) {
            if (child.startsWith(ENTRY)) {
                Preferences entry = node.node(child);
                String key = entry.get(ENTRY_KEY, null);
                String value = entry.get(ENTRY_VALUE, null);
                if (key != null && value != null) {
                    properties.setProperty(key, value);
                }
            }
        }
        return properties;
    }

    /**
     * Replaces the node's content by the properties, one Entry_N child each; a value that is no
     * string (a widget's panel id) is kept as its text.
     */
    public void save(Properties properties, Preferences node) {
        // Clearing first removes entries of properties that are gone; without it, an old Entry_N
        // above the new count would be loaded again.
        PreferenceUtils.clearNode(node);
        int i = 0;
        // toMap gives a sorted copy, so the same properties always get the same entry numbers; for
        // example, keys b and a become Entry_0 = a and Entry_1 = b.
        for (Map.Entry<String, String> property : toMap(properties).entrySet()) {
            Preferences entry = node.node(ENTRY + i++);
            entry.put(ENTRY_KEY, property.getKey());
            entry.put(ENTRY_VALUE, property.getValue());
        }
        PreferenceUtils.flush(node);
    }

    private static Map<String, String> toMap(Properties properties) {
        // TreeMap orders the keys by their text; String.valueOf turns any non-string key or value
        // into its text.
        Map<String, String> map = new TreeMap<>();
        for (Map.Entry<Object, Object> property : properties.entrySet()) {
            map.put(String.valueOf(property.getKey()), String.valueOf(property.getValue()));
        }
        return map;
    }

    // ------------------------------------------------------------------ workspace files

    @Override
    public String getMyWorkspaceSettingsFolderPath() {
        return FilePathManager.getInstance().getWorkspacesDir().getAbsolutePath();
    }

    /**
     * The backup files of the workspace folder ("backup_<time>.xml"), newest first.
     */
    @Override
    public List<Long> getMyWorkspaceBackupFilesLastModifiedDates() {
        List<Long> dates = new ArrayList<>();
        // listFiles gives null when the folder is missing or cannot be read; the list then stays
        // empty.
        File[] files = new File(getMyWorkspaceSettingsFolderPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().startsWith(BACKUP_PREFIX) && file.getName().endsWith(WORKSPACE_FILE_EXTENSION)) {
                    // Only the modification time is collected, so two backups written in the same
                    // millisecond give the same value twice.
                    dates.add(file.lastModified());
                }
            }
        }
        // Newest first: the largest time leads, so 2000 comes before 1000.
        Collections.sort(dates, Collections.reverseOrder());
        return dates;
    }

    /**
     * @return the date and time of the backup as shown in the menu, null when there is no such backup
     */
    @Override
    public String getValidBackupName(Long backupLastModified) {
        // Checks against the files on disk on each call, so a backup removed after the list was
        // built gives null.
        if (backupLastModified == null || !getMyWorkspaceBackupFilesLastModifiedDates().contains(backupLastModified)) {
            return null;
        }
        // The text shown for the backup. A new SimpleDateFormat is made on each call, because
        // instances of that class must not be shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(backupLastModified));
    }

    @Override
    public void addRecentWorkspaceFileListChangeListener(FileListChangeListener<String> listener) {
        recentWorkspaceListeners.add(listener);
        // The new listener gets the current list at once, so it does not have to ask for the list
        // separately.
        listener.fileListChanged(getRecentWorkspaceFiles());
    }

    @Override
    public void addBackupFileListChangeListener(FileListChangeListener<Long> listener) {
        backupListeners.add(listener);
        // Same for backups: the current times go to the new listener immediately.
        listener.fileListChanged(getMyWorkspaceBackupFilesLastModifiedDates());
    }

    /**
     * The workspace files last opened or saved, the latest first.
     */
    public List<String> getRecentWorkspaceFiles() {
        List<String> files = new ArrayList<>();
        // Kept in the platform node under the keys "0", "1" and so on, in order from latest to
        // oldest.
        Preferences recent = platform().node("recentWorkspaces");
        // Reads the keys 0, 1, 2, ... up to the first missing one, so a gap would end the list;
        // addRecentWorkspaceFile therefore rewrites the keys without gaps.
        for (int i = 0; recent.get(String.valueOf(i), null) != null; i++) {
            files.add(recent.get(String.valueOf(i), null));
        }
        return files;
    }

    // ------------------------------------------------------------------ charts

    @Override
    public ChartBean getChartBean(int chartId) {
        return chartBeanPreferences.getChartBean(chartId);
    }

    @Override
    public List<IChartObject> getDrawingsFor(int chartId) {
        return drawingsPreferences.getDrawingsFor(chartId);
    }

    @Override
    public LastUsedChartBean getLastUsedChartBean() {
        return chartBeanPreferences.getLastUsedChartBean();
    }

    @Override
    public List<LastUsedIndicatorBean> getLastUsedIndicatorNames() {
        return indicatorPreferences.getLastUsedIndicatorNames();
    }

    @Override
    public LastUsedIndicatorBean getLastUsedIndicatorByName(String indicatorName) {
        return indicatorPreferencesLoader.getLastUsedIndicatorByName(indicatorName);
    }

    @Override
    public void clearAllLastUsedIndicatorNames() {
        indicatorPreferences.clearAllLastUsedIndicatorNames();
    }

    @Override
    public List<CustomIndicatorBean> getCustomIndicatorBeans() {
        List<CustomIndicatorBean> beans = new ArrayList<>();
        // Each custom indicator is a child named by its integer id, with optional sourceFile and
        // binaryFile paths.
        Preferences indicators = files("customIndicators");
        for (String child : PreferenceUtils.getChildrenNames(indicators)) {
            Preferences node = indicators.node(child);
            String sourceFile = node.get("sourceFile", null);
            String binaryFile = node.get("binaryFile", null);
            // Child names are the ids written by save(CustomIndicatorBean); parseInt throws
            // NumberFormatException for any other name.
            beans.add(new CustomIndicatorBean(Integer.parseInt(child), sourceFile == null ? null : new File(sourceFile),
                binaryFile == null ? null : new File(binaryFile)));
        }
        return beans;
    }

    /**
     * The periods of the charts' period list, as kept by the period settings (the default periods
     * until they are first saved); the saved period options are applied.
     */
    @Override
    public List<JForexPeriod> restoreChartPeriods() {
        List<JForexPeriod> periods = new ArrayList<>();
        // Each kept period is a child of chartPeriods, as written by saveChartPeriods.
        Preferences node = PreferencesStorage.getJForexNode().node("chartPeriods");
        for (String child : PreferenceUtils.getChildrenNames(node)) {
            periods.add(JForexPeriodPreferences.restoreJForexPeriod(node.node(child)));
        }
        // An empty node means nothing was saved yet, so the period panel's default periods are
        // used.
        if (periods.isEmpty()) {
            periods = PeriodSettingsPanel.getDefaultPeriods();
        }
        // Saved chart options are applied to the periods before they are sorted.
        ChartSettings.applySavedSettingsToPeriods(periods);
        return sortChartPeriods(periods);
    }

    /**
     * Orders by data type, then by period length.
     */
    @Override
    public List<JForexPeriod> sortChartPeriods(List<JForexPeriod> periods) {
        // Copies first, so the caller's list keeps its order.
        List<JForexPeriod> sorted = new ArrayList<>(periods);
        sorted.sort((a, b) -> {
            // A null data type or period sorts before any value, through compare.
            int byType = compare(a.getDataType(), b.getDataType());
            return byType != 0 ? byType : compare(a.getPeriod(), b.getPeriod());
        });
        return sorted;
    }

    private static <T extends Comparable<? super T>> int compare(T a, T b) {
        // Null-aware comparison: the same reference or two nulls give 0, and a null comes first,
        // so compare(null, x) is -1 and compare(x, null) is 1.
        return a == b ? 0 : a == null ? -1 : b == null ? 1 : a.compareTo(b);
    }

    @Override
    public void addTimeSessionChangeListener(TimeSessionChangeListener listener) {
        timeSessionChangeListeners.add(listener);
    }

    // ------------------------------------------------------------------ strategies, tester, plugins

    /**
     * @param existingOnly leave out the strategies whose files are gone
     */
    @Override
    public List<StrategyNewBean> getStrategyNewBeans(boolean existingOnly) {
        List<StrategyNewBean> beans = new ArrayList<>();
        // Each strategy is a child named by strategyNodeName, holding name, binaryFile and
        // sourceFile entries.
        Preferences strategies = files("strategies");
        for (String child : PreferenceUtils.getChildrenNames(strategies)) {
            Preferences node = strategies.node(child);
            String binary = node.get("binaryFile", null);
            String source = node.get("sourceFile", null);
            File binaryFile = binary == null ? null : new File(binary);
            File sourceFile = source == null ? null : new File(source);
            // A strategy counts as existing when either its binary or its source file is on disk;
            // with both paths missing it never exists.
            boolean exists = (binaryFile != null && binaryFile.exists()) || (sourceFile != null && sourceFile.exists());
            if (existingOnly && !exists) {
                continue;
            }
            StrategyNewBean bean = new StrategyNewBean();
            bean.setBinaryFile(binaryFile);
            bean.setSourceFile(sourceFile);
            // When no name was kept, the node name is used.
            bean.setName(node.get("name", child));
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Keeps the strategy's files (under a node named by its files) so that
     * {@link #getStrategyNewBeans(boolean)} gives it back.
     */
    @Override
    public void saveStrategyNewBean(StrategyNewBean strategyBean) {
        // The node name comes from the strategy's files, so saving the same strategy again updates
        // the same node instead of adding another.
        Preferences node = files("strategies").node(strategyNodeName(strategyBean));
        node.put("name", String.valueOf(strategyBean.getName()));
        // A null path removes the key, so a file dropped from the bean is also dropped from
        // storage.
        putOrRemove(node, "binaryFile", strategyBean.getBinaryFile() == null ? null : strategyBean.getBinaryFile().getAbsolutePath());
        putOrRemove(node, "sourceFile", strategyBean.getSourceFile() == null ? null : strategyBean.getSourceFile().getAbsolutePath());
        PreferenceUtils.flush(node);
    }

    @Override
    public void removeStrategyNewBean(StrategyNewBean strategyBean) {
        // Finds the node by the same naming rule as the save, so the bean must still have the same
        // files, or name, it was saved with.
        PreferenceUtils.removeNode(files("strategies").node(strategyNodeName(strategyBean)));
    }

    private static String strategyNodeName(StrategyNewBean strategyBean) {
        // Uses the source file first, then the binary file, then the name. For example, a bean
        // with only a binary at path P is kept under the hex form of P's hash code.
        File file = strategyBean.getSourceFile() != null ? strategyBean.getSourceFile() : strategyBean.getBinaryFile();
        return Integer.toHexString((file == null ? String.valueOf(strategyBean.getName()) : file.getAbsolutePath()).hashCode());
    }

    @Override
    public StrategyTestBean getStrategyTestBean(int panelId) {
        // Linear search over the tester beans: the first one with a matching panel id is returned,
        // and null when none matches.
        for (StrategyTestBean bean : TesterPreferences.getStrategyTestBeans()) {
            if (bean.getPanelChartId() == panelId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The plugins kept by {@link #savePluginBean(PluginBean)}, each with its kept id.
     */
    @Override
    public List<PluginBean> getPluginBeans() {
        List<PluginBean> beans = new ArrayList<>();
        // Each plugin is a child named by its integer id.
        Preferences plugins = files("plugins");
        for (String child : PreferenceUtils.getChildrenNames(plugins)) {
            Preferences node = plugins.node(child);
            String source = node.get("sourceFile", null);
            String binary = node.get("binaryFile", null);
            PluginWrapper wrapper = new PluginWrapper(source == null ? null : new File(source));
            wrapper.setBinaryFile(binary == null ? null : new File(binary));
            // Marks the wrapper as already saved, since it was just read from storage.
            wrapper.setNewUnsaved(false);
            try {
                // A plugin that fails with IncorrectClassTypeException is logged and left out, so
                // one bad entry does not stop the others.
                beans.add(new PluginBean(wrapper, Integer.parseInt(child), null));
            } catch (IncorrectClassTypeException e) {
                LOGGER.error("Cannot restore plugin " + wrapper.getName() + ": " + e.getMessage(), e);
            }
        }
        return beans;
    }

    @Override
    public void savePluginBean(PluginBean pluginBean) {
        // The node is named by the bean's id, so saving the same plugin again writes to the same
        // node; a path is put only when the bean has that file.
        Preferences node = files("plugins").node(String.valueOf(pluginBean.getId()));
        node.put("name", String.valueOf(pluginBean.getName()));
        if (pluginBean.getBinaryFile() != null) {
            node.put("binaryFile", pluginBean.getBinaryFile().getAbsolutePath());
        }
        if (pluginBean.getSourceFile() != null) {
            node.put("sourceFile", pluginBean.getSourceFile().getAbsolutePath());
        }
        PreferenceUtils.flush(node);
    }

    @Override
    public String getStrategiesFilterKey() {
        return settings().get("strategiesFilterKey", null);
    }

    @Override
    public void saveStrategiesFilterKey(String filterKey) {
        // A null key removes the entry, so getStrategiesFilterKey then gives null.
        putOrRemove("strategiesFilterKey", filterKey);
    }

    @Override
    public boolean getMqlResourcesValidation() {
        // Validation is on until it is first switched off.
        return settings().getBoolean("mqlResourcesValidation", true);
    }

    @Override
    public void setMqlResourcesValidation(boolean validate) {
        settings().putBoolean("mqlResourcesValidation", validate);
    }

    // ------------------------------------------------------------------ instruments

    @Override
    public List<Instrument> restoreSelectedInstruments() {
        List<Instrument> instruments = new ArrayList<>();
        // Instrument names joined by ';', as written by saveSelectedInstruments.
        String names = settings().get("selectedInstruments", null);
        if (names == null) {
            // Nothing kept: a one-element list holding the default instrument.
            instruments.add(GreedContext.getDefaultInstrument());
            return instruments;
        }
        for (String name : names.split(";")) {
            Instrument instrument = Instrument.fromString(name);
            // Names that no longer give an instrument are dropped.
            if (instrument != null) {
                instruments.add(instrument);
            }
        }
        return instruments;
    }

    @Override
    public void saveSelectedInstruments(HashSet<Instrument> instruments) {
        StringBuilder names = new StringBuilder();
        for (Instrument instrument : instruments) {
            // A separator goes before every name except the first, so {A, B} gives "A;B" in the
            // set's iteration order.
            if (names.length() > 0) {
                names.append(';');
            }
            names.append(instrument.toString());
        }
        settings().put("selectedInstruments", names.toString());
    }

    /**
     * The instrument the user chose last, the default instrument when none was chosen.
     */
    @Override
    public String restoreLastSelectedInstrument() {
        // Stores the live selection first, so the kept value follows the current selection and is
        // still there once the selection is gone.
        Instrument selected = GreedContext.getInstrumentEventManager().getSelectedInstrument();
        if (selected != null) {
            settings().put("lastSelectedInstrument", selected.toString());
        }
        // Falls back to the default instrument's text when nothing was ever kept.
        return settings().get("lastSelectedInstrument", GreedContext.getDefaultInstrument().toString());
    }

    // ------------------------------------------------------------------ order defaults per instrument type

    @Override
    public IAmountUnits restoreAmountUnit(InstrumentsType type) {
        String name = instrumentsType(type).get("amountUnit", null);
        // When nothing is kept, or the lookup gives null, the type's default amount unit is used.
        IAmountUnits units = name == null ? null : AmountUnits.valueOf(name);
        return units == null ? type.getDefaultAmountUnits() : units;
    }

    @Override
    public void saveAmountUnit(IAmountUnits amountUnits, InstrumentsType type) {
        // Kept by getName and read back through AmountUnits.valueOf in restoreAmountUnit.
        instrumentsType(type).put("amountUnit", amountUnits.getName());
    }

    @Override
    public BigDecimal restoreAmount(InstrumentsType type) {
        // The fall-back depends on the kept unit: with no amount kept, the current unit's default
        // amount is used, so changing the unit changes this default.
        return restoreDecimal(type, "amount", restoreAmountUnit(type).getDefaultAmount().floatValue());
    }

    @Override
    public void saveAmount(float amount, InstrumentsType type) {
        instrumentsType(type).putFloat("amount", amount);
    }

    @Override
    public BigDecimal restoreMaxAmount(InstrumentsType type) {
        return restoreDecimal(type, "maxAmount", restoreAmountUnit(type).getDefaultMaxAmount().floatValue());
    }

    @Override
    public void saveMaxAmount(float maxAmount, InstrumentsType type) {
        instrumentsType(type).putFloat("maxAmount", maxAmount);
    }

    @Override
    public BigDecimal restoreSlippage(InstrumentsType type) {
        return restoreDecimal(type, "slippage", type.getDefaultSlippage());
    }

    @Override
    public void saveSlippage(float slippage, InstrumentsType type) {
        instrumentsType(type).putFloat("slippage", slippage);
    }

    @Override
    public BigDecimal restoreEntryOffset(InstrumentsType type) {
        return restoreDecimal(type, "entryOffset", type.getDefaultEntry());
    }

    @Override
    public void saveEntryOffset(float entryOffset, InstrumentsType type) {
        instrumentsType(type).putFloat("entryOffset", entryOffset);
    }

    @Override
    public BigDecimal restoreStopLossOffset(InstrumentsType type) {
        return restoreDecimal(type, "stopLossOffset", type.getDefaultStopLoss());
    }

    @Override
    public void saveStopLossOffset(float offset, InstrumentsType type) {
        instrumentsType(type).putFloat("stopLossOffset", offset);
    }

    @Override
    public BigDecimal restoreTakeProfitOffset(InstrumentsType type) {
        return restoreDecimal(type, "takeProfitOffset", type.getDefaultTakeProfit());
    }

    @Override
    public void saveTakeProfitOffset(float offset, InstrumentsType type) {
        instrumentsType(type).putFloat("takeProfitOffset", offset);
    }

    @Override
    public BigDecimal restoreTrailingStep(InstrumentsType type) {
        return restoreDecimal(type, "trailingStep", type.getDefaultTrailingStep());
    }

    @Override
    public void saveTrailingStep(float trailingStep, InstrumentsType type) {
        instrumentsType(type).putFloat("trailingStep", trailingStep);
    }

    @Override
    public int restoreOrderValidityTime(InstrumentsType type) {
        // The type's default validity time is narrowed to int by the cast.
        return instrumentsType(type).getInt("orderValidityTime", (int) type.getDefaultValidityTime());
    }

    @Override
    public void saveOrderValidityTime(int validityTime, InstrumentsType type) {
        instrumentsType(type).putInt("orderValidityTime", validityTime);
    }

    @Override
    public int restoreOrderValidityTimeUnit(InstrumentsType type) {
        return instrumentsType(type).getInt("orderValidityTimeUnit", type.getDefaultValidityTimeUnit());
    }

    @Override
    public void saveOrderValidityTimeUnit(int unitIndex, InstrumentsType type) {
        instrumentsType(type).putInt("orderValidityTimeUnit", unitIndex);
    }

    private BigDecimal restoreDecimal(InstrumentsType type, String key, float defaultValue) {
        // Passes through Float.toString, so the BigDecimal holds the float's short decimal form
        // instead of its long exact binary expansion; stripTrailingZeros then trims it. For
        // example, 0.1f gives 0.1 and 5.0f gives 5.
        return new BigDecimal(Float.toString(instrumentsType(type).getFloat(key, defaultValue))).stripTrailingZeros();
    }

    // ------------------------------------------------------------------ order options

    @Override
    public boolean restoreOneClickState() {
        // Order options live directly in the settings node as booleans, each with its own default:
        // on for order validation, order notification and slippage on market orders, and off for
        // all the others.
        return settings().getBoolean("oneClick", false);
    }

    @Override
    public void saveOneClickState(boolean oneClick) {
        settings().putBoolean("oneClick", oneClick);
    }

    @Override
    public boolean restoreOrderValidationOn() {
        return settings().getBoolean("orderValidation", true);
    }

    @Override
    public void saveOrderValidationOn(boolean on) {
        settings().putBoolean("orderValidation", on);
    }

    @Override
    public boolean restoreOrderNotificationOn() {
        return settings().getBoolean("orderNotification", true);
    }

    @Override
    public void saveOrderNotificationOn(boolean on) {
        settings().putBoolean("orderNotification", on);
    }

    @Override
    public boolean restoreFillOrKillOrders() {
        return settings().getBoolean("fillOrKillOrders", false);
    }

    @Override
    public void saveFillOrKillOrders(boolean on) {
        settings().putBoolean("fillOrKillOrders", on);
    }

    @Override
    public boolean restoreApplySlippageMarketOrders() {
        return settings().getBoolean("applySlippageMarketOrders", true);
    }

    @Override
    public void saveApplySlippageMarketOrders(boolean on) {
        settings().putBoolean("applySlippageMarketOrders", on);
    }

    @Override
    public boolean restoreApplySlippageStopOrders() {
        return settings().getBoolean("applySlippageStopOrders", false);
    }

    @Override
    public void saveApplySlippageStopOrders(boolean on) {
        settings().putBoolean("applySlippageStopOrders", on);
    }

    @Override
    public boolean restoreApplySlippageMitOrders() {
        return settings().getBoolean("applySlippageMitOrders", false);
    }

    @Override
    public boolean restoreApplyStopLossMarketOrders() {
        return settings().getBoolean("applyStopLossMarketOrders", false);
    }

    @Override
    public void saveApplyStopLossMarketOrders(boolean on) {
        settings().putBoolean("applyStopLossMarketOrders", on);
    }

    @Override
    public boolean restoreApplyStopLossBidOfferOrders() {
        return settings().getBoolean("applyStopLossBidOfferOrders", false);
    }

    @Override
    public void saveApplyStopLossBidOfferOrders(boolean on) {
        settings().putBoolean("applyStopLossBidOfferOrders", on);
    }

    @Override
    public boolean restoreApplyStopLossStopLimitMitOrders() {
        return settings().getBoolean("applyStopLossStopLimitMitOrders", false);
    }

    @Override
    public void saveApplyStopLossStopLimitMitOrders(boolean on) {
        settings().putBoolean("applyStopLossStopLimitMitOrders", on);
    }

    @Override
    public boolean restoreApplyTakeProfitMarketOrders() {
        return settings().getBoolean("applyTakeProfitMarketOrders", false);
    }

    @Override
    public void saveApplyTakeProfitMarketOrders(boolean on) {
        settings().putBoolean("applyTakeProfitMarketOrders", on);
    }

    @Override
    public boolean restoreApplyTakeProfitBidOfferOrders() {
        return settings().getBoolean("applyTakeProfitBidOfferOrders", false);
    }

    @Override
    public void saveApplyTakeProfitBidOfferOrders(boolean on) {
        settings().putBoolean("applyTakeProfitBidOfferOrders", on);
    }

    @Override
    public boolean restoreApplyTakeProfitStopLimitMitOrders() {
        return settings().getBoolean("applyTakeProfitStopLimitMitOrders", false);
    }

    @Override
    public void saveApplyTakeProfitStopLimitMitOrders(boolean on) {
        settings().putBoolean("applyTakeProfitStopLimitMitOrders", on);
    }

    @Override
    public boolean restoreApplyTimeValidationToAllMarketOrders() {
        return settings().getBoolean("applyTimeValidationToAllMarketOrders", false);
    }

    @Override
    public void saveApplyTimeValidationToAllMarketOrders(boolean on) {
        settings().putBoolean("applyTimeValidationToAllMarketOrders", on);
    }

    // ------------------------------------------------------------------ chart price highlighting

    @Override
    public boolean isHighlightDistanceCells() {
        // Falls back to the class constants, the same values the getDefault methods give.
        return settings().getBoolean("highlightDistanceCells", DEFAULT_HIGHLIGHT_DISTANCE_CELLS);
    }

    @Override
    public void saveHighlightDistanceCells(boolean cells) {
        settings().putBoolean("highlightDistanceCells", cells);
    }

    @Override
    public int getHighlightDistanceUnits() {
        return settings().getInt("highlightDistanceUnits", DEFAULT_HIGHLIGHT_DISTANCE_UNITS);
    }

    @Override
    public void saveHighlightDistanceUnits(int units) {
        settings().putInt("highlightDistanceUnits", units);
    }

    @Override
    public double getHighlightDistanceValue() {
        return settings().getDouble("highlightDistanceValue", DEFAULT_HIGHLIGHT_DISTANCE_VALUE);
    }

    @Override
    public void saveHighlightDistanceValue(double value) {
        settings().putDouble("highlightDistanceValue", value);
    }

    @Override
    public boolean getDefaultHighlightDistanceCells() {
        return DEFAULT_HIGHLIGHT_DISTANCE_CELLS;
    }

    @Override
    public int getDefaultHighlightDistanceUnits() {
        return DEFAULT_HIGHLIGHT_DISTANCE_UNITS;
    }

    @Override
    public double getDefaultHighlightDistanceValue() {
        return DEFAULT_HIGHLIGHT_DISTANCE_VALUE;
    }

    // ------------------------------------------------------------------ platform

    @Override
    public JFTimeZone restorePlatformJFTimeZone() {
        String name = platform().get("timeZone", null);
        try {
            // valueOf throws IllegalArgumentException for an unknown name, and that exception is
            // caught below, so both a missing name and an unknown one give UTC.
            return name == null ? JFTimeZone.UTC : JFTimeZone.valueOf(name);
        } catch (IllegalArgumentException e) {
            return JFTimeZone.UTC;
        }
    }

    @Override
    public void savePlatformJFTimeZone(JFTimeZone timeZone) {
        // Stores the choice and applies it at once through the time zone manager.
        platform().put("timeZone", timeZone.name());
        PlatformTimeZoneManager.changeTimeZone(timeZone);
    }

    @Override
    public JLocalizableNumberFormat restorePlatformNumberFormat() {
        String name = platform().get("numberFormat", null);
        try {
            // The enum's first constant is the default, used for a missing or unknown name.
            return name == null ? JLocalizableNumberFormat.values()[0] : JLocalizableNumberFormat.valueOf(name);
        } catch (IllegalArgumentException e) {
            return JLocalizableNumberFormat.values()[0];
        }
    }

    @Override
    public void savePlatformNumberFormat(JLocalizableNumberFormat numberFormat) {
        platform().put("numberFormat", numberFormat.name());
    }

    @Override
    public boolean isSoundsDisabled() {
        return platform().getBoolean("soundsDisabled", false);
    }

    @Override
    public void toggleSoundsDisabled() {
        // Writes the opposite of the value currently kept.
        platform().putBoolean("soundsDisabled", !isSoundsDisabled());
    }

    // ------------------------------------------------------------------ alerts

    @Override
    public List<Alert> restoreAllAlerts() {
        List<Alert> list = new ArrayList<>();
        Preferences alerts = alerts();
        // Each alert is a child node whose name is the text written by saveAlert.
        for (String id : PreferenceUtils.getChildrenNames(alerts)) {
            Preferences node = alerts.node(id);
            try {
                // A missing or bad field, such as a null price text or an unknown condition name,
                // throws a RuntimeException, which is caught below.
                Instrument instrument = Instrument.fromString(node.get("instrument", null));
                Condition condition = Condition.valueOf(node.get("condition", null));
                BigDecimal price = new BigDecimal(node.get("price", null));
                AlertStatus status = AlertStatus.valueOf(node.get("status", AlertStatus.INACTIVE.name()));
                Alert alert = new Alert(instrument, condition, price, status, node.get("comment", null));
                // 0 means no completion time was kept.
                long completedTime = node.getLong("completedTime", 0);
                if (completedTime > 0) {
                    alert.setCompletedTime(new Date(completedTime));
                }
                list.add(alert);
            } catch (RuntimeException e) {
                // The unreadable alert is logged and left out of the list; its node is still
                // removed below.
                LOGGER.error("Unreadable alert " + id + ": " + e.getMessage(), e);
            }
            // kept under the hash of the restored alert from now on
            PreferenceUtils.removeNode(node);
        }
        // Written back only after the loop, each under the text of its current hash code, which
        // can differ from the node name it was read from.
        for (Alert alert : list) {
            saveAlert(alert);
        }
        return list;
    }

    @Override
    public void saveAlert(Alert alert) {
        // The node name is the alert's hash code as text; removeAlert takes that same text.
        Preferences node = alerts().node(String.valueOf(alert.hashCode()));
        node.put("instrument", alert.getInstrument().toString());
        node.put("condition", alert.getCondition().name());
        // toPlainString writes the full price without exponent notation.
        node.put("price", alert.getPrice().toPlainString());
        node.put("status", alert.getStatus().name());
        // Absent optional fields are removed, so a cleared completion time or comment does not
        // remain from an earlier save.
        if (alert.getCompletedTime() != null) {
            node.putLong("completedTime", alert.getCompletedTime().getTime());
        } else {
            node.remove("completedTime");
        }
        if (alert.getComment() != null) {
            node.put("comment", alert.getComment());
        } else {
            node.remove("comment");
        }
        PreferenceUtils.flush(node);
    }

    @Override
    public void removeAlert(String alertId) {
        PreferenceUtils.removeNode(alerts().node(alertId));
    }

    @Override
    public AlertNotification restoreAlertEvent() {
        // SOUND_AND_POPUP when nothing is kept.
        return AlertNotification.valueOf(settings().get("alertEvent", AlertNotification.SOUND_AND_POPUP.name()));
    }

    @Override
    public void saveAlertEvent(AlertNotification alertEvent) {
        settings().put("alertEvent", alertEvent.name());
    }

    /**
     * @return the chosen sound, null when none was chosen
     */
    @Override
    public URL restoreAlertSound() {
        String sound = settings().get("alertSound", null);
        try {
            // A malformed kept text is logged and treated as no sound.
            return sound == null ? null : new URL(sound);
        } catch (MalformedURLException e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public void saveAlertSound(URL sound) {
        // A null sound removes the key, so restoreAlertSound then returns null.
        putOrRemove("alertSound", sound == null ? null : sound.toExternalForm());
    }

    @Override
    public AlertRepeats restoreAlertRepeats() {
        return AlertRepeats.valueOf(settings().get("alertRepeats", AlertRepeats.ONCE.name()));
    }

    @Override
    public void saveAlertRepeats(AlertRepeats repeats) {
        settings().put("alertRepeats", repeats.name());
    }

    // ------------------------------------------------------------------ news, disclaimers, what's new

    @Override
    public MarketNewsBean getMarketNewsBean() {
        Preferences node = settings().node("marketNews");
        // Any field never saved is passed to the bean as null.
        return new MarketNewsBean(node.get("fromDate", null), node.get("keywords", null), node.get("timeFrame", null));
    }

    @Override
    public void saveMarketNewsBean(MarketNewsBean bean) {
        Preferences node = settings().node("marketNews");
        // Only the fields the bean marks as changed are written; a changed field that is null
        // removes its key.
        if (bean.isFromDateChanged()) {
            putOrRemove(node, "fromDate", bean.getFromDate());
        }
        if (bean.isKeywordsChanged()) {
            putOrRemove(node, "keywords", bean.getKeywords());
        }
        if (bean.isTimeFrameChanged()) {
            putOrRemove(node, "timeFrame", bean.getTimeFrame());
        }
    }

    @Override
    public boolean restoreInstrumentDiscState() {
        return platform().getBoolean("instrumentDisclaimerAccepted", false);
    }

    @Override
    public void saveInstrumentDiscState(boolean accepted) {
        platform().putBoolean("instrumentDisclaimerAccepted", accepted);
    }

    /**
     * The revision of the instrument disclaimer that was accepted, "" when none was.
     */
    @Override
    public String restoreInstrumentDiscRev() {
        return platform().get("instrumentDisclaimerRevision", "");
    }

    @Override
    public void saveInstrumentDiscRev(String revision) {
        // A null revision removes the key, so restoreInstrumentDiscRev then gives empty text.
        putOrRemove(platform(), "instrumentDisclaimerRevision", revision);
    }

    @Override
    public boolean restorePWidgetDiscState() {
        return platform().getBoolean("patternWidgetDisclaimerAccepted", false);
    }

    @Override
    public void savePWidgetDiscState(boolean accepted) {
        platform().putBoolean("patternWidgetDisclaimerAccepted", accepted);
    }

    @Override
    public void savePWidgetDiscRev(String revision) {
        platform().put("patternWidgetDisclaimerRevision", revision);
    }

    @Override
    public String getWhatsNewVersion() {
        return platform().get("whatsNewVersion", null);
    }

    @Override
    public void saveWhatsNewsVersion(String version) {
        platform().put("whatsNewVersion", version);
    }

    @Override
    public String getReleaseNotesVersion() {
        return platform().get("releaseNotesVersion", null);
    }

    @Override
    public void saveReleaseNotesVersion(String version) {
        platform().put("releaseNotesVersion", version);
    }

    // ------------------------------------------------------------------ historical data export

    public String restoreHDMExportDirectory() {
        // The default export folder is the user's home directory.
        return settings().get("hdmExportDirectory", System.getProperty("user.home"));
    }

    public void saveHDMExportDirectory(String directory) {
        settings().put("hdmExportDirectory", directory);
    }

    public String restoreHDMExportDateFormat() {
        return settings().get("hdmExportDateFormat", "yyyy.MM.dd HH:mm:ss");
    }

    public void saveHDMExportDateFormat(String dateFormat) {
        settings().put("hdmExportDateFormat", dateFormat);
    }

    public String restoreHDMExportDelimiter() {
        return settings().get("hdmExportDelimiter", ",");
    }

    public void saveHDMExportDelimiter(String delimiter) {
        settings().put("hdmExportDelimiter", delimiter);
    }

    /**
     * The name of the export format, "CSV" by default.
     */
    public String restoreHDMExportFormat() {
        return settings().get("hdmExportFormat", "CSV");
    }

    public void saveHDMExportFormat(String format) {
        settings().put("hdmExportFormat", format);
    }

    /**
     * @return the window's place, null before it was first closed
     */
    public Point restoreHDMLocation() {
        Preferences node = settings().node("hdm");
        // Integer.MIN_VALUE marks a missing x; a window can sit at a negative x, so -1 could not
        // mark "not kept".
        int x = node.getInt("x", Integer.MIN_VALUE);
        return x == Integer.MIN_VALUE ? null : new Point(x, node.getInt("y", 0));
    }

    public void saveHDMLocation(Point location) {
        settings().node("hdm").putInt("x", location.x);
        settings().node("hdm").putInt("y", location.y);
    }

    /**
     * @return the window's size, null before it was first closed
     */
    public Dimension restoreHDMSize() {
        Preferences node = settings().node("hdm");
        // A negative width marks a missing size.
        int width = node.getInt("width", -1);
        return width < 0 ? null : new Dimension(width, node.getInt("height", 0));
    }

    public void saveHDMSize(Dimension size) {
        settings().node("hdm").putInt("width", size.width);
        settings().node("hdm").putInt("height", size.height);
    }

    public boolean restoreHDMVisibility() {
        return settings().node("hdm").getBoolean("visible", false);
    }

    // ------------------------------------------------------------------ the tree, charts and news

    @Override
    public void addRecentWorkspaceFile(String path) {
        // Moves the path to the front: [a, b, c] with b added gives [b, a, c], and with a new d
        // gives [d, a, b, c].
        List<String> files = getRecentWorkspaceFiles();
        files.remove(path);
        files.add(0, path);
        // Cuts the list to MAX_RECENT_WORKSPACES by dropping the oldest entries from the end.
        while (files.size() > MAX_RECENT_WORKSPACES) {
            files.remove(files.size() - 1);
        }
        Preferences recent = platform().node("recentWorkspaces");
        // Clears the old keys first, so a shorter list leaves no stale higher keys behind.
        PreferenceUtils.clear(recent);
        for (int i = 0; i < files.size(); i++) {
            recent.put(String.valueOf(i), files.get(i));
        }
        PreferenceUtils.flush(recent);
        for (FileListChangeListener<String> listener : recentWorkspaceListeners) {
            // Each listener gets its own copy, so a listener that changes its list does not affect
            // the next listener.
            listener.fileListChanged(new ArrayList<>(files));
        }
    }

    @Override
    public void fireBackupFileListChanged() {
        // Reads the folder once, then gives every listener its own copy of the result.
        List<Long> backups = getMyWorkspaceBackupFilesLastModifiedDates();
        for (FileListChangeListener<Long> listener : backupListeners) {
            listener.fileListChanged(new ArrayList<>(backups));
        }
    }

    @Override
    public void addLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean) {
        indicatorPreferences.addLastUsedIndicatorName(indicatorBean);
    }

    @Override
    public void updateLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean) {
        indicatorPreferences.updateLastUsedIndicatorName(indicatorBean);
    }

    @Override
    public void removeLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean) {
        indicatorPreferences.removeLastUsedIndicatorName(indicatorBean);
    }

    @Override
    public void saveLastUsedChartBean(LastUsedChartBean chartBean) {
        chartBeanPreferences.saveLastUsedChartBean(chartBean);
    }

    @Override
    public void saveLastUsedDrawingSettings(IChartObject chartObject) {
        drawingsPreferences.saveLastUsedDrawingSettings(chartObject);
    }

    @Override
    public void restoreLastUsedDrawingSettings(IChartObject chartObject) {
        drawingsPreferences.restoreLastUsedDrawingSettings(chartObject);
    }

    @Override
    public List<IndicatorWrapper> getIndicatorWrappers(int chartPanelId, boolean dontSaveSettings) {
        return indicatorPreferences.getIndicatorWrappers(chartPanelId, dontSaveSettings);
    }

    @Override
    public void save(CustomIndicatorBean customIndicatorBean) {
        // The node is named by the indicator's id; a null file name removes its key.
        Preferences node = files("customIndicators").node(String.valueOf(customIndicatorBean.getId()));
        putOrRemove(node, "binaryFile", customIndicatorBean.getBinaryFullFileName());
        putOrRemove(node, "sourceFile", customIndicatorBean.getSourceFullFileName());
        PreferenceUtils.flush(node);
    }

    @Override
    public void removeCustomIndicatorBean(int id) {
        PreferenceUtils.removeNode(files("customIndicators").node(String.valueOf(id)));
    }

    @Override
    public void removeCustomChartTemplate(int id) {
        PreferenceUtils.removeNode(files("customChartTemplates").node(String.valueOf(id)));
    }

    @Override
    public void removePluginBean(PluginBean pluginBean) {
        PreferenceUtils.removeNode(files("plugins").node(String.valueOf(pluginBean.getId())));
    }

    @Override
    public void saveChartPeriods(List<JForexPeriod> periods) {
        Preferences node = PreferencesStorage.getJForexNode().node("chartPeriods");
        // Drops the old children first, so removed periods do not remain; the new children are
        // named 0, 1, ... in list order.
        PreferenceUtils.dropChildren(node);
        for (int i = 0; i < periods.size(); i++) {
            JForexPeriodPreferences.saveJForexPeriod(node.node(String.valueOf(i)), periods.get(i));
        }
        PreferenceUtils.flush(node);
    }

    @Override
    public void save(ChartSettings.Option option, String value) {
        // The option's name is the key; a null value removes the option.
        Preferences node = ChartSettings.node();
        putOrRemove(node, option.name(), value);
        PreferenceUtils.flush(node);
    }

    @Override
    public INewsFilter load(INewsFilter.NewsSource newsSource) {
        // Kept as serialized bytes under the news source's enum name.
        byte[] bytes = settings().node("newsFilters").getByteArray(newsSource.name(), null);
        if (bytes == null) {
            // nothing stored yet: the news start from an empty filter of their kind
            return newsSource == INewsFilter.NewsSource.FXSPIDER_NEWS ? new MarketNewsFilter() : null;
        }
        // Cast to INewsFilter; the bytes are the ones written by save(INewsFilter, NewsSource).
        return (INewsFilter) PreferenceUtils.bytesToObject(bytes);
    }

    @Override
    public void save(INewsFilter newsFilter, INewsFilter.NewsSource newsSource) {
        Preferences node = settings().node("newsFilters");
        node.putByteArray(newsSource.name(), PreferenceUtils.object2Bytes(newsFilter));
        PreferenceUtils.flush(node);
    }

    /**
     * The enabled indicators are the custom indicators of the workspace.
     */
    @Override
    public List<EnabledIndicatorBean> getEnabledIndicators() {
        // Built from the kept custom indicators on each call, one entry per indicator with its
        // binary and source names.
        List<EnabledIndicatorBean> beans = new ArrayList<>();
        for (CustomIndicatorBean bean : getCustomIndicatorBeans()) {
            beans.add(new EnabledIndicatorBean(bean.getBinaryFullFileName(), bean.getSourceFullFileName()));
        }
        return beans;
    }

    // ------------------------------------------------------------------ chart settings of the charts

    private Preferences retracementPresets(IChart.Type type) {
        // One node of presets for each chart type.
        return PreferencesStorage.getJForexNode().node("retracementPresets").node(type.name());
    }

    /**
     * Each preset: its name and its levels {label, value, colour or null}.
     */
    @Override
    public Map<String, List<Object[]>> restoreHorizontalRetracementPresets(IChart.Type type) {
        Map<String, List<Object[]>> presets = new LinkedHashMap<>();
        Preferences presetsNode = retracementPresets(type).node("presets");
        for (String name : PreferenceUtils.getChildrenNames(presetsNode)) {
            Preferences preset = presetsNode.node(name);
            List<Object[]> levels = new ArrayList<>();
            // Levels are kept under numbered keys label0, value0, color0, label1, and so on;
            // reading stops at the first missing label.
            for (int i = 0; preset.get("label" + i, null) != null; i++) {
                // -1 is only the getInt fall-back; a colour is made only when the color key
                // exists, and new Color(rgb, true) keeps the alpha byte.
                int rgb = preset.getInt("color" + i, -1);
                levels.add(new Object[] {preset.get("label" + i, null), preset.getDouble("value" + i, 0),
                    preset.get("color" + i, null) == null ? null : new Color(rgb, true)});
            }
            presets.put(name, levels);
        }
        return presets;
    }

    @Override
    public void saveHorizontalRetracementPresets(IChart.Type type, Map<String, List<Object[]>> horizontalRetracementValuesMap) {
        Preferences presetsNode = retracementPresets(type).node("presets");
        // Drops the old presets first, so the given map replaces all of them.
        PreferenceUtils.dropChildren(presetsNode);
        for (Map.Entry<String, List<Object[]>> entry : horizontalRetracementValuesMap.entrySet()) {
            Preferences preset = presetsNode.node(entry.getKey());
            List<Object[]> levels = entry.getValue();
            for (int i = 0; i < levels.size(); i++) {
                Object[] level = levels.get(i);
                preset.put("label" + i, String.valueOf(level[0]));
                preset.putDouble("value" + i, ((Number) level[1]).doubleValue());
                // Each level is read as {label, Number, optional Color}; a level without a Color
                // writes no color key, which restore reads back as null.
                if (level.length > 2 && level[2] instanceof Color) {
                    preset.putInt("color" + i, ((Color) level[2]).getRGB());
                }
            }
        }
        PreferenceUtils.flush(presetsNode);
    }

    @Override
    public String getDefaultPresetName(IChart.Type type) {
        // Null when no default preset was chosen.
        return retracementPresets(type).get("default", null);
    }

    @Override
    public void saveDefaultRetracementPresetName(IChart.Type type, String name) {
        putOrRemove(retracementPresets(type), "default", name);
    }

    /**
     * The chart that was the active widget last, -1 before any was.
     */
    @Override
    public int getLastActiveChartPanelId() {
        WidgetSelectionListener selectionListener = GreedContext.getWidgetSelectionListener();
        // Refreshes the id from the current active widget when that widget is a chart; otherwise
        // the id from the last selection event stays.
        if (selectionListener != null && selectionListener.getCurrentActiveWidget() instanceof ChartWidget) {
            lastActiveChartPanelId = ((ChartWidget) selectionListener.getCurrentActiveWidget()).getPanelId();
        }
        return lastActiveChartPanelId;
    }

    /**
     * Whether the chart's frame is docked in the main window but not on screen.
     */
    @Override
    public boolean isDockedInvisibleFrame(int chartPanelId) {
        // False when there is no frames controller, or no dockable with this id.
        return GreedContext.getFramesController() != null && GreedContext.getFramesController().getDockableById(chartPanelId) != null
            && !GreedContext.getFramesController().getDockableById(chartPanelId).getContent().isShowing();
    }

    // ------------------------------------------------------------------ chart templates

    private static String getTemplatesFolder() {
        return FilePathManager.getInstance().getTemplatesFolderPath();
    }

    /**
     * Writes the chart (with its indicators, drawings and theme) as a template: the preferences of
     * the template root in their XML form, as the template loader reads them.
     */
    private void writeChartTemplate(ChartBean chartBean, OutputStream out) throws IOException {
        // Synchronised on the template loader, so only one thread at a time writes through the
        // shared template root node.
        synchronized (chartTemplateLoader) {
            Preferences root = MainPreferenceNodes.getChartTemplateRootNode();
            // Cleared before writing, so the export holds this chart only.
            PreferenceUtils.clearNode(root);
            Preferences chartNode = root.node(String.valueOf(chartBean.getId()));
            // Writes the chart under root/<chart id>; its theme goes into the same chart node.
            chartBeanPreferences.saveChartBean(chartBean, root, chartNode);
            if (chartBean.getTheme() != null) {
                themePreferences.saveTheme(chartBean.getTheme(), chartNode);
            }
            try {
                // exportSubtree writes the whole node tree in the preferences XML format.
                root.exportSubtree(out);
            } catch (java.util.prefs.BackingStoreException e) {
                // BackingStoreException is wrapped, so callers handle a single IOException type.
                throw new IOException(e);
            } finally {
                // Cleared again even when the export fails, so no chart data stays in the shared
                // node.
                PreferenceUtils.clearNode(root);
            }
        }
    }

    @Override
    public void saveChartTemplate(File file, int chartId) {
        // Takes the chart's current state from the charts controller; null means there is no chart
        // with that id.
        ChartBean chartBean = DDSChartsControllerImpl.getInstance().synchronizeAndGetChartBean(chartId);
        if (chartBean == null) {
            LOGGER.warn("No chart {} to save as a template", chartId);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            writeChartTemplate(chartBean, out);
        } catch (IOException e) {
            LOGGER.error("Cannot save the chart template " + file + ": " + e.getMessage(), e);
        }
    }

    @Override
    public void saveChartTemplate(int chartId) {
        File file = JLocalizableFileChooser.saveFileWithReplacementConfirmation((Frame) GreedContext.get("clientGui"), getTemplatesFolder(),
            null, new TemplateFileFilter(LocalizationManager.getText("jforex.chart.template.files")), LocalizationManager.getText("save.template.popup.menu.item"));
        // A null file saves nothing.
        if (file != null) {
            // Adds .tmpl when it is missing, so chart1 becomes chart1.tmpl in the same folder.
            if (!file.getName().endsWith(".tmpl")) {
                file = new File(file.getParentFile(), file.getName() + ".tmpl");
            }
            saveChartTemplate(file, chartId);
        }
    }

    @Override
    public ChartBean loadChartTemplate(File file) {
        // A null or missing file gives null without logging anything.
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return chartTemplateLoader.loadChartTemplate(in);
        } catch (IOException e) {
            LOGGER.error("Cannot read the chart template " + file + ": " + e.getMessage(), e);
            return null;
        }
    }

    @Override
    public ChartBean loadChartTemplate(URL url) {
        try (InputStream in = url.openStream()) {
            return chartTemplateLoader.loadChartTemplate(in);
        } catch (IOException e) {
            LOGGER.error("Cannot read the chart template " + url + ": " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Asks for a template file of the computer; null when the user cancels.
     */
    @Override
    public FileHolder openChartTemplate(Frame parent) {
        JLocalizableFileChooser chooser = JLocalizableFileChooser.createFileChooser(getTemplatesFolder(), null);
        chooser.setFileFilter(new TemplateFileFilter(LocalizationManager.getText("jforex.chart.template.files")));
        return chooser.showOpenDialog(parent) == JLocalizableFileChooser.APPROVE_OPTION ? new FileHolder(chooser.getSelectedFile()) : null;
    }

    /**
     * A template of the computer is read at once; one of the remote storage is downloaded first.
     */
    @Override
    public void loadChartTemplate(FileHolder fileHolder, ICallBackableWithError<ChartBean> callbacker, Frame parent) {
        try {
            if (fileHolder.isLocal()) {
                // Local files go through loadChartTemplate(File), which returns null on read
                // errors instead of throwing, so the callback then receives null.
                callbacker.callBack(loadChartTemplate(fileHolder.getLocalFile()));
            } else {
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                // The remote file is collected in memory, then parsed from those bytes.
                com.dalralix.charts.data.datacache.FeedDataProvider.getDefaultInstance().getJForexRemoteStorageManager()
                    .downloadRemoteFile(fileHolder.getRemoteFile(), content::write);
                callbacker.callBack(chartTemplateLoader.loadChartTemplate(new ByteArrayInputStream(content.toByteArray())));
            }
        } catch (Exception e) {
            // Any failure, including a failing download or callback, is passed to the callbacker
            // instead of being thrown.
            callbacker.handleException(e);
        }
    }

    @Override
    public ChartBean cloneChart(int selectedPanelId) {
        ChartBean chartBean = DDSChartsControllerImpl.getInstance().synchronizeAndGetChartBean(selectedPanelId);
        return chartBean == null ? null : cloneChartBean(chartBean);
    }

    /**
     * A copy made as a template is: written and read back.
     */
    @Override
    public ChartBean cloneChartBean(ChartBean chartBean) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeChartTemplate(chartBean, out);
        } catch (IOException e) {
            LOGGER.error("Cannot copy the chart " + chartBean.getId() + ": " + e.getMessage(), e);
            return null;
        }
        // Reading back through the template loader builds a separate ChartBean from the written
        // data.
        ChartBean copy = chartTemplateLoader.loadChartTemplate(new ByteArrayInputStream(out.toByteArray()));
        if (copy != null) {
            // The copy is set editable, whatever the loader set.
            copy.setReadOnly(false);
        }
        return copy;
    }

    @Override
    public void cleanUpChartTemplateRootNode() {
        // Empties the shared template root, as writeChartTemplate also does before and after each
        // write.
        PreferenceUtils.clearNode(MainPreferenceNodes.getChartTemplateRootNode());
    }

    /**
     * Keeps every open chart as it is now, with its indicators and drawings.
     */
    @Override
    public void saveFullChartData() {
        DDSChartsControllerImpl charts = DDSChartsControllerImpl.getInstance();
        // Each open chart is taken from the controller and saved; ids that give no bean are
        // skipped.
        for (Integer chartId : charts.getChartControllerIdies()) {
            ChartBean chartBean = charts.synchronizeAndGetChartBean(chartId);
            if (chartBean != null) {
                chartBeanPreferences.saveChartBean(chartBean);
            }
        }
    }

    /**
     * Keeps the open charts; the chart beans hold what the charts show, so this is the full save.
     */
    @Override
    public void saveBasicChartData() {
        saveFullChartData();
    }

    // ------------------------------------------------------------------

    private void putOrRemove(String key, String value) {
        putOrRemove(settings(), key, value);
    }

    private static void putOrRemove(Preferences node, String key, String value) {
        // A null value removes the key, because Preferences.put throws NullPointerException for a
        // null value.
        if (value == null) {
            node.remove(key);
        } else {
            node.put(key, value);
        }
    }
}

/*
 * Declares the settings operations the client's windows use to keep state between runs and get it
 * back: widget properties, workspace and backup files, charts with their indicators and drawings,
 * strategy, plugin and indicator file lists, order form defaults per instrument type, order
 * options, price highlighting, platform choices, alerts, news filters and disclaimers. Most
 * settings come as a restore or get method paired with a save method. In the implementation shown,
 * a restore before any save gives a fixed default. Changes to the recent workspace list and the
 * backup list are passed to registered listeners.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IChartObject;
import com.dalralix.api.INewsFilter;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.CustomIndicatorBean;
import com.dalralix.charts.persistence.LastUsedChartBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;
import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertNotification;
import com.dalralix.dds2.greed.gui.component.alerter.AlertRepeats;
import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormat;

import java.math.BigDecimal;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.prefs.Preferences;

/**
 * The platform client's settings: the workspace (charts, widgets, alerts, order defaults per
 * instrument type, ...) and the user's choices. Registered as "settingsStorage".
 */
public interface ClientSettingsStorage {

    /**
     * The slippage in pips that the order forms start with.
     */
    double DEFAULT_SLIPPAGE_VALUE = 5;

    // widgets of the docking layout

    Properties load(UUID widgetId, Preferences widgetsNode);

    /**
     * Replaces what was kept for the widget with the given properties, under a child of
     * widgetsNode named by the widget id, so a later load with the same id and node gives them
     * back as strings.
     */
    void save(UUID widgetId, Properties properties, Preferences widgetsNode);

    // workspace files

    String getMyWorkspaceSettingsFolderPath();

    /**
     * The modification times, in milliseconds, of the backup files in the workspace folder, newest
     * first; these times are also the values getValidBackupName accepts.
     */
    List<Long> getMyWorkspaceBackupFilesLastModifiedDates();

    /**
     * Gives null for a null time or for one that matches no current backup file, so an entry for a
     * backup removed since the list was built yields null.
     */
    String getValidBackupName(Long backupLastModified);

    /**
     * In the implementation, the listener is called at once with the current recent list, and
     * again after each addRecentWorkspaceFile.
     */
    void addRecentWorkspaceFileListChangeListener(FileListChangeListener<String> listener);

    /**
     * In the implementation, the listener is called at once with the current backup times, and
     * again on each fireBackupFileListChanged.
     */
    void addBackupFileListChangeListener(FileListChangeListener<Long> listener);

    /**
     * Puts the workspace file first among the recent ones and tells the listeners.
     */
    void addRecentWorkspaceFile(String path);

    /**
     * Tells the backup listeners the current backups (after one was made or removed).
     */
    void fireBackupFileListChanged();

    // charts

    ChartBean getChartBean(int chartId);

    List<IChartObject> getDrawingsFor(int chartId);

    LastUsedChartBean getLastUsedChartBean();

    List<LastUsedIndicatorBean> getLastUsedIndicatorNames();

    LastUsedIndicatorBean getLastUsedIndicatorByName(String indicatorName);

    void clearAllLastUsedIndicatorNames();

    void addLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean);

    void updateLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean);

    void removeLastUsedIndicatorName(LastUsedIndicatorBean indicatorBean);

    void saveLastUsedChartBean(LastUsedChartBean chartBean);

    void saveLastUsedDrawingSettings(IChartObject chartObject);

    /**
     * Gives the chart object the settings last used for its kind of drawing.
     */
    void restoreLastUsedDrawingSettings(IChartObject chartObject);

    /**
     * @param dontSaveSettings whether changes of the loaded indicators stay unsaved
     */
    List<IndicatorWrapper> getIndicatorWrappers(int chartPanelId, boolean dontSaveSettings);

    void save(CustomIndicatorBean customIndicatorBean);

    void removeCustomIndicatorBean(int id);

    void removeCustomChartTemplate(int id);

    List<CustomIndicatorBean> getCustomIndicatorBeans();

    /**
     * Gives the kept chart periods, or the default periods when none are kept, sorted as
     * sortChartPeriods sorts them.
     */
    List<JForexPeriod> restoreChartPeriods();

    /**
     * Returns a new sorted list; the list passed in keeps its own order.
     */
    List<JForexPeriod> sortChartPeriods(List<JForexPeriod> periods);

    /**
     * Replaces every kept period with the given list, kept in the list's order.
     */
    void saveChartPeriods(List<JForexPeriod> periods);

    /**
     * Keeps a chart option (its text form) for the next start.
     */
    void save(ChartSettings.Option option, String value);

    void addTimeSessionChangeListener(TimeSessionChangeListener listener);

    // strategies, tester and plugins

    List<StrategyNewBean> getStrategyNewBeans(boolean existingOnly);

    void saveStrategyNewBean(StrategyNewBean strategyBean);

    void removeStrategyNewBean(StrategyNewBean strategyBean);

    /**
     * Returns the tester settings whose chart panel id matches, or null when none does.
     */
    StrategyTestBean getStrategyTestBean(int panelId);

    List<PluginBean> getPluginBeans();

    void savePluginBean(PluginBean pluginBean);

    void removePluginBean(PluginBean pluginBean);

    String getStrategiesFilterKey();

    void saveStrategiesFilterKey(String filterKey);

    boolean getMqlResourcesValidation();

    void setMqlResourcesValidation(boolean validate);

    // instruments

    List<Instrument> restoreSelectedInstruments();

    /**
     * Kept as one text of instrument names joined by ';'; a set has no fixed order, so the
     * restored list can come back in a different order than the instruments were chosen.
     */
    void saveSelectedInstruments(HashSet<Instrument> instruments);

    /**
     * Returns the instrument as text, not as an Instrument; the implementation also stores the
     * currently selected instrument before reading.
     */
    String restoreLastSelectedInstrument();

    // order defaults per instrument type

    IAmountUnits restoreAmountUnit(InstrumentsType type);

    void saveAmountUnit(IAmountUnits amountUnits, InstrumentsType type);

    /**
     * The restores return BigDecimal although the saves take float; a value never saved falls back
     * to the default of the kept amount unit or of the instrument type.
     */
    BigDecimal restoreAmount(InstrumentsType type);

    void saveAmount(float amount, InstrumentsType type);

    BigDecimal restoreMaxAmount(InstrumentsType type);

    void saveMaxAmount(float maxAmount, InstrumentsType type);

    BigDecimal restoreSlippage(InstrumentsType type);

    void saveSlippage(float slippage, InstrumentsType type);

    BigDecimal restoreEntryOffset(InstrumentsType type);

    void saveEntryOffset(float entryOffset, InstrumentsType type);

    BigDecimal restoreStopLossOffset(InstrumentsType type);

    void saveStopLossOffset(float offset, InstrumentsType type);

    BigDecimal restoreTakeProfitOffset(InstrumentsType type);

    void saveTakeProfitOffset(float offset, InstrumentsType type);

    BigDecimal restoreTrailingStep(InstrumentsType type);

    void saveTrailingStep(float trailingStep, InstrumentsType type);

    /**
     * The validity time and its unit are kept as two separate ints for each instrument type.
     */
    int restoreOrderValidityTime(InstrumentsType type);

    void saveOrderValidityTime(int validityTime, InstrumentsType type);

    /**
     * The unit is an int index, kept as given.
     */
    int restoreOrderValidityTimeUnit(InstrumentsType type);

    void saveOrderValidityTimeUnit(int unitIndex, InstrumentsType type);

    // order options

    boolean restoreOneClickState();

    void saveOneClickState(boolean oneClick);

    boolean restoreOrderValidationOn();

    void saveOrderValidationOn(boolean on);

    boolean restoreOrderNotificationOn();

    void saveOrderNotificationOn(boolean on);

    boolean restoreFillOrKillOrders();

    void saveFillOrKillOrders(boolean on);

    boolean restoreApplySlippageMarketOrders();

    void saveApplySlippageMarketOrders(boolean on);

    boolean restoreApplySlippageStopOrders();

    void saveApplySlippageStopOrders(boolean on);

    boolean restoreApplySlippageMitOrders();

    boolean restoreApplyStopLossMarketOrders();

    void saveApplyStopLossMarketOrders(boolean on);

    boolean restoreApplyStopLossBidOfferOrders();

    void saveApplyStopLossBidOfferOrders(boolean on);

    boolean restoreApplyStopLossStopLimitMitOrders();

    void saveApplyStopLossStopLimitMitOrders(boolean on);

    boolean restoreApplyTakeProfitMarketOrders();

    void saveApplyTakeProfitMarketOrders(boolean on);

    boolean restoreApplyTakeProfitBidOfferOrders();

    void saveApplyTakeProfitBidOfferOrders(boolean on);

    boolean restoreApplyTakeProfitStopLimitMitOrders();

    void saveApplyTakeProfitStopLimitMitOrders(boolean on);

    boolean restoreApplyTimeValidationToAllMarketOrders();

    void saveApplyTimeValidationToAllMarketOrders(boolean on);

    // chart price highlighting

    boolean isHighlightDistanceCells();

    void saveHighlightDistanceCells(boolean cells);

    int getHighlightDistanceUnits();

    void saveHighlightDistanceUnits(int units);

    double getHighlightDistanceValue();

    void saveHighlightDistanceValue(double value);

    /**
     * These return the fixed values the matching get methods fall back to when nothing is kept,
     * never a kept value.
     */
    boolean getDefaultHighlightDistanceCells();

    int getDefaultHighlightDistanceUnits();

    double getDefaultHighlightDistanceValue();

    // platform

    JFTimeZone restorePlatformJFTimeZone();

    void savePlatformJFTimeZone(JFTimeZone timeZone);

    JLocalizableNumberFormat restorePlatformNumberFormat();

    void savePlatformNumberFormat(JLocalizableNumberFormat numberFormat);

    boolean isSoundsDisabled();

    /**
     * Flips the kept flag, so callers need not read it first.
     */
    void toggleSoundsDisabled();

    // alerts

    List<Alert> restoreAllAlerts();

    void saveAlert(Alert alert);

    /**
     * alertId is the name of the node that holds the alert; the implementation writes alerts under
     * the text of the alert's hash code.
     */
    void removeAlert(String alertId);

    AlertNotification restoreAlertEvent();

    void saveAlertEvent(AlertNotification alertEvent);

    /**
     * Null when no sound was chosen, or when the kept text is not a valid URL.
     */
    URL restoreAlertSound();

    void saveAlertSound(URL sound);

    AlertRepeats restoreAlertRepeats();

    void saveAlertRepeats(AlertRepeats repeats);

    // news, disclaimers, what's new

    MarketNewsBean getMarketNewsBean();

    void saveMarketNewsBean(MarketNewsBean bean);

    /**
     * @return the news filter kept for the news source; with none kept, an empty one for the news and null for the others
     */
    INewsFilter load(INewsFilter.NewsSource newsSource);

    /**
     * Replaces the filter kept for this source; load with the same source gives it back.
     */
    void save(INewsFilter newsFilter, INewsFilter.NewsSource newsSource);

    boolean restoreInstrumentDiscState();

    void saveInstrumentDiscState(boolean accepted);

    String restoreInstrumentDiscRev();

    void saveInstrumentDiscRev(String revision);

    boolean restorePWidgetDiscState();

    void savePWidgetDiscState(boolean accepted);

    void savePWidgetDiscRev(String revision);

    /**
     * Version texts are kept as given; null before the first save.
     */
    String getWhatsNewVersion();

    void saveWhatsNewsVersion(String version);

    String getReleaseNotesVersion();

    void saveReleaseNotesVersion(String version);
}

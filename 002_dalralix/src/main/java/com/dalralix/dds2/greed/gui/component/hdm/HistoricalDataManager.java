/*
 * Lets the user export historical market data: pick an instrument group, with a country filter for
 * CFD stock groups, a quick-search text, a time range and a chart period, then tick instruments
 * and offer sides in the table. Start turns the selection into ExportDataParameters with one feed
 * descriptor per instrument and side, runs an ExportJob on its own thread, and reflects its
 * progress in the bar and percent label. The constructor must run setInitSize, buildGui,
 * createFullScreenComponents and decorate in that order, and restoreExportSettingsResult must
 * finish before any export. Control flows through actionPerformed, which dispatches string
 * commands from the combos, the buttons, the job listener and the table model. currentExportJobRef
 * and lastSelectedTimeRangeValue are held in AtomicReferences because background code reads them,
 * and window size, location and export settings are persisted through the settings storage.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.feed.util.TicksFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.IInstrumentGroup;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.wrapper.TimeInterval;
import com.dalralix.charts.utils.ChartsLocalizator;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.export.historicaldata.ExportDataParameters;
import com.dalralix.dds2.greed.export.historicaldata.ExportFormat;
import com.dalralix.dds2.greed.gui.component.InstrumentGroupItem;
import com.dalralix.dds2.greed.gui.component.TimeIntervalCmbValue;
import com.dalralix.dds2.greed.gui.component.dialog.CustomTimeRangeDialog;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenAction;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenActionProvider;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.ISettingsChangedListener;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.components.border.IconBorder;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.button.CommonToolbarButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.optionpane.CommonOptionPane;
import com.dalralix.ui.components.panel.AnimatePanel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.CommonRoundPanel;
import com.dalralix.ui.components.progressbar.SimpleProgressBar;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.components.textfield.CleanableTextField;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableFrame;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.ui.swing.UIContext;
import com.dalralix.util.GuiUtils;
import com.dalralix.util.ImageFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.RowFilter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

/**
 * The main frame of Historical Data Manager.
 */
public class HistoricalDataManager extends JLocalizableFrame implements
        ComponentListener, ActionListener, IFullScreenable {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -5538504311445134237L;

    /** The settings storage. */
    private ClientSettingsStorageImpl settingsStorage;

    /** Instrument group ComboBox changed. */
    private static final String ACTION_INSTRUMENT_GROUP_CHANGED = "instrument_group_changed";

    /** Time interval ComboBox changed. */
    private static final String ACTION_TIME_INTERVAL_CHANGED = "time_interval_changed";

    /** The Constant ACTION_PERIOD_SETTINGS_INVOKED. */
    private static final String ACTION_PERIOD_SETTINGS_INVOKED = "period_settings_invoked";

    /** The Constant ACTION_BUTTON_START. */
    private static final String ACTION_BUTTON_START = "action_button_start";

    /** The Constant ACTION_BUTTON_STOP. */
    private static final String ACTION_BUTTON_STOP = "action_button_stop";

    /** The Constant ACTION_BUTTON_EXPORT_SETTINGS. */
    private static final String ACTION_BUTTON_EXPORT_SETTINGS = "action_custom_settings";

    /** The Constant ACTION_PERIOD_CHANGED. */
    private static final String ACTION_PERIOD_CHANGED = "action_period_changed";

    /** Rows selected in instrument table action. */
    static final String ACTION_ENABLE_START_BUTTON = "action_enable_start_button";

    /** The Constant ACTION_DISABLE_START_BUTTON. */
    static final String ACTION_DISABLE_START_BUTTON = "action_disable_start_button";

    /** The Constant ACTION_EXPORT_STARTED. */
    static final String ACTION_EXPORT_STARTED = "export_started";

    /** The Constant ACTION_EXPORT_FINISHED. */
    static final String ACTION_EXPORT_FINISHED = "export_finixhed";

    /** Prefix of the localization key of an instrument country. */
    private static final String INSTRUMENT_COUNTRY_KEY_PREFIX = "instrument.country.";

    /** The preferred height. */
    private final int PREFERRED_HEIGHT = 22;

    /** The width. */
    private int width;

    /** The height. */
    private int height;

    /** The location x. */
    private Integer locationX;

    /** The location y. */
    private Integer locationY;

    /** The lbl instrument type. */
    private JLocalizableLabel lblInstrumentType;

    /** The lbl time range. */
    private JLocalizableLabel lblTimeRange;

    /** The lbl period. */
    private JLocalizableLabel lblPeriod;

    /** The btn start. */
    private CommonButton btnStart;

    /** The btn stop. */
    private CommonButton btnStop;

    /** The btn export settings. */
    private CommonButton btnExportSettings;

    /** The cmb instrument type. */
    private CommonComboBox<InstrumentGroupItem> cmbInstrumentType;

    /** The cmb time range. */
    private CommonComboBox<TimeIntervalCmbValue> cmbTimeRange;

    /** The cmb period. */
    private CommonComboBox<JForexPeriod> cmbPeriod;

    /** The lbl percent. */
    private CommonLabel lblPercent;

    /** The btn period settings. */
    private CommonToolbarButton btnPeriodSettings;

    /** The quick search filter field. */
    private CleanableTextField quickSearchFilterField;

    /** The progress bar. */
    private SimpleProgressBar progressBar;

    /** The content pane. */
    private CommonPanel contentPane;

    /** The cmb countries. */
    private CommonComboBox<CountryItem> cmbCountries;

    /**
     * Last selected time range value should be accessed not only from event
     * thread but also from background thread
     */
    private AtomicReference<TimeIntervalCmbValue> lastSelectedTimeRangeValue;

    /** The table. */
    private InstrumentTable table;

    /** The model. */
    private InstrumentTableModel model;

    /**
     * Current export job is accessed not only from UI but also from the
     * background thread
     */
    private AtomicReference<ExportJob> currentExportJobRef;

    /** The last selected period (in HDM only). */
    private JForexPeriod lastSelectedPeriod;

    /** The bounds of non full screen for converting from full screen to normal. */
    private Rectangle nonFullScreenBounds = null;

    /** The full screen text. */
    private CommonPanel fullScreenText;

    /** The animation of the full screen text. */
    private AnimatePanel animatePanel;

    /** The normal size. */
    private Dimension normalSize = GuiUtils.getMaximumDimension();

    /** The normal location. */
    private Point normalLocation = new Point(0, 0);

    /**
     * Should be accesed from different threads
     */
    private Boolean popupMenuVisible = new Boolean(false);

    /** The settings result for export. */
    private ExportSettingsResult exportSettingsResult = new ExportSettingsResult();

    /**
     * Keeps the period combo in step with the chart periods. getCmbPeriod subscribes it when the
     * combo is first built, and dispose unsubscribes it. On each change it refills the combo
     * through fillWithJForexPeriods, which reselects the previous period when an equivalent one,
     * ignoring time zone, is still configured.
     */
    @SuppressWarnings("unchecked")
    private ISettingsChangedListener periodChangeListener = new ISettingsChangedListener() {
        @Override
        public void settingsChanged(Object object) {
            // Uses the same periods for the main chart and HDM
            fillWithJForexPeriods(getCmbPeriod());
            // The item list is rebuilt in place, so the combo is revalidated and repainted to show
            // the new entries and selection.
            cmbPeriod.revalidate();
            cmbPeriod.repaint();
        }
    };

    /**
     * Item of the countries combo box
     */
    private class CountryItem {
        /** The icon. */
        Icon icon;

        /** The country key. */
        String countryKey;

        /** The country name. */
        String countryName;
    }

    /**
     * Instantiates a new historical data manager.
     *
     * @param settingsStorage the settings storage
     * @param width the width
     * @param height the height
     */
    public HistoricalDataManager(ClientSettingsStorageImpl settingsStorage,
            int width, int height) {
        setTitle("tab.historical.data.manager");
        this.width = width;
        this.height = height;
        this.settingsStorage = settingsStorage;
        // Both references must exist before buildGui runs, because getCmbTimeRange writes the
        // initial time range into lastSelectedTimeRangeValue while the GUI is being built.
        this.currentExportJobRef = new AtomicReference<>();
        this.lastSelectedTimeRangeValue = new AtomicReference<>();

        // Closing the window persists the tracked location and size. saveBeforeClosing can also be
        // called directly by the owner.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                saveBeforeClosing();
            }
        });

        // The frame is its own ComponentListener and tracks width, height and location for
        // persistence. decorate adds a second listener that tracks the non-maximized bounds used
        // for full screen.
        addComponentListener(this);

        // Restores the minimum size and the saved bounds before any content exists. buildGui then
        // sets the content pane on a frame that is already sized.
        setInitSize();
        buildGui();
        // Creates the full screen hint panel and its animation, which toggleFullScreen expects to
        // exist.
        createFullScreenComponents();
        decorate();
        // Registers this IFullScreenable with the shared full screen action.
        FullScreenActionProvider.provideFullScreenAction().registerForFullScreenEvents(this);
        if (!UIContext.getOperatingSystemType().equals(UIContext.OsType.WINDOWS)) {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            screenSize.setSize(screenSize.getWidth(), screenSize.getHeight() - 20);
        }

        FullScreenAction fullScreenAction = FullScreenActionProvider.provideFullScreenAction();
        // The binding is WHEN_IN_FOCUSED_WINDOW, so the full screen key stroke works whichever
        // component inside the frame has focus.
        contentPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(fullScreenAction.getKeyStroke(), "fullscreen");
        contentPane.getActionMap().put("fullscreen", fullScreenAction);

        // A click on the frame area itself requests focus for the frame, so focus-dependent key
        // bindings keep working after clicks outside child components.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                HistoricalDataManager.this.requestFocus();
            }
        });

        // Export settings should be read before any export!
        restoreExportSettingsResult();
    }

    /**
     * Restore export settings result.
     */
    private void restoreExportSettingsResult() {
        // The directory, date format and delimiter may come back null.
        // createExportParametersFromSelection replaces each null with a default when an export
        // starts.
        exportSettingsResult.setExportDirectory(settingsStorage.restoreHDMExportDirectory());
        exportSettingsResult.setDateFormat(settingsStorage.restoreHDMExportDateFormat());
        exportSettingsResult.setDelimiter(settingsStorage.restoreHDMExportDelimiter());

        // The format is stored as the enum constant name. A null value leaves the format unset,
        // which later means CSV. A stored text that names no ExportFormat constant makes valueOf
        // throw IllegalArgumentException from the constructor.
        String formatTextValue = settingsStorage.restoreHDMExportFormat();
        if (formatTextValue != null) {
            exportSettingsResult.setExportFormat(ExportFormat.valueOf(settingsStorage.restoreHDMExportFormat()));
        }
    }

    /**
     * @see java.awt.Window#dispose()
     */
    @Override
    public void dispose() {
        // Make sure to clean up memory
        ChartSettings.unsubscribePeriodChangeListener(periodChangeListener);
        // Only this override unsubscribes the period listener. toggleFullScreen calls
        // super.dispose() directly, so switching screen modes keeps the subscription alive.
        super.dispose();
    }

    /**
     * Decorate, for handling resize/move events
     */
    protected void decorate() {

        // Add listener for window state changes
        addWindowStateListener(new WindowStateListener() {
            // Records normal bounds only when the new state is not maximized, or when leaving a
            // maximized state. For example, going from NORMAL to MAXIMIZED_BOTH fails both tests
            // and is skipped, while MAXIMIZED_BOTH to NORMAL passes the second one, so the size
            // after restoring is kept.
            @Override
            public void windowStateChanged(WindowEvent e) {
                // Skip the change into the maximized state
                if (((e.getNewState() & Frame.MAXIMIZED_BOTH) != Frame.MAXIMIZED_BOTH)
                        || (((e.getOldState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH))) {
                    setNormalSize(getSize());
                    // getLocationOnScreen throws IllegalComponentStateException for a component
                    // that is not showing, so the location is read only after this check.
                    if (!isShowing() || !isDisplayable()) {
                        // Not displaying, resize/move don't really make sense
                        return;
                    }
                    if (getExtendedState() == Frame.ICONIFIED) {
                        // Minimized.  Not recording this state, because we'd like restore to go
                        // to the prior non-maximized state.
                        return;
                    }
                    // The stored location becomes the target when leaving full screen from a
                    // maximized window, and it is also used by setFullScreenedSilently.
                    setNormalLocation(getLocationOnScreen());
                }
            }
        });

        // Add listener for resize and move
        addComponentListener(new ComponentAdapter() {
            // Sizes are recorded only while the frame is not maximized. That way normalSize keeps
            // the last non-maximized size instead of the screen-filling one.
            @Override
            public void componentResized(ComponentEvent e) {
                // Record normal size for fullscreen to use.
                if ((getExtendedState() & Frame.MAXIMIZED_BOTH) != Frame.MAXIMIZED_BOTH) {
                    setNormalSize(getSize());
                    if (!isShowing() || !isDisplayable()) {
                        // Not displaying, resize/move don't really make sense
                        return;
                    }
                    if (getExtendedState() == Frame.ICONIFIED) {
                        // Minimized.  Not recording this state, because we'd like restore to go
                        // to the prior non-maximized state.
                        return;
                    }
                    setNormalLocation(getLocationOnScreen());
                }
            }

            @Override
            public void componentMoved(ComponentEvent e) {
                // Moves follow the same rule as resizes. Both the size and the location are
                // refreshed, so they always describe the same non-maximized window.
                if ((getExtendedState() & Frame.MAXIMIZED_BOTH) != Frame.MAXIMIZED_BOTH) {
                    setNormalSize(getSize());
                    if (!isShowing() || !isDisplayable()) {
                        // Not displaying, resize/move don't really make sense
                        return;
                    }
                    if (getExtendedState() == Frame.ICONIFIED) {
                        // Minimized.  Not recording this state, because we'd like restore to go
                        // to the prior non-maximized state.
                        return;
                    }
                    setNormalLocation(getLocationOnScreen());
                }
            }
        });
    }

    /**
     * Gets the normal size.
     *
     * @return the normal size
     */
    public Dimension getNormalSize() {
        return normalSize;
    }

    /**
     * Sets the normal size.
     *
     * @param normalSize the new normal size
     */
    public void setNormalSize(Dimension normalSize) {
        this.normalSize = normalSize;
    }

    /**
     * Gets the normal location.
     *
     * @return the normal location
     */
    public Point getNormalLocation() {
        return normalLocation;
    }

    /**
     * Sets the normal location.
     *
     * @param normalLocation the new normal location
     */
    public void setNormalLocation(Point normalLocation) {
        this.normalLocation = normalLocation;
    }

    /**
     * Builds the gui.
     */
    private void buildGui() {
        // Lays out a six-row grid. Row 0 holds the labels, row 1 the selectors, then the table,
        // the percent label, the progress bar and the buttons. The first two helper arguments are
        // the grid column and row, so each label sits above the selector in the same column. The
        // countries combo and the search field in columns 1 and 2 have no label.
        contentPane = new CommonPanel(new GridBagLayout());
        // The table and model must exist before the rows are added. buildTable also creates the
        // instrument type combo, whose first item seeds the model.
        buildTable();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        int gridy = 0;
        GridBagLayoutHelper.add(0, gridy, 0, 0, 1, 1,
                18, 15, 5, 0, gbc, contentPane, getLblInstrumentType());
        GridBagLayoutHelper.add(3, gridy, 0, 0, 1, 1,
                0, 15, 5, 0, gbc, contentPane, getLblTimeRange());
        // The post-increment puts the last label on row 0 and moves the selectors to row 1.
        GridBagLayoutHelper.add(4, gridy++, 0, 0, 1, 1,
                0, 15, 5, 0, gbc, contentPane, getLblPeriod());
        GridBagLayoutHelper.add(0, gridy, 0, 0, 1, 1,
                18, 0, 5, 0, gbc, contentPane, getCmbInstrumentType());
        GridBagLayoutHelper.add(1, gridy, 0, 0, 1, 1,
                0, 0, 5, 0, gbc, contentPane, getCmbCountries());
        GridBagLayoutHelper.add(2, gridy, 0, 0, 1, 1,
                0, 0, 5, 0, gbc, contentPane, getQuickSearchFilterField());
        GridBagLayoutHelper.add(3, gridy, 0, 0, 1, 1,
                0, 0, 5, 0, gbc, contentPane, getCmbTimeRange());
        GridBagLayoutHelper.add(4, gridy, 0, 0, 1, 1,
                0, 0, 5, 0, gbc, contentPane, getCmbPeriod());
        GridBagLayoutHelper.add(5, gridy, 1, 0, 0, 1,
                0, 0, 5, 0, gbc, contentPane, getPeriodSettingsButton());

        gridy++;
        // The table scrolls vertically only and has a fixed 597 by 277 size. Its columns therefore
        // never drive a horizontal scroll bar.
        CommonScrollPane scrollPane = new CommonScrollPane(table,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setPreferredSize(new Dimension(597, 277));
        scrollPane.setMinimumSize(new Dimension(597, 277));
        scrollPane.setMaximumSize(new Dimension(597, 277));

        // With vertical fill, extra frame height goes to the table while its width stays fixed.
        gbc.fill = GridBagConstraints.VERTICAL;
        GridBagLayoutHelper.add(0, gridy++, 1, 1, 0, 1,
                18, 10, 0, 10, gbc, contentPane, scrollPane);

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.EAST;
        // The percent text is anchored to the east edge so it sits at the right end of the
        // progress bar below it.
        GridBagLayoutHelper.add(0, gridy++, 1, 0, 0, 1,
                18, 0, 18, 0, gbc, contentPane, getLblPercent());

        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Horizontal fill stretches the progress bar across the row, overriding its narrow
        // preferred width.
        GridBagLayoutHelper.add(0, gridy++, 1, 0, 0, 1,
                18, 0, 18, 10, gbc, contentPane, getProgressBar());
        gbc.fill = GridBagConstraints.NONE;
        Box horBox = Box.createHorizontalBox();
        // getBtnStart must run before the other two getters, because getBtnStop and
        // getBtnExportSettings copy btnStart's preferred height.
        horBox.add(getBtnStart());
        horBox.add(Box.createHorizontalStrut(4));
        horBox.add(getBtnStop());
        horBox.add(Box.createHorizontalStrut(4));
        horBox.add(getBtnExportSettings());

        gbc.anchor = GridBagConstraints.CENTER;
        GridBagLayoutHelper.add(0, gridy++, 1, 0, 0, 1,
                18, 0, 18, 15, gbc, contentPane, horBox);
        setContentPane(contentPane);
    }

    /**
     * Builds the table.
     */
    private void buildTable() {
        // The model receives the frame. The package-visible enable and disable start commands
        // handled in actionPerformed are never fired in this class itself.
        model = new InstrumentTableModel(this);
        // Seeds the model with the group selected in the instrument type combo, which is its first
        // sorted item. This assumes at least one supported instrument resolves to a group;
        // otherwise the selected item is null and the call fails.
        model.setCurrentInstrumentGroup(((InstrumentGroupItem) getCmbInstrumentType().getSelectedItem()).getGroup());
        table = new InstrumentTable(model);
        // filter depends on this sorter: it skips filtering without a row sorter and casts it to
        // TableRowSorter.
        table.setRowSorter(new TableRowSorter<>(model));
    }

    /**
     * Gets the instrument group items (sorted).
     *
     * @return the instrument group items
     */
    private Vector<InstrumentGroupItem> getInstrumentGroupItems() {
        // Maps each supported instrument name to its group and drops duplicates through
        // InstrumentGroupItem equality. Names that do not resolve to an Instrument, and
        // instruments without a group, are skipped. The result is sorted by the items' natural
        // order, and a fresh Vector is built on every call.
        Vector<InstrumentGroupItem> elements = new Vector<>();
        final List<String> instrumentNameList = new ArrayList<>(GreedContext.getSupportedInstrument());
        for (String instrumentName : instrumentNameList) {
            Instrument instrument = Instrument.fromString(instrumentName);
            if (instrument != null) {
                IInstrumentGroup group = InstrumentUtils.getInstrumentGroup(instrument);
                if (group != null) {
                    InstrumentGroupItem groupItem = new InstrumentGroupItem(group);
                    if (!elements.contains(groupItem)) {
                        elements.add(groupItem);
                    }
                }
            }
        }
        Collections.sort(elements);
        return elements;
    }

    /**
     * Sets the component size.
     *
     * @param width the width
     * @param component the component
     */
    private void setComponentSize(int width, Component component) {
        // Pins preferred, minimum and maximum sizes to the same width and a 22 pixel height, so
        // the layout cannot stretch or shrink the control.
        component.setPreferredSize(new Dimension(width, PREFERRED_HEIGHT));
        component.setMaximumSize(new Dimension(width, PREFERRED_HEIGHT));
        component.setMinimumSize(new Dimension(width, PREFERRED_HEIGHT));
    }

    /**
     * Display.
     *
     * @param firstRun the first run
     */
    public void display(boolean firstRun) {
        // If the frame is already on screen, only its visibility is updated. On a first run the
        // saved HDM visibility decides; on later calls it is always shown.
        if (isShowing()) {
            setVisible(!firstRun || settingsStorage.restoreHDMVisibility());
        } else {
            // pack makes the frame displayable. The following setSize then replaces the packed
            // size with the tracked width and height.
            pack();
            setSize(width, height);

            if (locationX != null && locationY != null) {
                setLocation(locationX, locationY);
            } else {
                // Without a restored location, the frame is centred on the main client frame taken
                // from GreedContext.
                setLocationRelativeTo((JFrame) GreedContext.get("clientGui"));
            }

            setVisible(!firstRun || settingsStorage.restoreHDMVisibility());
        }
    }

    /**
     * Save before closing.
     */
    public void saveBeforeClosing() {
        // The location is saved only once it is known, either restored or recorded by a move. The
        // size is always saved.
        if (locationX != null && locationY != null) {
            settingsStorage.saveHDMLocation(new Point(locationX, locationY));
        }
        settingsStorage.saveHDMSize(new Dimension(width, height));
    }

    /**
     * Resize event
     */
    public void componentResized(final ComponentEvent componentEvent) {
        // This listener has no maximized check, unlike the one in decorate, so the persisted size
        // is whatever the frame last had, maximized or full screen included.
        width = getWidth();
        height = getHeight();
    }

    /**
     * Move event
     */
    public void componentMoved(final ComponentEvent componentEvent) {
        // getLocationOnScreen needs a visible, showing frame. Moves while hidden therefore leave
        // the last known location in place.
        if (isVisible()) {
            locationX = getLocationOnScreen().x;
            locationY = getLocationOnScreen().y;
        }
    }

    /**
     * Shown event
     */
    public void componentShown(final ComponentEvent componentEvent) {

    }

    /**
     * Hide event
     */
    public void componentHidden(final ComponentEvent componentEvent) {

    }

    /**
     * Sets the init size.
     */
    public void setInitSize() {
        // Restored sizes are clamped to at least 790 by 400. For example, a saved 600 by 500
        // becomes 790 by 500.
        Dimension minimumSize = new Dimension(790, 400);
        setMinimumSize(minimumSize);

        Point p = settingsStorage.restoreHDMLocation();

        if (p != null) {
            // Loading the tracked fields as well as moving the frame lets saveBeforeClosing
            // persist the location even if the user never moves the window.
            locationX = p.x;
            locationY = p.y;
            setLocation(p);
        }

        Dimension d = settingsStorage.restoreHDMSize();
        if (d != null) {
            if (d.width < minimumSize.width) {
                d.width = minimumSize.width;
            }
            if (d.height < minimumSize.height) {
                d.height = minimumSize.height;
            }
            width = d.width;
            height = d.height;
            setSize(d);
        } else {
            // Without a saved size the frame is packed. width and height keep their constructor
            // values until the first resize event.
            pack();
        }
    }

    /**
     * Dispatches the action commands of the frame.
     *
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        // A switch on a String throws NullPointerException for a null command. Unknown commands
        // fall through to the default and are ignored. The countries combo also sends
        // ACTION_INSTRUMENT_GROUP_CHANGED, so a country change goes through changeInstrumentSet as
        // well.
        String actionCommand = e.getActionCommand();
        switch (actionCommand) {
            case ACTION_INSTRUMENT_GROUP_CHANGED:
                changeInstrumentSet(e.getSource());
                break;
            case ACTION_TIME_INTERVAL_CHANGED:
                timeIntervalChanged(e.getSource());
                break;
            case ACTION_PERIOD_SETTINGS_INVOKED:
                showPeriodSettings();
                break;
            case ACTION_BUTTON_START:
                start();
                break;
            case ACTION_BUTTON_STOP:
                stop();
                break;
            case ACTION_BUTTON_EXPORT_SETTINGS:
                showExportSettings();
                break;
            case ACTION_ENABLE_START_BUTTON:
                rowsSelected(true);
                break;
            case ACTION_DISABLE_START_BUTTON:
                rowsSelected(false);
                break;
            case ACTION_EXPORT_STARTED:
                exportStarted();
                break;
            case ACTION_EXPORT_FINISHED:
                exportFinished();
                break;
            case ACTION_PERIOD_CHANGED:
                periodChanged();
                break;
            default:
                break;
        }
    }

    /**
     * The period selection.
     */
    private void periodChanged() {
        // The null item is the trailing "add more" entry that fillWithJForexPeriods appends.
        Object item = getCmbPeriod().getSelectedItem();
        // null item is the "add more" entry
        // nonnull and exists is correct selection
        if (item == null && getCmbPeriod().getItemCount() > 0) {
            showPeriodPreferences("custom.period.selection");
            // Restore previous selection
            getCmbPeriod().setSelectedItem(lastSelectedPeriod);
        } else if (getCmbPeriod().getItemCount() > 0) {
            lastSelectedPeriod = (JForexPeriod) item;

            // Per-side selection is refused only when the data type is TICKS and the period is
            // TICK. Because fillWithJForexPeriods forces every tick entry to the TICK period, each
            // tick entry disables it. createExportParametersFromSelection also ignores the ask and
            // bid flags for ticks.
            model.setAllowAskBid(!DataType.TICKS.equals(((JForexPeriod) item).getDataType())
                    || !Period.TICK.equals(((JForexPeriod) item).getPeriod()));
        }
    }

    private void showPeriodPreferences(String tabLocalizationKey) {
        // Opens the preferences only while this frame is visible. The settings frame is shown
        // later on the event thread, at the period panel and then at the sub-tab named by the
        // localization key.
        if (isVisible()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    SettingsTabbedFrame stf = SettingsTabbedFrame.getInstance();
                    stf.setVisible(HistoricalDataManager.this, true);
                    stf.setSelected(SettingsTabbedFrame.PreferencesTab.PERIOD_PANEL);
                    stf.setSelectedPeriodSettingsSubTab(tabLocalizationKey);
                }
            });
        }
    }

    /**
     * Export finished - fire update of table and reset buttons
     */
    private void exportFinished() {
        // Lets the model re-announce the row selection so Start can be re-enabled. The job
        // listener clears currentExportJobRef right after this call. When that listener runs on
        // the event thread, the deferred check in rowsSelected sees no running job.
        model.fireActionRowSelected();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                getBtnStop().setEnabled(false);
            }
        });
    }

    /**
     * Export started.
     */
    private void exportStarted() {
        // The updates are deferred to the event thread. They lock Start, unlock Stop and reset the
        // bar and label to zero before progress events arrive.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                getBtnStart().setEnabled(false);
                getBtnStop().setEnabled(true);
                getProgressBar().setValue(0);
                getLblPercent().setText("0%");
                getProgressBar().setVisible(true);
            }
        });
    }

    /**
     * Table row selection change.
     *
     * @param selected - true if any row selected
     */
    private void rowsSelected(final boolean selected) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Start is enabled only when rows are selected and no export is running. The job
                // reference is read when the deferred task runs, not when the event was fired.
                getBtnStart().setEnabled(selected && currentExportJobRef.get() == null);
            }
        });
    }

    /**
     * Show settings dialog.
     */
    private void showExportSettings() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The dialog gets the shared exportSettingsResult and the storage.
                // createExportParametersFromSelection reads that same object at the next start.
                new ExportSettingsDialog(HistoricalDataManager.this, true,
                        exportSettingsResult, settingsStorage);
                updatePeriodSelection();
            }
        });
    }

    /**
     * Updates the period selection after the export settings dialog; does nothing at the moment.
     */
    private void updatePeriodSelection() {
    }

    /**
     * Stop export.
     */
    private void stop() {
        // When no export is running, Stop does nothing. cancel(true) ends the job, and the
        // resulting DONE state reaches the listener registered in start, which resets the bar to
        // zero.
        ExportJob currentJob = currentExportJobRef.get();
        if (currentJob != null) {
            currentJob.cancel(true);
        }
    }

    /**
     * Starts export job.
     *
     * @param <T> the generic type
     */
    @SuppressWarnings("static-access")
    private <T extends ITimedData> void start() {
        final ExportJob currentJob;

        // Parameters and job are built before any state changes. A failure here leaves the
        // buttons, progress and job reference untouched.
        try {
            ExportDataParameters exportParameters = createExportParametersFromSelection();
            currentJob = new ExportJob(exportParameters);
        } catch (JFException | ParseException e) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    CommonOptionPane.showErrorMessage(
                            null,
                            LocalizationManager.getTextWithArguments("joption.pane.can.not.save.data", e.getMessage())
                    );
                }
            });
            return;
        }

        // The listener reads the job from currentExportJobRef rather than capturing currentJob.
        // Progress values are integer percentages and are written to both the bar and the label. A
        // cancelled job's remaining progress events are ignored.
        currentJob.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                ExportJob exportJob = currentExportJobRef.get();
                if ("progress".equals(evt.getPropertyName())) {
                    if (exportJob != null && !exportJob.isCancelled()) {
                        getProgressBar().setValue((Integer) evt.getNewValue());
                        getLblPercent().setText((Integer) evt.getNewValue() + "%");
                        getLblPercent().repaint();
                    }
                } else if ("state".equals(evt.getPropertyName())
                        && (SwingWorker.StateValue.DONE.equals(evt.getNewValue()))) {
                    // Export finished
                    HistoricalDataManager.this.actionPerformed(
                            new ActionEvent(HistoricalDataManager.this, ActionEvent.ACTION_PERFORMED, ACTION_EXPORT_FINISHED));
                    // After DONE, a cancelled job leaves the bar at 0 percent and a finished one
                    // at 100 percent. The reference is cleared last, so the finish handling still
                    // sees the job.
                    if (exportJob != null && exportJob.isCancelled()) {
                        getProgressBar().setValue(0);
                        getProgressBar().setVisible(true);
                        getLblPercent().setText("0%");
                        getLblPercent().repaint();
                    } else if (exportJob != null && !exportJob.isCancelled()) {
                        getProgressBar().setValue(100);
                        getProgressBar().setVisible(true);
                        getLblPercent().setText("100%");
                        getLblPercent().repaint();
                    }
                    currentExportJobRef.set(null);
                }
            }
        });

        // The job is published before the started command and before its thread starts. The
        // listener and rowsSelected therefore find it from the first event on.
        currentExportJobRef.set(currentJob);

        actionPerformed(new ActionEvent(
                this, ActionEvent.ACTION_PERFORMED, ACTION_EXPORT_STARTED));

        // The job runs on a new thread named HDM_export, so the export work stays off the event
        // thread.
        new Thread(currentJob, "HDM_export").start();
    }

    /**
     * Creates parameters for export job.
     */
    private ExportDataParameters createExportParametersFromSelection()
            throws JFException {

        // Reads the current period, the platform time zone from the global settings storage in
        // GreedContext, and the from, to and interval descriptor of the selected time range item.
        final JForexPeriod jfPeriod = (JForexPeriod) getCmbPeriod().getSelectedItem();

        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        JFTimeZone clientZone = storage.restorePlatformJFTimeZone();
        Long dateFrom = ((TimeIntervalCmbValue) getCmbTimeRange().getSelectedItem()).getCustomFromGMT();
        Long dateTo = ((TimeIntervalCmbValue) getCmbTimeRange().getSelectedItem()).getCustomToGMT();
        final IntervalDescriptorEnum intervalDescriptor = ((TimeIntervalCmbValue) getCmbTimeRange().getSelectedItem()).getIntervalDescriptor();

        // Each unset export setting falls back to a default: a comma delimiter, the CSV format,
        // the user's default directory from FileSystemView, and the pattern "yyyy.MM.dd HH:mm:ss".
        final String delimiter = exportSettingsResult.getDelimiter() == null ? "," : exportSettingsResult.getDelimiter();
        final ExportFormat exportFormat = exportSettingsResult.getExportFormat() == null ? ExportFormat.CSV : exportSettingsResult.getExportFormat();

        // Last used directory or default for current user
        final String outputDirectory = exportSettingsResult.getExportDirectory() == null ?
                FileSystemView.getFileSystemView().getDefaultDirectory().getAbsolutePath()
                : exportSettingsResult.getExportDirectory();

        String dateFormat = exportSettingsResult.getDateFormat() == null ?
                // Default for all exports
                "yyyy.MM.dd HH:mm:ss" : exportSettingsResult.getDateFormat();
        // Date format with milliseconds
        String dateFormatMillisec = dateFormat + ".SSS";

        List<IFeedDescriptor> feedDescriptors = new ArrayList<>();
        List<InstrumentRow> selectedRows = model.getSelectedRows();
        // Produces one descriptor per selected row for ticks, with a null side because ticks carry
        // both prices. For bar types it produces one descriptor per ticked side. For example, a
        // row with ask and bid plus a row with bid only give three bar descriptors, or two tick
        // descriptors.
        for (InstrumentRow row : selectedRows) {
            Instrument instrument = AvailableInstrumentProvider.INSTANCE.getInstrument(
                    row.getInstrument());

            if (DataType.TICKS.equals(jfPeriod.getDataType())) {
                // Ticks are both bid/ask
                IFeedDescriptor feedDescriptor = createFeedDescriptorFromSelection(instrument, null);
                feedDescriptors.add(feedDescriptor);
            } else {
                if (row.getAskSelected()) {
                    IFeedDescriptor feedDescriptor = createFeedDescriptorFromSelection(instrument, OfferSide.ASK);
                    feedDescriptors.add(feedDescriptor);
                }
                if (row.getBidSelected()) {
                    IFeedDescriptor feedDescriptor = createFeedDescriptorFromSelection(instrument, OfferSide.BID);
                    feedDescriptors.add(feedDescriptor);
                }
            }
        }

        ExportDataParameters params = new ExportDataParameters();
        params.setClientZone(clientZone);
        params.setDateFormat(dateFormat);
        params.setDateFormatMillisec(dateFormatMillisec);
        params.setDateFrom(dateFrom);
        params.setDateTo(dateTo);
        params.setDelimiter(delimiter);
        params.setExportFormat(exportFormat);
        params.setFeedDescriptors(feedDescriptors);
        params.setIntervalDescriptor(intervalDescriptor);
        params.setOutputDirectory(outputDirectory);

        // Check hst compatibility (periods)
        if (ExportFormat.HST.equals(params.getExportFormat())) {
            Period period = jfPeriod.getPeriod();
            boolean isValidPeriod = DataType.TIME_PERIOD_AGGREGATION.equals(jfPeriod.getDataType())
                    && (period.compareTo(Period.ONE_MIN) == 0
                    || period.compareTo(Period.FIVE_MINS) == 0
                    || period.compareTo(Period.FIFTEEN_MINS) == 0
                    || period.compareTo(Period.THIRTY_MINS) == 0
                    || period.compareTo(Period.ONE_HOUR) == 0
                    || period.compareTo(Period.FOUR_HOURS) == 0
                    || period.compareTo(Period.DAILY) == 0
                    || period.compareTo(Period.WEEKLY) == 0
                    || period.compareTo(Period.MONTHLY) == 0);
            if (!isValidPeriod) {
                throw new JFException("Incorrect period [" + String.valueOf(period)
                        + "] for HST format! Supported periods "
                        + Arrays.toString(new Period[]{Period.ONE_MIN, Period.FIVE_MINS,
                    Period.FIFTEEN_MINS, Period.THIRTY_MINS, Period.ONE_HOUR,
                    Period.FOUR_HOURS, Period.DAILY, Period.WEEKLY,
                    Period.MONTHLY}));
            }
        }

        return params;
    }

    /**
     * Creates the feed descriptor from the selected period and the chart settings.
     *
     * @param instrument the instrument
     * @param offerSide the offer side
     * @return the feed descriptor, created by parameters selected
     * @throws JFException the jForex exception
     */
    private IFeedDescriptor createFeedDescriptorFromSelection(
            Instrument instrument, OfferSide offerSide)
            throws JFException {

        // The day start zone is read with get, while the other settings use getOrDefault. These
        // values are the same chart settings the main chart uses for each bar type.
        JFTimeZone dayStartZone = (JFTimeZone) ChartSettings.get(ChartSettings.Option.DAYSTART_SHIFT);
        Period savedTickBarsBasePeriod = (Period) ChartSettings.getOrDefault(ChartSettings.Option.TICK_BARS_BASE_PERIOD);
        DataInterpolationDescriptor savedInterpolationDescriptor = (DataInterpolationDescriptor) ChartSettings.getOrDefault(ChartSettings.Option.DATA_INTERPOLATION_DESCRIPTOR);
        Period savedRangeBarsBasePeriod = (Period) ChartSettings.getOrDefault(ChartSettings.Option.RANGE_BARS_BASE_PERIOD);
        Period savedPnFTimeSession = (Period) ChartSettings.getOrDefault(ChartSettings.Option.PNF_TIME_SESSION);
        CalculationMethod savedCalculationMethod = (CalculationMethod) ChartSettings.getOrDefault(ChartSettings.Option.PNF_CALCULATION_METHOD);
        Period savedPnFBasePeriod = (Period) ChartSettings.getOrDefault(ChartSettings.Option.PNF_BASE_PERIOD);
        // Renko, line break and kagi share these settings
        Period savedRenkoNLineBreakKagiTimeSession = (Period) ChartSettings.getOrDefault(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_TIME_SESSION);
        CreationPoint savedCreationPoint = (CreationPoint) ChartSettings.getOrDefault(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_CREATION_POINT);
        Period savedRenkoNLineBreakKagiBasePeriod = (Period) ChartSettings.getOrDefault(ChartSettings.Option.RENKO_NLINE_BREAK_KAGI_BASE_PERIOD);
        Filter savedFilter = (Filter) ChartSettings.getOrDefault(ChartSettings.Option.FILTER);

        // Apply the day start shift to the time sessions that can have an offset
        if (Period.canHaveNonZeroOffset(savedPnFTimeSession)) {
            if (savedPnFTimeSession.getJFTimeZone() != dayStartZone) {
                savedPnFTimeSession = Period.createCustomPeriod(savedPnFTimeSession.getUnit(),
                        savedPnFTimeSession.getNumOfUnits(), dayStartZone);
            }
        }
        // Renko, line break and kagi period check
        if (Period.canHaveNonZeroOffset(savedRenkoNLineBreakKagiTimeSession)) {
            if (savedRenkoNLineBreakKagiTimeSession.getJFTimeZone() != dayStartZone) {
                savedRenkoNLineBreakKagiTimeSession = Period.createCustomPeriod(savedRenkoNLineBreakKagiTimeSession.getUnit(),
                        savedRenkoNLineBreakKagiTimeSession.getNumOfUnits(), dayStartZone);
            }
        }

        // Now select the appropriate descriptor and return it
        final JForexPeriod jfPeriod = (JForexPeriod) getCmbPeriod().getSelectedItem();
        // Kagi, line break and renko share the same session, creation point and base period
        // settings. Point and figure uses its own session, method and base period. Range bars use
        // their base period and interpolation, and tick bars their base period. Ticks use only the
        // instrument and ignore the offer side. Any other data type raises a JFException.
        switch (jfPeriod.getDataType()) {
            case KAGI:
                return new KagiFeedDescriptor(instrument, offerSide, jfPeriod.getPriceRange(),
                        savedRenkoNLineBreakKagiTimeSession, savedCreationPoint, savedRenkoNLineBreakKagiBasePeriod);

            case LINE_BREAK:
                return new LineBreakFeedDescriptor(instrument, offerSide,
                        savedRenkoNLineBreakKagiTimeSession, savedCreationPoint,
                        jfPeriod.getLineBreakLookback(), savedRenkoNLineBreakKagiBasePeriod);

            case POINT_AND_FIGURE:
                return new PointAndFigureFeedDescriptor(instrument, jfPeriod.getPriceRange(), jfPeriod.getReversalAmount(),
                        offerSide, savedPnFTimeSession, savedCalculationMethod, savedPnFBasePeriod);

            case PRICE_RANGE_AGGREGATION:
                return new RangeBarFeedDescriptor(instrument, jfPeriod.getPriceRange(), offerSide, savedRangeBarsBasePeriod,
                        savedInterpolationDescriptor);

            case RENKO:
                return new RenkoFeedDescriptor(instrument, jfPeriod.getPriceRange(), offerSide,
                        savedRenkoNLineBreakKagiTimeSession, savedCreationPoint, savedRenkoNLineBreakKagiBasePeriod,
                        jfPeriod.getRenkoType());

            case TICK_BAR:
                return new TickBarFeedDescriptor(instrument, jfPeriod.getTickBarSize(), offerSide, savedTickBarsBasePeriod);

            case TIME_PERIOD_AGGREGATION:
                Period period = jfPeriod.getPeriod();
                // Time-based bars are also moved to the day start zone. For example, a DAILY
                // period whose zone differs becomes a custom DAILY period with one unit in
                // dayStartZone.
                if (Period.canHaveNonZeroOffset(jfPeriod.getPeriod())) {
                    if (dayStartZone != jfPeriod.getPeriod().getJFTimeZone()) {
                        period = Period.createCustomPeriod(period.getUnit(), period.getNumOfUnits(), dayStartZone);
                    }
                }
                return new TimePeriodAggregationFeedDescriptor(instrument, period, offerSide, savedFilter);

            case TICKS:
                return new TicksFeedDescriptor(instrument);
            default:
                throw new JFException("Unsupported data type! ["
                        + jfPeriod.getDataType() + "]");
        }
    }

    /**
     * Show period calculation settings.
     */
    private void showPeriodSettings() {
        showPeriodPreferences("custom.calculation.settings");
    }

    /**
     * Time interval cmb changed.
     *
     * @param source the source
     */
    private void timeIntervalChanged(Object source) {
        if (source instanceof CommonComboBox) {
            final TimeIntervalCmbValue cmbValue = (TimeIntervalCmbValue)
                    ((CommonComboBox<?>) source).getSelectedItem();
            // Choosing the custom entry opens a date range dialog, seeded with the item's current
            // range when both ends are set. Any other entry is simply recorded as the last valid
            // selection.
            if (IntervalDescriptorEnum.CUSTOM.equals(cmbValue.getIntervalDescriptor())) {
                TimeInterval lastInterval = null;
                if (cmbValue.getCustomFromGMT() != null && cmbValue.getCustomToGMT() != null) {
                    lastInterval = new TimeInterval(
                            cmbValue.getCustomFromGMT(), cmbValue.getCustomToGMT());
                }
                final TimeInterval lastCustomInterval = lastInterval;
                // Show custom date range dialog box
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        CustomTimeRangeDialog dialog = new CustomTimeRangeDialog(
                                HistoricalDataManager.this, true,
                                getDateCmbDescriptorEnumFromSelection(), lastCustomInterval);
                        final TimeInterval customInterval = dialog.showDialog();
                        // On cancel, the combo reverts to the last recorded value only when the
                        // custom item had no range before. An item that already had a range stays
                        // selected with its old dates.
                        if (customInterval == null) {
                            // User cancelled - reselect the previous value if
                            // there was no custom interval before
                            if (lastCustomInterval == null) {
                                ((CommonComboBox<?>) source).setSelectedItem(
                                        lastSelectedTimeRangeValue.get());
                            }
                        } else { // User confirmed
                            // The combo item itself is updated in place, so its renderer shows the
                            // new from and to dates after the repaint below.
                            cmbValue.setCustomFromLocalTMZ(customInterval.getStart());
                            cmbValue.setCustomToLocalTMZ(customInterval.getEnd());
                            lastSelectedTimeRangeValue.set(cmbValue);
                        }
                        getCmbTimeRange().repaint();
                    }
                });
            } else { // Not a custom interval
                // The AtomicReference lets this last value be read outside the event thread, and
                // the cancel path above uses it to revert.
                lastSelectedTimeRangeValue.set(cmbValue);
            }
        }
    }

    /**
     * Gets the date cmb descriptor enum from selection.
     *
     * @return the date cmb descriptor enum from selection
     */
    private DateCmbDescriptorEnum getDateCmbDescriptorEnumFromSelection() {
        // Derives the date display and picker mode from the selected period's data type and time
        // unit. Periods without a Period object pass a null unit.
        JForexPeriod period = (JForexPeriod) getCmbPeriod().getSelectedItem();
        DateCmbDescriptorEnum cmbDescriptorEnum = DateCmbDescriptorEnum.byDataTypeAndUnit(
                period.getDataType(), period.getPeriod() == null ? null : period.getPeriod().getUnit());
        return cmbDescriptorEnum;
    }

    /**
     * Group item changed event.
     *
     * @param source the source
     */
    private void changeInstrumentSet(Object source) {
        // Runs for both the instrument type and countries combos. The model switches to the
        // selected group, and the current search text is re-applied so the country filter reads
        // the new selections.
        if (source instanceof CommonComboBox) {
            final InstrumentGroupItem selectedItem = (InstrumentGroupItem) getCmbInstrumentType().getSelectedItem();
            final IInstrumentGroup group = selectedItem.getGroup();
            model.setCurrentInstrumentGroup(group);
            filter(getQuickSearchFilterField().getText());

            SwingUtilities.invokeLater(new Runnable() {
                @Override
                /**
                 * Update combo country - for CFD stocks only
                 */
                public void run() {
                    // The countries combo is shown and enabled only for a CFD stocks group. The
                    // country filter ignores it for every other group.
                    boolean isCfdStocks = group.isCfdStocks();
                    getCmbCountries().setEnabled(isCfdStocks);
                    getCmbCountries().setVisible(isCfdStocks);
                }
            });
        }
    }

    /**
     * Fill period combobox with the chart periods from the settings storage.
     *
     * @param periodsComboBox the periods combo box
     * @return default period
     */
    @SuppressWarnings("static-access")
    private JForexPeriod fillWithJForexPeriods(JComboBox<JForexPeriod> periodsComboBox) {

        // Remembers the current selection before the combo is emptied. removeAllItems fires action
        // events with an empty combo, which periodChanged ignores through its item count guard.
        JForexPeriod previousSelection = (JForexPeriod) periodsComboBox.getSelectedItem();

        periodsComboBox.removeAllItems();
        List<JForexPeriod> jfPeriods = ((ClientSettingsStorage) GreedContext.get("settingsStorage")).restoreChartPeriods();

        // Search saved period
        JForexPeriod foundedPeriod = null;
        // The matching period is searched before sorting and ignores time zone. A saved period
        // therefore survives a day start shift change.
        if (previousSelection != null) {
            for (JForexPeriod candidate : jfPeriods) {
                if (jfPeriodEqualsWitoutTimeZone(candidate, previousSelection)) {
                    foundedPeriod = candidate;
                    break;
                }
            }
        }

        jfPeriods = ((ClientSettingsStorage) GreedContext.get("settingsStorage")).sortChartPeriods(jfPeriods);

        JForexPeriod defaultPeriod = null;
        for (JForexPeriod jfPeriod : jfPeriods) {

            // Tick entries are forced to the TICK period on the objects returned by the storage.
            // Time-based entries with a TICK period are left out of the combo.
            if (DataType.TICKS.equals(jfPeriod.getDataType())) {
                // Ticks always use the TICK period
                jfPeriod.setPeriod(Period.TICK);
            }
            if (jfPeriod.getDataType() == DataType.TIME_PERIOD_AGGREGATION
                    && jfPeriod.getPeriod() == Period.TICK) {
                // TIME_PERIOD_AGGREGATION with TICK should be excluded
                continue;
            }

            // Default selection - either first or 1min period
            if (defaultPeriod == null) {
                defaultPeriod = jfPeriod;
            } else if (jfPeriod.getDataType() == DataType.TIME_PERIOD_AGGREGATION
                    && Period.ONE_MIN.equals(jfPeriod.getPeriod())) {
                defaultPeriod = jfPeriod;
            }
            periodsComboBox.addItem(jfPeriod);

        }
        // The trailing null entry is rendered as "add more", and periodChanged treats selecting it
        // as a request to edit the periods.
        periodsComboBox.addItem(null);
        // If no match is found, the combo keeps the first added item, because adding to an empty
        // combo model selects it. getCmbPeriod then selects the default on the first fill.
        if (foundedPeriod != null) {
            // Just restore previous selection
            periodsComboBox.setSelectedItem(foundedPeriod);
        }
        return defaultPeriod;
    }

    /**
     * Jf period equals witout time zone.
     *
     * @param first the first
     * @param second the second
     * @return true, if successful
     */
    private boolean jfPeriodEqualsWitoutTimeZone(JForexPeriod first, JForexPeriod second) {
        // Two periods count as equal when they have the same class and data type, the same period
        // unit and unit count regardless of time zone, and equal price range, reversal amount,
        // tick bar size and line break lookback. For example, DAILY in two different zones
        // compares equal.
        if (first == second) {
            return true;
        }
        if (first == null && second != null) {
            return false;
        }
        if (first != null && second == null) {
            return false;
        }
        if (second.getClass() != first.getClass()) {
            return false;
        }
        if (first.getDataType() != second.getDataType()) {
            return false;
        }
        // A missing Period on either side matches only a missing Period on the other. Units are
        // compared by reference, and the count is checked only when both units are present.
        if (first.getPeriod() == null) {
            if (second.getPeriod() != null) {
                return false;
            }
        } else {
            if (second.getPeriod() == null) {
                if (first.getPeriod() != null) {
                    return false;
                }
            } else if (first.getPeriod().getUnit() == null) {
                if (second.getPeriod().getUnit() != null) {
                    return false;
                }
            } else if (second.getPeriod().getUnit() == null) {
                if (first.getPeriod().getUnit() != null) {
                    return false;
                }
            } else if (first.getPeriod().getUnit() != second.getPeriod().getUnit()
                    || first.getPeriod().getNumOfUnits() != second.getPeriod().getNumOfUnits()) {
                return false;
            }
        }

        // Each optional parameter must be null on both sides or equal by equals.
        if (first.getPriceRange() == null) {
            if (second.getPriceRange() != null) {
                return false;
            }
        } else if (!first.getPriceRange().equals(second.getPriceRange())) {
            return false;
        }
        if (first.getReversalAmount() == null) {
            if (second.getReversalAmount() != null) {
                return false;
            }
        } else if (!first.getReversalAmount().equals(second.getReversalAmount())) {
            return false;
        }
        if (first.getTickBarSize() == null) {
            if (second.getTickBarSize() != null) {
                return false;
            }
        } else if (!first.getTickBarSize().equals(second.getTickBarSize())) {
            return false;
        }
        if (first.getLineBreakLookback() == null) {
            if (second.getLineBreakLookback() != null) {
                return false;
            }
        } else if (!first.getLineBreakLookback().equals(second.getLineBreakLookback())) {
            return false;
        }
        return true;
    }

    /**
     * Gets the btn start.
     *
     * @return the btn start
     */
    private CommonButton getBtnStart() {
        if (btnStart == null) {
            // Start is 100 pixels wide at its natural height. It stays disabled until the model
            // reports selected rows.
            btnStart = new CommonButton("button.start",
                    CommonButton.ButtonType.GREEN);
            btnStart.setPreferredSize(new Dimension(
                    100, btnStart.getPreferredSize().height));
            btnStart.setMinimumSize(new Dimension(
                    100, btnStart.getPreferredSize().height));
            btnStart.setMaximumSize(new Dimension(
                    100, btnStart.getPreferredSize().height));
            btnStart.setActionCommand(ACTION_BUTTON_START);
            btnStart.addActionListener(this);
            btnStart.setEnabled(false);
        }
        return btnStart;
    }

    /**
     * Gets the btn stop.
     *
     * @return the btn stop
     */
    private CommonButton getBtnStop() {
        if (btnStop == null) {
            btnStop = new CommonButton("button.stop",
                    CommonButton.ButtonType.RED);
            // Copies btnStart's height, so getBtnStart must have been called first, as buildGui
            // does.
            btnStop.setPreferredSize(new Dimension(100, btnStart.getPreferredSize().height));
            btnStop.setMinimumSize(new Dimension(100, btnStart.getPreferredSize().height));
            btnStop.setMaximumSize(new Dimension(100, btnStart.getPreferredSize().height));
            btnStop.setActionCommand(ACTION_BUTTON_STOP);
            btnStop.addActionListener(this);
            btnStop.setEnabled(false);
        }
        return btnStop;
    }

    /**
     * Gets the btn export settings.
     *
     * @return the btn export settings
     */
    private CommonButton getBtnExportSettings() {
        if (btnExportSettings == null) {
            btnExportSettings = new CommonButton(
                    "hdm.dialog.export.settings",
                    CommonButton.ButtonType.BLUE);
            btnExportSettings.setPreferredSize(new Dimension(125, btnStart.getPreferredSize().height));
            btnExportSettings.setMinimumSize(new Dimension(125, btnStart.getPreferredSize().height));
            btnExportSettings.setMaximumSize(new Dimension(125, btnStart.getPreferredSize().height));
            btnExportSettings.setActionCommand(ACTION_BUTTON_EXPORT_SETTINGS);
            btnExportSettings.addActionListener(this);
        }
        return btnExportSettings;
    }

    /**
     * Gets the lbl percent.
     *
     * @return the lbl percent
     */
    private CommonLabel getLblPercent() {
        if (lblPercent == null) {
            lblPercent = new CommonLabel("0%");
            lblPercent.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return lblPercent;
    }

    /**
     * Gets the progress bar.
     *
     * @return the progress bar
     */
    private SimpleProgressBar getProgressBar() {
        if (progressBar == null) {
            // The 0 to 100 range matches the percentage progress values the export job reports.
            progressBar = new SimpleProgressBar(0, 100);
            progressBar.setValue(0);
            progressBar.setVisible(true);
            progressBar.setPreferredSize(new Dimension(40, 4));
            progressBar.setMaximumSize(new Dimension(40, 4));
            progressBar.setMinimumSize(new Dimension(40, 4));


        }
        return progressBar;
    }

    /**
     * Creates the period settings button
     *
     * @return the period settings button
     */
    private Component getPeriodSettingsButton() {
        // The toolbar button opens the period calculation settings sub-tab through
        // showPeriodPreferences.
        if (btnPeriodSettings == null) {
            btnPeriodSettings = new CommonToolbarButton();
            btnPeriodSettings.setResizableIcon("settings.png", false);
            btnPeriodSettings.setToolTipKey("custom.calculation.settings");
            btnPeriodSettings.setActionCommand(ACTION_PERIOD_SETTINGS_INVOKED);
            btnPeriodSettings.addActionListener(this);
            btnPeriodSettings.setVerticalAlignment(SwingConstants.CENTER);
        }
        return btnPeriodSettings;
    }

    /**
     * Gets the cmb period.
     *
     * @return the cmb period
     */
    private CommonComboBox<JForexPeriod> getCmbPeriod() {
        if (cmbPeriod == null) {
            cmbPeriod = new CommonComboBox<>();
            // The action listener is attached only after the first fill and the default selection.
            // The initial population therefore does not run periodChanged.
            JForexPeriod defaultPeriod = fillWithJForexPeriods(cmbPeriod);
            cmbPeriod.setSelectedItem(defaultPeriod);
            lastSelectedPeriod = defaultPeriod;
            cmbPeriod.setActionCommand(ACTION_PERIOD_CHANGED);
            cmbPeriod.addActionListener(this);
            cmbPeriod.setRenderer(new CommonComboboxCellRenderer<JForexPeriod>() {
                @Override
                public Component getListCellRendererComponent(
                        JList<? extends JForexPeriod> list, JForexPeriod value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    String text = null;
                    // The null entry has no period to localize, so it shows the "add more" text
                    // instead.
                    if (value != null) {
                        text = ChartsLocalizator.localize(value);
                    } else {
                        text = LocalizationManager.getText("custom.period.add.more");
                    }
                    ((JLabel) comp).setText(text);
                    return comp;
                }
            });
            setComponentSize(107, cmbPeriod);
            // Subscribed here, on first creation, so later chart period edits refill this combo.
            // dispose removes the subscription.
            ChartSettings.subscribePeriodChangeListener(periodChangeListener);
        }
        return cmbPeriod;
    }

    /**
     * Gets the cmb time range.
     *
     * @return the cmb time range
     */
    private CommonComboBox<TimeIntervalCmbValue> getCmbTimeRange() {
        if (cmbTimeRange == null) {
            // Build the sorted values of the interval selector
            final List<TimeIntervalCmbValue> cmbValues = new ArrayList<>();
            // Builds one item per interval descriptor. The custom item starts with a range
            // covering today and the seven daily candles before it.
            for (IntervalDescriptorEnum intervalDescriptor : IntervalDescriptorEnum.values()) {
                TimeIntervalCmbValue cmbValue = new TimeIntervalCmbValue(intervalDescriptor);
                if (IntervalDescriptorEnum.CUSTOM.equals(intervalDescriptor)) {
                    // For example, at 15:00, from is today's candle start, to is one millisecond
                    // before tomorrow's candle start, and from is then moved back seven daily
                    // candles.
                    long from = DataCacheUtils.getCandleStartFast(Period.DAILY, System.currentTimeMillis());
                    long to = DataCacheUtils.getNextCandleStartFast(Period.DAILY, from) - 1;
                    from = DataCacheUtils.getTimeForNCandlesBackFast(Period.DAILY, from, 7);
                    cmbValue.setCustomFromLocalTMZ(from);
                    cmbValue.setCustomToLocalTMZ(to);
                }
                cmbValues.add(cmbValue);
            }
            // After sorting, the first item is selected and is stored as the last valid selection
            // before the action listener is attached.
            Collections.sort(cmbValues);
            cmbTimeRange = new CommonComboBox<>(cmbValues.toArray(new TimeIntervalCmbValue[cmbValues.size()]));
            cmbTimeRange.setActionCommand(ACTION_TIME_INTERVAL_CHANGED);
            setComponentSize(220, cmbTimeRange);

            lastSelectedTimeRangeValue.set((TimeIntervalCmbValue) cmbTimeRange.getSelectedItem());

            cmbTimeRange.addActionListener(this);
            cmbTimeRange.setRenderer(new CommonComboboxCellRenderer<TimeIntervalCmbValue>() {
                @Override
                public Component getListCellRendererComponent(
                        JList<? extends TimeIntervalCmbValue> list,
                        TimeIntervalCmbValue value, int index, boolean isSelected,
                        boolean cellHasFocus) {
                    // The selected custom item shows its GMT from and to dates in the pattern of
                    // the current period's descriptor. While the popup is open, the list shows the
                    // item's own text instead.
                    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    if (value != null
                            && IntervalDescriptorEnum.CUSTOM.equals(value.getIntervalDescriptor())
                            // Skip the custom date format display for the popup list
                            && !popupMenuVisible) {
                        // Display custom from - to dates
                        DateCmbDescriptorEnum dateCmbDescriptor = getDateCmbDescriptorEnumFromSelection();
                        String datePattern = dateCmbDescriptor.getDefaultPattern();
                        // do not use locale to avoid different calendars
                        SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
                        // Common GMT time zone for HDM
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                        Long dateFrom = value.getCustomFromGMT();
                        Long dateTo = value.getCustomToGMT();
                        setText(formatter.format(new Date(dateFrom)) + " - " + formatter.format(new Date(dateTo)));
                    }
                    return this;
                }
            });

            cmbTimeRange.addPopupMenuListener(new PopupMenuListener() {
                @Override
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    // The flag is written under the frame's monitor and read by the renderer to
                    // choose between the date range and the plain entry text.
                    synchronized (HistoricalDataManager.this) {
                        popupMenuVisible = true;
                    }
                }

                @Override
                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                    synchronized (HistoricalDataManager.this) {
                        popupMenuVisible = false;
                    }
                }

                @Override
                public void popupMenuCanceled(PopupMenuEvent e) {

                }
            });
        }
        return cmbTimeRange;
    }

    /**
     * Gets the cmb instrument type.
     *
     * @return the cmb instrument type
     */
    private CommonComboBox<InstrumentGroupItem> getCmbInstrumentType() {
        if (cmbInstrumentType == null) {
            // The model holds the sorted, distinct groups of the supported instruments. The first
            // group becomes the initial selection that buildTable uses.
            Vector<InstrumentGroupItem> availableInstrumentGroups = getInstrumentGroupItems();
            cmbInstrumentType = new CommonComboBox<>();
            cmbInstrumentType.setModel(new DefaultComboBoxModel<>(availableInstrumentGroups));
            cmbInstrumentType.setActionCommand(ACTION_INSTRUMENT_GROUP_CHANGED);
            cmbInstrumentType.addActionListener(this);
            setComponentSize(120, cmbInstrumentType);
        }
        return cmbInstrumentType;
    }

    /**
     * Filter by CFD stock country
     *
     * @return the cmb countries
     */
    private CommonComboBox<CountryItem> getCmbCountries() {
        if (cmbCountries == null) {
            cmbCountries = new CommonComboBox<>();
            Vector<InstrumentGroupItem> availableInstrumentGroups = getInstrumentGroupItems();
            List<String> countries = new ArrayList<>();
            // Countries come from the first CFD stocks group only. The loop breaks after it, and
            // the distinct non-null countries are sorted.
            for (InstrumentGroupItem item : availableInstrumentGroups) {
                if (!item.getGroup().isCfdStocks()) {
                    continue;
                }
                Set<IFinancialInstrument> instruments = item.getGroup().getInstruments();
                for (IFinancialInstrument instrument : instruments) {
                    String country = instrument.getCountry();
                    if (country != null && !countries.contains(country)) {
                        countries.add(country);
                    }
                }
                // Only the first CFD stocks group is used
                break;
            }
            Collections.sort(countries);

            for (String country : countries) {
                // The icon name and localization key are built from the country value. For
                // example, "FR" gives "flags/menu_flag_fr.png" and the key
                // "instrument.country.FR", which the renderer lowercases before lookup.
                String iconName = "flags/menu_flag_" + country.toLowerCase() + ".png";
                Icon icon = ImageFactory.getResizedIcon(
                        iconName, ImageFactory.ImageType.STATIC,
                        null, ImageFactory.PREV_DEFAULT_IMAGE_RATIO);

                String countryKey = INSTRUMENT_COUNTRY_KEY_PREFIX + country;

                CountryItem item = new CountryItem();
                item.countryKey = countryKey;
                item.icon = icon;
                item.countryName = country;

                cmbCountries.addItem(item);
            }
            cmbCountries.setRenderer(new CommonComboboxCellRenderer<CountryItem>() {
                @Override
                public Component getListCellRendererComponent(
                        JList<? extends CountryItem> list, CountryItem value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    String text = null;
                    if (value != null) {
                        text = LocalizationManager.getText(value.countryKey.toLowerCase());
                    }
                    ((JLabel) comp).setText(text);
                    ((JLabel) comp).setIcon(value != null ? value.icon : null);
                    return comp;
                }
            });

            setComponentSize(140, cmbCountries);
            // Uses the instrument group command, so picking a country re-applies the table filter
            // through changeInstrumentSet.
            cmbCountries.setActionCommand(ACTION_INSTRUMENT_GROUP_CHANGED);
            cmbCountries.addActionListener(this);
            // Initially invisible until Cfd Stocks instrument group selected
            cmbCountries.setVisible(false);
        }
        return cmbCountries;
    }

    /**
     * Gets the lbl instrument type.
     *
     * @return the lbl instrument type
     */
    private JLocalizableLabel getLblInstrumentType() {
        if (lblInstrumentType == null) {
            lblInstrumentType = new JLocalizableLabel("hdm.instrument.type");
        }
        return lblInstrumentType;
    }

    /**
     * Gets the lbl time range.
     *
     * @return the lbl time range
     */
    private JLocalizableLabel getLblTimeRange() {
        if (lblTimeRange == null) {
            lblTimeRange = new JLocalizableLabel("hdm.time.range");
        }
        return lblTimeRange;
    }

    /**
     * Gets the lbl period.
     *
     * @return the lbl period
     */
    private JLocalizableLabel getLblPeriod() {
        if (lblPeriod == null) {
            lblPeriod = new JLocalizableLabel("label.period");
        }
        return lblPeriod;
    }

    /**
     * Gets the quick search filter field.
     *
     * @return the quick search filter field
     */
    private CleanableTextField getQuickSearchFilterField() {
        if (quickSearchFilterField == null) {
            // The border is rebuilt from state: a focused or normal line colour, the filter icon,
            // and on the right a clear icon in its normal, hover or pressed form. The clear icon
            // appears only while the cross is enabled and the text is not empty.
            quickSearchFilterField = new CleanableTextField() {
                @Override
                protected void build() {
                    setCustomBorderCreator(new IBorderCreator() {
                        public Border createBorder() {
                            Border border;
                            if (isFocusOwner()) {
                                border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
                                border = BorderFactory.createCompoundBorder(
                                        BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor())), border);
                            } else {
                                border = BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderLineColor()));
                            }
                            border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));
                            if (isShowCross() && !(getText() == null || getText().isEmpty())) {
                                if (mouseOnCross) {
                                    if (pressedOnCross) {
                                        border = BorderFactory.createCompoundBorder(border, new IconBorder(
                                                CommonUIConstants.CLEAN_ICON, IconBorder.Position.RIGHT,
                                                UIManager.getColor(getLafPropertyBackground())));
                                    } else {
                                        border = BorderFactory.createCompoundBorder(border, new IconBorder(
                                                CommonUIConstants.CLEAN_HOVER_ICON, IconBorder.Position.RIGHT,
                                                UIManager.getColor(getLafPropertyBackground())));
                                    }
                                } else {
                                    border = BorderFactory.createCompoundBorder(border, new IconBorder(
                                            CommonUIConstants.CLEAN_ICON, IconBorder.Position.RIGHT,
                                            null));
                                }
                            }
                            return border;
                        }
                    });
                }
            };

            // Every insertion or removal re-applies the table filter with the whole current text.
            // Attribute changes leave it alone.
            quickSearchFilterField.getDocument().addDocumentListener(new DocumentListener() {

                public void removeUpdate(DocumentEvent e) {
                    filter(quickSearchFilterField.getText());
                }

                public void insertUpdate(DocumentEvent e) {
                    filter(quickSearchFilterField.getText());
                }

                public void changedUpdate(DocumentEvent e) {
                    // Attribute changes do not affect the filter
                }
            });

            setComponentSize(107, quickSearchFilterField);
        }
        return quickSearchFilterField;
    }

    /**
     * Filter
     *
     * @param filterText the filtertext
     */
    private void filter(final String filterText) {
        // Rows pass when their instrument's name or description contains the search text, and, for
        // a CFD stocks group, when the instrument's country matches the selected one. Both text
        // tests are case-insensitive.
        if (table.getRowSorter() != null) {
            // Quick search for name
            RowFilter<DefaultTableModel, Object> quickSearchRowFilter = new RowFilter<DefaultTableModel, Object>() {
                @Override
                public boolean include(RowFilter.Entry<? extends DefaultTableModel, ? extends Object> entry) {
                    String text = filterText;
                    text = text.toLowerCase();
                    boolean result;
                    if (text == null || text.isEmpty()) {
                        result = true;
                    } else {
                        // Second model column is name
                        String shortName = entry.getStringValue(1);
                        shortName = shortName.toLowerCase();
                        result = shortName.contains(text);
                    }
                    return result;
                }
            };

            // Quick search for instrument description
            RowFilter<DefaultTableModel, Object> descriptionRowFilter = new RowFilter<DefaultTableModel, Object>() {
                @Override
                public boolean include(RowFilter.Entry<? extends DefaultTableModel, ? extends Object> entry) {
                    Object value = entry.getValue(1);
                    if (value instanceof IFinancialInstrument) {
                        boolean result = true;
                        String text = filterText;
                        text = text.toLowerCase();
                        if (text == null || text.isEmpty()) {
                            result = true;
                        } else {
                            // An instrument with no description, or an empty one, passes this
                            // filter, so it passes the OR for any search text. Values in column 1
                            // that are not instruments fail it.
                            String description = ((IFinancialInstrument) value).getDescription();
                            if (description != null) {
                                description = description.toLowerCase();
                                if (!description.isEmpty()) {
                                    result = description.contains(text);
                                }
                            }
                        }
                        return result;
                    }
                    return false;
                }
            };

            // CFD Stocks filter - Show only stocks for the selected country!
            RowFilter<DefaultTableModel, Object> countryRowFilter = new RowFilter<DefaultTableModel, Object>() {
                @Override
                public boolean include(RowFilter.Entry<? extends DefaultTableModel, ? extends Object> entry) {

                    InstrumentGroupItem selectedItem = (InstrumentGroupItem) getCmbInstrumentType().getSelectedItem();
                    // Outside CFD stocks every row passes. Inside, the selected country is
                    // compared case-insensitively with the instrument's country.
                    if (selectedItem.getGroup().isCfdStocks()) {
                        CountryItem countryItem = (CountryItem) getCmbCountries().getSelectedItem();

                        Object value = entry.getValue(1);
                        if (value instanceof IFinancialInstrument) {
                            return countryItem.countryName.equalsIgnoreCase(
                                    ((IFinancialInstrument) value).getCountry());
                        }
                    }
                    return true;
                }
            };

            List<RowFilter<DefaultTableModel, Object>> orFilters = new ArrayList<>();
            orFilters.add(quickSearchRowFilter);
            orFilters.add(descriptionRowFilter);
            RowFilter<DefaultTableModel, Object> byNameFilter = RowFilter.orFilter(orFilters);

            List<RowFilter<DefaultTableModel, Object>> filters = new ArrayList<>();
            filters.add(byNameFilter);
            filters.add(countryRowFilter);
            RowFilter<DefaultTableModel, Object> totalFilter = RowFilter.andFilter(filters);

            ((TableRowSorter<InstrumentTableModel>) table.getRowSorter()).setRowFilter(totalFilter);

            // The lowercased text is also given to the model, so the matching part of each row can
            // be highlighted.
            model.setHighlightPattern(filterText.toLowerCase());
        }
    }

    /**
     * Switch normal/full screen mode.
     */
    @Override
    public void toggleFullScreen() {
        // Open popups are closed first so they do not float over the resized window. A null
        // nonFullScreenBounds means the frame is currently in normal mode.
        GuiUtils.closeAllPopups();
        if (this.nonFullScreenBounds == null) {
            GraphicsEnvironment localEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            /*
             * search for the screen device that contains the center of the
             * window to determine the current display device
             */
            for (int i = 0; i < localEnvironment.getScreenDevices().length; i++) {
                // Full screen uses the screen that contains the window's centre. For example, a
                // 1000 pixel wide window at x equal to 1800 has its centre at 2300, on a second
                // screen to the right.
                if (localEnvironment.getScreenDevices()[i]
                        .getDefaultConfiguration()
                        .getBounds()
                        .contains(
                                getLocation().x + getWidth() / 2,
                                getLocation().y + getHeight() / 2)) {
                    this.nonFullScreenBounds = this.getBounds();
                    // setUndecorated is allowed only on a non-displayable frame, so the frame is
                    // disposed through super.dispose, which keeps the period listener, then made
                    // undecorated and shown again.
                    super.dispose();
                    this.setUndecorated(true);
                    super.setVisible(true);
                    this.setBounds(localEnvironment
                            .getScreenDevices()[i]
                            .getDefaultConfiguration()
                            .getBounds());
                    break;
                }
            }
            // If no screen contains the centre, the default screen is used.
            if (this.nonFullScreenBounds == null) {
                this.nonFullScreenBounds = this.getBounds();
                super.dispose();
                this.setUndecorated(true);
                super.setVisible(true);
                this.setBounds(localEnvironment
                        .getDefaultScreenDevice()
                        .getDefaultConfiguration()
                        .getBounds());
            }
            // A running animation is not restarted, so repeated toggles cannot stack slides.
            if (animatePanel.isRunning()) {
                return;
            }
            // The exit hint is centred horizontally and slides from 30 pixels above the top edge
            // to 27 pixels below it. For example, a 1920 pixel wide frame and a 250 pixel panel
            // give x equal to 835.
            Rectangle from = new Rectangle(
                    (this.getWidth() - fullScreenText.getWidth()) / 2,
                    -30,
                    fullScreenText.getWidth(),
                    fullScreenText.getHeight());
            Rectangle to = new Rectangle(
                    (this.getWidth() - fullScreenText.getWidth()) / 2,
                    27,
                    fullScreenText.getWidth(),
                    fullScreenText.getHeight());
            animatePanel.setFrom(from);
            animatePanel.setTo(to);
            animatePanel.show(true);
        } else {
            super.dispose();
            // Leaving full screen restores the stored normal location and size if the state is
            // flagged maximized, and otherwise the bounds saved on entry. Clearing
            // nonFullScreenBounds marks normal mode again.
            this.setBounds((getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH
                    ? new Rectangle(this.normalLocation, this.getNormalSize()) : this.nonFullScreenBounds);
            this.setUndecorated(false);
            super.setVisible(true);
            this.nonFullScreenBounds = null;
        }
    }

    /**
     * Creates the text panel shown in full screen mode and its animation.
     */
    protected void createFullScreenComponents() {

        // Builds a 250 by 50 rounded panel whose label names the key stroke that leaves full
        // screen. It sits hidden in the layered pane's drag layer, above the content, until
        // toggleFullScreen animates it in.
        fullScreenText = new CommonRoundPanel(
                15
        );
        fullScreenText.setAllSizes(new Dimension(250, 50));
        fullScreenText.setLayout(new BoxLayout(fullScreenText, BoxLayout.X_AXIS));
        fullScreenText.setLafPropertyBackground(
                "CommonButton.blueBG");
        fullScreenText.setLafPropertyForeground(
                "CommonBorder.lineColor");

        JLocalizableLabel fullScreenLabel = new JLocalizableLabel(
                "label.exit.full.screen.param");
        fullScreenLabel.setTextParams(new Object[]{FullScreenActionProvider.provideFullScreenAction().getReadableValue()});
        fullScreenLabel.setText("label.exit.full.screen.param");
        fullScreenLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
        fullScreenLabel.setLafPropertyForeground(
                "CommonMenu.selectionForeground");
        fullScreenLabel.setOpaque(false);
        fullScreenLabel.setFocusable(false);
        fullScreenLabel.setLafPropertyFont("CommonLabel.font");
        fullScreenText.add(Box.createHorizontalGlue());
        fullScreenText.add(fullScreenLabel);
        fullScreenText.add(Box.createHorizontalGlue());
        fullScreenText.doLayout();

        fullScreenText.setVisible(false);
        getLayeredPane().add(fullScreenText, JLayeredPane.DRAG_LAYER);
        animatePanel = new AnimatePanel(fullScreenText);
    }

    /* (non-Javadoc)
     * @see com.dalralix.ui.components.IFullScreenable#isFullScreened()
     */
    public boolean isFullScreened() {
        // A non-null nonFullScreenBounds is the only full screen marker.
        return nonFullScreenBounds != null;
    }

    /* (non-Javadoc)
     * @see com.dalralix.ui.components.IFullScreenable#setFullScreenedSilently(boolean)
     */
    public void setFullScreenedSilently(boolean fullscreened) {
        // Save full screen state
        if (fullscreened) {
            // Sets only the state, without moving or redecorating the window. When entering, the
            // stored normal location and size become the bounds to return to.
            this.nonFullScreenBounds = new Rectangle(getNormalLocation(), getNormalSize());
        } else {
            this.nonFullScreenBounds = null;
        }
    }
}

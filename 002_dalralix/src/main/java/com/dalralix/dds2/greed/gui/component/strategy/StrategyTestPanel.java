/*
 * Runs historical tests of a strategy chosen from the strategies panel, and for optimization a
 * queue of tests that differ only in parameter values. build creates the controls and must run
 * before the other methods; selectStrategy and set call it when it has not run yet. startTest
 * checks the settings, loads and configures the strategy and starts a tester runner whose
 * callbacks come back to the event thread. testFinished then either publishes a report for a
 * single test, or adds a table row and starts the next queued pass. The busy flag, the buttons and
 * a set of strategy ids shared by all panels follow each test's start and end.
 */
package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.api.ICurrency;
import com.dalralix.api.IOrder;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.persistence.StrategyTestBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.servicesources.StrategyReportAction;
import com.dalralix.dds2.greed.actions.servicesources.StrategyTesterAction;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.params.Variable;
import com.dalralix.dds2.greed.agent.strategy.tester.ExecutionControl;
import com.dalralix.dds2.greed.agent.strategy.tester.StrategyTesterRunner;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterAccount;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterReport;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.hdm.HDMDateParser;
import com.dalralix.dds2.greed.gui.component.hdm.IntervalDescriptorEnum;
import com.dalralix.dds2.greed.gui.component.strategy.optimizer.ParameterOptimizationData;
import com.dalralix.dds2.greed.gui.component.strategy.optimizer.ParametersOptimizationDialog;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceTreeController;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The historical tester of one strategy: which strategy, instruments, time range and account, the
 * start, pause and stop of a test, its progress and, after it, its report. An optimization runs
 * the test once per combination of the parameter values chosen in the optimization dialog and
 * lists the outcome of each pass.
 */
public class StrategyTestPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(StrategyTestPanel.class);

    /**
     * Ids of the strategies being tested by any tester panel.
     */
    private static final Set<Integer> STRATEGIES_IN_TESTING = ConcurrentHashMap.newKeySet();

    private final IChartTabsAndFramesController chartTabsAndFramesController;
    private final WorkspaceTreeController workspaceTreeController;
    /**
     * Holds the chosen instruments. The list's selection listener keeps it current, and startTest
     * and save read it.
     */
    private final TesterParameters testerParameters = new TesterParameters();
    private final StrategyComboBoxModel strategyComboBoxModel = new StrategyComboBoxModel();
    /**
     * A single controller shared by every test this panel runs. The pause and stop buttons act on
     * it, and the runner's stopJob callback polls it.
     */
    private final ExecutionControl executionControl = new ExecutionControl();

    private StrategyComboBox strategyComboBox;
    private JList<Instrument> lstInstruments;
    private JComboBox<TesterTimeRange> cmbTimeRange;
    private JSpinner spnDeposit;
    private JComboBox<ICurrency> cmbCurrency;
    private JSpinner spnLeverage;
    private JButton btnStart;
    private JButton btnPause;
    private JButton btnStop;
    private JButton btnOptimize;
    private JProgressBar progressBar;
    private JLabel lblStatus;
    private DefaultTableModel passesModel;

    /**
     * Written on the event thread when each test starts and ends; volatile so isBusy sees the
     * latest value from any thread.
     */
    private volatile boolean busy;
    /**
     * Kept after an optimization so the next dialog opens with the same choices, and so passes can
     * take a stop equity from its drop-down value.
     */
    private ParameterOptimizationData optimizationData;
    /**
     * Parameter maps of the optimization passes not yet started, taken from the front by nextPass.
     * Stop and unsubscribe empty it so that no further pass starts.
     */
    private List<Map<String, Object>> pendingPasses = Collections.emptyList();

    public StrategyTestPanel(IChartTabsAndFramesController chartTabsAndFramesController, WorkspaceTreeController workspaceTreeController) {
        super(new BorderLayout());
        this.chartTabsAndFramesController = chartTabsAndFramesController;
        this.workspaceTreeController = workspaceTreeController;
    }

    public static boolean isStrategyInTesting(Integer strategyId) {
        // A null id is reported as not in testing instead of being looked up.
        return strategyId != null && STRATEGIES_IN_TESTING.contains(strategyId);
    }

    public void build() {
        strategyComboBox = new StrategyComboBox(strategyComboBoxModel, null, this, testerParameters);
        lstInstruments = new JList<Instrument>(Instrument.values());
        lstInstruments.setVisibleRowCount(4);
        // Each selection change, including selections made by set, is copied into a LinkedHashSet,
        // which keeps the list's order.
        lstInstruments.addListSelectionListener(e -> testerParameters.setInstruments(new LinkedHashSet<Instrument>(lstInstruments.getSelectedValuesList())));
        cmbTimeRange = new JComboBox<TesterTimeRange>();
        for (IntervalDescriptorEnum interval : IntervalDescriptorEnum.values()) {
            cmbTimeRange.addItem(new TesterTimeRange(interval));
        }
        // Selecting by ordinal works because the items were added in the enum's own order just
        // above.
        cmbTimeRange.setSelectedIndex(IntervalDescriptorEnum.PREVIOUS_WEEK.ordinal());
        cmbTimeRange.addActionListener(e -> {
            TesterTimeRange range = (TesterTimeRange) cmbTimeRange.getSelectedItem();
            // Choosing the custom range asks that range for its dates right away, with this panel
            // as the parent.
            if (range != null && range.getTimeRange() == IntervalDescriptorEnum.CUSTOM) {
                range.setCustomPeriod(this);
            }
        });
        // Deposit runs from 1 to 1e12 in steps of 1000 and leverage from 1 to 1000; both start
        // from the account settings.
        spnDeposit = new JSpinner(new SpinnerNumberModel(AccountSettingsProvider.getInitialDeposit(), 1d, 1e12, 1000d));
        cmbCurrency = new JComboBox<ICurrency>(AccountSettingsProvider.getAccountCurrencies());
        selectCurrency("USD");
        spnLeverage = new JSpinner(new SpinnerNumberModel(AccountSettingsProvider.getLeverage(), 1, 1000, 1));

        btnStart = new CommonButton("button.start", CommonButton.ButtonType.GREEN);
        // A null parameter map marks a single test, whose result is a report rather than an
        // optimization row.
        btnStart.addActionListener(e -> startTest(null));
        btnPause = new CommonButton("button.pause");
        btnPause.addActionListener(e -> {
            // The same button both pauses and resumes the running test.
            if (executionControl.isPaused()) {
                executionControl.run();
            } else {
                executionControl.pause();
            }
        });
        btnStop = new CommonButton("button.stop", CommonButton.ButtonType.RED);
        btnStop.addActionListener(e -> {
            // The queue is cleared before stopping, so the nextPass that runs after the stopped
            // test ends finds nothing left to start.
            pendingPasses = Collections.emptyList();
            executionControl.stopExecuting(true);
        });
        btnOptimize = new CommonButton("optimizer.dialog.title");
        btnOptimize.addActionListener(e -> optimize());

        progressBar = new JProgressBar(0, 100);
        progressBar.setStringPainted(true);
        lblStatus = new JLabel(" ");
        // Rows are added only by testFinished, and isCellEditable is overridden to keep the table
        // read-only.
        passesModel = new DefaultTableModel(new Object[] { LocalizationManager.getText("tester.optimizer.table.column.pass"),
                LocalizationManager.getText("tester.optimizer.table.column.equity"),
                LocalizationManager.getText("tester.optimizer.table.column.profit.loss"),
                LocalizationManager.getText("tester.optimizer.table.column.balance"),
                LocalizationManager.getText("tester.optimizer.table.column.total.trades"),
                LocalizationManager.getText("tester.optimizer.table.column.parameters") }, 0) {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        JPanel settings = new JPanel(new FlowLayout(FlowLayout.LEFT));
        settings.add(strategyComboBox);
        settings.add(new JScrollPane(lstInstruments));
        settings.add(cmbTimeRange);
        settings.add(spnDeposit);
        settings.add(cmbCurrency);
        settings.add(spnLeverage);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(btnStart);
        buttons.add(btnPause);
        buttons.add(btnStop);
        buttons.add(btnOptimize);
        buttons.add(progressBar);
        buttons.add(lblStatus);
        JPanel top = new JPanel(new BorderLayout());
        top.add(settings, BorderLayout.NORTH);
        top.add(buttons, BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(passesModel)), BorderLayout.CENTER);
        // Buttons are set only once every control exists, since updateButtons also touches the
        // combo box.
        updateButtons();
    }

    private void selectCurrency(String code) {
        for (int i = 0; i < cmbCurrency.getItemCount(); i++) {
            if (cmbCurrency.getItemAt(i).getCurrencyCode().equals(code)) {
                cmbCurrency.setSelectedIndex(i);
            }
        }
    }

    /**
     * Id of the selected strategy, -1 when none is.
     */
    public int getStrategyId() {
        StrategyNewBean bean = getSelectedBean();
        // The hint row has no bean, so it yields -1, as does a bean without an id.
        return bean == null || bean.getId() == null ? -1 : bean.getId();
    }

    public boolean isBusy() {
        return busy;
    }

    private StrategyNewBean getSelectedBean() {
        Object selected = strategyComboBoxModel.getSelectedItem();
        // Both the hint row and an empty selection give null here, which disables start and
        // optimize.
        return selected instanceof StrategyObject ? ((StrategyObject) selected).getStrategyBean() : null;
    }

    /**
     * Called by the strategy combo box when another strategy is chosen.
     */
    public void processStrategySelection() {
        // Only the button states depend on the chosen strategy here.
        updateButtons();
    }

    /**
     * Selects the strategy in this tester, loading the strategies list again when it is not there.
     */
    public void selectStrategy(StrategyNewBean bean) {
        // The panel may be asked to select a strategy before it was built; building first creates
        // the combo box used below.
        if (strategyComboBox == null) {
            build();
        }
        // The list is reloaded only when the strategy is not in it, for example one added to the
        // strategies panel after the last load.
        if (strategyComboBoxModel.find(bean.getId()) == null) {
            strategyComboBoxModel.loadStrategies();
        }
        StrategyObject object = strategyComboBoxModel.find(bean.getId());
        if (object != null) {
            strategyComboBox.setSelectedItem(object);
        }
    }

    private void updateButtons() {
        // Before build the buttons don't exist, so there is nothing to update.
        if (btnStart == null) {
            return;
        }
        boolean selected = getSelectedBean() != null;
        // While a test runs, only pause and stop are usable; start, optimize and the strategy
        // choice are locked.
        btnStart.setEnabled(!busy && selected);
        btnOptimize.setEnabled(!busy && selected);
        btnPause.setEnabled(busy);
        btnStop.setEnabled(busy);
        strategyComboBox.setEnabled(!busy);
    }

    /**
     * Takes the kept settings: the strategy by its compiled file, and the instruments.
     */
    public void set(StrategyTestBean bean) {
        if (strategyComboBox == null) {
            build();
        }
        if (bean.getStrategyBinaryPath() != null) {
            // The strategy is matched by the absolute path of its compiled file, as written by
            // save. With no match, the selection is left unchanged.
            for (StrategyObject object : strategyComboBoxModel.getItems()) {
                File binary = object.getStrategyBean() == null ? null : object.getStrategyBean().getBinaryFile();
                if (binary != null && binary.getAbsolutePath().equals(bean.getStrategyBinaryPath())) {
                    strategyComboBox.setSelectedItem(object);
                }
            }
        }
        if (bean.getInstruments() != null) {
            // Instruments are turned into their positions in Instrument.values(), the order the
            // list was filled in, so that setSelectedIndices can select them. The resulting
            // selection event updates testerParameters.
            List<Instrument> all = Arrays.asList(Instrument.values());
            List<Integer> indices = new ArrayList<Integer>();
            for (Instrument instrument : bean.getInstruments()) {
                indices.add(all.indexOf(instrument));
            }
            lstInstruments.setSelectedIndices(indices.stream().mapToInt(Integer::intValue).toArray());
        }
    }

    public void save(StrategyTestBean bean) {
        StrategyNewBean selected = getSelectedBean();
        // Stores null when no strategy or no compiled file is selected; set then skips the
        // strategy.
        bean.setStrategyBinaryPath(selected == null || selected.getBinaryFile() == null ? null : selected.getBinaryFile().getAbsolutePath());
        bean.setInstruments(testerParameters.getInstruments());
    }

    /**
     * Stops a running test when the tester is closed.
     */
    public void unsubscribe() {
        // Same steps as the stop button: the queue is cleared first, then the test is stopped.
        pendingPasses = Collections.emptyList();
        executionControl.stopExecuting(true);
    }

    /**
     * A test of the selected strategy; with parameters (name to value) they are set on it first.
     * False when the settings don't allow one.
     */
    private boolean startTest(final Map<String, Object> parameters) {
        final StrategyNewBean bean = getSelectedBean();
        final Set<Instrument> instruments = testerParameters.getInstruments();
        // A missing strategy returns false without a message, while an empty instrument set or a
        // missing range shows a message first.
        if (bean == null) {
            return false;
        }
        if (instruments.isEmpty()) {
            JOptionPane.showMessageDialog(this, LocalizationManager.getText("tester.message.select.instruments"));
            return false;
        }
        long[] range = getRange();
        if (range == null) {
            JOptionPane.showMessageDialog(this, LocalizationManager.getText("tester.message.select.date.range"));
            return false;
        }
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        // Without the layout manager the compile check is skipped; when compiling fails, the test
        // is not started.
        if (layoutManager != null && !layoutManager.getStrategiesPanel().ensureCompiled(bean)) {
            return false;
        }
        IStrategy strategy = bean.getJFRunnable(true);
        if (strategy == null) {
            NotificationUtils.getInstance().postErrorMessage("Cannot load strategy " + bean.getName());
            return false;
        }
        try {
            // Each parameter name must be a public field of the strategy class; a name that isn't
            // one ends the start with an error notification.
            setParameters(strategy, parameters);
        } catch (ReflectiveOperationException e) {
            NotificationUtils.getInstance().postErrorMessage("Cannot set the parameters of " + bean.getName() + ": " + e);
            return false;
        }
        // The account takes the currency, deposit and leverage shown at the moment the test
        // starts; later edits don't reach a running test.
        final TesterAccount account = new TesterAccount((ICurrency) cmbCurrency.getSelectedItem(),
                ((Number) spnDeposit.getValue()).doubleValue(), ((Number) spnLeverage.getValue()).intValue());
        // A one-element array lets the listener, which is created inside the runner's own
        // constructor call, reach the runner once it is assigned.
        final StrategyTesterRunner[] runner = new StrategyTesterRunner[1];
        runner[0] = new StrategyTesterRunner(bean.getName(), strategy, instruments, range[0], range[1], getFeedDataProvider(), account, 0,
                executionControl, new ILoadingProgressListener() {
                    @Override
                    public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
                        // Percent of the range covered: with start 0, end 200 and current 50,
                        // 100*50/200 = 25. Math.max keeps an empty range from dividing by zero.
                        // The bar itself is updated on the event thread.
                        final int percent = (int) (100 * (currentTime - startTime) / Math.max(1, endTime - startTime));
                        SwingUtilities.invokeLater(() -> progressBar.setValue(percent));
                    }

                    @Override
                    public void loadingFinished(final boolean allDataLoaded, long startTime, long endTime, long currentTime, final Throwable e) {
                        // The end of loading, with or without an error, is handed to the event
                        // thread, where testFinished updates the panel and may start the next
                        // pass.
                        SwingUtilities.invokeLater(() -> testFinished(bean, runner[0], parameters, e));
                    }

                    @Override
                    public boolean stopJob() {
                        // The runner is told to stop once the execution control is no longer
                        // executing, as after stopExecuting.
                        return !executionControl.isExecuting();
                    }
                });
        // A stop equity is set only for optimization passes with a positive drop-down from the
        // optimization dialog, and it is derived from the deposit.
        if (optimizationData != null && parameters != null && optimizationData.getDropDown() > 0) {
            runner[0].setStopEquity(account.getDeposit() * (1 - optimizationData.getDropDown() / 100));
        }
        // The panel is marked busy only after every check has passed, so a refused start leaves it
        // as it was.
        busy = true;
        STRATEGIES_IN_TESTING.add(bean.getId());
        progressBar.setValue(0);
        lblStatus.setText(bean.getName());
        updateButtons();
        runner[0].start();
        return true;
    }

    private void testFinished(StrategyNewBean bean, StrategyTesterRunner runner, Map<String, Object> parameters, Throwable error) {
        // Runs on the event thread. The report is read whether or not the test ended with an
        // error, and any error is also posted as a notification.
        TesterReport report = runner.getReportData();
        if (error != null) {
            NotificationUtils.getInstance().postErrorMessage(bean.getName() + ": " + error);
        }
        if (parameters == null) {
            // Any character other than a letter, a digit, '_', '.' or '-' becomes '_'. A strategy
            // named "My MA!" therefore writes My_MA_-report.html in the temp directory.
            File file = new File(System.getProperty("java.io.tmpdir"), bean.getName().replaceAll("[^A-Za-z0-9_.-]", "_") + "-report.html");
            GreedContext.publishEvent(new StrategyReportAction(this, file, report, (ICurrency) cmbCurrency.getSelectedItem(), true, true,
                    "optimizer.dialog.error.template.cannot.open.report"));
        } else {
            // Each pass gets one row. Its number is the row count plus one, profit/loss is the
            // final balance minus the initial deposit, and trades counts only closed orders.
            passesModel.addRow(new Object[] { passesModel.getRowCount() + 1, report.getFinishEquity(),
                    report.getFinishBalance() - report.getInitialDeposit(), report.getFinishBalance(),
                    countClosed(report.getOrders()), String.valueOf(parameters) });
        }
        // The id is dropped and busy is cleared before the next pass, which sets them again when
        // it starts.
        STRATEGIES_IN_TESTING.remove(bean.getId());
        busy = false;
        progressBar.setValue(100);
        updateButtons();
        // Single tests end here; optimization passes go on to the next queued combination.
        if (parameters != null) {
            nextPass();
        }
    }

    private static int countClosed(List<IOrder> orders) {
        int closed = 0;
        for (IOrder order : orders) {
            // Orders in any other state are not counted.
            if (order.getState() == IOrder.State.CLOSED) {
                closed++;
            }
        }
        return closed;
    }

    /**
     * Asks for the values to try and runs a pass for each of their combinations.
     */
    private void optimize() {
        StrategyNewBean bean = getSelectedBean();
        if (bean == null) {
            return;
        }
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        if (layoutManager != null && !layoutManager.getStrategiesPanel().ensureCompiled(bean)) {
            return;
        }
        IStrategy strategy = bean.getJFRunnable(true);
        if (strategy == null) {
            return;
        }
        // The dialog is seeded with the previous optimization data or with new data. It returns
        // null, or data without parameters, when nothing is to be run.
        ParameterOptimizationData data = new ParametersOptimizationDialog((Frame) SwingUtilities.getWindowAncestor(this), strategy,
                optimizationData != null ? optimizationData : new ParameterOptimizationData(0)).getParameterOptimizationData();
        if (data == null || data.getParameters() == null) {
            return;
        }
        optimizationData = data;
        List<Map<String, Object>> passes = new ArrayList<Map<String, Object>>();
        // Each combination of chosen variables becomes a plain name-to-value map, the form that
        // startTest passes to setParameters.
        for (HashMap<String, Variable> combination : StrategyTesterAction.getCombinations(data.getParameters())) {
            Map<String, Object> values = new HashMap<String, Object>();
            for (Map.Entry<String, Variable> entry : combination.entrySet()) {
                values.put(entry.getKey(), entry.getValue().getValue());
            }
            passes.add(values);
        }
        // Rows from an earlier optimization are dropped before the new passes start.
        passesModel.setRowCount(0);
        pendingPasses = passes;
        nextPass();
    }

    private void nextPass() {
        // Passes that can't start are dropped one after another until one starts or the queue is
        // empty. A refusal that shows a message shows it again for each such pass.
        while (!pendingPasses.isEmpty()) {
            if (startTest(pendingPasses.remove(0))) {
                return;
            }
        }
    }

    private static void setParameters(IStrategy strategy, Map<String, Object> parameters) throws ReflectiveOperationException {
        if (parameters == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            // getField finds only public fields, inherited ones included.
            Field field = strategy.getClass().getField(entry.getKey());
            field.set(strategy, entry.getValue());
        }
    }

    /**
     * From and to of the chosen range, in UTC; null when a custom range has no dates.
     */
    private long[] getRange() {
        TesterTimeRange range = (TesterTimeRange) cmbTimeRange.getSelectedItem();
        if (range == null) {
            return null;
        }
        if (range.getTimeRange() == IntervalDescriptorEnum.CUSTOM) {
            // A custom range whose from or to was never set keeps Long.MIN_VALUE there, which
            // counts as no range.
            if (range.getDateFrom() == Long.MIN_VALUE || range.getDateTo() == Long.MIN_VALUE) {
                return null;
            }
            return new long[] { range.getDateFrom(), range.getDateTo() };
        }
        try {
            // Preset ranges are computed by the date parser with UTC for both zones; a failure is
            // logged and treated as no range.
            return new long[] { HDMDateParser.calculateFrom(range.getTimeRange(), JFTimeZone.UTC, null, JFTimeZone.UTC),
                    HDMDateParser.calculateTo(range.getTimeRange(), JFTimeZone.UTC, null, JFTimeZone.UTC) };
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }

    private IFeedDataProvider getFeedDataProvider() {
        // Every test reads its data through the shared default feed data provider.
        return FeedDataProvider.getDefaultInstance();
    }

    /**
     * A row of the strategy combo box: a strategy of the strategies panel, or the hint row (panel id
     * -1).
     */
    public static class StrategyObject {

        /**
         * Null for the hint row.
         */
        private final StrategyNewBean strategyBean;
        /**
         * The strategy's id for a strategy row, -1 for the hint row.
         */
        private final int servicePanelId;

        public StrategyObject(StrategyNewBean strategyBean, int servicePanelId) {
            this.strategyBean = strategyBean;
            this.servicePanelId = servicePanelId;
        }

        public StrategyNewBean getStrategyBean() {
            return strategyBean;
        }

        public int getServicePanelId() {
            return servicePanelId;
        }

        public String getBinaryFileName() {
            return strategyBean == null || strategyBean.getBinaryFile() == null ? null : strategyBean.getBinaryFile().getName();
        }

        @Override
        public String toString() {
            // The hint row shows as an empty string.
            return strategyBean == null ? "" : strategyBean.getName();
        }
    }

    /**
     * The strategies of the strategies panel, after a hint row.
     */
    public static class StrategyComboBoxModel extends DefaultComboBoxModel<StrategyObject> {

        private static final long serialVersionUID = 1L;

        public void loadStrategies() {
            // The current selection is remembered so it can be restored by id once the list is
            // rebuilt.
            Object selected = getSelectedItem();
            removeAllElements();
            // The hint row comes first, and the strategies follow in the strategies panel's order.
            addElement(new StrategyObject(null, -1));
            JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
            // Without the layout manager, only the hint row remains.
            List<StrategyNewBean> strategies = layoutManager == null ? null : layoutManager.getStrategiesPanel().getStrategies();
            if (strategies != null) {
                for (StrategyNewBean bean : strategies) {
                    addElement(new StrategyObject(bean, bean.getId()));
                }
            }
            if (selected instanceof StrategyObject && ((StrategyObject) selected).getStrategyBean() != null) {
                StrategyObject same = find(((StrategyObject) selected).getStrategyBean().getId());
                // If the selected strategy is no longer listed, the selection stays as the rebuilt
                // model left it.
                if (same != null) {
                    setSelectedItem(same);
                }
            }
        }

        public List<StrategyObject> getItems() {
            // Returns a new list, so changing it doesn't change the model.
            List<StrategyObject> items = new ArrayList<StrategyObject>();
            for (int i = 0; i < getSize(); i++) {
                items.add(getElementAt(i));
            }
            return items;
        }

        StrategyObject find(Integer strategyId) {
            for (StrategyObject object : getItems()) {
                // The hint row is skipped because it has no bean; ids are compared with equals, so
                // they match by value.
                if (object.getStrategyBean() != null && object.getStrategyBean().getId().equals(strategyId)) {
                    return object;
                }
            }
            return null;
        }
    }
}

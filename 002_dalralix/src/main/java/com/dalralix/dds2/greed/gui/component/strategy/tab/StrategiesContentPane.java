/*
 * Keeps the table of workspace strategies and the workspace tree in step with each strategy's run
 * state, and carries out the toolbar's actions on them. Beans come in through openStrategy, which
 * reuses an already shown bean for the same file and saves new ones to the settings storage.
 * startStrategy compiles, loads, asks for parameters, then runs a bean locally through JFRunnables
 * or remotely through the JSS manager. Local runs report back through a StrategyListener; remote
 * ones report through the on... callbacks and the server's running list. State changes end in
 * strategyChanged, which moves to the event thread before refreshing the row, toolbar and tree
 * node.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab;

import com.dalralix.api.impl.StrategyWrapper;
import com.dalralix.api.impl.connect.StrategyListener;
import com.dalralix.api.impl.util.ComponentDownloaderUtils.FileType;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.charts.data.datacache.remotestorage.data.VJFFile;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.filechooser.RemoteLocalFileChooser;
import com.dalralix.dds2.greed.gui.component.filechooser.RemoteLocalSelection;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.actions.RequestRemoteStrategyParametersAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.actions.StopRemoteStrategyAppAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.IPresetsController;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat.StrategyPresetsController;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat.StrategyPresetsDialog;
import com.dalralix.dds2.greed.gui.component.strategy.tab.table.StrategiesTableModel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.toolbar.StrategiesToolbar;
import com.dalralix.dds2.greed.gui.component.tree.WorkspaceJTree;
import com.dalralix.dds2.greed.gui.component.tree.actions.visualforex.StrategyRetriever;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.StrategyTreeNode;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.CompilerUtils;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyState;
import com.dalralix.jss.IJssManager;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.components.table.CommonTable;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableRowSorter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The strategies panel: the table of the strategies opened in the workspace with their run state,
 * and the toolbar that opens, starts, stops, tests, edits and removes them. Strategies run here
 * through JFRunnables, or on the strategy server through the JSS manager, whose answers come back
 * through the on... methods.
 */
public class StrategiesContentPane extends CommonPanel {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(StrategiesContentPane.class);

    /**
     * Rows here are in model order. Sorting and filtering reorder the view, so any view row index
     * must be converted before it is used here.
     */
    private final StrategiesTableModel model = new StrategiesTableModel();
    private final JTable table = new CommonTable(model);
    /**
     * Shared by the table and strategiesFilter, which replaces its row filter.
     */
    private final TableRowSorter<StrategiesTableModel> sorter = new TableRowSorter<StrategiesTableModel>(model);
    private final StrategiesToolbar toolbar;
    /**
     * Supplies presets, and the default one, to selectParameters.
     */
    private final IPresetsController<StrategyPreset, StrategyNewBean> presetsController = new StrategyPresetsController();
    /**
     * Ticks once a second from reinit until dispose.
     */
    private final Timer durationTimer;
    /**
     * Set on the first reinit, so the saved strategies are loaded only once however often reinit
     * runs.
     */
    private boolean strategiesLoaded;

    /**
     * Filters rows by a case-insensitive substring of the strategy name typed in the toolbar; a
     * blank text removes the filter. Example: " MA " becomes "ma", which keeps "EmaCross" and
     * "MACD".
     */
    private final ITableFilter strategiesFilter = new ITableFilter() {
        @Override
        public void doFilter() {
            // The row filter captures the pattern read now, which is why the document listener
            // runs doFilter again on each edit.
            final String pattern = toolbar.getFilterTextField().getText().trim().toLowerCase();
            sorter.setRowFilter(pattern.isEmpty() ? null : new RowFilter<StrategiesTableModel, Integer>() {
                @Override
                public boolean include(Entry<? extends StrategiesTableModel, ? extends Integer> entry) {
                    // getIdentifier is already the model index, so no conversion is needed. Rows
                    // with no name are hidden while a pattern is set.
                    String name = entry.getModel().getStrategy(entry.getIdentifier()).getName();
                    return name != null && name.toLowerCase().contains(pattern);
                }
            });
        }
    };

    public StrategiesContentPane() {
        super(new BorderLayout());
        // Created before the listeners below, which call into it.
        toolbar = new StrategiesToolbar(this);
        table.setRowSorter(sorter);
        // Single selection keeps getSelectedStrategy and the toolbar working on one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Toolbar buttons follow the selected strategy.
        table.getSelectionModel().addListSelectionListener(e -> toolbar.updateButtons(getSelectedStrategy()));
        toolbar.getFilterTextField().getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                strategiesFilter.doFilter();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                strategiesFilter.doFilter();
            }

            // Attribute changes don't alter the text, so there is nothing to filter again.
            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
        add(toolbar, BorderLayout.NORTH);
        add(new CommonScrollPane(table), BorderLayout.CENTER);
        // running strategies show their duration, refreshed each second; the strategy server's
        // list of those it runs is asked for once online, then every few minutes
        durationTimer = new Timer(1000, e -> {
            // Updates the duration of running rows on each tick.
            refreshDurations();
            IJssManager jssManager = getJssManager();
            // The running list is requested asynchronously on each tick while the transport is
            // online, so the event thread doesn't wait for the server.
            if (jssManager != null && jssManager.isTransportOnline()) {
                jssManager.safeRequestStrategiesListAsynch();
            }
        });
    }

    /**
     * Shows the strategies saved in the workspace (in the table and the workspace tree, stopped),
     * the first time, and starts the clock of the running ones.
     */
    public void reinit() {
        if (!strategiesLoaded) {
            strategiesLoaded = true;
            ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            if (storage != null) {
                for (StrategyNewBean bean : storage.getStrategyNewBeans(false)) {
                    // Saved beans are shown as local and stopped, and get a fresh panel id, which
                    // the table and tree use to find them.
                    bean.setType(StrategyType.LOCAL);
                    bean.setStatus(JFRunnableStatus.STOPPED);
                    bean.setId(IdManager.getInstance().getNextServiceId());
                    // No selection is made; openStrategy also saves each bean back to the storage.
                    openStrategy(bean, false);
                }
            }
        }
        durationTimer.start();
        toolbar.updateButtons(getSelectedStrategy());
    }

    public void dispose() {
        durationTimer.stop();
    }

    public StrategiesToolbar getToolbar() {
        return toolbar;
    }

    public ITableFilter getStrategiesFilter() {
        return strategiesFilter;
    }

    public List<StrategyNewBean> getStrategies() {
        return model.getStrategies();
    }

    public StrategyNewBean getSelectedStrategy() {
        int row = table.getSelectedRow();
        // getSelectedRow gives −1 when nothing is selected; otherwise the view row is converted,
        // because sorting and filtering reorder rows.
        return row < 0 ? null : model.getStrategy(table.convertRowIndexToModel(row));
    }

    /**
     * Selects the strategy whose editor has the panel id, if it is shown.
     */
    public void selectStrategy(int panelId) {
        StrategyNewBean bean = model.getStrategyById(panelId);
        if (bean != null) {
            // convertRowIndexToView gives −1 for a row the filter hides, and such a row is not
            // selected.
            int row = table.convertRowIndexToView(getStrategies().indexOf(bean));
            if (row >= 0) {
                table.getSelectionModel().setSelectionInterval(row, row);
            }
        }
    }

    /**
     * The strategy the server runs under the descriptor's process id.
     */
    public StrategyNewBean getStrategy(StrategyProcessDescriptor descriptor) {
        // Matches on the server process id, which remote beans get from the on... callbacks.
        return descriptor == null ? null : model.getStrategyByRemoteProcessId(descriptor.getPid());
    }

    public IJssManager getJssManager() {
        IFeedDataProvider feedDataProvider = (IFeedDataProvider) GreedContext.get("feedDataProvider");
        // Null when the context has no feed data provider; callers check for null before using the
        // manager.
        return feedDataProvider == null ? null : feedDataProvider.getJssManager();
    }

    // ------------------------------------------------------------------ opening

    /**
     * Asks for strategy files and opens them; the strategies opened, none when cancelled.
     */
    public List<StrategyNewBean> openStrategiesSelection(JFrame owner, boolean selectNode, boolean startAfter, boolean showErrors) {
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        // The filter also lets .mq4 and .mq5 files through, so choosing one shows the MQL warning
        // below.
        chooser.setFileFilter(new FileNameExtensionFilter("Strategies (*.java, *.jfx)", "java", "jfx", "mq4", "mq5"));
        FeedDataProvider feedDataProvider = FeedDataProvider.getDefaultInstance();
        RemoteLocalSelection selection = RemoteLocalFileChooser.showOpenDialog(owner, RemoteFolderContentType.STRATEGIES, chooser,
                feedDataProvider.getRemoteStorageManager(), feedDataProvider.getJForexRemoteStorageManager());
        // A null selection means the chooser was cancelled.
        if (selection == null) {
            return Collections.emptyList();
        }
        return openStrategiesSelection(owner, selection.getSelectedFiles(), selectNode, startAfter, showErrors);
    }

    /**
     * Opens the strategies in the files: a Java source (compiled when started) or a compiled
     * ".jfx". MQL files are refused with the MQL warning. A file that is already open gives its
     * strategy again.
     */
    public List<StrategyNewBean> openStrategiesSelection(JFrame owner, List<FileHolder> files, boolean selectNode, boolean startAfter,
                                                         boolean showErrors) {
        List<StrategyNewBean> opened = new ArrayList<StrategyNewBean>();
        for (FileHolder holder : files) {
            if (holder.getRemoteFile() instanceof VJFFile) {
                // A visual strategy is fetched by StrategyRetriever in the background. The loop
                // still checks its holder for a local file below and opens it here only if it has
                // one.
                new StrategyRetriever(createBean((VJFFile) holder.getRemoteFile()), FileType.COMPILED, selectNode).execute();
            } else if (holder.isRemote() && !holder.isLocal()) {
                // saved where the user confirms, the strategies folder offered, then opened from there
                File file = FeedDataProvider.getDefaultInstance().getJForexRemoteStorageManager()
                        .downloadRemoteFileAndSaveToLocal(owner, holder.getRemoteFile());
                // A null download keeps the old holder, which is then skipped as not local.
                holder = file == null ? holder : new FileHolder(file, holder.getRemoteFile());
            }
            if (!holder.isLocal()) {
                continue;
            }
            File file = holder.getLocalFile();
            String name = file.getName().toLowerCase();
            if (name.endsWith(".mq4") || name.endsWith(".mq5")) {
                PlatformServiceProvider.getInstance().getMqlDetectorService().showMqlWarningDialog();
                continue;
            }
            try {
                StrategyNewBean bean = createBean(file);
                // openStrategy may return a bean that is already shown, so the list and the start
                // use that bean's id.
                bean = openStrategy(bean, selectNode);
                opened.add(bean);
                if (startAfter) {
                    // startStrategy does nothing for a strategy that is already starting or
                    // running.
                    startStrategy(bean.getId(), StrategyType.LOCAL);
                }
            } catch (Exception e) {
                LOGGER.error("Cannot open strategy " + file + ": " + e.getMessage(), e);
                if (showErrors) {
                    NotificationUtils.getInstance().postErrorMessage("Cannot open strategy " + file.getName() + ": " + e.getMessage());
                }
            }
        }
        return opened;
    }

    private static StrategyNewBean createBean(File file) throws Exception {
        // A compiled pack is read by StrategyNewBean itself; only sources go through the steps
        // below.
        if (file.getName().endsWith(".jfx")) {
            return StrategyNewBean.createRunnableBean(file);
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("The file " + file + " does not exist!");
        }
        StrategyNewBean bean = new StrategyNewBean();
        bean.setSourceFile(file);
        // The name is the file name without its last extension, e.g. "Grid.java" gives "Grid".
        bean.setName(file.getName().substring(0, file.getName().lastIndexOf('.')));
        bean.setType(StrategyType.LOCAL);
        bean.setStatus(JFRunnableStatus.STOPPED);
        bean.setId(IdManager.getInstance().getNextServiceId());
        bean.resetDates();
        bean.updateFiles();
        return bean;
    }

    /**
     * A strategy of the strategy server's lists, downloaded when it is opened.
     */
    private static VJFStrategyBean createBean(VJFFile file) {
        // The bean carries the server's id and flags; its files come later, when StrategyRetriever
        // downloads them.
        VJFStrategyBean bean = new VJFStrategyBean();
        bean.setVjfId(file.getId());
        bean.setName(file.getName());
        bean.setComponentType(file.getComponentType());
        bean.setReqFullAccess(file.isRequiredFullAcces());
        bean.setHasVfs(file.isHasVfs());
        bean.setType(StrategyType.LOCAL);
        bean.setStatus(JFRunnableStatus.STOPPED);
        bean.setId(IdManager.getInstance().getNextServiceId());
        return bean;
    }

    /**
     * Shows the strategy in the table and the workspace tree, unless a strategy of the same file
     * is shown already; returns the strategy shown.
     */
    public StrategyNewBean openStrategy(StrategyNewBean bean, boolean selectNode) {
        // Reusing the shown bean keeps the table and tree free of duplicate rows for the same
        // file.
        StrategyNewBean existing = findSameFile(bean);
        if (existing != null) {
            bean = existing;
        } else {
            // A bean that already has a start time, such as a running one passed to
            // addRunningStrategy, keeps it.
            if (bean.getStartTime() == null) {
                bean.resetDates();
            }
            model.addStrategy(bean);
            WorkspaceJTree tree = getWorkspaceJTree();
            // A tree node is added only when none with this panel id exists yet.
            if (tree != null && tree.getWorkspaceRoot().getServiceByPanelId(bean.getId()) == null) {
                tree.addStrategyTreeNode(getLayoutManager().getWorkspaceNodeFactory().createStrategyTreeNodeFrom(bean));
            }
            ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
            if (storage != null) {
                // Only new rows are saved, so reopening a shown file doesn't write it again.
                storage.saveStrategyNewBean(bean);
            }
        }
        // Selection also applies when an existing bean was reused.
        if (selectNode) {
            selectStrategy(bean.getId());
            WorkspaceJTree tree = getWorkspaceJTree();
            AbstractServiceTreeNode node = tree == null ? null : tree.getWorkspaceRoot().getServiceByPanelId(bean.getId());
            if (node != null) {
                tree.selectNode(node);
            }
        }
        return bean;
    }

    public StrategyNewBean openStrategy(StrategyNewBean bean) {
        return openStrategy(bean, false);
    }

    private StrategyNewBean findSameFile(StrategyNewBean bean) {
        for (StrategyNewBean other : model.getStrategies()) {
            // Matches the same instance, the same source file, or, for beans without a source, the
            // same binary. Since && binds before ||, a bean with a source never matches on its
            // binary.
            if (other == bean
                    || bean.getSourceFile() != null && bean.getSourceFile().equals(other.getSourceFile())
                    || bean.getSourceFile() == null && bean.getBinaryFile() != null && bean.getBinaryFile().equals(other.getBinaryFile())) {
                return other;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ running

    /**
     * Starts the strategy here or on the strategy server. A strategy with parameters first shows
     * its parameters dialog; a source newer than its compiled form is compiled first.
     */
    public void startStrategy(int id, StrategyType type) {
        final StrategyNewBean bean = model.getStrategyById(id);
        // Unknown ids and strategies already starting or running are ignored, so a second click
        // doesn't launch twice.
        if (bean == null || bean.isStartingOrRunning()) {
            return;
        }
        if (!ensureCompiled(bean)) {
            return;
        }
        // The runnable has to exist before selectParameters, which loads presets from it.
        if (bean.getJFRunnable(true) == null) {
            NotificationUtils.getInstance().postErrorMessage("Cannot load strategy " + bean.getName());
            return;
        }
        if (!selectParameters(bean)) {
            return;
        }
        // Any type other than REMOTE, null included, runs locally.
        if (StrategyType.REMOTE.equals(type)) {
            startRemotely(bean);
        } else {
            startLocally(bean);
        }
    }

    /**
     * Loads the presets when there are none; shows the parameters dialog when the strategy has
     * parameters. False when the user cancelled.
     */
    private boolean selectParameters(StrategyNewBean bean) {
        // Presets are loaded only when the bean has none, so edited presets survive later starts.
        if (bean.getPresets() == null || bean.getPresets().isEmpty()) {
            bean.setPresets(presetsController.loadPresets(bean, bean.getJFRunnable()));
        }
        if (bean.getActivePreset() == null) {
            bean.setActivePreset(presetsController.getPresetBy(bean.getPresets(), IPresetsController.DEFAULT_PRESET_ID));
        }
        if (bean.hasParameters()) {
            StrategyPresetsDialog dialog = new StrategyPresetsDialog(SwingUtilities.getWindowAncestor(this), bean, true);
            // False from doSetParams means the user cancelled, and nothing is started.
            if (!dialog.doSetParams()) {
                return false;
            }
        }
        // The active preset's values are copied into the fields even when no dialog was shown.
        if (bean.getActivePreset() != null) {
            bean.updateFieldsFromActivePreset();
        }
        return true;
    }

    private void startLocally(final StrategyNewBean bean) {
        bean.setType(StrategyType.LOCAL);
        // STARTING is shown before the runner is called, so the buttons change at once.
        bean.setStatus(JFRunnableStatus.STARTING);
        strategyChanged(bean);
        JFRunnables.get().startStrategy(bean, new StrategyListener() {
            @Override
            public void strategyStartingFailed() {
                // The callbacks only redraw the row; none of them sets the status here.
                strategyChanged(bean);
            }

            @Override
            public void strategyStarted(long processId) {
                strategyChanged(bean);
            }

            @Override
            public void strategyStopped(long processId) {
                strategyChanged(bean);
            }
        });
    }

    private void startRemotely(StrategyNewBean bean) {
        IJssManager jssManager = getJssManager();
        // Strategies the server can't run are dropped; the check is given the notifier to report
        // through.
        if (jssManager == null || !jssManager.isRemotelySupported(bean, NotificationUtils.getInstance())) {
            return;
        }
        // Set to REMOTE before the launch, and set back to LOCAL if the launch throws.
        bean.setType(StrategyType.REMOTE);
        try {
            jssManager.launchStrategyWithBeanUpdateAsynch(bean, false);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            bean.setType(StrategyType.LOCAL);
            NotificationUtils.getInstance().postErrorMessage(e.getMessage());
        }
        // The row is redrawn whether the launch succeeded or failed.
        strategyChanged(bean);
    }

    /**
     * Compiles a source that has no compiled form or a newer one, and loads the compiled pack.
     * False when compiling or loading failed.
     */
    public boolean ensureCompiled(StrategyNewBean bean) {
        bean.updateFiles();
        File source = bean.getSourceFile();
        File binary = bean.getBinaryFile();
        try {
            // Compiles when the source exists and the binary is missing or older, e.g. source
            // lastModified 2000 after binary 1000.
            if (source != null && source.exists() && (binary == null || !binary.exists() || source.lastModified() > binary.lastModified())) {
                StrategyWrapper wrapper = new StrategyWrapper();
                wrapper.setSourceFile(source);
                wrapper.setBinaryFile(binary);
                if (!CompilerUtils.getInstance().runCompilation(wrapper, false)) {
                    return false;
                }
                bean.setBinaryFile(wrapper.getBinaryFile());
                // The old pack is cleared so the new binary is loaded below.
                bean.setPack(null);
            }
            // Visual strategies are not loaded from a local pack here.
            if (bean.getPack() == null && bean.getBinaryFile() != null && !(bean instanceof VJFStrategyBean)) {
                JFXPack pack = JFXPack.loadFromPack(bean.getBinaryFile());
                // A pack with converter files is refused with the MQL warning.
                if (pack.hasConverterFiles()) {
                    PlatformServiceProvider.getInstance().getMqlDetectorService().showMqlWarningDialog();
                    return false;
                }
                bean.setPack(pack);
            }
            return true;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            NotificationUtils.getInstance().postErrorMessage("Cannot load strategy " + bean.getName() + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Stops the strategy: here, or on the server when it runs there.
     */
    public void stopStrategy(int id) {
        StrategyNewBean bean = model.getStrategyById(id);
        if (bean == null || !bean.isStartingOrRunning()) {
            return;
        }
        // Only a remote bean that already has a server process id is stopped on the server; any
        // other bean goes to the local runner.
        if (bean.isRemote() && bean.getRemoteProcessId() != null) {
            GreedContext.publishEvent(new StopRemoteStrategyAppAction(model, bean));
        } else {
            JFRunnables.get().stopStrategy(bean.getRunningProcessId());
        }
    }

    public void stopStrategies(List<Integer> ids) {
        for (Integer id : ids) {
            stopStrategy(id);
        }
    }

    /**
     * Shows that the strategy stopped.
     */
    public void stopStrategy(StrategyNewBean bean) {
        // Only redraws; the caller has already set the stopped state.
        strategyChanged(bean);
    }

    /**
     * Shows a strategy that was started elsewhere, e.g. through the strategy API.
     */
    public void addRunningStrategy(StrategyNewBean bean) {
        openStrategy(bean, false);
        strategyChanged(bean);
    }

    private void strategyChanged(final StrategyNewBean bean) {
        // Callers include runner and server threads, so the method re-posts itself to the event
        // thread, where Swing models are changed.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> strategyChanged(bean));
            return;
        }
        model.strategyChanged(bean);
        toolbar.updateButtons(getSelectedStrategy());
        WorkspaceJTree tree = getWorkspaceJTree();
        AbstractServiceTreeNode node = tree == null ? null : tree.getWorkspaceRoot().getServiceByPanelId(bean.getId());
        if (node != null) {
            // Redraws the tree node so its state matches the table.
            tree.getModel().nodeChanged(node);
        }
    }

    private void refreshDurations() {
        // One time value is used for all rows in this pass.
        long now = System.currentTimeMillis();
        for (StrategyNewBean bean : model.getStrategies()) {
            if (JFRunnableStatus.RUNNING.equals(bean.getStatus()) && bean.getStartTimeAsDate() != null) {
                // The duration is stored as a Date holding elapsed milliseconds, e.g. a run
                // started 90,000 ms ago gives new Date(90000).
                bean.setDurationTime(new Date(now - bean.getStartTimeAsDate().getTime()));
                model.strategyChanged(bean);
            }
        }
    }

    // ------------------------------------------------------------------ other actions

    /**
     * Changes the parameters of a running strategy: on the server by asking for its current ones,
     * here through the parameters dialog.
     */
    public void setParameters(StrategyNewBean bean) {
        if (bean == null) {
            return;
        }
        // A remote strategy's parameters are requested from the server; a local one is edited in
        // the dialog and applied only on OK.
        if (bean.isRemote()) {
            GreedContext.publishEvent(new RequestRemoteStrategyParametersAction(this, bean));
        } else {
            StrategyPresetsDialog dialog = new StrategyPresetsDialog(SwingUtilities.getWindowAncestor(this), bean, false);
            if (dialog.doSetParams()) {
                bean.updateFieldsFromActivePreset();
                strategyChanged(bean);
            }
        }
    }

    /**
     * Opens the strategy in a strategy tester.
     */
    public void testStrategy(StrategyNewBean bean) {
        if (bean == null) {
            return;
        }
        JForexClientFormLayoutManager layoutManager = getLayoutManager();
        // When no tester is found for the strategy, a new tester panel is added and used.
        StrategyTestPanel testPanel = layoutManager.getStrategyTestPanel(bean.getId(), true);
        if (testPanel == null) {
            testPanel = layoutManager.addStrategyTesterPanel(-1, false, true);
        }
        testPanel.selectStrategy(bean);
        layoutManager.selectStrategyTestPanel(testPanel);
    }

    /**
     * Opens the strategy's source in an editor.
     */
    public void editStrategy(StrategyNewBean bean) {
        WorkspaceJTree tree = getWorkspaceJTree();
        AbstractServiceTreeNode node = bean == null || tree == null ? null : tree.getWorkspaceRoot().getServiceByPanelId(bean.getId());
        // Only strategy tree nodes open an editor; an editor that is already open is selected
        // instead of adding another.
        if (node instanceof StrategyTreeNode) {
            if (!getLayoutManager().getChartTabsController().selectServiceSourceEditor(bean.getId())) {
                getLayoutManager().getChartTabsController().addServiceSourceEditor(bean.getId(), node.getServiceWrapper(),
                        ServiceSourceType.STRATEGY, false, false);
            }
        }
    }

    /**
     * Takes a stopped strategy out of the workspace.
     */
    public void removeStrategy(StrategyNewBean bean) {
        // Starting or running strategies can't be removed.
        if (bean == null || bean.isStartingOrRunning()) {
            return;
        }
        // Removal covers the table, the tree and the saved settings, so the strategy doesn't
        // return on the next first reinit.
        model.removeStrategy(bean);
        WorkspaceJTree tree = getWorkspaceJTree();
        AbstractServiceTreeNode node = tree == null ? null : tree.getWorkspaceRoot().getServiceByPanelId(bean.getId());
        if (node instanceof StrategyTreeNode) {
            tree.removeStrategyTreeNode((StrategyTreeNode) node);
        }
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        if (storage != null) {
            storage.removeStrategyNewBean(bean);
        }
    }

    /**
     * Shows a visual strategy's Java source, downloaded first.
     */
    public void openStrategyViewer(StrategyNewBean bean) {
        // A visual strategy's source is downloaded first; any other bean's source is shown
        // directly.
        if (bean instanceof VJFStrategyBean) {
            new StrategyRetriever((VJFStrategyBean) bean, FileType.SOURCE, false).execute();
        } else if (bean != null) {
            getLayoutManager().getChartTabsController().addServiceSourceViewer(bean);
        }
    }

    public void openStrategyViewers(List<StrategyNewBean> beans) {
        for (StrategyNewBean bean : beans) {
            openStrategyViewer(bean);
        }
    }

    /**
     * Opens a visual strategy in the visual editor, in the browser.
     */
    public void openVisualJForexViewer(StrategyNewBean bean) {
        // Only visual strategies have an editor page; other beans are ignored.
        if (bean instanceof VJFStrategyBean) {
            StringBuilder url = new StringBuilder(GuiUtilsAndConstants.getVisualJForexURL())
                    .append("?login=").append(GreedContext.getConfig("account_name"))
                    .append("&ticket=").append(GreedContext.getConfig("TICKET"))
                    .append("&session=").append(GreedContext.getConfig("SESSION_ID"))
                    .append("&strategyID=").append(((VJFStrategyBean) bean).getVjfId())
                    .append("&strategyType=user&source=jClient&isLive=").append(GreedContext.isLive());
            GuiUtilsAndConstants.openURL(url.toString());
        }
    }

    public void openVisualJForexViewers(List<StrategyNewBean> beans) {
        for (StrategyNewBean bean : beans) {
            openVisualJForexViewer(bean);
        }
    }

    // ------------------------------------------------------------------ strategy server

    /**
     * The server started a strategy: the one whose run was requested under the descriptor's
     * request id now runs under its process id.
     */
    public void onRemoteStrategyRunResponse(StrategyProcessDescriptor descriptor) {
        // Looks up by request id first. The fallback by process id finds beans that
        // updateRemotelyRunStrategies has already given this pid.
        StrategyNewBean bean = model.getStrategyByRemoteRequestId(descriptor.getRequestId());
        if (bean == null) {
            bean = model.getStrategyByRemoteProcessId(descriptor.getPid());
        }
        if (bean != null) {
            bean.setRemoteProcessId(descriptor.getPid());
            bean.setType(StrategyType.REMOTE);
            bean.setStatus(JFRunnableStatus.RUNNING);
            // Dates are cleared before the server's start time is set.
            bean.resetDates();
            // Uses the server's start time in milliseconds when it gives one, otherwise now.
            bean.setStartTime(descriptor.getStartTime() == null ? new Date() : new Date(descriptor.getStartTime()));
            strategyChanged(bean);
        }
    }

    /**
     * The run requested under the id failed: the strategy counts as stopped, a local one again.
     */
    public void onRemoteStrategyRunErrorResponse(String requestId) {
        StrategyNewBean bean = model.getStrategyByRemoteRequestId(requestId);
        if (bean != null) {
            // Set back to LOCAL before markRemoteStopped clears its ids.
            bean.setType(StrategyType.LOCAL);
            markRemoteStopped(bean);
        }
    }

    /**
     * A strategy on the server changed state.
     */
    public void onRemoteStrategyUpdateMessage(StrategyState state, String comments, StrategyProcessDescriptor descriptor) {
        // Looks up by process id first, then by request id. In the second case the pid is recorded
        // so later messages match by pid.
        StrategyNewBean bean = getStrategy(descriptor);
        if (bean == null && descriptor != null) {
            bean = model.getStrategyByRemoteRequestId(descriptor.getRequestId());
            if (bean != null) {
                bean.setRemoteProcessId(descriptor.getPid());
            }
        }
        if (bean == null) {
            return;
        }
        bean.setComments(comments);
        // TERMINATED and ERROR both end the run.
        if (StrategyState.TERMINATED.equals(state) || StrategyState.ERROR.equals(state)) {
            markRemoteStopped(bean);
            return;
        }
        if (StrategyState.LAUNCHED.equals(state)) {
            // The clock is set only on the change to RUNNING, so repeated LAUNCHED messages don't
            // restart it.
            if (!JFRunnableStatus.RUNNING.equals(bean.getStatus())) {
                bean.setStartTime(new Date());
            }
            bean.setStatus(JFRunnableStatus.RUNNING);
        } else {
            // Any other state is shown as starting.
            bean.setStatus(JFRunnableStatus.STARTING);
        }
        strategyChanged(bean);
    }

    /**
     * The server's list of the strategies it runs for the user: those shown as running remotely
     * but missing from the list are stopped, those in the list are shown as running. One that was
     * started before this client ran is shown on the stopped strategy of its name.
     */
    public void updateRemotelyRunStrategies(Collection<StrategyProcessDescriptor> descriptors) {
        // Process ids of everything the server reports, used by the second pass.
        Set<String> running = new HashSet<String>();
        if (descriptors != null) {
            for (StrategyProcessDescriptor descriptor : descriptors) {
                running.add(descriptor.getPid());
                StrategyNewBean bean = getStrategy(descriptor);
                for (StrategyNewBean other : model.getStrategies()) {
                    // Once bean is set, the condition fails, so the first stopped bean in table
                    // order with the file's name wins. For example, two stopped "Grid" rows give
                    // the upper one.
                    if (bean == null && JFRunnableStatus.STOPPED.equals(other.getStatus()) && other.getName() != null
                            && other.getName().equals(descriptor.getFileName())) {
                        bean = other;
                    }
                }
                // Beans already running are left alone. The pid is set first so
                // onRemoteStrategyRunResponse finds the bean by pid.
                if (bean != null && !JFRunnableStatus.RUNNING.equals(bean.getStatus())) {
                    bean.setRemoteProcessId(descriptor.getPid());
                    onRemoteStrategyRunResponse(descriptor);
                }
            }
        }
        for (StrategyNewBean bean : model.getStrategies()) {
            // Example: a list holding only p1 stops a running remote bean whose pid is p2. A null
            // list stops every such bean.
            if (bean.isRemote() && bean.getRemoteProcessId() != null && !running.contains(bean.getRemoteProcessId())
                    && JFRunnableStatus.RUNNING.equals(bean.getStatus())) {
                markRemoteStopped(bean);
            }
        }
    }

    private void markRemoteStopped(StrategyNewBean bean) {
        bean.setStatus(JFRunnableStatus.STOPPED);
        if (bean.getStartTimeAsDate() != null) {
            Date end = new Date();
            bean.setEndTime(end);
            // Example: a run from 10:00:00 stopped at 10:02:30 stores 150,000 ms.
            bean.setDurationTime(new Date(end.getTime() - bean.getStartTimeAsDate().getTime()));
        }
        // Clearing both ids keeps later server messages from matching this bean.
        bean.setRemoteProcessId(null);
        bean.setRemoteRequestId(null);
        strategyChanged(bean);
    }

    // ------------------------------------------------------------------ helpers

    private JForexClientFormLayoutManager getLayoutManager() {
        // Null when the context holds no layout manager.
        return (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
    }

    private WorkspaceJTree getWorkspaceJTree() {
        JForexClientFormLayoutManager layoutManager = getLayoutManager();
        // Null when there is no layout manager; callers check for a null tree.
        return layoutManager == null ? null : layoutManager.getWorkspaceJTree();
    }
}

/*
 * Lays out a row of action buttons and a filter text field for the strategies panel, and decides
 * which buttons are enabled. Each button handler asks the content pane for the selection at click
 * time, so the toolbar keeps no selection state of its own. The owner must call updateButtons
 * whenever the selection or a strategy's status changes, or the buttons keep their last state. The
 * can/is predicates are public so other components can apply the same rules. selectStrategiesFiles
 * wraps plain files in FileHolder objects for the content pane.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.toolbar;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.strategy.StrategyTestPanel;
import com.dalralix.dds2.greed.gui.component.strategy.tab.StrategiesContentPane;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The strategies panel's buttons, acting on the selected strategy, and its filter field. It also
 * holds the rules of which action a strategy allows, which the workspace tree's menus share.
 */
public class StrategiesToolbar extends JPanel {

    private static final long serialVersionUID = 1L;

    private final StrategiesContentPane contentPane;
    private final CommonTextField filterTextField = new CommonTextField(15);
    private final JButton startLocallyButton;
    private final JButton startRemotelyButton;
    private final JButton stopButton;
    private final JButton parametersButton;
    private final JButton testButton;
    private final JButton editButton;
    private final JButton removeButton;

    public StrategiesToolbar(final StrategiesContentPane contentPane) {
        // Left-aligned flow with 3 px horizontal and 2 px vertical gaps; the components appear in
        // the order they are added below.
        super(new FlowLayout(FlowLayout.LEFT, 3, 2));
        this.contentPane = contentPane;
        // The open button has no field because updateButtons never touches it. Its handler casts
        // the object stored under "clientGui" to JFrame to use as the dialog owner.
        add(button("strategies.button.open", e -> contentPane.openStrategiesSelection(
                (JFrame) GreedContext.get("clientGui"), true, false, true)));
        // The start and stop handlers pass the selected id rather than the bean; selectedId gives
        // -1 when nothing is selected.
        startLocallyButton = button("strategies.button.start.locally", e -> contentPane.startStrategy(selectedId(), StrategyType.LOCAL));
        startRemotelyButton = button("strategies.button.start.remotely", e -> contentPane.startStrategy(selectedId(), StrategyType.REMOTE));
        stopButton = button("strategies.button.stop", e -> contentPane.stopStrategy(selectedId()));
        parametersButton = button("strategies.button.set.parameters", e -> contentPane.setParameters(contentPane.getSelectedStrategy()));
        testButton = button("strategies.button.test", e -> contentPane.testStrategy(contentPane.getSelectedStrategy()));
        editButton = button("strategies.button.edit", e -> contentPane.editStrategy(contentPane.getSelectedStrategy()));
        removeButton = button("strategies.button.remove", e -> contentPane.removeStrategy(contentPane.getSelectedStrategy()));
        add(startLocallyButton);
        add(startRemotelyButton);
        add(stopButton);
        add(parametersButton);
        add(testButton);
        add(editButton);
        add(removeButton);
        add(filterTextField);
        // This call must come after every button field is assigned. Passing null disables all
        // buttons except open until a selection is reported.
        updateButtons(null);
    }

    private JButton button(String key, ActionListener listener) {
        JButton button = new JButton(LocalizationManager.getText(key));
        button.addActionListener(listener);
        return button;
    }

    private int selectedId() {
        StrategyNewBean bean = contentPane.getSelectedStrategy();
        return bean == null ? -1 : bean.getId();
    }

    public CommonTextField getFilterTextField() {
        return filterTextField;
    }

    /**
     * Enables the buttons the strategy allows; with none selected only "open" works.
     */
    public void updateButtons(StrategyNewBean bean) {
        startLocallyButton.setEnabled(bean != null && canRunStrategyLocally(bean));
        startRemotelyButton.setEnabled(bean != null && canRunStrategyRemotely(bean));
        stopButton.setEnabled(bean != null && canStopStrategy(bean));
        parametersButton.setEnabled(bean != null && canSetParametersToStrategy(bean));
        testButton.setEnabled(bean != null && canTestStrategy(bean));
        editButton.setEnabled(bean != null && isStrategyEditable(bean));
        // Remove also requires that no strategy tester is using the strategy, a check none of the
        // other buttons make.
        removeButton.setEnabled(bean != null && canRemoveStrategy(bean) && !isStrategyInTesting(bean));
    }

    private static boolean isStopped(StrategyNewBean bean) {
        // A missing status counts as stopped, so a strategy that has never run can be started or
        // tested if it is launchable.
        return bean.getStatus() == null || JFRunnableStatus.STOPPED.equals(bean.getStatus());
    }

    /**
     * A stopped strategy with a source or a compiled form, where strategies are allowed.
     */
    public boolean canRunStrategyLocally(StrategyNewBean bean) {
        return GreedContext.isStrategyAllowed() && isStopped(bean) && bean.isLaunchable();
    }

    /**
     * As running locally, while the strategy server can be reached.
     */
    public boolean canRunStrategyRemotely(StrategyNewBean bean) {
        // A remote start needs everything a local start needs, plus a strategy-server manager that
        // exists and reports its transport online. A null manager disables the button instead of
        // throwing.
        return canRunStrategyLocally(bean) && contentPane.getJssManager() != null && contentPane.getJssManager().isTransportOnline();
    }

    public boolean canStopStrategy(StrategyNewBean bean) {
        return bean.isStartingOrRunning();
    }

    public boolean canTestStrategy(StrategyNewBean bean) {
        // Unlike a local run, testing does not check GreedContext.isStrategyAllowed, but it
        // excludes JStoreRemoteStrategyBean instances.
        return isStopped(bean) && bean.isLaunchable() && !(bean instanceof JStoreRemoteStrategyBean);
    }

    public boolean canRemoveStrategy(StrategyNewBean bean) {
        // Example strategies can never be removed, and neither can a strategy that is starting or
        // running.
        return !bean.isStartingOrRunning() && !bean.isStrategyExample();
    }

    /**
     * Whether a strategy tester is testing it now.
     */
    public boolean isStrategyInTesting(StrategyNewBean bean) {
        return StrategyTestPanel.isStrategyInTesting(bean.getId());
    }

    /**
     * A running strategy whose parameters may be changed: on the server, or here when it has some.
     */
    public boolean canSetParametersToStrategy(StrategyNewBean bean) {
        // Only RUNNING qualifies, not a strategy that is still starting. A remote strategy is
        // always allowed, while a local one also needs hasParameters to be true.
        return JFRunnableStatus.RUNNING.equals(bean.getStatus()) && (bean.isRemote() || bean.hasParameters());
    }

    /**
     * Only a visual strategy's source is shown in a viewer.
     */
    public boolean isStrategyViewable(StrategyNewBean bean) {
        return bean instanceof VJFStrategyBean;
    }

    /**
     * A strategy of the user's with a Java source on disk.
     */
    public boolean isStrategyEditable(StrategyNewBean bean) {
        // Both source-file checks are needed: the bean may have no file set, or a path that no
        // longer exists on disk.
        return !bean.isStrategyExample() && !(bean instanceof VJFStrategyBean) && !(bean instanceof JStoreRemoteStrategyBean)
                && bean.getSourceFile() != null && bean.getSourceFile().exists();
    }

    /**
     * Opens the strategies in the files, see StrategiesContentPane.openStrategiesSelection.
     */
    public List<StrategyNewBean> selectStrategiesFiles(JFrame owner, List<File> files, boolean selectNode, boolean startAfter, boolean showErrors) {
        // Each file becomes one FileHolder, in the given order; the content pane's result is
        // returned unchanged.
        List<FileHolder> holders = new ArrayList<FileHolder>();
        for (File file : files) {
            holders.add(new FileHolder(file));
        }
        return contentPane.openStrategiesSelection(owner, holders, selectNode, startAfter, showErrors);
    }
}

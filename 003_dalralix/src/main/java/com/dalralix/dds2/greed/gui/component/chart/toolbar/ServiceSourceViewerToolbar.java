/*
 * A horizontal toolbar for a strategy source viewer with a single 24x24 button. Clicking the
 * button looks up the layout manager in the global context and runs the workspace tree's add-task
 * action on the strategy bean given at construction. The button is placed on the toolbar only when
 * none of the contest, read-only or strategy-contest modes is active.
 */
package com.dalralix.dds2.greed.gui.component.chart.toolbar;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableButton;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.ui.laf.ResizableIcon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;

public class ServiceSourceViewerToolbar extends DockUndockToolBar {

    private static final long serialVersionUID = 1L;

    private final ResizableIcon copyToEditorIcon = new ResizableIcon("messages_copy.png");
    /**
     * Handed to the add-task action on every click.
     */
    private final StrategyNewBean strategyBean;
    private JLocalizableButton copyToEditor;

    public ServiceSourceViewerToolbar(final StrategyNewBean strategyBean) {
        this.strategyBean = strategyBean;
        build();
    }

    private void build() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // An etched outline with 2 pixels of inner padding on each side.
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        initButtons();
    }

    private void initButtons() {
        copyToEditor = new JLocalizableButton(copyToEditorIcon, ResizingManager.ComponentSize.SIZE_24X24);
        setSize(copyToEditor, ResizingManager.ComponentSize.SIZE_24X24.getSize());
        copyToEditor.setToolTipText("tooltip.copy.to");
        copyToEditor.addActionListener(new ActionListener() {
            // The layout manager is fetched from the context at click time rather than at build
            // time, and the cast assumes the "layoutManager" entry holds a
            // JForexClientFormLayoutManager.
            @Override
            public void actionPerformed(final ActionEvent e) {
                ((JForexClientFormLayoutManager) GreedContext.get("layoutManager")).getTreeActionFactory().createAction(TreeActionType.ADD_TASK,
                        ((JForexClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceJTree()).execute(strategyBean);
            }
        });
        // The copy button is only offered where editing strategies is allowed
        if (!GreedContext.isContest() && !GreedContext.isReadOnly() && !GreedContext.isStrategyContest()) {
            // When any of the three modes is on, the button is still created and wired but never
            // shown.
            add(copyToEditor);
        }
    }

}

/*
 * Resolves a file, from the FileHolder when it is local or else from an open dialog. It then
 * reuses the custom indicator node that already holds that file as source or binary, or builds a
 * new one. A new node gets a wrapper from createWrapper, is registered with CompilerUtils, added
 * to the tree and saved in client settings storage. Either way the node is selected, its editor is
 * brought forward or opened when it has a source, and the node is returned.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.charts.persistence.CustomIndicatorBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.util.CompilerUtils;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Adds a custom indicator to the workspace from its source or its compiled ".jfx"; without a
 * file given, asks for one. A source is opened in an editor; a compiled indicator is registered with
 * the charts.
 */
public class OpenCustIndAction extends TreeAction {

    private final FileHolder indicatorToOpen;

    public OpenCustIndAction() {
        this(null);
    }

    public OpenCustIndAction(FileHolder indicatorToOpen) {
        this.indicatorToOpen = indicatorToOpen;
    }

    @Override
    protected Object executeInternal(Object param) {
        // A holder that is not local falls back to the dialog, as does no holder at all.
        File file = indicatorToOpen != null && indicatorToOpen.isLocal() ? indicatorToOpen.getLocalFile() : chooseFile();
        if (file == null) {
            return null;
        }
        // Looked up first by source file, then by binary file, so a file already in the workspace
        // is not added a second time.
        AbstractServiceTreeNode existing = workspaceJTree.getWorkspaceRoot().getIndicatorsNode().getServiceBySourceFile(file);
        if (existing == null) {
            existing = workspaceJTree.getWorkspaceRoot().getIndicatorsNode().getServiceByBinaryFile(file);
        }
        CustIndTreeNode node;
        // A match that is not a CustIndTreeNode counts as no match, and a new node is built.
        if (existing instanceof CustIndTreeNode) {
            node = (CustIndTreeNode) existing;
        } else {
            CustIndicatorWrapper wrapper = createWrapper(file);
            CompilerUtils.registerIndicator(wrapper);
            node = workspaceNodeFactory.createCustIndTreeNodeFrom(wrapper);
            workspaceJTree.addCustIndTreeNode(node);
            // The saved bean keeps the id, the source and the binary. The binary is null when a
            // source has no ".jfx" beside it, and the source may be null for a compiled-only
            // indicator.
            clientSettingsStorage.save(new CustomIndicatorBean(node.getId(), wrapper.getSourceFile(), wrapper.getBinaryFile()));
        }
        workspaceJTree.selectNode(node);
        // An indicator with no source file, only a binary, gets no editor.
        if (node.getServiceWrapper().getSourceFile() != null && !chartTabsAndFramesController.selectServiceSourceEditor(node.getId())) {
            chartTabsAndFramesController.addServiceSourceEditor(node.getId(), node.getServiceWrapper(), ServiceSourceType.INDICATOR, false, false);
        }
        return node;
    }

    /**
     * The indicator of a source, with the compiled pack beside it if there is one, or of a pack.
     */
    public static CustIndicatorWrapper createWrapper(File file) {
        CustIndicatorWrapper wrapper = new CustIndicatorWrapper();
        // Any file not ending in ".java" is taken as the compiled indicator.
        if (file.getName().endsWith(".java")) {
            wrapper.setSourceFile(file);
            // The extension after the last dot is swapped for ".jfx": /a/Foo.java gives
            // /a/Foo.jfx, which is kept only if it exists.
            File binary = new File(file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf('.')) + ".jfx");
            wrapper.setBinaryFile(binary.exists() ? binary : null);
        } else {
            wrapper.setBinaryFile(file);
        }
        return wrapper;
    }

    private static File chooseFile() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Indicators (*.java, *.jfx)", "java", "jfx"));
        // Cancelling returns null, and executeInternal then ends without changing anything.
        return chooser.showOpenDialog((JFrame) GreedContext.get("clientGui")) == JFileChooser.APPROVE_OPTION
                ? chooser.getSelectedFile() : null;
    }
}

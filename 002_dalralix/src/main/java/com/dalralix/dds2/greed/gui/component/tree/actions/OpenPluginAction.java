/*
 * Resolves a plugin file from a local FileHolder or an open dialog and looks for a plugin node
 * that has it as its source or, failing that, as its binary. When there is none, it builds a
 * PluginWrapper and a PluginBean, adds a node built from the bean to the tree and saves the bean.
 * The found or new node is selected and returned.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Adds a plugin to the workspace from a source, a compiled ".jfx" or a ".jar"; without a file
 * given, asks for one. A plugin already in the workspace is only selected.
 */
public class OpenPluginAction extends PluginAction {

    private final FileHolder pluginToOpen;

    public OpenPluginAction() {
        this(null);
    }

    public OpenPluginAction(FileHolder pluginToOpen) {
        this.pluginToOpen = pluginToOpen;
    }

    @Override
    protected Object executeInternal(Object param) {
        File file = pluginToOpen != null && pluginToOpen.isLocal() ? pluginToOpen.getLocalFile() : chooseFile();
        if (file == null) {
            return null;
        }
        PluginTreeNode node = (PluginTreeNode) workspaceJTree.getWorkspaceRoot().getPluginsNode().getServiceBySourceFile(file);
        // The loop only takes a binary match when no source match was found, and it keeps the
        // first node whose binary equals the file.
        for (PluginTreeNode plugin : workspaceJTree.getWorkspaceRoot().getPluginsNode().getPluginTreeNodes()) {
            if (node == null && file.equals(plugin.getServiceWrapper().getBinaryFile())) {
                node = plugin;
            }
        }
        if (node == null) {
            PluginWrapper wrapper;
            // Only ".java" counts as a source. Any other chosen file, whether ".jfx", ".jar" or
            // other, becomes the binary with no source.
            if (file.getName().endsWith(".java")) {
                wrapper = new PluginWrapper(file);
                File binary = new File(file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf('.')) + ".jfx");
                wrapper.setBinaryFile(binary.exists() ? binary : null);
            } else {
                wrapper = new PluginWrapper(null);
                wrapper.setBinaryFile(file);
            }
            // Cleared, so an editor opened later through EditServiceTreeAction gets false for
            // isNewUnsaved.
            wrapper.setNewUnsaved(false);
            PluginBean bean;
            try {
                bean = new PluginBean(wrapper);
            } catch (Exception e) {
                // Any failure while building the bean is rethrown unchecked, naming the file,
                // before anything is added to the tree or saved.
                throw new IllegalStateException("Cannot open plugin " + file + ": " + e.getMessage(), e);
            }
            // The node is added to the tree before the bean is saved, from the same bean.
            node = workspaceNodeFactory.createPluginTreeNodeFrom(bean);
            workspaceJTree.addPluginTreeNode(node);
            clientSettingsStorage.savePluginBean(bean);
        }
        workspaceJTree.selectNode(node);
        return node;
    }

    private static File chooseFile() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Plugins (*.java, *.jfx, *.jar)", "java", "jfx", "jar"));
        return chooser.showOpenDialog((JFrame) GreedContext.get("clientGui")) == JFileChooser.APPROVE_OPTION
                ? chooser.getSelectedFile() : null;
    }
}

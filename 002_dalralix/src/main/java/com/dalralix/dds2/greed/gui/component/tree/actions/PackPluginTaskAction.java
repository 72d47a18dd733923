/*
 * Rebuilds a plugin's binary as one archive. It writes the current binary's manifest and entries,
 * then the entries of a sibling archive whose names were not yet written, into a temporary file,
 * and moves that file over the target. Only after the move succeeds are the plugin's wrapper and
 * bean repointed, the bean saved and the tree node refreshed. On an I/O failure an error is posted
 * and null is returned.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceLanguage;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.util.NotificationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

/**
 * Makes the plugin's ".jfx" from its pack and the ".jar" of the same name beside it (the libraries
 * and resources the plugin carries): the pack's manifest and entries come first, then the jar's
 * entries that the pack lacks. The plugin then runs from that one ".jfx".
 */
class PackPluginTaskAction extends PluginAction {

    @Override
    protected Object executeInternal(Object param) {
        PluginTreeNode node = (PluginTreeNode) param;
        PluginBean bean = node.getBean();
        File binary = bean.getPluginWrapper().getBinaryFile();
        // Drops the last four characters of the path, a dot and a three-letter suffix, so
        // "/p/Foo.jfx" gives "/p/Foo" as the base for both sibling names.
        String base = binary.getAbsolutePath().substring(0, binary.getAbsolutePath().length() - 4);
        File jar = new File(base + ServiceSourceLanguage.JAR.getExtension());
        File jfx = new File(base + ServiceSourceLanguage.JFX.getExtension());
        try {
            // Writing to a temporary file in the target's folder and moving it afterwards keeps
            // the target intact while the binary, which may be that same file, is still being
            // read.
            File packed = File.createTempFile(jfx.getName(), ".tmp", jfx.getParentFile());
            try (JarInputStream pack = new JarInputStream(new FileInputStream(binary));
                    JarOutputStream out = new JarOutputStream(new FileOutputStream(packed), pack.getManifest())) {
                Set<String> names = new HashSet<String>();
                copyEntries(pack, out, names);
                // Skipped when the binary is itself the sibling archive, whose entries were all
                // just copied.
                if (!jar.equals(binary)) {
                    try (JarInputStream libraries = new JarInputStream(new FileInputStream(jar))) {
                        copyEntries(libraries, out, names);
                    }
                }
            }
            Files.move(packed.toPath(), jfx.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            NotificationUtils.getInstance().postErrorMessage("Cannot pack " + jfx.getName() + ": " + e.getMessage());
            return null;
        }
        bean.getPluginWrapper().setBinaryFile(jfx);
        bean.setBinaryFile(jfx);
        bean.setLastModifiedDate(jfx.lastModified());
        clientSettingsStorage.savePluginBean(bean);
        workspaceJTree.getModel().nodeChanged(node);
        NotificationUtils.getInstance().postInfoMessage("Plugin packed into " + jfx.getAbsolutePath());
        return jfx;
    }

    /**
     * Copies each entry whose name is not yet in names and adds that name, so for a repeated name
     * the first copy wins. JarInputStream reads a leading manifest itself and does not return it
     * as an entry, so it is not copied again here.
     */
    private static void copyEntries(JarInputStream in, JarOutputStream out, Set<String> names) throws IOException {
        byte[] buffer = new byte[8192];
        JarEntry entry;
        while ((entry = in.getNextJarEntry()) != null) {
            if (!names.add(entry.getName())) {
                continue;
            }
            // A fresh entry carrying only the name, so its size and checksum are worked out as the
            // data is written.
            out.putNextEntry(new JarEntry(entry.getName()));
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.closeEntry();
        }
    }
}

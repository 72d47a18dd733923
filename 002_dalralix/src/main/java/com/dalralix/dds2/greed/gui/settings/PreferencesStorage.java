package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.dds2.greed.gui.JForexPreferences;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.settings.ChartSettings.Option;
import com.dalralix.dds2.greed.gui.settings.patcher.IPatcherExecutor;
import com.dalralix.dds2.greed.gui.settings.patcher.WorkspaceSettingsPatcherExecutor_01to02;
import com.dalralix.dds2.greed.gui.settings.patcher.WorkspaceSettingsPatcherExecutor_06to07;
import com.dalralix.dds2.greed.util.FilePathManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The workspace: the client, common and jforex nodes of the in-memory user root, read from and
 * written to workspace files (the XML form of {@link Preferences#exportSubtree}). A workspace of an
 * older version is patched to the current one when it is read.
 */
public class PreferencesStorage {

    private static final Logger LOGGER = LoggerFactory.getLogger(PreferencesStorage.class);

    public static final double WORKSPACE_VERSION = 0.7;

    /**
     * The patchers by the version they produce; each runs on a workspace older than that.
     */
    private static final Map<Double, IPatcherExecutor> PATCHERS = new LinkedHashMap<>();
    static {
        PATCHERS.put(0.2, new WorkspaceSettingsPatcherExecutor_01to02());
        PATCHERS.put(0.7, new WorkspaceSettingsPatcherExecutor_06to07());
    }

    public static String getClientNodeName() {
        return "client";
    }

    public static String getCommonNodeName() {
        return "common";
    }

    public static String getJForexNodeName() {
        return "jforex";
    }

    public static String getchartsNodeName() {
        return SettingsNode.CHARTS.getTagTitle();
    }

    public static String getThemesNodeName() {
        return "Themes";
    }

    static Preferences getRoot() {
        return JForexPreferences.userRoot;
    }

    static Preferences getClientNode() {
        return getRoot().node(getClientNodeName());
    }

    static Preferences getCommonNode() {
        return getRoot().node(getCommonNodeName());
    }

    static Preferences getJForexNode() {
        return getRoot().node(getJForexNodeName());
    }

    /**
     * Copies the keys and the subtree of one node into another.
     */
    public static void deepCopy(Preferences from, Preferences to) throws BackingStoreException {
        for (String key : from.keys()) {
            to.put(key, from.get(key, null));
        }
        for (String child : from.childrenNames()) {
            deepCopy(from.node(child), to.node(child));
        }
    }

    /**
     * Keeps the chart period options chosen in the settings and reloads the charts with them.
     */
    public static void savePeriodSettingsOptionsAndReloadCharts(Map<Option, Object> settings) {
        ChartSettings.savePeriodSettingsOptionsAndReloadCharts(settings);
    }

    /**
     * The version of the workspace in memory; 0.1 for one that never had a version.
     */
    public double getWorkspaceVersion() {
        return getClientNode().getDouble(SettingsNode.WORKSPACE_FILE_VERSION.getTagTitle(), 0.1);
    }

    /**
     * Replaces the workspace in memory by the file's, patched to the current version.
     */
    public void load(File file) throws IOException, InvalidPreferencesFormatException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            load(in);
        }
    }

    public void load(InputStream in) throws IOException, InvalidPreferencesFormatException {
        Element root = readRoot(in);
        clear();
        importNode(root, getRoot());
        patch();
    }

    /**
     * The file of the platform-wide settings (the system root), beside the workspaces folder.
     */
    public static File getPlatformSettingsFile() {
        return new File(FilePathManager.getInstance().getDefaultJForexFolderPath(), "platform.xml");
    }

    public void loadPlatformSettings(File file) throws IOException, InvalidPreferencesFormatException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            importNode(readRoot(in), JForexPreferences.systemRoot);
        }
    }

    public void savePlatformSettings(File file) throws IOException {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            JForexPreferences.systemRoot.exportSubtree(out);
        } catch (BackingStoreException e) {
            throw new IOException(e);
        }
    }

    private static Element readRoot(InputStream in) throws IOException, InvalidPreferencesFormatException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            root = (Element) factory.newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("root").item(0);
        } catch (ParserConfigurationException | SAXException e) {
            throw new InvalidPreferencesFormatException(e);
        }
        if (root == null) {
            throw new InvalidPreferencesFormatException("No root node in the workspace file");
        }
        return root;
    }

    /**
     * Copies an exported node (its map entries and child nodes) into the preference node.
     */
    private static void importNode(Element element, Preferences node) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!(child instanceof Element)) {
                continue;
            }
            Element childElement = (Element) child;
            if ("map".equals(childElement.getTagName())) {
                NodeList entries = childElement.getElementsByTagName("entry");
                for (int i = 0; i < entries.getLength(); i++) {
                    Element entry = (Element) entries.item(i);
                    node.put(entry.getAttribute("key"), entry.getAttribute("value"));
                }
            } else if ("node".equals(childElement.getTagName())) {
                importNode(childElement, node.node(childElement.getAttribute("name")));
            }
        }
    }

    /**
     * Writes the workspace in memory to the file, marked with the current version.
     */
    public void save(File file) throws IOException {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null && !folder.isDirectory()) {
            folder.mkdirs();
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            save(out);
        }
    }

    public void save(OutputStream out) throws IOException {
        getClientNode().putDouble(SettingsNode.WORKSPACE_FILE_VERSION.getTagTitle(), WORKSPACE_VERSION);
        getCommonNode();
        getJForexNode();
        try {
            getRoot().exportSubtree(out);
        } catch (BackingStoreException e) {
            throw new IOException(e);
        }
    }

    /**
     * Empties the workspace in memory.
     */
    public void clear() {
        PreferenceUtils.clearNode(getRoot());
    }

    /**
     * Runs, in order, every patcher that produces a version newer than the workspace's.
     */
    void patch() {
        double version = getWorkspaceVersion();
        for (Map.Entry<Double, IPatcherExecutor> patcher : PATCHERS.entrySet()) {
            if (version < patcher.getKey()) {
                LOGGER.info("Patching workspace settings from version " + version + " to " + patcher.getKey());
                version = patcher.getValue().patch(this);
            }
        }
        getClientNode().putDouble(SettingsNode.WORKSPACE_FILE_VERSION.getTagTitle(), WORKSPACE_VERSION);
    }
}

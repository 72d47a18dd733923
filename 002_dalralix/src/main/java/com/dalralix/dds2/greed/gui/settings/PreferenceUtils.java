package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.Period;
import com.dalralix.dds2.greed.gui.SettingsNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers for the workspace's preference nodes. Store failures are logged, not thrown.
 */
public class PreferenceUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(PreferenceUtils.class);

    /**
     * The node of the workspace's client settings that the constant names.
     */
    public static Preferences getNode(SettingsNode settingsNode) {
        return PreferencesStorage.getClientNode().node(settingsNode.getTagTitle());
    }

    /**
     * @return the names of the node's children, an empty array when they can't be read
     */
    public static String[] getChildrenNames(Preferences node) {
        try {
            return node.childrenNames();
        } catch (BackingStoreException | IllegalStateException e) {
            LOGGER.error(e.getMessage(), e);
            return new String[0];
        }
    }

    public static void flush(Preferences node) {
        try {
            node.flush();
        } catch (BackingStoreException | IllegalStateException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Removes the node with all its children.
     */
    public static void removeNode(Preferences node) {
        try {
            node.removeNode();
        } catch (BackingStoreException | IllegalStateException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Removes the node's own keys.
     */
    public static void clear(Preferences node) {
        try {
            node.clear();
        } catch (BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Removes the node's children; its own keys stay.
     */
    public static void dropChildren(Preferences node) {
        for (String childName : getChildrenNames(node)) {
            removeNode(node.node(childName));
        }
    }

    /**
     * Empties the node: its keys and its children.
     */
    public static void clearNode(Preferences node) {
        clear(node);
        dropChildren(node);
    }

    public static byte[] object2Bytes(Object object) {
        try {
            return StorageUtils.object2bytes(object);
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
            return new byte[0];
        }
    }

    /**
     * @return the object, or null when the bytes hold none
     */
    public static Object bytesToObject(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return StorageUtils.bytes2Object(bytes);
        } catch (IOException | ClassNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }

    public static String convertPeriodToString(Period period) {
        return period.toString();
    }

    /**
     * @return the period of that text, null for text that names none
     */
    public static Period convertStringToPeriod(String text) {
        return Period.valueOfToString(text);
    }

    /**
     * Writes the node with its subtree to the debug log.
     */
    public static void printSettings(Preferences node) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            node.exportSubtree(out);
            LOGGER.debug(out.toString("UTF-8"));
        } catch (IOException | BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}

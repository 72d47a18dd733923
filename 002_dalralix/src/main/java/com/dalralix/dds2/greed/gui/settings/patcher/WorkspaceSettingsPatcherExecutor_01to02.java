/*
 * Migrates stored workspace preferences from the old bottom-frames layout to per-frame widget and
 * docking sections. patch runs patchBottomFrames, which reads every child of the old bottom-frames
 * node, derives a name-based UUID from its panel id and, through fillWidget, writes a widget node
 * under either the ClientForm widget section or the widget section of a newly numbered frame,
 * chosen by the panel's "undocked" flag. It then writes a docking tree listing the collected
 * UUIDs, drops the new frame node if nothing was undocked, and deletes both old bottom-frames
 * nodes. A BackingStoreException is only logged, and patch returns 0.2 either way.
 */
package com.dalralix.dds2.greed.gui.settings.patcher;

import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.gui.settings.PreferencesStorage;

import java.util.UUID;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkspaceSettingsPatcherExecutor_01to02 implements IPatcherExecutor {
    private static final Logger LOGGER = LoggerFactory.getLogger(WorkspaceSettingsPatcherExecutor_01to02.class);

    @Override
    public double patch(PreferencesStorage preferencesStorage) {
        try {
            patchBottomFrames();
        } catch (BackingStoreException e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }

        return 0.2;
    }

    private void patchBottomFrames() throws BackingStoreException {
        Preferences bottomFramesNode = PreferenceUtils.getNode(SettingsNode.BOTTOM_FRAMES_PREF);

        int clientFormDockablesCount = 0;
        int undockedFrameDockablesCount = 0;
        StringBuilder clientFormDockables = new StringBuilder();
        StringBuilder undockedFrameDockables = new StringBuilder();

        String[] childrenNames = bottomFramesNode.childrenNames();
        // Docked panels all go to the ClientForm frame's widget section.
        Preferences clientFormWidgetSectionNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS).node("ClientForm").node(SettingsNode.WIDGET_SECTION.getTagTitle());
        // Starts as the frame-settings root so its child names can be scanned for a free id, and
        // is reassigned below to that new frame's widget section.
        Preferences undockedWidgetSectionNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        String[] frameSettingsChildrenNames = undockedWidgetSectionNode.childrenNames();
        // find the first frame id that is not used yet
        int undockedFrameId = 1;
        // Picks the smallest positive integer not already a child name; with children
        // "ClientForm", "1" and "2" it settles on 3. The loop ends because the name list is
        // finite. Calling node() creates the frame node, which is why the else branch further down
        // removes it again.
        for ( ; ; undockedFrameId++) {
            boolean contains = false;
            String undockedIdString = String.valueOf(undockedFrameId);
            for (String childName : frameSettingsChildrenNames) {
                if (childName.equals(undockedIdString)) {
                    contains = true;
                    break;
                }
            }
            if ( !contains) {
                undockedWidgetSectionNode = undockedWidgetSectionNode.node(String.valueOf(undockedFrameId)).node(SettingsNode.WIDGET_SECTION.getTagTitle());
                break;
            }
        }
        for (String panelId : childrenNames) {
            Preferences frameNode = bottomFramesNode.node(panelId);
            boolean undocked = frameNode.getBoolean("undocked", false);
            if ( !undocked) {
                // A name-based UUID gives the same value for the same panel id on every run, so an
                // already migrated panel is found by nodeExists and skipped rather than
                // duplicated. getBytes uses the platform default charset.
                UUID uuid = UUID.nameUUIDFromBytes( panelId.getBytes() );
                if ( !clientFormWidgetSectionNode.nodeExists(uuid.toString())) {
                    // The separator goes only between ids, so three panels give "a;b;c" with no
                    // trailing semicolon.
                    if (clientFormDockablesCount > 0) {
                        clientFormDockables.append(";");
                    }
                    clientFormDockables.append(uuid.toString());
                    clientFormDockablesCount++;
                    fillWidget(clientFormWidgetSectionNode, panelId, uuid);
                }
            } else {
                UUID uuid = UUID.nameUUIDFromBytes( panelId.getBytes() );
                if ( !undockedWidgetSectionNode.nodeExists(uuid.toString())) {
                    if (undockedFrameDockablesCount > 0) {
                        undockedFrameDockables.append(";");
                    }
                    undockedFrameDockables.append(uuid.toString());
                    undockedFrameDockablesCount++;
                    fillWidget(undockedWidgetSectionNode, panelId, uuid);
                }
            }
        }

        // The docking tree is written only when at least one docked panel was added, and then it
        // lists only the panels added in this run.
        if (clientFormDockablesCount > 0) {
            Preferences dockingSectionNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS).node("ClientForm").node(SettingsNode.DOCKING_SECTION.getTagTitle()).node("BottomContainer").node("tree").node("root");
            dockingSectionNode.put("dockableIds", clientFormDockables.toString());
            dockingSectionNode.put("position", "Center");
            dockingSectionNode.put("dividerLocation", "0.0");
            // The last added dockable is selected, so three dockables give selectedIndex "2".
            dockingSectionNode.put("selectedIndex", String.valueOf(clientFormDockablesCount - 1));
        }
        if (undockedFrameDockablesCount > 0) {
            Preferences frameNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS).node(String.valueOf(undockedFrameId));
            Preferences dockingSectionNode = frameNode.node(SettingsNode.DOCKING_SECTION.getTagTitle()).node("BottomContainer").node("tree").node("root");
            dockingSectionNode.put("dockableIds", undockedFrameDockables.toString());
            dockingSectionNode.put("position", "Center");
            dockingSectionNode.put("dividerLocation", "0.0");
            dockingSectionNode.put("selectedIndex", String.valueOf(undockedFrameDockablesCount - 1));
            // Tags the new frame with the bottom container type.
            frameNode.put(SettingsNode.FRAME_CONTAINER_TYPE_KEY.getTagTitle(), ContainerType.BOTTOM.toString());
        } else {
            // Nothing was undocked, so the frame node created during the id search is cleared and
            // then removed, leaving no empty frame behind.
            PreferenceUtils.clearNode(PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS).node(String.valueOf(undockedFrameId)));
            PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS).node(String.valueOf(undockedFrameId)).removeNode();
        }

        // The old data is deleted only after both new sections were written. If a
        // BackingStoreException is thrown earlier, the old nodes stay in place.
        PreferenceUtils.clearNode(bottomFramesNode);
        bottomFramesNode.removeNode();

        // A second legacy node, keyed by BOTTOM_FRAMES rather than BOTTOM_FRAMES_PREF, is removed
        // too.
        bottomFramesNode = PreferenceUtils.getNode(SettingsNode.BOTTOM_FRAMES);
        PreferenceUtils.clearNode(bottomFramesNode);
        bottomFramesNode.removeNode();
    }

    /**
     * Writes four child nodes, Entry_0 to Entry_3, each holding a Key/Value pair: the class entry
     * keyed by the UUID plus ".class", then "uuid", "id" and "restorable" set to "true".
     */
    private void fillWidget(Preferences widgetSectionNode, String panelId, UUID uuid) throws BackingStoreException {
        Preferences widgetNode = widgetSectionNode.node(uuid.toString());
        int entryNumber = 0;
        Preferences entryNode;
        entryNode = widgetNode.node("Entry_" + entryNumber);
        entryNode.put("Key", uuid.toString() + ".class");
        entryNode.put("Value", getClassNameByPanelId(panelId) + ".ID");

        ++entryNumber;
        entryNode = widgetNode.node("Entry_" + entryNumber);
        entryNode.put("Key", "uuid");
        entryNode.put("Value", uuid.toString());

        ++entryNumber;
        entryNode = widgetNode.node("Entry_" + entryNumber);
        entryNode.put("Key", "id");
        entryNode.put("Value", panelId);

        ++entryNumber;
        entryNode = widgetNode.node("Entry_" + entryNumber);
        entryNode.put("Key", "restorable");
        entryNode.put("Value", "true");
    }

    /**
     * Maps a panel id to a class name: ids 0 to 2 share one class, 3 and 6 each have their own,
     * and any other number, such as 7, gets the default. A non-numeric id makes Integer.valueOf
     * throw NumberFormatException, which patch does not catch.
     */
    private String getClassNameByPanelId(String sId) {
        int id = Integer.valueOf(sId);
        switch (id) {
            case 0:
            case 1:
            case 2:
                return "BottomPanelWithProfitLossLabel";
            case 3:
                return "BottomPanelForMessages";
            case 6:
                return "BottomPanelWithoutProfitLossLabelForNews";
            default:
                return "BottomPanelWithoutProfitLossLabel";
        }
    }

}

/*
 * Tracks the undocked frames, fullscreen widget windows and detached order entry panels, and moves
 * widgets between them and the dock trees they came from. Frames and windows are created here,
 * kept in two lists, and found by id, UUID or container type. saveState writes each one's bounds,
 * flags and source tree under the FRAME_SETTINGS preference node. restoreState first reserves the
 * stored ids, then rebuilds frames and windows from those nodes, and finally sets the loaded flag.
 * Two shared change listeners watch source trees and drop the saved root copies held by frames and
 * windows whenever those trees change.
 */
package com.dalralix.dds2.greed.gui.component.chart;

import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.FullScreenWidgetWindow;
import com.dalralix.dds2.greed.gui.component.detached.OrderEntryDetached;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenActionProvider;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.client.SingleWidgetDockableTree;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.tree.DockableTree;
import com.dalralix.docking.framework.tree.IChangeListener;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UndockedFramesController {
    private static final Logger LOGGER = LoggerFactory.getLogger(UndockedFramesController.class);

    /**
     * Max count of order entry detached panels.
     */
    public static final int ORDER_ENTRY_DETACHED_MAX_COUNT = 5;

    /**
     * Undocked frames in insertion order; lookups, saving, localization and disposal all walk this
     * list. Within this class, frames are added to it only through addUndockedFrame.
     */
    private List<DockingUndockedJFrame> frames = new ArrayList<>();
    /**
     * Set at the end of restoreState even if a restore phase failed; updateUndockedFramesTitles
     * does nothing until then.
     */
    private boolean loaded = false;

    /**
     * Open detached order entry panels, capped at ORDER_ENTRY_DETACHED_MAX_COUNT by
     * addOrderEntryDetachedFrame.
     */
    private List<OrderEntryDetached> orderEntryDetachedFrames = new ArrayList<>();

    /**
     * Windows that each show one widget fullscreen, each with its own SingleWidgetDockableTree
     * registered with the docking framework.
     */
    private List<FullScreenWidgetWindow> fullScreenWindows = new ArrayList<>();

    /**
     * Attached to trees that a widget was fullscreened from. Any change to such a tree makes every
     * fullscreen window whose previous tree it is drop its copy of that tree's root.
     */
    private IChangeListener fullscreenedWidgetPreviousTreeChangeListener = new IChangeListener() {
        public void changePerformed(DockableTree.Actions action, Object data, DockableTree source) {
            for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
                if (ObjectUtils.isEqual(fullscreenWindow.getPreviousTree(), source)) {
                    fullscreenWindow.clearRootCopy();
                }
            }
        }
    };

    /**
     * Attached both to undocked frames' own trees and to the trees they came from. Frames still
     * initializing are skipped, so the layout changes restoreFrame makes while building a frame do
     * not clear that frame's root copy.
     */
    private IChangeListener undockedWidgetPreviousTreeChangeListener = new IChangeListener() {
        public void changePerformed(DockableTree.Actions action, Object data, com.dalralix.docking.framework.tree.DockableTree source) {
            for (DockingUndockedJFrame frame : frames) {
                if (frame.isInitializationFinished()
                        && (ObjectUtils.isEqual(frame.getPreviousTree(), source) || ObjectUtils.isEqual(frame.getDockableTree(), source))) {
                    frame.clearRootCopy();
                }
            }
        }
    };


    /**
     * Returns a new list, so callers may change it without touching the tracked frames; it is
     * empty when no frame has that container type.
     */
    public List<DockingUndockedJFrame> getFrames(ContainerType containerType) {
        List<DockingUndockedJFrame> result = new ArrayList<DockingUndockedJFrame>();
        for (DockingUndockedJFrame frame : frames) {
            if (frame.getDockableTree().getContainerType().equals(containerType)) {
                result.add(frame);
            }
        }

        return result;
    }

    /**
     * Compares against the decimal text of id, so 7 matches a frame whose id is "7" but not "07";
     * returns null when nothing matches.
     */
    public DockingUndockedJFrame getUndockedFrameById(int id) {
        for (DockingUndockedJFrame frame : frames) {
            if (String.valueOf(id).equals(frame.getId())) {
                return frame;
            }
        }

        return null;
    }

    /**
     * Same search with the raw string; id must not be null because equals is called on it.
     */
    public DockingUndockedJFrame getUndockedFrameById(String id) {
        for (DockingUndockedJFrame frame : frames) {
            if (id.equals(frame.getId())) {
                return frame;
            }
        }

        return null;
    }

    /**
     * Ids are compared as given, so callers pass the full name, as restoreFullscreenWindows does
     * with its prefixed preference child name.
     */
    public FullScreenWidgetWindow getFullscreenWidgetWindowById(String id) {
        for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
            if (fullscreenWindow.getId().equals(id)) {
                return fullscreenWindow;
            }
        }

        return null;
    }

    /**
     * Removing before adding leaves the listener registered once on the new tree. The frame is not
     * added to frames here.
     */
    public DockingUndockedJFrame createUndockedFrame() {
        DockingUndockedJFrame frame = new DockingUndockedJFrame();
        frame.getDockableTree().removeChangeListener(undockedWidgetPreviousTreeChangeListener);
        frame.getDockableTree().addChangeListener(undockedWidgetPreviousTreeChangeListener);

        return frame;
    }

    /**
     * The previous tree also gets the listener, so changes in the layout the widget left clear
     * this frame's root copy; a null previous tree is skipped.
     */
    public DockingUndockedJFrame createUndockedFrame(ClientDockableTree previousDockableTree) {
        DockingUndockedJFrame frame = new DockingUndockedJFrame(previousDockableTree);
        frame.getDockableTree().removeChangeListener(undockedWidgetPreviousTreeChangeListener);
        frame.getDockableTree().addChangeListener(undockedWidgetPreviousTreeChangeListener);

        if (previousDockableTree != null) {
            previousDockableTree.removeChangeListener(undockedWidgetPreviousTreeChangeListener);
            previousDockableTree.addChangeListener(undockedWidgetPreviousTreeChangeListener);
        }

        return frame;
    }

    /**
     * Builds a fullscreen window around a fresh SingleWidgetDockableTree. The id is reserved first
     * so IdManager does not hand it out again. The tree's group carries the "fullscreenWindow_"
     * prefix that reserveIds and restoreFullscreenWindows look for in preference child names.
     */
    public FullScreenWidgetWindow createAndGetFullscreenWidgetWindow(int id, Window parentWindow,
                                                                     ClientDockableTree previousTree,
                                                                     ContainerType containerType) {
        IdManager.getInstance().reserveFrameId(id);
        SingleWidgetDockableTree tree = new SingleWidgetDockableTree(DockingFramework.getInstance().getFrameworkFacade(),
                DockingFramework.getInstance().getComponentFacade());
        tree.setGroup("fullscreenWindow_" + id);
        tree.setContainerType(containerType);
        // The tree is registered with the framework before the docking manager and window are
        // built around it.
        DockingFramework.getInstance().getFrameworkFacade().addDockableTree(tree);
        ClientDockingManager dockingManager = new ClientDockingManager(
                tree, DockingFramework.getInstance().getFrameworkFacade(), DockingFramework.getInstance().getComponentFacade());
        final FullScreenWidgetWindow fullScreenWidgetWindow = new FullScreenWidgetWindow(parentWindow, dockingManager, previousTree);
        // Once the last dockable leaves the tree, the window is taken out of fullscreen through
        // setFullScreenedSilently and then disposed.
        tree.addChangeListener(new IChangeListener() {
            public void changePerformed(DockableTree.Actions action, Object data, DockableTree source) {
                if (source.isEmpty()) {
                    fullScreenWidgetWindow.setFullScreenedSilently(false);
                    fullScreenWidgetWindow.dispose();
                }
            }
        });

        fullScreenWindows.add(fullScreenWidgetWindow);

        return fullScreenWidgetWindow;
    }


    /**
     * Searches undocked frames first, then fullscreen windows, and returns the first hit as a
     * two-element array: index 0 is the owning ClientDockingManager, index 1 the ClientDockable.
     * Null means no tracked frame or window holds the UUID.
     */
    public Object[] getInfoAboutDockable(UUID uuid) {
        for (DockingUndockedJFrame frame : frames) {
            ClientDockableTree tree = frame.getDockableTree();
            ClientDockable dockable = tree.getDockableByUUID(uuid);
            if (dockable != null) {
                return new Object[]{frame.getDockingManager(), dockable};
            }
        }

        for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
            ClientDockableTree tree = fullscreenWindow.getDockableTree();
            ClientDockable dockable = tree.getDockableByUUID(uuid);
            if (dockable != null) {
                return new Object[]{fullscreenWindow.getDockingManager(), dockable};
            }
        }

        return null;
    }


    /**
     * Same search order and result layout as the UUID version, matching the dockable by its
     * numeric id.
     */
    public Object[] getInfoAboutDockable(int id) {
        for (DockingUndockedJFrame frame : frames) {
            ClientDockableTree tree = frame.getDockableTree();
            ClientDockable dockable = tree.getDockableByID(id);
            if (dockable != null) {
                return new Object[]{frame.getDockingManager(), dockable};
            }
        }

        for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
            ClientDockableTree tree = fullscreenWindow.getDockableTree();
            ClientDockable dockable = tree.getDockableByID(id);
            if (dockable != null) {
                return new Object[]{fullscreenWindow.getDockingManager(), dockable};
            }
        }

        return null;
    }

    // STATE
    public void saveState() {
        // Undocked frames and fullscreen windows share the FRAME_SETTINGS parent node; the restore
        // code tells them apart by their child names.
        saveUndockedFrames();
        saveFullscreenWindows();
    }

    private void saveUndockedFrames() {
        Preferences framesNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);

        for (DockingUndockedJFrame frame : frames) {
            Preferences frameNode = framesNode.node(frame.getId());
            // Clearing the node first drops keys from an earlier save, such as prevTreeGroup for a
            // frame that no longer has a previous tree.
            PreferenceUtils.clearNode(frameNode);
            ClientDockingManager dockingManager = frame.getDockingManager();
            // The docking manager saves the layout of the frame's tree itself; only window
            // geometry and flags are written here.
            dockingManager.saveState();

            // Normal size and location are saved rather than current bounds, so a maximized frame
            // comes back with its unmaximized bounds plus the extended state written below.
            frameNode.putInt(SettingsNode.FRAME_WIDTH.getTagTitle(), frame.getNormalSize().width);
            frameNode.putInt(SettingsNode.FRAME_HEIGHT.getTagTitle(), frame.getNormalSize().height);
            frameNode.putInt(SettingsNode.FRAME_X.getTagTitle(), frame.getNormalLocation().x);
            frameNode.putInt(SettingsNode.FRAME_Y.getTagTitle(), frame.getNormalLocation().y);
            frameNode.putInt(SettingsNode.FRAME_EXTENDED_STATE.getTagTitle(), frame.getExtendedState());
            frameNode.put(SettingsNode.FRAME_CONTAINER_TYPE_KEY.getTagTitle(), frame.getContainerType().toString());
            // The source tree is identified by group and container type, and restoreFrame looks it
            // up again by both; a frame saved without them restores with no previous tree.
            if (frame.getPreviousTree() != null) {
                frameNode.put("prevTreeGroup", frame.getPreviousTree().getGroup());
                frameNode.put("prevTreeContainerType", frame.getPreviousTree().getContainerType().toString());
            }

            frameNode.putBoolean(SettingsNode.FRAME_FULLSCREEN_ON.getTagTitle(), frame.isFullScreened());
            frameNode.putBoolean(SettingsNode.FRAME_DISPOSE_ON_FULLSCREEN_EXIT.getTagTitle(), frame.isDisposeOnFullscreenExit());
        }
    }

    private void saveFullscreenWindows() {
        Preferences framesNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);

        for (FullScreenWidgetWindow window : fullScreenWindows) {
            Preferences frameNode = framesNode.node(window.getId());
            PreferenceUtils.clearNode(frameNode);
            ClientDockingManager dockingManager = window.getDockingManager();
            dockingManager.saveState();

            frameNode.putInt(SettingsNode.FRAME_WIDTH.getTagTitle(), window.getNormalSize().width);
            frameNode.putInt(SettingsNode.FRAME_HEIGHT.getTagTitle(), window.getNormalSize().height);
            frameNode.putInt(SettingsNode.FRAME_X.getTagTitle(), window.getNormalLocation().x);
            frameNode.putInt(SettingsNode.FRAME_Y.getTagTitle(), window.getNormalLocation().y);
            frameNode.putInt(SettingsNode.FRAME_EXTENDED_STATE.getTagTitle(), window.getExtendedState());
            // Unlike frames, the container type is read from the window's tree, and no
            // dispose-on-exit flag is stored.
            frameNode.put(SettingsNode.FRAME_CONTAINER_TYPE_KEY.getTagTitle(), window.getDockableTree().getContainerType().toString());
            if (window.getPreviousTree() != null) {
                frameNode.put("prevTreeGroup", window.getPreviousTree().getGroup());
                frameNode.put("prevTreeContainerType", window.getPreviousTree().getContainerType().toString());
            }

            frameNode.putBoolean(SettingsNode.FRAME_FULLSCREEN_ON.getTagTitle(), window.isFullScreened());
        }
    }

    /**
     * Removes listeners, clears the trees and disposes all undocked frames, then empties the collection.
     */
    public void clearUndockedFrames() {
        // Listeners come off both trees before the tree is emptied, so the clear below does not
        // reach undockedWidgetPreviousTreeChangeListener through this frame's trees.
        for (DockingUndockedJFrame frame : frames) {
            if (frame.getPreviousTree() != null) {
                frame.getPreviousTree().removeChangeListener(undockedWidgetPreviousTreeChangeListener);
            }
            if (frame.getDockableTree() != null) {
                frame.getDockableTree().removeChangeListener(undockedWidgetPreviousTreeChangeListener);
            }
            frame.clearWindowListener();
            frame.getDockableTree().clear();
            frame.getDockableTree().render();
            // The layout snapshot for the tree is dropped from the history manager after the tree
            // has been emptied and rendered.
            DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(frame.getDockableTree());
            frame.dispose();
        }

        // The list is emptied only after the loop, so the iteration above is not disturbed.
        frames.clear();
    }

    public void clearFullscreenWidgetWindows() {
        // Same teardown as clearUndockedFrames; here only the previous tree carries a listener to
        // remove.
        for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
            if (fullscreenWindow.getPreviousTree() != null) {
                fullscreenWindow.getPreviousTree().removeChangeListener(fullscreenedWidgetPreviousTreeChangeListener);
            }
            fullscreenWindow.clearWindowListener();
            fullscreenWindow.getDockableTree().clear();
            fullscreenWindow.getDockableTree().render();
            DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(fullscreenWindow.getDockableTree());
            fullscreenWindow.dispose();
        }

        fullScreenWindows.clear();
    }

    public void restoreState() {
        // Ids are reserved before any frame is built, so frames created during restore cannot take
        // a stored id. Each phase has its own catch, so a failure among undocked frames still lets
        // fullscreen windows restore, and loaded becomes true either way.
        reserveIds();

        try {
            restoreUndockedFrames();
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }

        try {
            restoreFullscreenWindows();
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }

        loaded = true;
    }

    private void reserveIds() {
        Preferences framesNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        try {
            String[] children = framesNode.childrenNames();
            for (String child : children) {
                // ClientForm and marketOverview children are not numbered frames. A child
                // "fullscreenWindow_12" reserves 12, "7" reserves 7, and a name such as "abc" only
                // logs the parse error.
                if (!child.equals("ClientForm")
                        && !child.equals("marketOverview")) {
                    if (child.startsWith("fullscreenWindow_")) {
                        child = child.substring("fullscreenWindow_".length());
                    }
                    try {
                        int id = Integer.valueOf(child);
                        IdManager.getInstance().reserveFrameId(id);
                    } catch (NumberFormatException e) {
                        LOGGER.error(e.getLocalizedMessage(), e);
                    }
                }
            }
        } catch (BackingStoreException e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    private void restoreUndockedFrames() {
        Preferences framesNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        List<Integer> childrenIds = new ArrayList<Integer>();

        try {
            String[] childrenNames = framesNode.childrenNames();
            for (String child : childrenNames) {
                // Only plain numeric names are undocked frames here; prefixed names are left to
                // restoreFullscreenWindows.
                if (!child.equals("ClientForm")
                        && !child.startsWith("fullscreenWindow_")
                        && !child.equals("marketOverview")) {
                    try {
                        childrenIds.add(Integer.valueOf(child));
                    } catch (Throwable t) {
                        LOGGER.error("Cannot restore frame with ID: " + child);
                    }
                }
            }
        } catch (BackingStoreException e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }

        // Sorting as integers restores frames in id order: children "10", "2", "7" become 2, 7,
        // 10, where a text sort would give 10, 2, 7.
        Collections.sort(childrenIds);
        for (Integer id : childrenIds) {
            try {
                Preferences frameNode = framesNode.node(String.valueOf(id));

                // A missing container type falls back to TOP; an unknown stored name makes valueOf
                // throw, which the catch below handles.
                ContainerType containerType = ContainerType.valueOf(
                        frameNode.get(SettingsNode.FRAME_CONTAINER_TYPE_KEY.getTagTitle(), ContainerType.TOP.toString()));

                String prevTreeGroup = frameNode.get("prevTreeGroup", null);
                String prevTreeContainerTypeString = frameNode.get("prevTreeContainerType", null);
                // Both keys must be present for a previous tree; if either is missing the value is
                // null, and restoreFrame then builds the frame without a source tree.
                ContainerType prevTreeContainerType = prevTreeGroup != null && prevTreeContainerTypeString != null
                        ? ContainerType.valueOf(prevTreeContainerTypeString) : null;
                restoreFrame(id, containerType, frameNode, prevTreeGroup, prevTreeContainerType);
            } catch (Throwable t) {
                // On failure, a frame already tracked under this id is removed from the list,
                // unhooked from the framework and disposed.
                LOGGER.error(t.getLocalizedMessage(), t);
                if (id != null) {
                    DockingUndockedJFrame frame = getUndockedFrameById(id.intValue());
                    if (frame != null) {
                        frames.remove(frame);
                        frame.clearWindowListener();
                        DockingFramework.getInstance().getFrameworkFacade().removeDockableTree(frame.getDockableTree());
                        frame.dispose();
                    }
                }
            }
        }
    }

    private void restoreFullscreenWindows() {
        Preferences framesNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);

        try {
            String[] children = framesNode.childrenNames();
            for (String child : children) {
                if (child.startsWith("fullscreenWindow_")) {
                    Integer id = null;
                    try {
                        Preferences frameNode = framesNode.node(child);
                        ContainerType containerType = ContainerType.valueOf(
                                frameNode.get(SettingsNode.FRAME_CONTAINER_TYPE_KEY.getTagTitle(), ContainerType.TOP.toString()));

                        id = Integer.valueOf(child.substring("fullscreenWindow_".length()));
                        // Unlike undocked frames, missing source keys fall back to the ClientForm
                        // group with TOP container type instead of null.
                        String prevTreeGroup = frameNode.get("prevTreeGroup", "ClientForm");
                        ContainerType prevTreeContainerType = ContainerType.valueOf(frameNode.get("prevTreeContainerType",
                                ContainerType.TOP.toString()));
                        restoreFullscreenWindow(id, containerType, frameNode, prevTreeGroup, prevTreeContainerType);
                    } catch (Throwable t) {
                        // id is still null if the failure came before the name was parsed, and
                        // then no cleanup is tried; otherwise the window is looked up by the full
                        // child name.
                        LOGGER.error(t.getLocalizedMessage(), t);
                        if (id != null) {
                            FullScreenWidgetWindow frame = getFullscreenWidgetWindowById(child);
                            if (frame != null) {
                                fullScreenWindows.remove(frame);
                                DockingFramework.getInstance().getFrameworkFacade()
                                        .removeDockableTree(frame.getDockableTree());
                                frame.dispose();
                            }
                        }
                    }
                }
            }
        } catch (BackingStoreException e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    protected void restoreFrame(int id, ContainerType containerType, Preferences frameNode,
                              String prevTreeGroup, ContainerType prevTreeContainerType) {

        ClientDockableTree previousTree = null;
        // The first registered tree matching both group and container type becomes the previous
        // tree; with no match the frame is built without one.
        if (prevTreeGroup != null && prevTreeContainerType != null) {
            loop:
            for (IDockableTree dockableTree : DockingFramework.getInstance().getFrameworkFacade().getDockableTrees()) {
                if (dockableTree.getGroup().equals(prevTreeGroup)
                        && ((ClientDockableTree) dockableTree).getContainerType().equals(prevTreeContainerType)) {
                    previousTree = (ClientDockableTree) dockableTree;

                    break loop;
                }
            }
        }
        DockingUndockedJFrame frame = createUndockedFrame(previousTree);
        frame.clearRootCopy();
        // the new frame's own id is given up for the stored one, free again for the widgets
        IdManager.getInstance().releaseFrameId(Integer.parseInt(frame.getId()));
        frame.setId(String.valueOf(id));
        frame.setContainerType(containerType);
        final Dimension defaultDim = GuiUtilsAndConstants.getOneQuarterOfDisplayDimension();
        final int width = frameNode.getInt(SettingsNode.FRAME_WIDTH.getTagTitle(), defaultDim.width);
        final int height = frameNode.getInt(SettingsNode.FRAME_HEIGHT.getTagTitle(), defaultDim.height);
        frame.setSize(width, height);

        Dimension screenSize = GuiUtilsAndConstants.getDisplayDimension();

        // With no stored position the frame is centred: on a 1920-wide display with width 600, x =
        // (1920 - 600) / 2 = 660.
        int x = frameNode.getInt(SettingsNode.FRAME_X.getTagTitle(), (screenSize.width - width) / 2);
        int y = frameNode.getInt(SettingsNode.FRAME_Y.getTagTitle(), (screenSize.height - height) / 2);
        frame.setLocation(x, y);
        frame.setNormalSize(new Dimension(width, height));
        frame.setNormalLocation(new Point(x, y));
        // The extended state is applied before the frame is shown and defaults to Frame.NORMAL.
        frame.setExtendedState(frameNode.getInt(SettingsNode.FRAME_EXTENDED_STATE.getTagTitle(), Frame.NORMAL));
        frame.revalidate();
        frame.setVisible(true);

        // Fullscreen is toggled only after the frame is visible, and the frame is revalidated
        // again for its changed bounds.
        boolean disposeOnFullscreenExit = frameNode.getBoolean(SettingsNode.FRAME_DISPOSE_ON_FULLSCREEN_EXIT.getTagTitle(), false);
        frame.setDisposeOnFullscreenExit(disposeOnFullscreenExit);
        boolean fullscreenOn = frameNode.getBoolean(SettingsNode.FRAME_FULLSCREEN_ON.getTagTitle(), false);
        if (fullscreenOn) {
            FullScreenActionProvider.provideFullScreenAction().toggleFullScreen(frame);
            frame.revalidate();
        }

        // The layout is restored last. A frame whose restored tree has no dockables is torn down
        // and never marked initialized, so undockedWidgetPreviousTreeChangeListener keeps skipping
        // it.
        ClientDockingManager dockingManager = frame.getDockingManager();
        dockingManager.restoreState();
        if (dockingManager.getDockableTree().getTreeDockablesCount() == 0) {
            frames.remove(frame);
            frame.clearWindowListener();
            DockingFramework.getInstance().getFrameworkFacade().removeDockableTree(dockingManager.getDockableTree());
            frame.dispose();

            return;
        }

        // Marking initialization finished last means the shared listener starts clearing this
        // frame's root copy only from here on.
        frame.updateTitleAndImage();
        frame.initializationFinished();
    }

    protected void restoreFullscreenWindow(int id, ContainerType containerType, Preferences frameNode,
                                                 String prevTreeGroup, ContainerType prevTreeContainerType) {
        ClientDockableTree previousTree = null;
        Window previousWindow = null;
        // The source tree's window becomes the parent of the fullscreen window; when no tree
        // matches, both stay null.
        for (IDockableTree dockableTree : DockingFramework.getInstance().getFrameworkFacade().getDockableTrees()) {
            if (dockableTree.getGroup().equals(prevTreeGroup)
                    && ((ClientDockableTree) dockableTree).getContainerType().equals(prevTreeContainerType)) {
                previousTree = (ClientDockableTree) dockableTree;
                previousWindow = GuiUtils.getWindowAncestor(previousTree);
                break;
            }
        }
        // createAndGetFullscreenWidgetWindow reserves the id again and adds the window to
        // fullScreenWindows, which is why the empty-tree case below removes it.
        FullScreenWidgetWindow window = createAndGetFullscreenWidgetWindow(id, previousWindow, previousTree, containerType);
        window.clearRootCopy();
        final Dimension defaultDim = GuiUtilsAndConstants.getOneQuarterOfDisplayDimension();
        final int width = frameNode.getInt(SettingsNode.FRAME_WIDTH.getTagTitle(), defaultDim.width);
        final int height = frameNode.getInt(SettingsNode.FRAME_HEIGHT.getTagTitle(), defaultDim.height);
        window.setSize(width, height);

        Dimension screenSize = GuiUtilsAndConstants.getDisplayDimension();

        int x = frameNode.getInt(SettingsNode.FRAME_X.getTagTitle(), (screenSize.width - width) / 2);
        int y = frameNode.getInt(SettingsNode.FRAME_Y.getTagTitle(), (screenSize.height - height) / 2);
        window.setLocation(x, y);
        window.setNormalSize(new Dimension(width, height));
        window.setNormalLocation(new Point(x, y));
        // The extended state is only cached here, not applied as in restoreFrame; the window is
        // shown through display at the end.
        window.setCachedExtendedState(frameNode.getInt(SettingsNode.FRAME_EXTENDED_STATE.getTagTitle(), Frame.NORMAL));
        window.revalidate();

        ClientDockingManager dockingManager = window.getDockingManager();
        dockingManager.restoreState();
        if (dockingManager.getDockableTree().getTreeDockablesCount() == 0) {
            fullScreenWindows.remove(window);
            window.clearWindowListener();
            DockingFramework.getInstance().getFrameworkFacade().removeDockableTree(dockingManager.getDockableTree());
            window.dispose();

            return;
        }

        window.updateTitleAndImage();
        window.display();
    }

    // LOCALIZATION
    public void localize() {
        // Refreshes titles and icons of every frame and window without checking loaded, unlike
        // updateUndockedFramesTitles.
        for (DockingUndockedJFrame frame : frames) {
            frame.updateTitleAndImage();
        }

        for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
            fullscreenWindow.updateTitleAndImage();
        }
    }

    // DISPOSAL
    /**
     * Asks every widget of the undocked frames and fullscreen windows whether it may be disposed.
     */
    public boolean beforeDispose() {
        // Stops at the first widget that refuses, so later widgets are not asked; each dockable's
        // content is cast to IWidget.
        for (DockingUndockedJFrame frame : frames) {
            ClientDockableTree tree = frame.getDockableTree();
            for (IDockable dockable : tree.getAllTreeDockables()) {
                IWidget widget = (IWidget) dockable.getContent();
                if (!widget.beforeDispose()) {
                    return false;
                }
            }
        }

        for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
            ClientDockableTree tree = fullscreenWindow.getDockableTree();
            for (IDockable dockable : tree.getAllTreeDockables()) {
                IWidget widget = (IWidget) dockable.getContent();
                if (!widget.beforeDispose()) {
                    return false;
                }
            }
        }

        return true;
    }


    public boolean isLoaded() {
        return loaded;
    }

    public void addOrderEntryDetachedFrame(OrderEntryDetached orderEntryDetached) {
        // Checks without the beep and message, then throws; the no-argument overload gives the
        // audible and visual notice instead.
        if (isMaxCountOrderEntryDetachedFramesReached(false)) {
            throw new IllegalStateException("Order panel cannot be opened. Max count of 5 has been reached.");
        }

        orderEntryDetachedFrames.add(orderEntryDetached);
    }

    public void removeOrderEntryDetachedFrame(OrderEntryDetached orderEntryDetached) {
        // Removing a panel that is not in the list changes nothing.
        orderEntryDetachedFrames.remove(orderEntryDetached);
    }

    public boolean isMaxCountOrderEntryDetachedFramesReached() {
        return isMaxCountOrderEntryDetachedFramesReached(true);
    }

    public int countOrderEntryDetachedFramesCanBeOpened() {
        // Never negative, since additions stop at the cap: with 3 panels open it returns 5 - 3 =
        // 2.
        return ORDER_ENTRY_DETACHED_MAX_COUNT - orderEntryDetachedFrames.size();
    }

    public boolean isMaxCountOrderEntryDetachedFramesReached(boolean printMessage) {
        // The cap counts as reached at exactly 5 panels. With printMessage true, the beep and
        // localized notice happen only when the cap is reached.
        boolean result = orderEntryDetachedFrames.size() >= ORDER_ENTRY_DETACHED_MAX_COUNT;
        if (result && printMessage) {
            Toolkit.getDefaultToolkit().beep();
            NotificationUtils.getInstance().postInfoMessage(
                    LocalizationManager.getText("max.order.panel.count.reached"));
        }

        return result;
    }


    public void updateUndockedFramesTitles() {
        // Does nothing before restoreState has finished, so title updates during startup are
        // ignored.
        if (!isLoaded()) {
            return;
        }

        for (DockingUndockedJFrame frame : frames) {
            frame.updateTitleAndImage();
        }
        for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
            fullscreenWindow.updateTitleAndImage();
        }
    }

    public void clearDocking() {
        // Works on copies of both lists, so code reached through clearDocking or dispose may
        // change the originals without breaking these loops.
        List<DockingUndockedJFrame> copy = new ArrayList<DockingUndockedJFrame>(frames);
        for (DockingUndockedJFrame frame : copy) {
            if (frame.getPreviousTree() != null) {
                frame.getPreviousTree().removeChangeListener(undockedWidgetPreviousTreeChangeListener);
            }
            if (frame.getDockableTree() != null) {
                frame.getDockableTree().removeChangeListener(undockedWidgetPreviousTreeChangeListener);
            }
            frame.getDockingManager().clearDocking();
            frame.dispose();
        }

        List<FullScreenWidgetWindow> copy2 = new ArrayList<>(fullScreenWindows);
        for (FullScreenWidgetWindow fullscreenWindow : copy2) {
            if (fullscreenWindow.getPreviousTree() != null) {
                fullscreenWindow.getPreviousTree().removeChangeListener(fullscreenedWidgetPreviousTreeChangeListener);
            }
            fullscreenWindow.clearWindowListener();
            fullscreenWindow.getDockingManager().clearDocking();
            fullscreenWindow.dispose();
        }
    }

    public void undockedFrameClosed(DockingUndockedJFrame frame) {
        // Cleanup for a closed frame: it leaves the list, its id may go back to IdManager, and its
        // tree leaves the framework and the window order.
        frames.remove(frame);
        // a frame restored since under the same id keeps it
        if (getUndockedFrameById(frame.getId()) == null) {
            IdManager.getInstance().releaseFrameId(Integer.parseInt(frame.getId()));
        }
        frame.clearWindowListener();
        DockingFramework.getInstance().getFrameworkFacade().removeDockableTree(frame.getDockableTree());
        DockingFramework.getInstance().getWindowOrderFacade().remove(frame);

        // The loop stops at the first remaining frame that shares either tree, so at most one of
        // the two flags becomes true; the listener removals below happen only for a tree no
        // remaining frame refers to.
        boolean foundPrevious = false;
        boolean foundCurrent = false;
        for (DockingUndockedJFrame window: frames) {
            if (ObjectUtils.isEqual(frame.getPreviousTree(), window.getPreviousTree())
                    || ObjectUtils.isEqual(frame.getPreviousTree(), window.getDockableTree())) {
                foundPrevious = true;
                break;
            } else if (ObjectUtils.isEqual(frame.getDockableTree(), window.getPreviousTree())
                    || ObjectUtils.isEqual(frame.getDockableTree(), window.getDockableTree())) {
                foundCurrent = true;
                break;
            }
        }
        if (!foundPrevious && frame.getPreviousTree() != null) {
            frame.getPreviousTree().removeChangeListener(fullscreenedWidgetPreviousTreeChangeListener);
        }
        if (!foundCurrent && frame.getDockableTree() != null) {
            frame.getDockableTree().removeChangeListener(fullscreenedWidgetPreviousTreeChangeListener);
        }

        // The frame's stored settings are cleared, so its old geometry and flags are gone at the
        // next restore.
        Preferences framesNode = PreferenceUtils.getNode(SettingsNode.FRAME_SETTINGS);
        PreferenceUtils.clearNode(framesNode.node(frame.getId()));
    }

    /**
     * Toggles the widget with the given UUID between its fullscreen window and its regular place.
     */
    public void toggleWidgetFullscreen(UUID uuid) {
        FullScreenWidgetWindow fullScreenWidgetWindow = null;
        // A widget counts as fullscreen when some fullscreen window shows a widget with this UUID.
        for (FullScreenWidgetWindow window : fullScreenWindows) {
            if (window.getWidget() != null && window.getWidget().getUUID().equals(uuid)) {
                fullScreenWidgetWindow = window;
                break;
            }
        }
        if (fullScreenWidgetWindow != null) {
            ClientDockable dockable = fullScreenWidgetWindow.getDockable();
            if (dockable != null) {
                // First return path: the source tree is still registered. A saved root copy brings
                // back the whole earlier layout; without one, the widget is docked in the centre
                // with a 0.5 proportion.
                if (fullScreenWidgetWindow.getPreviousTree() != null
                        && DockingFramework.getInstance().getFrameworkFacade().getDockableTrees().contains(fullScreenWidgetWindow.getPreviousTree())) {
                    ClientDockableTree prevTree = fullScreenWidgetWindow.getPreviousTree();
                    if (fullScreenWidgetWindow.getPreviousTreeRootCopy() != null) {
                        prevTree.setRoot(fullScreenWidgetWindow.getPreviousTreeRootCopy(), true);
                        prevTree.render();
                    } else {
                        prevTree.addDockable(dockable, Position.CENTER, 0.5d);
                        prevTree.render();
                    }
                    DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(prevTree);
                    // Clearing the active widget before setting it lets the selection listener see
                    // a change even when this widget was already active.
                    GreedContext.getWidgetSelectionListener().updateActiveWidget(null);
                    GreedContext.getWidgetSelectionListener().updateActiveWidget(dockable.getContent());
                } else if (fullScreenWidgetWindow.getPreviousTree() != null
                        && getUndockedFrameById(Integer.valueOf(fullScreenWidgetWindow.getPreviousTree().getGroup())) != null) {
                    final DockingUndockedJFrame frame = getUndockedFrameById(Integer.valueOf(fullScreenWidgetWindow.getPreviousTree().getGroup()));
                    frame.getDockableTree().addDockable(dockable, Position.CENTER, 0.5d);
                    frame.getDockableTree().render();
                    DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(frame.getDockableTree());
                    final IWidget widget = dockable.getContent();
                    // Showing the frame and selecting the widget wait for the event queue, after
                    // the docking above has been rendered.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            frame.setVisible(true);
                            GreedContext.getWidgetSelectionListener().updateActiveWidget(null);
                            GreedContext.getWidgetSelectionListener().updateActiveWidget(widget);
                        }
                    });
                } else {
                    // Third return path: there is no source to go back to, so a new undocked frame
                    // takes the fullscreen window's normal bounds and cached extended state.
                    dockable.render();
                    final DockingUndockedJFrame dockableWindow = createUndockedFrame();
                    dockableWindow.setContainerType(dockable.getContent().getContainerType());
                    dockableWindow.initFrame(dockable);
                    dockableWindow.setSize(fullScreenWidgetWindow.getNormalSize());
                    dockableWindow.setNormalSize(fullScreenWidgetWindow.getNormalSize());
                    dockableWindow.setLocation(fullScreenWidgetWindow.getNormalLocation());
                    dockableWindow.setNormalLocation(fullScreenWidgetWindow.getNormalLocation());
                    dockableWindow.setExtendedState(fullScreenWidgetWindow.getCachedExtendedState());
                    final IWidget widget = dockable.getContent();
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            dockableWindow.setVisible(true);
                            GreedContext.getWidgetSelectionListener().updateActiveWidget(null);
                            GreedContext.getWidgetSelectionListener().updateActiveWidget(widget);
                        }
                    });
                }
                // Runs on each of the three return paths once a dockable was found.
                dockable.getContent().setFullScreened(false);
            }

            // The window leaves the list even when it held no dockable.
            removeFullScreenedWidgetWindow(fullScreenWidgetWindow);
        } else {
            // Not fullscreen yet: index 0 of the lookup is the docking manager and index 1 the
            // dockable.
            Object[] infoAboutDockable = GreedContext.getFramesController().getInfoAboutDockable(uuid);
            ClientDockable dockable = (ClientDockable) infoAboutDockable[1];
            ClientDockingManager dockingManager = (ClientDockingManager) infoAboutDockable[0];
            ClientDockableTree tree = dockingManager.getDockableTree();
            Window parentWindow = GuiUtils.getWindowAncestor(tree);
            // When the widget's own window is already fullscreen, that window leaves fullscreen
            // instead and no widget window is created.
            if (parentWindow instanceof IFullScreenable && ((IFullScreenable) parentWindow).isFullScreened()) {
                FullScreenActionProvider.provideFullScreenAction().toggleFullScreen(parentWindow);
                return;
            }
            // The new window gets the next free frame id, the source tree as its previous tree and
            // that tree's window as parent. It is initialized with the dockable before the
            // dockable is removed from the framework.
            fullScreenWidgetWindow = createAndGetFullscreenWidgetWindow(
                    IdManager.getInstance().getNextFrameId(), parentWindow, tree, dockable.getContent().getContainerType());
            fullScreenWidgetWindow.initFrame(dockable);
            dockable.getContent().setFullScreened(true);
            DockingFramework.getInstance().getFrameworkFacade().removeDockable(dockable);

            // Removing first leaves one registration of the listener on the source tree, however
            // many widgets leave it.
            tree.removeChangeListener(fullscreenedWidgetPreviousTreeChangeListener);
            tree.addChangeListener(fullscreenedWidgetPreviousTreeChangeListener);
            // Fullscreen windows whose own tree is the source tree also drop their root copies.
            for (FullScreenWidgetWindow fullscreenWindow : fullScreenWindows) {
                if (fullscreenWindow.getDockableTree().equals(tree)) {
                    fullscreenWindow.clearRootCopy();
                }
            }

            GreedContext.getWidgetSelectionListener().updateActiveWidget(null);

            final FullScreenWidgetWindow finalWW = fullScreenWidgetWindow;
            // Display is deferred to the event queue, while the selection switches to the new
            // window's widget at once.
            SwingUtilities.invokeLater(finalWW::display);
            GreedContext.getWidgetSelectionListener().updateActiveWidget(finalWW.getWidget());
        }
    }

    public void removeFullScreenedWidgetWindow(FullScreenWidgetWindow fullScreenWidgetWindow) {
        // The previous tree keeps the listener while another fullscreen window still came from it;
        // the window's own tree is then removed from the framework.
        fullScreenWindows.remove(fullScreenWidgetWindow);
        boolean found = false;
        for (FullScreenWidgetWindow window: fullScreenWindows) {
            if (ObjectUtils.isEqual(fullScreenWidgetWindow.getPreviousTree(), window.getPreviousTree())) {
                found = true;
                break;
            }
        }
        if (!found && fullScreenWidgetWindow.getPreviousTree() != null) {
            fullScreenWidgetWindow.getPreviousTree().removeChangeListener(fullscreenedWidgetPreviousTreeChangeListener);
        }

        DockingFramework.getInstance().getFrameworkFacade().removeDockableTree(fullScreenWidgetWindow.getDockableTree());
    }

    public void addUndockedFrame(DockingUndockedJFrame frame) {
        // Within this class, this is the only place frames are added to the tracked list.
        frames.add(frame);
    }
}

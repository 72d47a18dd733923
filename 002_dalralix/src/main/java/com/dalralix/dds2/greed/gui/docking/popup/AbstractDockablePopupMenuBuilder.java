/*
 * Builds the individual items of a dockable widget's context menu; concrete subclasses pick and
 * order them in build. Most items capture the framework facade and widget, look up the widget's
 * current dockable tree by UUID when clicked, and do nothing if no tree is found. Layout-changing
 * actions then clear that tree's layout snapshot in the history manager, while untile stores a
 * fresh snapshot before switching to a tabbed pane. The tile and untile items also register
 * refresh actions on the DockablePopupMenu that recompute their enabled or visible state from the
 * tree. Every close action asks each affected widget's beforeDispose before any widget is closed.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.FullScreenWidgetWindow;
import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.chart.FramesState;
import com.dalralix.dds2.greed.gui.component.chart.UndockedFramesController;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenActionProvider;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.components.tabbedpane.CustomTabbedPane;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.storage.history.IHistoryManager;
import com.dalralix.docking.framework.storage.snapshot.ISnapshotManager;
import com.dalralix.docking.framework.storage.snapshot.TreeSnapshot;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.util.GuiUtils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public abstract class AbstractDockablePopupMenuBuilder {

	/**
	 * Subclasses assemble the returned menu from the protected builders below, passing on the
	 * facade and widget that most of them capture.
	 */
	public abstract JPopupMenu build(IFrameworkFacade frameworkFacade, IComponentFacade componentFacade, IDockable dockable, IWidget widget);

	/**
	 * Undocks only the single widget, delegating to the global frames controller with the captured
	 * widget; no tree lookup or snapshot clearing happens here.
	 */
	protected JMenuItem buildUndockMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		JMenuItem undockMenuItem = new CommonMenuItem("undock.popup.menu.item");

		undockMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				GreedContext.getFramesController().undockWidget(widget);
			}
		});
		return undockMenuItem;
	}

	/**
	 * Moves every dockable in the widget's current tab group out of its tree into a newly created
	 * undocked frame placed relative to the window that held the tree.
	 */
	protected JMenuItem buildUndockContainerMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		JMenuItem undockContainerMenuItem = new CommonMenuItem("menu.item.undock.tabbed.pane");
		undockContainerMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				ClientDockableTree dockableTree = (ClientDockableTree) frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}

				// Clears any stored layout snapshot before the tree is changed, so no older
				// snapshot outlives the undock.
				DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(dockableTree);

				UndockedFramesController uFC = ((ClientFormLayoutManager)GreedContext.get("layoutManager"))
						.getUndockedFramesController();

				Window window;
				// A group of "ClientForm" means the tree lives in the main client window; any
				// other group value is used as the id of an existing undocked frame.
				if ("ClientForm".equals(dockableTree.getGroup())) {
					window = (Window)GreedContext.get("clientGui");
				} else {
					window = uFC.getUndockedFrameById(dockableTree.getGroup());
				}

				final DockingUndockedJFrame dockableWindow = uFC.createUndockedFrame(dockableTree);
				dockableWindow.setContainerType(widget.getContainerType());
				dockableWindow.setLocationRelativeTo(window);
				IDockable dockable = dockableTree.getDockableByUUID(dockableID);

				// The tab dockables must be read before closeAllTabs, since they are re-added to
				// the new frame's tree afterwards.
				List<IDockable> currentTabDockables = dockableTree.getCurrentTabDockables(dockable); //dockables from undocked tabbed pane
				dockableTree.closeAllTabs(dockable);
				dockableTree.render();

				DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(dockableTree); //clear all tabs close snapshot

				// The captured dockables are added and rendered in the new frame before
				// initialization is marked finished and the title and image are updated.
				dockableWindow.getDockableTree().addDockables(currentTabDockables);
				dockableWindow.getDockableTree().render();
				dockableWindow.initializationFinished();
				dockableWindow.updateTitleAndImage();
				// Showing the frame is queued as a later event on the Swing event thread, so it
				// runs after the current click handler has completed the setup above.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						dockableWindow.setVisible(true);
					}
				});
			}
		});
		return undockContainerMenuItem;
	}

	/**
	 * Creates a submenu with one item per FramesState; the items are added in the order ordered,
	 * vertical, horizontal, not the order they are built in.
	 */
	protected JMenuItem buildArrangeMenu(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		CommonMenu arrangeMenu = new CommonMenu("arrange.popup.menu.item");
		// Registering the submenu with the theme manager lets it react to appearance theme
		// changes.
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(arrangeMenu);

		JMenuItem tileOrdered = new CommonMenuItem(FramesState.ORDERED.getLabel());
		tileOrdered.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				final UUID dockableID = widget.getUUID();
				final IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				// The tree and id are captured when clicked, but the rearrangement and snapshot
				// clearing run later on the Swing event thread, where the dockable is looked up
				// again by UUID.
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						dockableTree.toTileOrdered(dockableTree.getDockableByUUID(dockableID));
						clearHistorySnapshot(frameworkFacade, dockableTree);
					}
				});
			}
		});

		JMenuItem tileHorizontal = new CommonMenuItem(FramesState.HORIZONTAL.getLabel());
		tileHorizontal.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				final UUID dockableID = widget.getUUID();
				final IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						dockableTree.toTileHorizontal(dockableTree.getDockableByUUID(dockableID));
						clearHistorySnapshot(frameworkFacade, dockableTree);
					}
				});
			}
		});

		JMenuItem tileVertical = new CommonMenuItem(FramesState.VERTICAL.getLabel());
		tileVertical.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				final UUID dockableID = widget.getUUID();
				final IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						dockableTree.toTileVertical(dockableTree.getDockableByUUID(dockableID));
						clearHistorySnapshot(frameworkFacade, dockableTree);
					}
				});
			}
		});

		arrangeMenu.add(tileOrdered);
		arrangeMenu.add(tileVertical);
		arrangeMenu.add(tileHorizontal);

		return arrangeMenu;
	}

	/**
	 * Unlike the arrange items, arrangeSize and the snapshot clearing run at once inside the click
	 * handler rather than in a queued runnable.
	 */
	protected JMenuItem buildArrangeSizeMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		CommonMenuItem menuItem = new CommonMenuItem("menu.item.arrange.size");
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(menuItem);
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				dockableTree.arrangeSize();
				// Clears through the global DockingFramework facade rather than the facade passed
				// in, unlike the arrange and tile items.
				DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(dockableTree);
			}
		});
		return menuItem;
	}

	/**
	 * Builds a submenu holding a TilePopupPanel grid; the refresh action below sizes the grid to
	 * how many tabs can fit in the current container.
	 */
	protected JMenuItem buildTileMenu(final IFrameworkFacade frameworkFacade, final IWidget widget, DockablePopupMenu popupMenu) {
		final CommonMenu tileMenu = new CommonMenu("menu.item.tile");
		final TilePopupPanel tilePopupPanel = new TilePopupPanel();
		tileMenu.add(tilePopupPanel);

		// When the panel fires, the widget's dockable is tiled according to the panel's values
		// matrix, and the layout snapshot is then cleared.
		tilePopupPanel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				IDockable dockable = dockableTree.getDockableByUUID(dockableID);
				dockableTree.tileTo(dockable, tilePopupPanel.getValuesMatrix());
				clearHistorySnapshot(frameworkFacade, dockableTree);
			}
		});

		// Refresh hides the menu for trees with one or no tab, disables it when no tree is found
		// or no column or row fits, and otherwise sets the panel's grid limits.
		popupMenu.addRefreshAction(new RefreshAction() {
			@Override
			public void refresh() {
				UUID dockableID = widget.getUUID();
				final IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);

				if (dockableTree == null) {
					tileMenu.setEnabled(false);
					return;
				}

				tileMenu.setEnabled(true);
				List<IDockable> currentTabDockables = dockableTree.getCurrentTabDockables(dockableTree.getDockableByUUID(dockableID));

				// With one or no tab in the group there is nothing to tile, so the whole submenu
				// is hidden rather than merely disabled.
				if (currentTabDockables.size() <= 1) {
					tileMenu.setVisible(false);
					return;
				}
				tileMenu.setVisible(true);

				// Space is measured on the enclosing CustomTabbedPane when there is one, otherwise
				// on the widget's own component.
				CustomTabbedPane tabbedPane = (CustomTabbedPane)SwingUtilities.getAncestorOfClass(CustomTabbedPane.class, widget.getComponent());
				Dimension size = tabbedPane != null ? tabbedPane.getSize() : widget.getComponent().getSize();
				Dimension maxMinSize = new Dimension();
				// Takes the largest minimum width and the largest minimum height across all tabs,
				// possibly from different dockables, so every tab fits in any grid cell.
				for (IDockable currentTabDockable : currentTabDockables) {
					Dimension minSize = currentTabDockable.getContent().getMinimumSize();
					maxMinSize.width = Math.max(maxMinSize.width, minSize.width);
					maxMinSize.height = Math.max(maxMinSize.height, minSize.height);
				}

				int count = currentTabDockables.size();

				int columnsCount;
				int rowsCount;
				columnsCount = rowsCount = count;

				// Each count starts at the tab count and is capped by how many minimum-size cells
				// fit; e.g. 4 tabs, pane 800x600, largest minimum 300x250 gives min(4,
				// 800/300=2)=2 columns and min(4, 600/250=2)=2 rows. A zero minimum skips the cap
				// and avoids division by zero.
				if (maxMinSize.width > 0) {
					columnsCount = Math.min(columnsCount, size.width / maxMinSize.width);
				}
				if (maxMinSize.height > 0) {
					rowsCount = Math.min(rowsCount, size.height / maxMinSize.height);
				}
				// A pane narrower or shorter than the largest minimum size yields zero columns or
				// rows, which disables the menu while leaving it visible.
				tileMenu.setEnabled(columnsCount > 0 && rowsCount > 0);

				tilePopupPanel.setRowsColumnsCount(rowsCount, columnsCount);
				// The panel also gets the tab count, 4 in the example above, as its maximum, since
				// the 2x2 grid limits could otherwise suggest more cells than there are tabs.
				tilePopupPanel.setMaxPossibleCount(count);
			}
		});
		return tileMenu;
	}

	/**
	 * Puts the tree's dockables back into a tabbed pane, first saving the current layout so the
	 * history manager holds the tiled arrangement.
	 */
	protected JMenuItem buildUntileMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget, DockablePopupMenu popupMenu) {
		final CommonMenuItem menuItem = new CommonMenuItem("untile.popup.menu.item");
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(menuItem);
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				ISnapshotManager snapshotManager = frameworkFacade.getSnapshotManager();
				IHistoryManager historyManager = frameworkFacade.getHistoryManager();
				// The snapshot is taken before toTabbedPane so it captures the layout as it was;
				// the other layout actions in this class clear this snapshot instead.
				TreeSnapshot treeSnapshot = snapshotManager.saveTreeToSnapshot(dockableTree);
				historyManager.setLayoutSnapshot(dockableTree, treeSnapshot);
				IDockable dockable = dockableTree.getDockableByUUID(dockableID);
				dockableTree.toTabbedPane(dockable);
			}
		});

		popupMenu.addRefreshAction(new RefreshAction() {
			@Override
			public void refresh() {
				UUID dockableID = widget.getUUID();
				final IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				// The item is enabled only when a tree is found and it holds more than one
				// dockable, since a single dockable has nothing to untile.
				menuItem.setEnabled(dockableTree != null && dockableTree.getTreeDockablesCount() > 1);
			}
		});
		return menuItem;
	}

	/**
	 * Clones the widget through a controller chosen by its container type; the panel id identifies
	 * what to clone.
	 */
	protected JMenuItem buildCloneMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		JMenuItem cloneMenuItem = new CommonMenuItem("clone.chart.popup.menu.item");
		cloneMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				// This local widget shadows the captured one and is the content resolved from the
				// tree for the clicked UUID.
				IWidget widget = (IWidget)dockableTree.getDockableByUUID(dockableID).getContent();
				int chartId = widget.getPanelId();
				ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager)GreedContext.get("layoutManager");
				// TOP widgets are cloned as charts and BOTTOM widgets as tester widgets; any other
				// container type makes the click do nothing.
				if (widget.getContainerType().equals(ContainerType.TOP)) {
					clientFormLayoutManager.getChartTabsController().cloneChart(chartId);
				} else if (widget.getContainerType().equals(ContainerType.BOTTOM)) {
					clientFormLayoutManager.getBottomContainerController().cloneTesterWidget(chartId);
				}
			}
		});
		return cloneMenuItem;
	}

	/**
	 * Works on the captured dockable directly, without a tree lookup, so it acts on that dockable
	 * even if it has moved to another tree.
	 */
	protected JMenuItem buildCloseMenuItem(final IDockable dockable) {
		JMenuItem closeMenuItem = new CommonMenuItem("close.popup.menu.item");
		closeMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IWidget widget = (IWidget)dockable.getContent();
				// beforeDispose is always called first; isCloseAllowed is checked only when
				// beforeDispose returns true, and both must hold for the close.
				if (widget.beforeDispose() && widget.isCloseAllowed()) {
					GreedContext.getFramesController().closeWidget(widget.getUUID());
				}
			}
		});
		return closeMenuItem;
	}

	/**
	 * Closes every other tab in the clicked widget's tab group, leaving the clicked one open.
	 */
	protected CommonMenuItem buildCloseOtherMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		CommonMenuItem closeOtherMenuItem = new CommonMenuItem("close.others.popup.menu.item");
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(closeOtherMenuItem);

		closeOtherMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				IDockable dockable = dockableTree.getDockableByUUID(dockableID);
				List<IDockable> dockables = dockableTree.getCurrentTabDockables(dockable);
				// First pass: if any other widget's beforeDispose returns false, the whole action
				// stops before anything is closed.
				for (IDockable d : dockables) {
					if (d.equals(dockable)) {
						continue;
					}
					IWidget widget = (IWidget)d.getContent();
					if (!widget.beforeDispose()) {
						return;
					}
				}
				
				// Second pass collects only widgets that allow closing; those that refuse stay
				// open even though beforeDispose already ran on them. UUIDs are gathered first and
				// closed afterwards, so no close happens while walking the tab list.
				List<UUID> uuidsToClose = new ArrayList<UUID>();
				for (IDockable d : dockables) {
					if (d.equals(dockable)) {
						continue;
					}
					IWidget widget = (IWidget)d.getContent();
					if (widget.isCloseAllowed()) {
						uuidsToClose.add(widget.getUUID());
					}
				}
				for (UUID uuid : uuidsToClose) {
					GreedContext.getFramesController().closeWidget(uuid);
				}
			}
		});
		return closeOtherMenuItem;
	}

	/**
	 * Same two-pass close as close-others, except the clicked widget itself is included.
	 */
	protected JMenuItem buildCloseAllMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		CommonMenuItem closeAllMenuItem = new CommonMenuItem("close.all.popup.menu.item");
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(closeAllMenuItem);
		closeAllMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}
				IDockable dockable = dockableTree.getDockableByUUID(dockableID);
				List<IDockable> dockables = dockableTree.getCurrentTabDockables(dockable);
				// A single false from beforeDispose on any tab, including the clicked one, cancels
				// the close for the whole group.
				for (IDockable d : dockables) {
					IWidget widget = (IWidget)d.getContent();
					if (!widget.beforeDispose()) {
						return;
					}
				}
				
				List<UUID> uuidsToClose = new ArrayList<UUID>();
				for (IDockable d : dockables) {
					IWidget widget = (IWidget)d.getContent();
					if (widget.isCloseAllowed()) {
						uuidsToClose.add(widget.getUUID());
					}
				}
				for (UUID uuid : uuidsToClose) {
					GreedContext.getFramesController().closeWidget(uuid);
				}
			}
		});
		return closeAllMenuItem;
	}
	
	/**
	 * Clears through the facade passed in, which is the one captured by the calling menu item.
	 */
	private void clearHistorySnapshot(IFrameworkFacade frameworkFacade, IDockableTree dockableTree) {
		IHistoryManager historyManager = frameworkFacade.getHistoryManager();
		historyManager.clearLayoutSnapshot(dockableTree);
	}
	
	/**
	 * Toggles full screen for the single widget and shows the full-screen widget action's
	 * keystroke as the item's accelerator.
	 */
	protected JMenuItem buildFullscreenWidgetMenuItem(final IWidget widget) {
		JMenuItem fullscreenMenuItem = new CommonMenuItem("menu.item.full.screen.widget");
		KeyStroke keyStroke = FullScreenActionProvider.provideFullScreenWidgetAction().getFullScreenKeyStroke();
		fullscreenMenuItem.setAccelerator(keyStroke);
		fullscreenMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Widgets that do not support full screen get a system beep instead of a toggle.
				if (widget.supportsFullScreen()) {
					GreedContext.getFramesController().toggleWidgetFullscreen(widget.getUUID());
				} else {
					Toolkit.getDefaultToolkit().beep();
				}
			}
		});
		return fullscreenMenuItem;
	}
	
	/**
	 * Shows the widget's whole tab group full screen: a tree already inside a full-screen widget
	 * window just toggles that window; otherwise the tabs move into a new undocked frame that is
	 * switched to full screen.
	 */
	protected JMenuItem buildFullscreenContainerMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
		JMenuItem fullscreenContainerMenuItem = new CommonMenuItem("menu.item.full.screen.tabbed.pane");
		fullscreenContainerMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				UUID dockableID = widget.getUUID();
				ClientDockableTree dockableTree = (ClientDockableTree) frameworkFacade.getTreeForDockable(dockableID);
				if (dockableTree == null) {
					return;
				}

				DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(dockableTree);

				UndockedFramesController uFC = ((ClientFormLayoutManager)GreedContext.get("layoutManager"))
						.getUndockedFramesController();

				// The window id is the group after the prefix, so a group "fullscreenWindow_X"
				// toggles the window with id "X" and returns without building a new frame.
				if (dockableTree.getGroup().startsWith("fullscreenWindow_")) {
					String windowId = dockableTree.getGroup().substring("fullscreenWindow_".length());
					FullScreenWidgetWindow fullscreenWidgetWindow = uFC.getFullscreenWidgetWindowById(windowId);
					FullScreenActionProvider.provideFullScreenAction().toggleFullScreen(fullscreenWidgetWindow);
					return;
				} 
				
				Window window;
				if ("ClientForm".equals(dockableTree.getGroup())) {
					window = (Window)GreedContext.get("clientGui");
				} else {
					window = uFC.getUndockedFrameById(dockableTree.getGroup());
				}

				// From here the steps repeat the undock-container sequence: clear snapshots,
				// create the frame, move the current tabs, and render.
				final DockingUndockedJFrame dockableWindow = uFC.createUndockedFrame(dockableTree);
				dockableWindow.setContainerType(widget.getContainerType());
				dockableWindow.setLocationRelativeTo(window);
				IDockable dockable = dockableTree.getDockableByUUID(dockableID);

				List<IDockable> currentTabDockables = dockableTree.getCurrentTabDockables(dockable); //dockables from undocked tabbed pane
				dockableTree.closeAllTabs(dockable);
				dockableTree.render();

				DockingFramework.getInstance().getFrameworkFacade().getHistoryManager().clearLayoutSnapshot(dockableTree); //clear all tabs close snapshot

				dockableWindow.getDockableTree().addDockables(currentTabDockables);
				dockableWindow.getDockableTree().render();
				// Marks the frame to be disposed when full screen is left, since it exists only
				// for this full-screen view.
				dockableWindow.setDisposeOnFullscreenExit(true);
				dockableWindow.updateTitleAndImage();
				dockableWindow.initializationFinished();
				// The frame's current bounds are stored as its normal size and location before the
				// full-screen toggle changes them.
				dockableWindow.setNormalSize(dockableWindow.getSize());
				dockableWindow.setNormalLocation(dockableWindow.getLocation());
				// The toggle, a second render and showing the frame are queued together on the
				// Swing event thread, after setup has finished.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						FullScreenActionProvider.provideFullScreenAction().toggleFullScreen(dockableWindow);
						dockableWindow.getDockableTree().render();
						dockableWindow.setVisible(true);
					}
				});
			}
		});
		return fullscreenContainerMenuItem;
	}
	
	/**
	 * Leaves full screen for whichever window contains the widget, using the same keystroke as the
	 * full-screen widget item.
	 */
	protected JMenuItem buildExitFullscreenMenuItem(final IWidget widget) {
		JMenuItem menuItem = new CommonMenuItem("menu.item.exit.full.screen");
		KeyStroke keyStroke = FullScreenActionProvider.provideFullScreenWidgetAction().getFullScreenKeyStroke();
		menuItem.setAccelerator(keyStroke);
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Window window = GuiUtils.getWindowAncestor(widget.getComponent());
				// A window that is not IFullScreenable, or no window at all, gets a beep and no
				// toggle.
				if (!(window instanceof IFullScreenable)) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
				FullScreenActionProvider.provideFullScreenAction().toggleFullScreen(window);
			}
		});
		return menuItem;
	}
}

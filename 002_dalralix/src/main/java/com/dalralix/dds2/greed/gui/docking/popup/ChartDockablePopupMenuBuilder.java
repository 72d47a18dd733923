/*
 * Builds the right-click menu for chart dockables. It has undock items, an optional group submenu,
 * tile/untile/arrange, clone, clear, template save/open, restore-last-closed, the close family and
 * the fullscreen items. Items are created once, and a refresh action registered on the
 * `DockablePopupMenu` recomputes their visibility and enabled state from the dockable tree, the
 * chart tabs controller and the window's fullscreen state. Each chart action looks up the widget
 * again through its UUID when clicked and quits if no tree holds it. It then works on the panel id
 * through a controller fetched from `GreedContext`. The group submenu links a check box menu,
 * radio submenus for four groups plus a no-group entry, and per-group by-instrument/period/side
 * flags stored on the `WidgetGroup` values.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.docking.group.WidgetGroup;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.facade.IFrameworkFacade;
import com.dalralix.docking.framework.tree.IDockableTree;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.components.popup.CommonCheckBoxMenu;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.CommonMenuToggleButtonGroup;
import com.dalralix.ui.laf.ResizableIcon;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Creates <code>JPopupMenu</code> for chart panels.
 *
 */
public class ChartDockablePopupMenuBuilder extends DockablePopupMenuBuilder {

    @Override
    public JPopupMenu build(final IFrameworkFacade frameworkFacade, final IComponentFacade componentFacade, final IDockable dockable, final IWidget widget) {
        // The widget must be a `ChartWidget`; any other widget makes this cast throw before the
        // menu is built.
        final ChartWidget chartWidget = (ChartWidget) widget;

        DockablePopupMenu popupMenu = new DockablePopupMenu();

        final JMenuItem undockMenuItem   = buildUndockMenuItem(frameworkFacade, widget);
        final JMenuItem undockContainerMenuItem = buildUndockContainerMenuItem(frameworkFacade, widget);
        popupMenu.add(undockMenuItem);
        popupMenu.add(undockContainerMenuItem);

        popupMenu.addSeparator();
        CommonCheckBoxMenu groupMenu = null;
        // The group submenu exists only if the chart is groupable when the menu is built;
        // otherwise `groupMenu` stays null and the refresh action skips it.
        if(chartWidget.isGroupable()) {
            groupMenu = buildGroupMenu(widget);
            popupMenu.add(groupMenu);
        }

        final JMenuItem untileMenuItem = buildUntileMenuItem(frameworkFacade, widget, popupMenu);
        popupMenu.add(buildTileMenu(frameworkFacade, widget, popupMenu));
        popupMenu.add(untileMenuItem);
        popupMenu.add(buildArrangeSizeMenuItem(frameworkFacade, widget));

        popupMenu.addSeparator();

        JMenuItem cloneMenuItem = buildCloneMenuItem(frameworkFacade, widget);
        popupMenu.add(cloneMenuItem);

        popupMenu.add(buildClearMenuItem(frameworkFacade, widget));
        popupMenu.add(buildSaveTemplateMenuItem(frameworkFacade, widget));
        popupMenu.add(buildOpenTemplateMenuItem(frameworkFacade, widget));

        popupMenu.addSeparator();

        // Restore, close-other and close-all are kept in final locals so the refresh action can
        // toggle them later.
        final JMenuItem restoreLastClosed = buildRestoreLastClosed(frameworkFacade, widget);
        final JMenuItem closeOther = buildCloseOtherMenuItem(frameworkFacade, widget);
        final JMenuItem closeAll   = buildCloseAllMenuItem(frameworkFacade, widget);
        popupMenu.add(restoreLastClosed);
        popupMenu.add(buildCloseMenuItem(dockable));
        popupMenu.add(closeOther);
        popupMenu.add(closeAll);

        popupMenu.addSeparator();
        final JMenuItem fullscreenWidgetMenuItem = buildFullscreenWidgetMenuItem(widget);
        final JMenuItem fullscreenContainerMenuItem = buildFullscreenContainerMenuItem(frameworkFacade, widget);
        final JMenuItem exitFullscreenMenuItem = buildExitFullscreenMenuItem(widget);
        // Captures the separator just added before the fullscreen items are appended, so refresh
        // can hide it together with them.
        final Component fullscreenSeparator = popupMenu.getComponent(popupMenu.getComponentCount() - 1);
        popupMenu.add(fullscreenWidgetMenuItem);
        popupMenu.add(fullscreenContainerMenuItem);
        popupMenu.add(exitFullscreenMenuItem);

        // An effectively final copy, because the anonymous refresh action cannot capture
        // `groupMenu`, which may be reassigned above.
        final CommonCheckBoxMenu finalGroupMenu = groupMenu;

        popupMenu.addRefreshAction(new RefreshAction() {
            @Override
            public void refresh() {
                UUID dockableID = widget.getUUID();
                IDockableTree tree = frameworkFacade.getTreeForDockable(dockableID);
                List<IDockable> dockables = tree.getCurrentTabDockables(tree.getDockableByUUID(dockableID));
                List<IDockable> allTreeDockables = tree.getAllTreeDockables();

                // A lone dockable in the tab hides close-other and close-all and shows untile;
                // with two or more tabbed charts it is the reverse.
                if (dockables.size() < 2) {
                    closeOther.setVisible(false);
                    closeAll.setVisible(false);
                    untileMenuItem.setVisible(true);
                } else {
                    closeOther.setVisible(true);
                    closeAll.setVisible(true);
                    untileMenuItem.setVisible(false);
                }

                ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
                // Restore-last-closed is enabled only while the chart tabs controller reports
                // something to restore.
                restoreLastClosed.setEnabled(clientFormLayoutManager.getChartTabsController().canRestoreLastClosed());
                if(chartWidget.isGroupable() && finalGroupMenu != null) {
                    // The group check box is set to checked exactly when the widget is groupable
                    // and currently has a group.
                    finalGroupMenu.setCheckedSilently(widget.isGroupable() && widget.getGroup() != null);
                }

                // Same rule as elsewhere: enabled for the "ClientForm" group or when the tree has
                // more dockables than this tab, and visible only for a tab of two or more.
                undockContainerMenuItem.setEnabled("ClientForm".equals(tree.getGroup()) || allTreeDockables.size() > dockables.size());
                undockContainerMenuItem.setVisible(dockables.size() > 1);

                if (widget.supportsFullScreen()) {
                    Window window = GuiUtils.getWindowAncestor(widget.getComponent());
                    // Assumes the window ancestor implements `IFullScreenable`; the enter items
                    // show when not fullscreen and the exit item shows when it is.
                    boolean isFullscreen = ((IFullScreenable) window).isFullScreened();
                    fullscreenWidgetMenuItem.setVisible(!isFullscreen);
                    fullscreenContainerMenuItem.setVisible(!isFullscreen);
                    exitFullscreenMenuItem.setVisible(isFullscreen);
                    fullscreenSeparator.setVisible(true);
                } else {
                    fullscreenSeparator.setVisible(false);
                    fullscreenWidgetMenuItem.setVisible(false);
                    fullscreenContainerMenuItem.setVisible(false);
                    exitFullscreenMenuItem.setVisible(false);
                }
            }
        });

        return popupMenu;
    }

    private JMenuItem buildClearMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
        JMenuItem clearMenuItem = new CommonMenuItem("item.clear.chart", new ResizableIcon("toolbar_clear.png"));
        clearMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                UUID dockableID = widget.getUUID();
                IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
                if (dockableTree == null) {
                    return;
                }
                IDockable dockable = dockableTree.getDockableByUUID(dockableID);
                IWidget widget = (IWidget) dockable.getContent();

                int id = widget.getPanelId();

                DDSChartsController ddsChartsController = (DDSChartsController) GreedContext.get("chartsController");
                // Copies the indicators into a new list, so `deleteIndicators` receives a snapshot
                // rather than the collection `getIndicators` returned.
                List<IndicatorWrapper> indicators = new ArrayList<IndicatorWrapper>(ddsChartsController.getIndicators(id));
                // Clearing removes every indicator and drawing on the panel and also turns off
                // vertical chart movement.
                ddsChartsController.deleteIndicators(id, indicators);
                ddsChartsController.removeAllDrawings(id, true);
                ddsChartsController.setVerticalChartMovementEnabled(id, false);
            }
        });
        return clearMenuItem;
    }

    private JMenuItem buildSaveTemplateMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
        JMenuItem saveTemplateMenuItem = new CommonMenuItem("save.template.popup.menu.item");
        final ChartWidget chartWidget = (ChartWidget) widget;
        // Saving a template is disabled for historical tester charts; this is decided once at
        // build time and refresh does not change it.
        saveTemplateMenuItem.setEnabled(!chartWidget.isHistoricalTesterChart());
        saveTemplateMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                UUID dockableID = widget.getUUID();
                IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
                if (dockableTree == null) {
                    return;
                }
                IDockable dockable = dockableTree.getDockableByUUID(dockableID);
                IWidget widget = (IWidget) dockable.getContent();

                int id = widget.getPanelId();

                ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
                clientFormLayoutManager.getChartTabsController().saveTemplate(id);
            }
        });

        return saveTemplateMenuItem;
    }

    private JMenuItem buildOpenTemplateMenuItem(final IFrameworkFacade frameworkFacade, final IWidget widget) {
        JMenuItem openTemplateMenuItem = new CommonMenuItem("open.template.popup.menu.item");
        openTemplateMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                UUID dockableID = widget.getUUID();
                IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
                if (dockableTree == null) {
                    return;
                }
                IDockable dockable = dockableTree.getDockableByUUID(dockableID);
                IWidget widget = (IWidget) dockable.getContent();

                int id = widget.getPanelId();

                ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
                clientFormLayoutManager.getChartTabsController().openTemplate(id, null);
            }
        });


        return openTemplateMenuItem;
    }

    private JMenuItem buildRestoreLastClosed(final IFrameworkFacade frameworkFacade, final IWidget widget) {
        JMenuItem restoreLastClosedMenuItem = new CommonMenuItem("open.last.closed.menu.item");
        restoreLastClosedMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                UUID dockableID = widget.getUUID();
                IDockableTree dockableTree = frameworkFacade.getTreeForDockable(dockableID);
                if (dockableTree == null) {
                    return;
                }
                IDockable dockable = dockableTree.getDockableByUUID(dockableID);
                IWidget widget = (IWidget) dockable.getContent();

                int id = widget.getPanelId();

                ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
                clientFormLayoutManager.getChartTabsController().restoreLastClosed(id);
            }
        });

        return restoreLastClosedMenuItem;
    }

    private CommonCheckBoxMenu buildGroupMenu(final IWidget widget) {
        final CommonCheckBoxMenu groupMenu = new CommonCheckBoxMenu("menu.item.group");
        groupMenu.setShowPopupOnCheckedOnly(true);

        // `noGroup` is placed in the toggle group but never added to the menu. It acts as an
        // invisible radio that, when checked, unchecks all four visible group radios.
        final GroupColorRadioButtonMenu noGroup = build2LGroupMenu(widget, null, groupMenu);
        final GroupColorRadioButtonMenu group_1 = build2LGroupMenu(widget, WidgetGroup.GROUP_1, groupMenu);
        final GroupColorRadioButtonMenu group_2 = build2LGroupMenu(widget, WidgetGroup.GROUP_2, groupMenu);
        final GroupColorRadioButtonMenu group_3 = build2LGroupMenu(widget, WidgetGroup.GROUP_3, groupMenu);
        final GroupColorRadioButtonMenu group_4 = build2LGroupMenu(widget, WidgetGroup.GROUP_4, groupMenu);

        // Each time the submenu opens, the radio matching the widget's current group is checked. A
        // group outside `GROUP_1`–`GROUP_4` leaves the radios as they were.
        groupMenu.addMenuWillBecomeVisibleListener( e -> {
            if(widget.getGroup() == null) {
                noGroup.setChecked(true);
            } else if(widget.getGroup().equals(WidgetGroup.GROUP_1)) {
                group_1.setChecked(true);
            } else if(widget.getGroup().equals(WidgetGroup.GROUP_2)) {
                group_2.setChecked(true);
            } else if(widget.getGroup().equals(WidgetGroup.GROUP_3)) {
                group_3.setChecked(true);
            } else if(widget.getGroup().equals(WidgetGroup.GROUP_4)) {
                group_4.setChecked(true);
            }
        });

        // `cache` remembers which group to restore when the box is ticked again, starting at
        // `GROUP_1`. For example, if the user picks group 3 and then unticks the box, the widget's
        // group becomes null, `cache` becomes `group_3` and `noGroup` is checked. Ticking the box
        // again sets the widget back to `GROUP_3` and re-checks `group_3`.
        groupMenu.addActionListener(new ActionListener() {
            GroupColorRadioButtonMenu cache = group_1;

            @Override
            public void actionPerformed(ActionEvent e) {
                // Reads `isChecked` after the toggle has happened, so ticking the box assigns the
                // cached group and unticking it clears the group.
                widget.setGroup(groupMenu.isChecked() ? cache.getWidgetGroup() : null);
                if (groupMenu.isChecked()) {
                    cache.setChecked(true);
                } else {
                    // The currently checked radio must be read before `noGroup` is checked below,
                    // since checking it unchecks the others through the toggle group.
                    if (group_2.isChecked()) {
                        cache = group_2;
                    } else if (group_3.isChecked()) {
                        cache = group_3;
                    } else if (group_4.isChecked()) {
                        cache = group_4;
                    } else {
                        cache = group_1;
                    }
                    noGroup.setChecked(true);
                }
            }
        });

        // The toggle group keeps at most one of the five radios checked at a time.
        CommonMenuToggleButtonGroup buttonGroup = new CommonMenuToggleButtonGroup();
        buttonGroup.add(noGroup);
        buttonGroup.add(group_1);
        buttonGroup.add(group_2);
        buttonGroup.add(group_3);
        buttonGroup.add(group_4);

        groupMenu.add(group_1);
        groupMenu.add(group_2);
        groupMenu.add(group_3);
        groupMenu.add(group_4);
        return groupMenu;
    }

    /**
     * Picking a radio submenu sets the widget's group to that value and ticks the parent group
     * check box, so the two stay consistent.
     */
    private GroupColorRadioButtonMenu build2LGroupMenu(final IWidget widget, final WidgetGroup widgetGroup, final CommonCheckBoxMenu groupMenu) {
        GroupColorRadioButtonMenu menu = new GroupColorRadioButtonMenu(widgetGroup);

        menu.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setGroup(widgetGroup);
                groupMenu.setChecked(true);
            }
        });

        // Only real groups get the grouping-criteria check items; the null (no-group) entry is a
        // bare radio.
        if (widgetGroup != null) {

            final CommonCheckBoxMenuItem byInstrumentMenuItem = new CommonCheckBoxMenuItem("menu.item.grouping.by.instrument");
            final CommonCheckBoxMenuItem byPeriodMenuItem = new CommonCheckBoxMenuItem("menu.item.grouping.by.period");
            final CommonCheckBoxMenuItem bySideMenuItem = new CommonCheckBoxMenuItem("menu.item.grouping.by.side");

            menu.add(byInstrumentMenuItem);
            menu.add(byPeriodMenuItem);
            menu.add(bySideMenuItem);

            // The check items are synced from the group's current flags each time the submenu
            // opens.
            menu.addMenuWillBecomeVisibleListener(e -> {
                byInstrumentMenuItem.setSelected(widgetGroup.byInstrument());
                byPeriodMenuItem.setSelected(widgetGroup.byPeriod());
                bySideMenuItem.setSelected(widgetGroup.bySide());
            });

            // The flags are written to the shared `WidgetGroup` constant, not to the widget. A
            // change made from one chart's menu is therefore what every other chart's menu shows
            // for that group.
            byInstrumentMenuItem.addActionListener(e -> widgetGroup.setByInstrument(byInstrumentMenuItem.isSelected()));
            byPeriodMenuItem.addActionListener(e -> widgetGroup.setByPeriod(byPeriodMenuItem.isSelected()));
            bySideMenuItem.addActionListener(e -> widgetGroup.setBySide(bySideMenuItem.isSelected()));

        }

        return menu;
    }
}

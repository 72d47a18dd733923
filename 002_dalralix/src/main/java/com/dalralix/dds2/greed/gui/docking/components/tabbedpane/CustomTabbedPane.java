/*
 * Provides a tabbed pane for docked widgets that takes over keyboard tab switching and focus
 * movement and keeps tab header components in step with selection. The constructor binds Ctrl+Tab
 * and Ctrl+Shift+Tab to cycle the tabs of the pane around the focused widget. It binds Tab and
 * Shift+Tab to this pane's transferFocus overrides, with a one-shot listener that reports the
 * newly focused widget as active. Tab switching and the minimized and buttons-panel state come
 * from the CustomTabbedPaneUI delegate. Selection changes clear and set the selected flag on
 * ClientDockableHeader and LeftContainerWidgetsHeader tab components, then refresh header button
 * visibility.
 */
package com.dalralix.dds2.greed.gui.docking.components.tabbedpane;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.gui.docking.components.LeftContainerWidgetsHeader;
import com.dalralix.dds2.greed.gui.docking.left.ILeftContainerPanel;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class CustomTabbedPane extends CommonTabbedPane {

    public CustomTabbedPane() {
        super();
        // Only the "tabsMinimized" property is handled here; any change to it re-syncs which
        // ClientDockableHeader tabs show their own buttons.
        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (Objects.equals(evt.getPropertyName(), "tabsMinimized")) {
                    updateTabsButtonsVisibility();
                }
            }
        });

        // With focus traversal keys disabled, the plain Tab and Shift+Tab bindings below receive
        // those keystrokes instead of the focus manager consuming them. Being a focus cycle root
        // keeps traversal inside this pane.
        setFocusTraversalKeysEnabled(false);
        setFocusCycleRoot(true);


        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these bindings fire while focus is anywhere
        // inside the pane, not only on the pane itself.
        InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = getActionMap();
        inputMap.put(KeyStroke.getKeyStroke("ctrl pressed TAB"), "nextTab");
        actionMap.put("nextTab", new AbstractAction("nextTab") {
            public void actionPerformed(ActionEvent actionEvent) {
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                // The focus owner is resolved to its widget; if there is no widget, the key press
                // only beeps.
                IWidget widget = GuiUtils.getWidgetForComponent(focusOwner);
                if (widget == null) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                // The pane that switches tabs is the nearest CustomTabbedPane above the widget's
                // component, which may be a nested pane rather than this one. A pane with a single
                // tab is left unchanged.
                CustomTabbedPane ancestorOfClass = (CustomTabbedPane) SwingUtilities.getAncestorOfClass(CustomTabbedPane.class, widget.getComponent());
                if (ancestorOfClass != null && ancestorOfClass.getTabCount() > 1) {
                    ancestorOfClass.getUI().selectNextTab();
                }

            }
        });

        inputMap.put(KeyStroke.getKeyStroke("ctrl shift pressed TAB"), "prevTab");
        actionMap.put("prevTab", new AbstractAction("prevTab") {
            public void actionPerformed(ActionEvent actionEvent) {
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                IWidget widget = GuiUtils.getWidgetForComponent(focusOwner);
                if (widget == null) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                // Mirrors the Ctrl+Tab action, but selects the previous tab of the nearest
                // enclosing pane.
                CustomTabbedPane ancestorOfClass = (CustomTabbedPane) SwingUtilities.getAncestorOfClass(CustomTabbedPane.class, widget.getComponent());
                if (ancestorOfClass != null && ancestorOfClass.getTabCount() > 1) {
                    ancestorOfClass.getUI().selectPreviousTab();
                }
            }
        });

        // Fires once per Tab press. When the component that started the traversal loses focus, the
        // component gaining focus is mapped to its widget and reported as active. The listener
        // then removes itself so it does not stay attached.
        final FocusListener focusListener = new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Component focusOwner = e.getOppositeComponent();
                IWidget widget = GuiUtils.getWidgetForComponent(focusOwner);
                GreedContext.getWidgetSelectionListener().updateActiveWidget(widget);
                e.getComponent().removeFocusListener(this);
            }
        };

        inputMap.put(KeyStroke.getKeyStroke("pressed TAB"), "nextFocus");
        actionMap.put("nextFocus", new AbstractAction("nextFocus") {
            public void actionPerformed(ActionEvent actionEvent) {
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                // The listener must be attached before transferFocus so that it catches the
                // focusLost event caused by this very transfer.
                focusOwner.addFocusListener(focusListener);
                focusOwner.transferFocus();
            }
        });

        inputMap.put(KeyStroke.getKeyStroke("shift pressed TAB"), "previousFocus");
        actionMap.put("previousFocus", new AbstractAction("previousFocus") {
            public void actionPerformed(ActionEvent actionEvent) {
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                focusOwner.addFocusListener(focusListener);
                focusOwner.transferFocusBackward();
            }
        });
    }

    @Override
    protected BasicTabbedPaneUI createUI() {
        return new CustomTabbedPaneUI(this);
    }

    @Override
    public CustomTabbedPaneUI getUI() {
        return (CustomTabbedPaneUI) super.getUI();
    }


    /**
     * Tabs whose header is a LeftContainerWidgetsHeader, or a ClientDockableHeader whose dockable
     * has content, use the UIManager selected or unselected colors. A dockable header without
     * content, or any other tab component, falls back to the superclass colors.
     */
    @Override
    public Color getTabBackground(int tabIndex, boolean isSelected) {
        Component tabCompont = getTabComponentAt(tabIndex);
        if (tabCompont != null) {
            if (tabCompont instanceof ClientDockableHeader) {
                ClientDockableHeader compont = ((ClientDockableHeader) tabCompont);
                if (compont.getDockable().getContent() != null) {
                    if (isSelected) {
                        return UIManager.getColor("CommonTabbedPane.background");
                    } else {
                        return UIManager.getColor("CommonTabbedPane.unselectedBackground");
                    }
                }
            } else if (tabCompont instanceof LeftContainerWidgetsHeader) {
                if (isSelected) {
                    return UIManager.getColor("CommonTabbedPane.background");
                } else {
                    return UIManager.getColor("CommonTabbedPane.unselectedBackground");
                }
            }
        }
        return super.getTabBackground(tabIndex, isSelected);
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // An index of -1 means no selection and skips the header update. Otherwise every header is
        // cleared first, so at most one ClientDockableHeader ends up marked selected.
        if (selectedIndex != -1) {
            int tabCount = getTabCount();
            for (int i = 0; i < tabCount; i++) {
                Component tabCompont = getTabComponentAt(i);
                if (tabCompont instanceof ClientDockableHeader) {
                    ClientDockableHeader dockableHeader = (ClientDockableHeader) tabCompont;
                    dockableHeader.setSelected(false);
                } else if (tabCompont instanceof LeftContainerWidgetsHeader) {
                    LeftContainerWidgetsHeader widgetsHeader = (LeftContainerWidgetsHeader) tabCompont;
                    widgetsHeader.setSelected(false);
                }
            }
            // An out-of-range index updates no header, but it is still passed to the superclass
            // below.
            if (selectedIndex < tabCount) {
                Component tabComponent = getTabComponentAt(selectedIndex);
                if (tabComponent != null && tabComponent instanceof ClientDockableHeader) {
                    ((ClientDockableHeader) tabComponent).setSelected(true);
                } else if (tabComponent instanceof LeftContainerWidgetsHeader) {
                    ((LeftContainerWidgetsHeader) tabComponent).setSelected(false);
                }

            }
        }
        super.setSelectedIndex(selectedIndex);
        // After selection, tab contents are scanned for an active widget, either directly as an
        // IWidget or through an ILeftContainerPanel. Finding one sets the pane border to the
        // tabOuterBorder3 color.
        for (int i = 0; i < getTabCount(); i++) {
            Component panel = getComponentAt(i);
            if (panel instanceof IWidget) {
                if (((IWidget) panel).isActive()) {
                    setPaneBorderColor(UIManager.getColor("CommonTabbedPane.tabOuterBorder3"));
                    break;
                }
            } else if (panel instanceof ILeftContainerPanel) {
                if (((ILeftContainerPanel) panel).getWidget().isActive()) {
                    setPaneBorderColor(UIManager.getColor("CommonTabbedPane.tabOuterBorder3"));
                }
            }
        }
        // Header buttons are re-synced after every selection change.
        updateTabsButtonsVisibility();
    }

    @Override
    public void setTabComponentAt(int index, Component component) {
        super.setTabComponentAt(index, component);
        // A newly set ClientDockableHeader shows its own buttons only while the UI's shared
        // buttons panel is hidden.
        if (component instanceof ClientDockableHeader) {
            ((ClientDockableHeader )component).setShowButtons(!getUI().isButtonsPanelVisible());
        }
    }

    /**
     * Shows header buttons on every ClientDockableHeader tab unless the UI reports the tabs as
     * minimized. Other header types are not touched.
     */
    protected void updateTabsButtonsVisibility() {
        int tabCount = getTabCount();
        for (int i = 0; i < tabCount; i++) {
            Component tabComponent = getTabComponentAt(i);
            if (tabComponent instanceof ClientDockableHeader) {
                ((ClientDockableHeader )tabComponent).setShowButtons(!getUI().isTabsMinimized());
            }
        }
    }

    public void setShowOpenChartButton(boolean show) {
        getUI().setShowOpenChartButton(show);
    }

    @Override
    public void transferFocus() {
        int selectedTabIdx = getSelectedIndex();
        Component tabComponent = getTabComponentAt(selectedTabIdx);
        Component focusableTabComponent = getFirstFocusableComponentIn(tabComponent);
        if (focusableTabComponent != null) {
            focusableTabComponent.requestFocus();
        } else {
            Component component = getComponentAt(selectedTabIdx);
            if (component != null) {
                component.requestFocus();
            } else {
                getUI().selectNextTab();
            }
        }
    }

    @Override
    public void transferFocusBackward() {
        getUI().selectPreviousTab();
    }

    /**
     * Searches depth-first in child order. Any Container, which includes every Swing JComponent,
     * is searched through its children rather than tested itself, so only non-Container components
     * can be returned. A null component, or a subtree with no match, yields null.
     */
    protected Component getFirstFocusableComponentIn(Component component) {
        if (component == null) {
            return null;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component candidate = getFirstFocusableComponentIn(child);
                if (candidate != null) {
                    return candidate;
                }
            }
        } else if (component.isFocusable()) {
            return component;
        }
        return null;
    }
}

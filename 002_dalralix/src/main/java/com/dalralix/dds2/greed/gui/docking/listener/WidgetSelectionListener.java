/*
 * Tracks which docked widget is the active one for the whole client, using application-wide mouse,
 * wheel and focus events from the default Toolkit. Mouse presses are resolved to a widget through
 * dock headers, tabbed panes, tab popup items, header buttons or the component under the cursor.
 * Clicks on tab scroll buttons select the pane's shown tab, and focus gains select the widget
 * owning the focused component. These paths end in setCurrentActiveWidget, which owns the
 * currentActiveWidget field, recolors tabbed-pane borders, syncs the dockable tree and fires a
 * selection event. Control plus wheel outside chart widgets changes the font zoom and saves it to
 * login settings.
 */
package com.dalralix.dds2.greed.gui.docking.listener;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.gui.docking.components.IWidgetHeaderButton;
import com.dalralix.dds2.greed.gui.docking.components.tabbedpane.CustomTabbedPane;
import com.dalralix.dds2.greed.gui.docking.left.LeftContainerController;
import com.dalralix.dds2.greed.gui.docking.left.LeftContainerControllerExtended;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.util.UISettingsConverter;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.login.ui.LoginForm;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.tabbedpane.CommonTabPopupMenuItem;
import com.dalralix.ui.components.tabbedpane.CommonTabScrollButton;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WidgetSelectionListener implements AWTEventListener {

	private static final Logger LOGGER = LoggerFactory.getLogger(WidgetSelectionListener.class);
	/**
	 * Shared instance; null until init and again after cleanUp, which is how reinit decides to
	 * recreate it.
	 */
	private static WidgetSelectionListener INSTANCE;

	/**
	 * Registered next to this listener with mouse and focus masks and removed together with it in
	 * cleanUp.
	 */
	private FocusAWTListener focusAWTListener = new FocusAWTListener();

	/**
	 * Widget currently shown as active, or null when none; setCurrentActiveWidget compares it by
	 * UUID rather than identity.
	 */
	private IWidget currentActiveWidget;

	private WidgetSelectionListener() {
	}

	/**
	 * Does nothing when an instance already exists, so the Toolkit listeners are never added
	 * twice, which would deliver each event twice.
	 */
	public static void init() {
		if (INSTANCE == null) {
			INSTANCE = new WidgetSelectionListener();
			GreedContext.setWidgetSelectionListener(INSTANCE);
			// Motion events are included in the mask but no branch below acts on them.
			Toolkit.getDefaultToolkit().addAWTEventListener(INSTANCE, AWTEvent.MOUSE_WHEEL_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
			Toolkit.getDefaultToolkit().addAWTEventListener(INSTANCE.focusAWTListener, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
		}
	}

	/**
	 * Only MOUSE_PRESSED, MOUSE_CLICKED, wheel events and FOCUS_GAINED change anything; every
	 * other matching event falls through with no effect.
	 */
	@Override
	public void eventDispatched(AWTEvent event) {
		if (event instanceof MouseEvent && event.getID() == MouseEvent.MOUSE_PRESSED) {
			MouseEvent mouseEvent = (MouseEvent) event;
			if (mouseEvent.getComponent() instanceof ClientDockableHeader) {
				// The dockable's content is taken as the widget; a null content leaves the
				// selection unchanged.
				IWidget currentWidget = ((IWidget) ((ClientDockableHeader) mouseEvent.getComponent()).getDockable().getContent());
				if (currentWidget != null) {
					setCurrentActiveWidget(currentWidget);
				}
			} else if (mouseEvent.getComponent() instanceof CustomTabbedPane) {
				// The press is on the pane itself, so the deepest child at the pane-relative point
				// tells a tab header apart from widget content or empty space.
				Component deepestComp = SwingUtilities.getDeepestComponentAt(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
				ClientDockableHeader currentHeader = (ClientDockableHeader) SwingUtilities.getAncestorOfClass(ClientDockableHeader.class, deepestComp);
				if (currentHeader != null) {
					IWidget currentWidget = (IWidget) currentHeader.getDockable().getContent();
					if (currentWidget != null) {
						setCurrentActiveWidget(currentWidget);
					}
				} else {
					IWidget currentWidget = (IWidget) SwingUtilities.getAncestorOfClass(IWidget.class, deepestComp);
					if (currentWidget != null) {
						setCurrentActiveWidget(currentWidget);
					} else if(isInsideWorkSpace(deepestComp)) {
						// Press in workspace space outside any widget: the left container's panel
						// headers map to their widgets, and any other spot clears the selection.
						LeftContainerController leftContainerController = ((ClientFormLayoutManager) GreedContext.get("layoutManager")).getLeftContainerController();
						if (SwingUtilities.isDescendingFrom(deepestComp, leftContainerController.getContentPanel())) {
							if (SwingUtilities.isDescendingFrom(deepestComp, leftContainerController.getOrderWidgetsPanel().getHeader())) {
								setCurrentActiveWidget(leftContainerController.getOrderWidgetsPanel().getWidget());
							} else if (SwingUtilities.isDescendingFrom(deepestComp, leftContainerController.getInstrumentsWidgetPanel().getHeader())) {
								setCurrentActiveWidget(leftContainerController.getInstrumentsWidgetPanel().getWidget());
							} else if (leftContainerController instanceof LeftContainerControllerExtended
									&& SwingUtilities.isDescendingFrom(deepestComp, ((LeftContainerControllerExtended) leftContainerController).getNavigatorWidgetPanel().getHeader())) {
								setCurrentActiveWidget(((LeftContainerControllerExtended) leftContainerController).getNavigatorWidgetPanel().getWidget());
							} else {
								// Clearing alone would leave keyboard focus in the old widget, so
								// focus is also moved to the enclosing window.
								setCurrentActiveWidget(null);
								loseFocus(deepestComp);
							}
						} else {
							setCurrentActiveWidget(null);
							loseFocus(deepestComp);
						}
					}
				}
			} else if (mouseEvent.getComponent() instanceof CommonTabPopupMenuItem) {
				// Popup items act only when linked to a ClientDockableHeader; items linked to
				// anything else end handling here.
				CommonTabPopupMenuItem popupMenuItem = (CommonTabPopupMenuItem) mouseEvent.getComponent();
				if (!(popupMenuItem.getLinkedComponent() instanceof ClientDockableHeader)) {
					return;
				}
				ClientDockableHeader header = (ClientDockableHeader) popupMenuItem.getLinkedComponent();

				final IWidget currentWidget = (IWidget) header.getDockable().getContent();
				if (currentWidget != null) {
					// Deferred until events already queued have been processed, so the selection
					// is applied after the menu item's own press handling.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setCurrentActiveWidget(currentWidget);
						}
					});
				}
			} else if (((MouseEvent) event).getComponent() instanceof CommonTabScrollButton) {
				// scroll buttons are handled on click
				;
			} else if (((MouseEvent) event).getComponent() instanceof IWidgetHeaderButton) {
				// Header buttons sit inside a header, and that enclosing header identifies the
				// widget; a button outside any header changes nothing.
				ClientDockableHeader clientDockableHeader = (ClientDockableHeader) SwingUtilities.getAncestorOfClass(ClientDockableHeader.class, mouseEvent.getComponent());
				if (clientDockableHeader != null) {
					IWidget currentWidget = (IWidget) clientDockableHeader.getDockable().getContent();
					if (currentWidget != null) {
						setCurrentActiveWidget(currentWidget);
					}
				}
			} else {
				// Fallback for any other pressed component: resolve the deepest component at the
				// press point and walk up from it.
				Component deepestComp = SwingUtilities.getDeepestComponentAt(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
				if (deepestComp != null) {
					LoginForm loginForm = (LoginForm) SwingUtilities.getAncestorOfClass(LoginForm.class, deepestComp);
					// Presses anywhere inside the login form leave the current selection
					// untouched.
					if (loginForm != null) {
						return;
					}
					IWidget currentWidget = (IWidget) SwingUtilities.getAncestorOfClass(IWidget.class, deepestComp);
					if (currentWidget != null) {
						setCurrentActiveWidget(currentWidget);
					} else if(isInsideWorkSpace(deepestComp)) {
						// Without a registered layout manager the left container cannot be
						// checked, so the press is ignored.
						if (GreedContext.get("layoutManager") == null) {
							return;
						}
						LeftContainerController leftContainerController = ((ClientFormLayoutManager) GreedContext.get("layoutManager")).getLeftContainerController();
						if (SwingUtilities.isDescendingFrom(deepestComp, leftContainerController.getContentPanel())) {
							if (SwingUtilities.isDescendingFrom(deepestComp, leftContainerController.getOrderWidgetsPanel().getHeader())) {
								setCurrentActiveWidget(leftContainerController.getOrderWidgetsPanel().getWidget());
							} else if (SwingUtilities.isDescendingFrom(deepestComp, leftContainerController.getInstrumentsWidgetPanel().getHeader())) {
								setCurrentActiveWidget(leftContainerController.getInstrumentsWidgetPanel().getWidget());
							} else if (leftContainerController instanceof LeftContainerControllerExtended
									&& SwingUtilities.isDescendingFrom(deepestComp, ((LeftContainerControllerExtended) leftContainerController).getNavigatorWidgetPanel().getHeader())) {
								setCurrentActiveWidget(((LeftContainerControllerExtended) leftContainerController).getNavigatorWidgetPanel().getWidget());
							} else {
								setCurrentActiveWidget(null);
								loseFocus(deepestComp);
							}
						} else {
							setCurrentActiveWidget(null);
							loseFocus(deepestComp);
						}
					}
				}
			}
		} else if (event instanceof MouseEvent && event.getID() == MouseEvent.MOUSE_CLICKED) {
			if (((MouseEvent) event).getComponent() instanceof CommonTabScrollButton) {
				// Scroll buttons do nothing on press; on click the pane's selected tab becomes
				// active, deferred so the tab change lands first. A null selected component clears
				// the selection.
				final CustomTabbedPane tabbedPane = (CustomTabbedPane) SwingUtilities.getAncestorOfClass(CustomTabbedPane.class, ((MouseEvent) event).getComponent());
				if (tabbedPane == null) {
					return;
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						setCurrentActiveWidget((IWidget) tabbedPane.getSelectedComponent());
					}
				});
			}
		} else if (event instanceof MouseWheelEvent) {
			// Wheel events reach this branch because their id is MOUSE_WHEEL, not PRESSED or
			// CLICKED, even though MouseWheelEvent extends MouseEvent.
			MouseWheelEvent mouseWheelEvent = (MouseWheelEvent) event;
			Component deepestComp = SwingUtilities.getDeepestComponentAt(mouseWheelEvent.getComponent(), mouseWheelEvent.getX(), mouseWheelEvent.getY());
			// The deepest component is kept if it is itself a widget, else replaced by its
			// enclosing widget, possibly null.
			deepestComp = deepestComp instanceof IWidget ? deepestComp : SwingUtilities.getAncestorOfClass(IWidget.class, deepestComp);

			if (deepestComp != null && deepestComp instanceof ChartWidget) {
				// wheel over a chart widget does not change the zoom
			} else {
				if (mouseWheelEvent.isControlDown()) {
					// Rotation is negated: rolling up gives getWheelRotation -1, so steps is 1 and
					// changeFontMode receives +1; rolling down gives -1.
					final int steps = -mouseWheelEvent.getWheelRotation();
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							// The font change is applied first, then the resulting zoom mode is
							// read back and saved; a failure while saving is logged but the new
							// font size stays.
							UICoreServiceProvider.getAppearanceThemeManager().changeFontMode(steps);
							try {
								IAppearanceThemeManager.ZoomMode currentZoomMode = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode();
								ILoginDialogController loginDialogController = GreedContext.getLoginDialogController();
								LoginDialogBean loginDialogBean = loginDialogController.loadAndGetSettings();
								PlatformZoomValue platformZoomValue = UISettingsConverter.convert(currentZoomMode);
								loginDialogBean.setPlatformZoomValue(platformZoomValue);
								loginDialogController.saveSettings(loginDialogBean);
							} catch(Throwable ex) {
								LOGGER.error(ex.getMessage(), ex);
							}
						}
					});
					// Marked consumed only when the zoom changed; wheel events without Control
					// stay unconsumed.
					mouseWheelEvent.consume();
				}
			}
		} else if (event instanceof FocusEvent && event.getID() == FocusEvent.FOCUS_GAINED) {
			Component focusOwner = ((FocusEvent) event).getComponent();
			IWidget widget = GuiUtils.getWidgetForComponent(focusOwner);
			// Focus moves within the already active widget are skipped here before reaching the
			// setter.
			if (widget != null && widget != currentActiveWidget) {
				setCurrentActiveWidget(widget);
			}
		}
	}

	/**
	 * True only for components in the main ClientForm or an undocked DockingUndockedJFrame and not
	 * inside any popup menu; presses in dialogs or menus leave the selection alone.
	 */
	private boolean isInsideWorkSpace(Component deepestComp) {
		final Window window = (Window) SwingUtilities.getAncestorOfClass(Window.class, deepestComp);

		final boolean val1 = window instanceof ClientForm || window instanceof DockingUndockedJFrame;
		final boolean val2 = SwingUtilities.getAncestorOfClass(JPopupMenu.class, deepestComp) == null;
		return val1 && val2;
	}

	private void setCurrentActiveWidget(IWidget widgetListener) {
		setCurrentActiveWidget(widgetListener, true);
	}

	private void setCurrentActiveWidget(IWidget widget, boolean fromListener) {
		try {
			// Proceeds when either side is null, the UUIDs differ, or the same widget is marked
			// inactive. Re-pressing the active widget does nothing, while clearing when nothing is
			// active still fires a null selection event.
			if (currentActiveWidget == null || widget == null
					|| !currentActiveWidget.getUUID().equals(widget.getUUID())
					|| !widget.isActive()) {
				if(currentActiveWidget != null) {
					// The previous widget is deactivated and its tabbed pane border returns to the
					// tabOuterBorder2 color.
					currentActiveWidget.setActive(false);

					CustomTabbedPane tabbedPane = (CustomTabbedPane)SwingUtilities.getAncestorOfClass(CustomTabbedPane.class, currentActiveWidget.getComponent());

					if(tabbedPane != null){
						tabbedPane.setPaneBorderColor(UIManager.getColor("CommonTabbedPane.tabOuterBorder2"));
						tabbedPane.repaint();
					}
				}
				if (widget != null) {
					// Assigned before the lookups below, which start from currentActiveWidget's
					// component.
					currentActiveWidget = widget;

					// highlight the border of the active widget's tabbed pane
					CustomTabbedPane tabbedPane = (CustomTabbedPane)SwingUtilities.getAncestorOfClass(CustomTabbedPane.class, currentActiveWidget.getComponent());

					if(tabbedPane != null) {
						tabbedPane.setPaneBorderColor(UIManager.getColor("CommonTabbedPane.tabOuterBorder3"));
						tabbedPane.repaint();
						// Selecting the widget's tab brings it to the front of its pane.
						tabbedPane.setSelectedComponent(currentActiveWidget.getComponent());
					}
					ClientDockableTree dockableTree = (ClientDockableTree)SwingUtilities.getAncestorOfClass(ClientDockableTree.class, currentActiveWidget.getComponent());
					if(dockableTree != null){
						// The dockable tree selection follows the active widget, found by its
						// UUID.
						IDockable dockable = dockableTree.getDockableByUUID(widget.getUUID());
						dockableTree.setSelectedDockable(dockable);
					}
					// The widget is marked active only after its pane and tree are updated, then
					// listeners are told.
					currentActiveWidget.setActive(true);
					GreedContext.getWidgetEventManager().fireWidgetSelectedEvent(currentActiveWidget);
				} else {
					currentActiveWidget = null;
					GreedContext.getWidgetEventManager().fireWidgetSelectedEvent(currentActiveWidget);
				}
			}
		} catch(Exception e){
			// Exceptions are logged and swallowed; a failure midway can leave currentActiveWidget
			// changed without the selection event having fired.
			LOGGER.error(e.getMessage(), e);
		}
	}

	/**
	 * Entry point for callers outside the event flow; it goes through the same comparison and
	 * event firing as listener-driven changes.
	 */
	public void updateActiveWidget(IWidget widget) {
		setCurrentActiveWidget(widget, false);
	}

	/**
	 * With an instance present only the GreedContext reference is restored; Toolkit listeners
	 * remain as registered.
	 */
	public static void reinit() {
		if (INSTANCE == null) {
			init();
		} else {
			GreedContext.setWidgetSelectionListener(INSTANCE);
		}
	}

	/**
	 * Requires a prior init; with INSTANCE null the first line throws NullPointerException.
	 */
	public static void cleanUp() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(INSTANCE.focusAWTListener);
		Toolkit.getDefaultToolkit().removeAWTEventListener(INSTANCE);
		INSTANCE = null;
	}

	/**
	 * With no active widget only a null argument matches; otherwise UUIDs are compared, so the
	 * argument must be non-null.
	 */
	public boolean isCurrentActiveWidget(IWidget widget) {
		if (currentActiveWidget == null) {
			return widget == null;
		}
		return currentActiveWidget.getUUID().equals(widget.getUUID());
	}

	public IWidget getCurrentActiveWidget() {
		return currentActiveWidget;
	}

	/**
	 * Requests focus on the window containing the component, taking keyboard focus off the
	 * previously active widget; nothing happens if no window encloses it.
	 */
	protected void loseFocus(Component deepestComp) {
		Window ancestorOfClass = (Window)SwingUtilities.getAncestorOfClass(Window.class, deepestComp);
		if (ancestorOfClass != null) {
			ancestorOfClass.requestFocusInWindow();
		}
	}
}

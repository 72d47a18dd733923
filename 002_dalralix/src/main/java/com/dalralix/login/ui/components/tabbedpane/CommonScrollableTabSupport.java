/*
 * Adds scrolling to a CommonTabbedPane: the tab strip panel sits in a viewport added to the pane,
 * and a buttons panel holding three scroll buttons is added after it and starts hidden. Pane
 * resizes and viewport change events both call fireChangeView, which moves the view so the tab at
 * leadingTabIndex is shown and then lets updateView show, hide or enable the buttons. The
 * runsCount counter is raised while fireChangeView sets the view position, so the change event
 * this causes is not handled again. Button clicks are routed to actions in the pane's ActionMap,
 * keyed by the button's id.
 */
package com.dalralix.login.ui.components.tabbedpane;

import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.tabbedpane.CommonScrollableTabPanel;
import com.dalralix.ui.components.tabbedpane.CommonTabPopupMenuItem;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.UIResource;

public class CommonScrollableTabSupport implements ActionListener, ChangeListener {
	private static final Dimension BUTTON_SIZE = new Dimension(16, 16);
	
	protected CommonTabbedPane tabbedPane;
	protected CommonScrollableTabViewport viewport;
	protected CommonScrollableTabPanel tabPanel;
	protected JComponent buttonsPanel;
	protected JButton scrollLeftButton;
	protected JButton showPopupButton;
	protected JButton scrollRightButton;
	protected final int buttonsCount;

	/**
	 * Index of the tab fireChangeView keeps in view; it is -1 when the pane had no selection at
	 * construction, and the first resize then takes the current selection.
	 */
	protected int leadingTabIndex;
	/**
	 * Position last computed for the viewport; fireChangeView and updateView both change it in
	 * place before passing it to setViewPosition.
	 */
	protected Point tabViewPosition = new Point(0,0);

	/**
	 * Non-zero only around the setViewPosition call in fireChangeView, so stateChanged ignores the
	 * change event fired by that call.
	 */
	private volatile int runsCount = 0;
	
	public CommonScrollableTabSupport(CommonTabbedPane tabbedPane) {
		this.tabbedPane = tabbedPane;
		this.buttonsCount = 3;
		viewport = createViewport();
		tabPanel = createTabPanel();
		viewport.setView(tabPanel);
		// The support listens to its own viewport, so any view or extent change triggers
		// fireChangeView unless runsCount is raised.
		viewport.addChangeListener(this);
		tabbedPane.add(getViewport());
		// With no tabs getSelectedIndex gives -1, which leaves fireChangeView doing nothing until
		// the resize listener picks up a real index.
		leadingTabIndex = tabbedPane.getSelectedIndex();
		tabbedPane.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                if (leadingTabIndex == -1) {
                    leadingTabIndex = CommonScrollableTabSupport.this.tabbedPane.getSelectedIndex();
                }
                fireChangeView();
            }
        });
		// Buttons are created last, so the buttons panel is added to the pane after the viewport.
		createButtons();
	}

	protected CommonScrollableTabViewport createViewport() {
		return new CommonScrollableTabViewport(tabbedPane);
	}

	protected CommonScrollableTabPanel createTabPanel() {
		return new CommonScrollableTabPanel(tabbedPane);
	}

	protected void createButtons() {
		// Removing the old panel and listeners first keeps repeated calls from leaving stale
		// buttons that still fire into this listener.
		uninstallButtons();
		initButtonsPanel();
		installButtons();
		tabbedPane.add(buttonsPanel);
	}

	protected void uninstallButtons() {
		if (buttonsPanel != null) {
			buttonsPanel.remove(scrollLeftButton);
			scrollLeftButton.removeActionListener(this);
			buttonsPanel.remove(showPopupButton);
			showPopupButton.removeActionListener(this);
			buttonsPanel.remove(scrollRightButton);
			scrollRightButton.removeActionListener(this);
			tabbedPane.remove(buttonsPanel);
		}
	}
	
	protected void initButtonsPanel() {
		buttonsPanel = new CommonTabButtonsPanel(buttonsCount);
	}

	protected void installButtons() {
		// The codes 1, 2 and 3 go to the pane UI's createScrollButton in the order left, popup,
		// right, and the buttons are added to the X-axis panel in the same order.
		int direction = 1;
		scrollLeftButton = tabbedPane.getUI().createScrollButton(direction);
		scrollLeftButton.addActionListener(this);
		buttonsPanel.add(scrollLeftButton);
		direction = 2;
		showPopupButton = tabbedPane.getUI().createScrollButton(direction);
		showPopupButton.addActionListener(this);
		buttonsPanel.add(showPopupButton);
		direction = 3;
		scrollRightButton = tabbedPane.getUI().createScrollButton(direction);
		scrollRightButton.addActionListener(this);
		buttonsPanel.add(scrollRightButton);
	}

	/**
	 * Scrolling works by selecting the tab next to leadingTabIndex, not next to the current
	 * selection, and does nothing at the last tab.
	 */
	public void scrollForward() {
		if (leadingTabIndex == tabbedPane.getTabCount() - 1)
			return;
		tabbedPane.setSelectedIndex(leadingTabIndex + 1);
	}

	public void scrollBackward() {
		if (leadingTabIndex == 0)
			 return;
		tabbedPane.setSelectedIndex(leadingTabIndex - 1);
	}

	public void scrollToFirst() {
		tabbedPane.setSelectedIndex(0);
	}

	public void scrollToLast() {
		tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
	}
	
	/**
	 * A fresh popup is built on each call, with one item per tab made from its tab component and
	 * that component's name, and is shown just below the popup button.
	 */
	public void showPopupTabs() {
		JPopupMenu popup = new CommonPopup();
		ActionListener listener;
		for (int i = 0; i < tabbedPane.getTabCount(); i++) {
			final int index = i;
			listener = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The selection is queued on the event thread so it runs after the menu item's
					// own action handling has finished.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							tabbedPane.setSelectedIndex(index);
						}
					});
				}
			};
			JMenuItem menuItem = new CommonTabPopupMenuItem(tabbedPane.getTabComponentAt(i), tabbedPane.getTabComponentAt(i).getName(), null);
			menuItem.addActionListener(listener);
			popup.add(menuItem);
		}
		popup.show(showPopupButton, 0, showPopupButton.getHeight());
	}
	
	/**
	 * Recomputes the view position so the leading tab is visible, applies it, then refreshes the
	 * buttons through updateView.
	 */
	protected void fireChangeView() {
		Dimension viewSize = viewport.getViewSize();

		if (viewSize.width == 0 && viewSize.height == 0) { // not valid yet
			return;
		}

		Rectangle viewRect = viewport.getViewRect();
		int tabPlacement = tabbedPane.getTabPlacement();
		tabViewPosition = viewport.getViewPosition();
		Rectangle[] rects = tabbedPane.getUI().getRects();
		
		// Indices outside the UI's tab rectangles, including -1, skip both the move and
		// updateView.
		if (leadingTabIndex >= 0 && leadingTabIndex < rects.length) {
			switch (tabPlacement) {
			case SwingConstants.TOP:
			case SwingConstants.BOTTOM:
				// A tab starting left of the view aligns the view's left edge with it; a tab whose
				// right edge plus one pixel passes the view's right edge shifts the view by that
				// overflow. Example: view x 100 and width 200, tab x 250 and width 80 gives 331 >
				// 300, so x grows by 250+80-100-200+1 = 31 to 131.
				if (rects[leadingTabIndex].x <= tabViewPosition.x) {
					tabViewPosition.x = rects[leadingTabIndex].x;
				} else if (rects[leadingTabIndex].x < tabViewPosition.x + viewRect.width) {
					if ((rects[leadingTabIndex].x + rects[leadingTabIndex].width + 1) > (tabViewPosition.x + viewRect.width)) {
						tabViewPosition.x += (rects[leadingTabIndex].x
								+ rects[leadingTabIndex].width - tabViewPosition.x
								- viewRect.width + 1);
					}
				} else {
					tabViewPosition.x += (rects[leadingTabIndex].x
							+ rects[leadingTabIndex].width - tabViewPosition.x
							- viewRect.width + 1);
				}
                // Because && binds tighter than ||, this runs when the view extends past the
                // content width, or when the buttons panel starts beyond the visible width and
                // that width is positive.
                if ((viewport.getViewSize().width - viewport.getViewRect().x - viewport.getViewRect().width
                        < 0) || 
                	(buttonsPanel.getBounds().x - viewport.getViewRect().width > 0) &&
                	viewport.getViewRect().width > 0) {
                	if (buttonsPanel.isVisible()) {
                		// The position is re-read from the viewport, dropping the shift computed
                		// above, then pulled back by the buttons panel's offset past the visible
                		// width and clamped at 0.
                		tabViewPosition = viewport.getViewPosition();
                		if (tabViewPosition.x + buttonsPanel.getBounds().x - viewport.getViewRect().width > 0) {
                            tabViewPosition.x -= (buttonsPanel.getBounds().x - viewport.getViewRect().width);
                		}
                        if (tabViewPosition.x < 0) {
                            tabViewPosition.x = 0;
                        }
                	}
                }
				break;
			case SwingConstants.LEFT:
			case SwingConstants.RIGHT:
				// Vertical placement aligns the view's top with the leading tab, with the first
				// tab always at 0.
				tabViewPosition.y = (leadingTabIndex == 0 ? 0
						: rects[leadingTabIndex].y);
				if ((viewSize.height - tabViewPosition.y) < viewRect.height) {
					// We've scrolled to the end, so adjust the viewport size
					// to ensure the view position remains aligned on a tab boundary
					Dimension extentSize = new Dimension(viewRect.width, viewSize.height - tabViewPosition.y);
					viewport.setExtentSize(extentSize);
				}
				break;
			}
			
			// Guarded so the change event from this call is ignored by stateChanged instead of
			// starting another pass.
			runsCount++;
			viewport.setViewPosition(tabViewPosition);
			runsCount--;
			
			updateView();
		}
	}

	/**
	 * Any index is stored; one outside the tab rectangles makes fireChangeView do nothing.
	 */
	public void setLeadingTabIndex(int index) {
		leadingTabIndex = index;
		fireChangeView();
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if(runsCount == 0) fireChangeView();
	}

	/**
	 * With more than one tab and unexpanded tabs, the buttons hide only when both end tabs fit
	 * with 10 px slack and the view is already at x 0. Example: view x 0 and width 300, first tab
	 * x 5, last tab x 200 and width 105: 15 >= 0 and 295 <= 300, so they fit. Otherwise the
	 * buttons show and the left and right buttons are enabled by leadingTabIndex. One tab or
	 * expanded tabs always hide them and reset the view to x 0.
	 */
	protected void updateView() {
 		Rectangle[] rects = tabbedPane.getUI().getRects();
		int tabCount = rects.length;
		Rectangle viewRect = viewport.getViewRect();
		boolean enabledLeft = leadingTabIndex > 0;
		boolean enabledRight = leadingTabIndex < tabCount - 1;
		if (tabCount > 1 && !tabbedPane.isExpandTabs()) {
			if (rects[0].x + 10 >= viewRect.x && rects[tabCount-1].x + rects[tabCount-1].width - 10 <= viewRect.x + viewRect.width) {
				if (buttonsPanel.isVisible()) {
					if(viewport.getViewPosition().x == 0) {
						buttonsPanel.setVisible(false);
						tabViewPosition.x = 0;
						viewport.setViewPosition(tabViewPosition);
					}
				}
			} else {
				scrollLeftButton.setEnabled(enabledLeft);
				scrollRightButton.setEnabled(enabledRight);
				if (!buttonsPanel.isVisible()) {
					buttonsPanel.setVisible(true);
				}
			}
		} else {
			if (buttonsPanel.isVisible()) {
				buttonsPanel.setVisible(false);
				tabViewPosition.x = 0;
				viewport.setViewPosition(tabViewPosition);
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The key is "tabbedPaneButton_" plus the source button's id; a source that is not a
		// CommonTabScrollButton leaves the key null and throws IllegalStateException.
		ActionMap map = tabbedPane.getActionMap();
		if (map != null) {
			String actionKey = null;
			for (int i = 0; i < buttonsCount; i++) {
				if (e.getSource() instanceof CommonTabScrollButton) {
					CommonTabScrollButton button = (CommonTabScrollButton) e.getSource();
					actionKey = "tabbedPaneButton_" + button.getId();
					break;
				}
			}
			if (actionKey == null) {
				throw new IllegalStateException();
			}
			Action action = map.get(actionKey);
			if (action != null && action.isEnabled()) {
				// The action gets a new event with the same source, time and modifiers and a null
				// command; missing or disabled actions are ignored.
				action.actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, null, e.getWhen(), e.getModifiers()));
			}
		}
	}

	protected JComponent getButtonsPanel() {
		return buttonsPanel;
	}

	protected JViewport getViewport() {
		return viewport;
	}

	protected CommonScrollableTabPanel getTabPanel() {
		return tabPanel;
	}

	protected int getButtonsCount() {
		return buttonsCount;
	}

	protected Dimension getButtonSize() {
		return BUTTON_SIZE;
	}

	/**
	 * Panel for the scroll buttons, starting hidden until updateView finds the tabs overflow.
	 */
	protected class CommonTabButtonsPanel extends CommonPanel implements UIResource {
		private Dimension initSize;
		public CommonTabButtonsPanel(int buttonsCount) {
			super();
			setOpaque(false);
			setVisible(false);
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			// Base size is 16 px wide per button and 20 px high before zoom.
			initSize = new Dimension(buttonsCount * 16, 20);
			applyZoomMode();
		}

		@Override
		public void applyZoomMode() {
			super.applyZoomMode();
			float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
			// Both sides scale by the zoom ratio and truncate; three buttons at ratio 1.5 give 72
			// by 30.
			setAllSizes(new Dimension((int) (initSize.width * ratio), (int) (initSize.height * ratio)));
		}
	}
}

package com.dalralix.ui.components.tabbedpane;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.popup.CommonPopup;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.UIResource;

/**
 * Keeps the tab strip in a scrollable viewport next to a panel of prev/popup/next buttons, and
 * re-scrolls whenever the viewport, the pane size or the leading tab changes.
 */
public class CommonScrollableTabSupport implements ChangeListener {
	
	/**
     * Name of the "property changed" event fired when the buttons panel changes
     * its visibility state. Clients can listen for this property change using
     * {@link CommonTabbedPane#addPropertyChangeListener}.
     */
	public static final String BUTTONS_PANEL_VISIBLE_PROPERTY = "buttonsPanelVisible";
	
	/**
     * Name of the "property changed" event fired when the tabs panels changes
     * its minimized state. Clients can listen for this property change using
     * {@link CommonTabbedPane#addPropertyChangeListener}.
     */
	public static final String TABS_MINIMIZED_PROPERTY = "tabsMinimized";
	
	/**
     * The preferred size of a scroll button.
     */
    public static final Dimension BUTTONS_SIZE = new Dimension(24, 26);
    
	protected CommonTabbedPane tabbedPane;
	protected CommonScrollableTabViewport viewport;
    protected CommonScrollableTabPanel tabPanel;
    protected JComponent buttonsPanel;
    protected JButton scrollLeftButton;
    protected JButton showPopupButton;
    protected JButton scrollRightButton;
    protected int buttonsCount;
	
	/** The index of the first tab in the current tab run. */
	protected int leadingTabIndex;

    /** Current location of the tabbed pane viewport. */
    protected Point tabViewPosition = new Point(0, 0);

    /** Used to allow state changes to be ignored */
    private volatile int runsCount = 0;
	
	public CommonScrollableTabSupport(CommonTabbedPane tabbedPane) {
		this.tabbedPane = tabbedPane;

        // Must run before createButtons, because the buttons panel is sized from this count.
        buttonsCount = initButtonsCount();

		viewport = createViewport();
        tabPanel = createTabPanel();
        viewport.setView(tabPanel);
        viewport.addChangeListener(this);
        tabbedPane.add(getViewport());
		// Is -1 when the pane has no selected tab yet; the resize listener below picks up the
		// selection once there is one.
		leadingTabIndex = tabbedPane.getSelectedIndex();

        tabbedPane.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                if (leadingTabIndex == -1) {
                    leadingTabIndex = CommonScrollableTabSupport.this.tabbedPane.getSelectedIndex();
                }
                fireChangeView();
            }
        });
        createButtons();
	}
	
	protected int initButtonsCount() {
		return 3;
	}
	
	protected CommonScrollableTabViewport createViewport() {
		return new CommonScrollableTabViewport(tabbedPane);
	}
	
	protected CommonScrollableTabPanel createTabPanel() {
		CommonScrollableTabPanel tabPanel = new CommonScrollableTabPanel(tabbedPane);
		tabPanel.setBorder(BorderFactory.createEmptyBorder(/* top */ 0, /* left */ 0, /* bottom */ 0, /* right */ 7));
		return tabPanel;
	}
	
	/**
     * Creates the buttons used for scrolling through the tabbed pane's tabs.
     */
	protected void createButtons() {

        // On the first call no panel exists yet, so nothing is removed and uninstallButtons does
        // nothing.
        if (getButtonsPanel() != null) {
			tabbedPane.remove(getButtonsPanel());
		}

		uninstallButtons();

		initButtonsPanel();

		installButtons();

		tabbedPane.add(getButtonsPanel());

    }
	
	/**
     * Unregisters all the listeners on the buttons in the scroll buttons panel
     * and removes them from that panel.
     */
    protected void uninstallButtons() {

    	// Listeners are stripped as well as removed, so the old buttons no longer call back into
    	// this object.
    	if (getButtonsPanel() != null) {
    		
	        getButtonsPanel().remove(scrollLeftButton);
	        
	    	for (ActionListener actionListener : scrollLeftButton.getActionListeners()) {
				scrollLeftButton.removeActionListener(actionListener);
			}
	    	
	        getButtonsPanel().remove(showPopupButton);
	    	
	    	for (ActionListener actionListener : showPopupButton.getActionListeners()) {
				showPopupButton.removeActionListener(actionListener);
			}
	    	
	        getButtonsPanel().remove(scrollRightButton);
	    	
	    	for (ActionListener actionListener : scrollRightButton.getActionListeners()) {
				scrollRightButton.removeActionListener(actionListener);
			}
	    	
	    	tabbedPane.remove(getButtonsPanel());
	    	
    	}
    }
    
    /**
     * Regenerates the buttons panel.
     */
	protected void initButtonsPanel() {
		buttonsPanel = new CommonTabButtonsPanel(buttonsCount);
	}
	
	/**
     * Installs new buttons in the buttons panel.
     */
    protected void installButtons() {
    	
    	/*
		 * Scroll to left button
		 */
		scrollLeftButton = tabbedPane.getUI().createScrollButton(CommonTabScrollButton.PREV);
		scrollLeftButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scrollBackward();
			}
		});
		getButtonsPanel().add(scrollLeftButton);
    	
    	/*
		 * Show popup button
		 */
		showPopupButton = tabbedPane.getUI().createScrollButton(CommonTabScrollButton.POPUP);
		showPopupButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPopupTabs();
			}
		});
		getButtonsPanel().add(showPopupButton);
    	
    	/*
		 * Scroll to right button
		 */
		scrollRightButton = tabbedPane.getUI().createScrollButton(CommonTabScrollButton.NEXT);
		scrollRightButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scrollForward();
			}
		});
		getButtonsPanel().add(scrollRightButton);
    	
    }
    
    /**
     * Moves the selection rather than the viewport; scrolling follows from the selection change.
     * With no tabs, count - 1 is -1, which matches an unset leading index, so nothing happens.
     */
    public void scrollForward() {
		// if we are at the end, don't do anything
        if (leadingTabIndex == tabbedPane.getTabCount() - 1) {
            return;
        }
        tabbedPane.setSelectedIndex(leadingTabIndex + 1);
    }

    public void scrollBackward() {
		// nowhere to go if already at beginning - return
        if (leadingTabIndex == 0) {
            return;
        }
        tabbedPane.setSelectedIndex(leadingTabIndex - 1);
    }
    
    public void scrollToFirst() {
    	tabbedPane.setSelectedIndex(0);
    }
    
    public void scrollToLast() {
    	tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
    }
    
    public void showPopupTabs() {
    	JPopupMenu popup = new CommonPopup();
    	for (int i = 0; i < tabbedPane.getTabCount(); i++) {
    		final int index = i;
        	ActionListener listener = new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// Deferred so the selection changes only after the menu item's action event
					// has finished dispatching.
					SwingUtilities.invokeLater(new Runnable() {						
						@Override
						public void run() {
							tabbedPane.setSelectedIndex(index);
						}
					});
				}
		    };
    		
    		// Every tab must have a tab component, or this throws; that component's name is passed
    		// to the item.
    		JMenuItem item = new CommonTabPopupMenuItem(tabbedPane.getTabComponentAt(i), tabbedPane.getTabComponentAt(i).getName(), null);
    		item.addActionListener(listener);
    		popup.add(item);
    	}
    	// Opens just below the popup button.
    	popup.show(showPopupButton, 0, showPopupButton.getHeight());
    }
    
    /**
     * Ensure that the contents of the tabs change when they are scrolled.
     */
    protected void fireChangeView() {
        int tabPlacement = tabbedPane.getTabPlacement();
        // Only horizontal strips are scrolled; left and right placements are left untouched.
        if (tabPlacement != SwingUtilities.TOP && tabPlacement != SwingUtilities.BOTTOM) {
            return;
        }
        
        // 1) if the viewport has a 0x0 size, leave it alone
        Rectangle r = viewport.getViewRect();
        // A 0x0 view rect means the viewport has not been laid out yet.
        if (r.width == 0 && r.height == 0) {
            return;
        }
        // 2) scroll horizontally so that the leading tab becomes visible
        Rectangle[] tabRects = tabbedPane.getUI().getRects();
        // Skips when there is no leading tab, or when the index is beyond the current tab rects.
        if (leadingTabIndex >= 0 && leadingTabIndex < tabRects.length) {
            Dimension viewS = viewport.getViewSize();

            tabViewPosition = viewport.getViewPosition();

            int selectedX = tabRects[leadingTabIndex].x;
            int selectedW = tabRects[leadingTabIndex].width;

            int viewW = viewS.width;
            // Tab at or left of the view origin: view at x=200, tab at x=120 gives x=120. If every
            // tab fits (viewW <= r.width), it goes back to 0 instead.
            if (selectedX <= (tabViewPosition.x)) {
                // The selected tab is off to the left, make it the first
                // tab in the viewport
                if (r.width > selectedW) {
                    if (viewW > r.width) {
                        tabViewPosition.x = selectedX;
                    } else {
                        tabViewPosition.x = 0;
                    }
                } else {
                    tabViewPosition.x = selectedX;
                }
            } else {
                // The selected tab might be off to the right, but maybe not.
                if (viewW > r.width) {
                    // the tabs span the viewport right edge
                    if (selectedW > r.width) {
                        // ... and the tab is wider than the viewport. Make it leading.
                        tabViewPosition.x = selectedX;
                    } else if (selectedX + selectedW > r.x + r.width - 1) {
                        // Aligns the tab's right edge with the viewport's right edge, e.g. r.x=0,
                        // r.width=300, tab x=250 w=100 gives 250+100-300+1 = 51.
                        tabViewPosition.x = selectedX + selectedW - r.width + 1;
                    }
                } else {
                    tabViewPosition.x = 0;
                }
            }
            if (tabViewPosition.x < 0) {
                tabViewPosition.x = 0;
            }
            // The counter makes stateChanged ignore the change event this call fires
            // synchronously, so fireChangeView does not recurse; nested calls are counted.
            runsCount++;
            viewport.setViewPosition(tabViewPosition);
            runsCount--;
            
            updateView();
        }
    }
    
    /**
     * Only x is replaced; y keeps its last value. Change events are suppressed, so the leading tab
     * is not scrolled back into view.
     */
    public void setViewPosition(int viewPosition) {
    	tabViewPosition.x = viewPosition;
    	runsCount++;
        viewport.setViewPosition(tabViewPosition);
        runsCount--;
    }
    
    public void setLeadingTabIndex(int index) {
        leadingTabIndex = index;
    }
    
    public void stateChanged(ChangeEvent e) {
        if (runsCount == 0) {
            fireChangeView();
        }
    }
    
    protected void updateView() {
        Rectangle[] rects = tabbedPane.getUI().getRects();
        int runCount = rects.length;
        Rectangle viewRect = viewport.getViewRect();
        
        // runCount is the number of tab rects. Back is enabled unless the leading tab is the
        // first, forward unless it is the last.
        boolean leftToRight = (leadingTabIndex > 0);
        boolean rightToLeft = (leadingTabIndex < (runCount - 1));
        
        // Buttons are never shown with a single tab or when tabs are expanded.
        if (runCount > 1 && !tabbedPane.isExpandTabs()) {
        	boolean leftToRightOrientation = tabbedPane.getComponentOrientation().isLeftToRight();
            // show the buttons when the first or the last tab is clipped by the viewport
            if ((leftToRightOrientation && ((rects[0].x + 10) < viewRect.x || rects[runCount - 1].x + rects[runCount - 1].width - 10 > viewRect.x + viewRect.width))
            		||
               (!leftToRightOrientation && ((rects[runCount - 1].x + 10) < viewRect.x || rects[0].x + rects[0].width - 10 > viewRect.x + viewRect.width))) {
        
            	scrollLeftButton.setEnabled(leftToRight);
		        scrollRightButton.setEnabled(rightToLeft);
		        
		        if (!isButtonsPanelVisible()) {
		        	setButtonsPanelVisible(true);
		        }
            
            } else {
            
            	// Hides the buttons only once the strip is back at x=0, so they stay while it is
            	// scrolled into the middle.
            	if (isButtonsPanelVisible() && viewport.getViewPosition().x == 0) {
            		setButtonsPanelVisible(false);
	                tabViewPosition.x = 0;
	        		viewport.setViewPosition(tabViewPosition);
	            }
            
            }
            
        } else {
        
	        // Hiding the buttons also resets the scroll to the origin.
	        if (isButtonsPanelVisible()) {
	        	setButtonsPanelVisible(false);
	            tabViewPosition.x = 0;
	    		viewport.setViewPosition(tabViewPosition);
	        }
        
        }
        
    }
    
    protected JComponent getButtonsPanel() {
        return buttonsPanel;
    }
    
	protected int getButtonsPanelPreferredWidth() {
    	if (isButtonsPanelVisible()) {
    		return getButtonsPanel().getPreferredSize().width;
    	}
    	return 0;
    }
    
    protected int getHorizontalOffset() {
    	return 0;
    }
    
    protected boolean isButtonsPanelVisible() {
    	return buttonsPanel.isVisible();
    }
    
    protected void setButtonsPanelVisible(boolean visible) {
    	// Fires only on an actual change; the old value is always the opposite of the new one.
    	if (isButtonsPanelVisible() == visible) {
    		return;
    	}
        buttonsPanel.setVisible(visible);
        tabbedPane.firePropertyChange(BUTTONS_PANEL_VISIBLE_PROPERTY, !visible, visible);
    }
	
	protected JViewport getViewport() {
		return viewport;
	}
	/**
	 * @return the tabPanel
	 */
	protected CommonScrollableTabPanel getTabPanel() {
		return tabPanel;
	}
	
	protected int getButtonsCount() {
		return buttonsCount;
	}

    protected Dimension getButtonSize() {
        // Returns a copy so callers cannot alter the shared constant.
        return new Dimension(BUTTONS_SIZE);
    }

	//////////////////////////////////////////////////////////////////////
	// CommonTabButtonsPanel class
	//////////////////////////////////////////////////////////////////////
	public class CommonTabButtonsPanel extends CommonPanel implements UIResource {
		
		private Dimension initSize;
		private boolean alignToTabs = false;
		
		public CommonTabButtonsPanel(int buttonsCount) {
			setOpaque(false);
			// Starts hidden; updateView decides when to show it.
			setVisible(false);
			setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
			
			// Width comes from the overridable getButtonSize, height from the constant: 3 buttons
			// give 72 x 26.
			initSize = new Dimension(buttonsCount * getButtonSize().width, BUTTONS_SIZE.height);
			applyZoomMode();
		}
		
		
		public void setAlignToTabs(boolean alignToTabs) {
			this.alignToTabs = alignToTabs;
		}
		
		public boolean isAlignToTabs() {
			return alignToTabs;
		}
		
		@Override
		public void applyZoomMode() {
	        super.applyZoomMode();
	        float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
	        // The int casts truncate: at ratio 1.25, 72 x 26 becomes 90 x 32.
	        setAllSizes(new Dimension((int)(initSize.width * zoomRatio), (int)(initSize.height * zoomRatio)));
		}
		
	}
	
}

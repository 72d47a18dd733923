/*
 * Scroll pane that takes its colours and borders from UIManager keys held in fields, and its bar
 * thickness from the current zoom ratio. Every constructor ends in init, which makes the pane
 * transparent, runs decorateThemeSpecific and decorateFonts, and, when the view is a CommonTable,
 * adds a listener that handles clicks and drags in the empty area below the rows. applyNewTheme
 * and applyZoomMode run those two methods again, so keys stored by the setters are reapplied on
 * each theme change.
 */
package com.dalralix.ui.components.scrollbar;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class CommonScrollPane extends JScrollPane implements CommonUIComponent, IAppearanceThemeObservable {
	private static final long serialVersionUID = 1L;

	/**
	 * Default background key; null means decorateThemeSpecific leaves the background colours
	 * alone.
	 */
	private String themePropertyBackground = "CommonPanel.background";
	private String themePropertyForeground = null;

	private String themePropertyInnerBorderColor = null;
	private String themePropertyLineBorderColor = null;

	/**
	 * A custom creator takes precedence over the key-based borders each time decorateThemeSpecific
	 * runs.
	 */
	private IBorderCreator customBorderCreator = null;
	private IBorderCreator customViewportBorderCreator = null;
	
	public CommonScrollPane() {
		super();
		init();
	}

	public CommonScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
		init();
	}

	public CommonScrollPane(Component view) {
		super(view);
		init();
	}

	public CommonScrollPane(int vsbPolicy, int hsbPolicy) {
		super(vsbPolicy, hsbPolicy);
		init();
	}

	private void init() {
		setOpaque(false);
		getViewport().setOpaque(false);
		getVerticalScrollBar().setOpaque(false);
		if(getHorizontalScrollBar() != null) getHorizontalScrollBar().setOpaque(false);

		decorateThemeSpecific();
		decorateFonts();
		
		// Only the view present at construction is checked, so the no-argument and policy-only
		// constructors never add this listener.
		if(getViewport().getView() instanceof CommonTable) {
			final CommonTable table = (CommonTable) getViewport().getView();
			
			// Forwards mouse events from the empty area below the last row to the table
			MouseAdapter mouseListener = new MouseAdapter() {
				// Row index recorded when a left press landed below the last row, or -1 when there
				// was none.
				private int selected = -1;
				
				@Override
				public void mousePressed(MouseEvent e) {
					table.requestFocus();
					selected = -1;
					if (!SwingUtilities.isLeftMouseButton(e)) {
						return;
					}
					// Every left press is passed on to the table first, converted to its
					// coordinates, before checking for the empty area.
					MouseEvent event = SwingUtilities.convertMouseEvent(e.getComponent(), e, table);
					table.processMouseEvent(event);
					Rectangle lastRow = table.getCellRect(table.getRowCount() - 1, 0, false);
					Point p = SwingUtilities.convertPoint(CommonScrollPane.this, e.getPoint(), table);
					// A point above the last row's bottom edge or right of the table counts as
					// inside the table, and the press is left to it.
					if (p.getY() < lastRow.y + lastRow.height || p.getX() > table.getWidth() + table.getX()) {
						return;
					}
					// A press in the empty area clears the lead and anchors the selection on the
					// last row.
					table.getSelectionModel().setLeadSelectionIndex(-1);
					table.getSelectionModel().setAnchorSelectionIndex(table.getRowCount() - 1);
					selected = table.getRowCount() - 1;
					return;
				}
				
				@Override
				public void mouseDragged(MouseEvent e) {
					// Drags over the table are forwarded to it; drags elsewhere clear the
					// selection only after a recorded press with index above 0, so a one-row table
					// never clears here.
					Component c = SwingUtilities.getDeepestComponentAt(e.getComponent(), e.getX(), e.getY());
					if (c != null && c.equals(table)) {
						MouseEvent event = SwingUtilities.convertMouseEvent(e.getComponent(), e, table);
						table.processMouseMotionEvent(event);
					} else if (selected > 0) {
						Point p = SwingUtilities.convertPoint(CommonScrollPane.this, e.getPoint(), table);
						Rectangle lastRow = table.getCellRect(table.getRowCount() - 1, 0, false);
						if (p.getY() < lastRow.y + lastRow.height || p.getX() > table.getWidth() + table.getX()) {
							return;
						}
						table.getSelectionModel().clearSelection();
						return;
					}
				}
				
				@Override
				public void mouseReleased(MouseEvent e) {
					// A non-left release only resets the recorded press.
					if (!SwingUtilities.isLeftMouseButton(e)) {
						selected = -1;
						return;
					}
					Point p = SwingUtilities.convertPoint(CommonScrollPane.this, e.getPoint(), table);
					Rectangle lastRow = table.getCellRect(table.getRowCount() - 1, 0, false);
					if (p.getY() < lastRow.y + lastRow.height || p.getX() > table.getWidth() + table.getX()) {
						return;
					}
					if (selected == -1) {
						return;
					}
					// A left release in the empty area after a press there clears the whole
					// selection, anchor and lead.
					table.getSelectionModel().setLeadSelectionIndex(-1);
					table.getSelectionModel().setAnchorSelectionIndex(-1);
					table.getSelectionModel().clearSelection();
					selected = -1;
				}
			};

			addMouseListener(mouseListener);
			addMouseMotionListener(mouseListener);
		}
	}

	@Override
	public void setAllSizes(Dimension size) {
		setMaximumSize(size);
		setMinimumSize(size);
		setSize(size);
		setPreferredSize(size);
	}
	
	/**
	 * Applies the corner, colours, bar UIs and borders; the border comes from the custom creator,
	 * else a line border (compound when an inner key is set), else an empty border, and the
	 * viewport border follows the same custom-or-empty rule.
	 */
	private void decorateThemeSpecific() {
		ScrollBarCorner corner = new ScrollBarCorner();
		setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, corner);
		
		if(themePropertyForeground != null)
			getViewport().setForeground(UIManager.getColor(themePropertyForeground));
		if(themePropertyBackground != null) {
			JViewport columnHeader = getColumnHeader();
			if(columnHeader != null) {
				columnHeader.setBackground(UIManager.getColor(themePropertyBackground));
			}
			
			getViewport().setBackground(UIManager.getColor(themePropertyBackground));
			setBackground(UIManager.getColor(themePropertyBackground));
		}
		// Fresh UI instances are installed on each call, so a theme change replaces the bars'
		// look.
		getVerticalScrollBar().setUI(new CommonScrollBarUI());
		JScrollBar horizontal = getHorizontalScrollBar();
		if(horizontal != null) {
			horizontal.setUI(new CommonScrollBarUI());
		}
		getVerticalScrollBar().setUnitIncrement(12);
		
		if(customBorderCreator != null) {
			super.setBorder(customBorderCreator.createBorder());
		} else if(themePropertyLineBorderColor != null) {
			if(themePropertyInnerBorderColor == null) {
				super.setBorder(BorderFactory.createLineBorder(UIManager.getColor(themePropertyLineBorderColor)));
			} else {
				super.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(UIManager.getColor(themePropertyLineBorderColor)),
						BorderFactory.createLineBorder(UIManager.getColor(themePropertyInnerBorderColor))
						));
			}
		} else {
			super.setBorder(BorderFactory.createEmptyBorder());
		}
		
		if(customViewportBorderCreator != null) {
			super.setViewportBorder(customViewportBorderCreator.createBorder());
		} else {
			super.setViewportBorder(BorderFactory.createEmptyBorder());
		}
	}

	/**
	 * The thickness that decorateFonts gives the bars at the current zoom.
	 */
	public static int getVerticalScrollbarWidth() {
		return (int)(15.0F * UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio());
	}

	private void decorateFonts() {
		float zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();

		// The cast truncates: ratio 1.25 gives 18.75, so 18 px.
		int size = (int)(15.0F * zoomRatio);

		getVerticalScrollBar().setPreferredSize(new Dimension(size, size));
		JScrollBar h = getHorizontalScrollBar();
		if(h != null) {
			h.setPreferredSize(new Dimension(size, size));
		}
		
		// Revalidation makes the new preferred bar sizes take part in layout.
		revalidate();
	}

	@Override
	public void applyNewTheme() {
		decorateThemeSpecific();
	}

	@Override
	public void applyZoomMode() {
		decorateFonts();
	}

	@Override
	public JViewport createViewport() {
		return new JViewport() {
			{
				setOpaque(false);
			}
			@Override
			public Color getBackground() {
				return getParent() == null ? super.getBackground() : getParent().getBackground();
			}
		};
	}

	public void setThemePropertyBackground(String themePropertyBackground) {
		// A non-null name makes the pane and viewport opaque so the colour is actually painted. A
		// null name leaves opacity unchanged and clears the colour, so the parent's shows.
		if (themePropertyBackground != null) {
			setOpaque(true);
			getViewport().setOpaque(true);
		}
		this.themePropertyBackground = themePropertyBackground;
		Color background = themePropertyBackground == null ? null : UIManager.getColor(themePropertyBackground);
		getViewport().setBackground(background);
		setBackground(background);
	}

	public void setThemePropertyForeground(String themePropertyForeground) {
		this.themePropertyForeground = themePropertyForeground;
		getViewport().setForeground(UIManager.getColor(themePropertyForeground));
	}

	/**
	 * The stored inner key is kept, so a later theme change builds a compound border if one was
	 * set earlier.
	 */
	public void setThemePropertyLineBorderColor(String themePropertyLineBorderColor) {
		this.themePropertyLineBorderColor = themePropertyLineBorderColor;
		super.setBorder(BorderFactory.createLineBorder(UIManager.getColor(themePropertyLineBorderColor)));
	}

	public void setThemePropertiesDoubleBorderColors(
			String themePropertyOuterBorderColor,
			String themePropertyInnerBorderColor) {
		this.themePropertyLineBorderColor = themePropertyOuterBorderColor;
		this.themePropertyInnerBorderColor = themePropertyInnerBorderColor;
		super.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(UIManager.getColor(themePropertyLineBorderColor)),
				BorderFactory.createLineBorder(UIManager.getColor(themePropertyInnerBorderColor))
		));
	}
	
	public void setDefaultLineBorder() {
		setThemePropertyLineBorderColor("CommonBorder.lineColor");
	}
	
	public void setDefaultDoubleBorder() {
		setThemePropertiesDoubleBorderColors("CommonBorder.outerColor", "CommonBorder.innerColor");
	}

	public void setCustomBorderCreator(IBorderCreator borderCreator) {
		this.customBorderCreator = borderCreator;
		// The creator is called now and again on each theme change through decorateThemeSpecific.
		super.setBorder(borderCreator.createBorder());
	}

	public void setCustomViewportBorderCreator(IBorderCreator customViewportBorderCreator) {
		this.customViewportBorderCreator = customViewportBorderCreator;
		super.setViewportBorder(customViewportBorderCreator.createBorder());
	}
	
	@Override
	public JToolTip createToolTip() {
		return new CommonToolTip(this);
	}
}

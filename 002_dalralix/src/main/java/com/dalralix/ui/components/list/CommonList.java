/*
 * A JList that takes its colors from UIManager keys and its font from the appearance theme
 * manager, never takes focus, and can swap plain click-and-drag for a range selection anchored at
 * the pressed row. Every constructor runs init and then createListeners. The drag listeners are
 * built once and later attached or detached by setDragSelectioEnabled. applyNewTheme rereads the
 * color keys and applyZoomMode rereads the font.
 */
package com.dalralix.ui.components.list;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListModel;
import javax.swing.UIManager;

public class CommonList<T> extends JList<T> implements CommonUIComponent, IAppearanceThemeObservable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed sizing is not supported for this list, and every call throws.
	 */
	@Override
	public void setAllSizes(Dimension size) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Anchor row of the last unmodified press; it stays -1, or keeps its old value, when
	 * locationToIndex finds no row (an empty list).
	 */
	private int firstSelectedIndx = -1;
	private MouseAdapter mouseAdapter;
	private MouseMotionAdapter mouseMotionAdapter;
	private boolean dragSelectioEnabled;
	/**
	 * Null means no border is drawn. The setter only stores the key, so the border first appears
	 * at the next applyNewTheme.
	 */
	private String themePropertyLineBorderColor = null;
	private String themePropertyBackground = "CommonTable.plainBackground";
	private String themePropertyForeground = "CommonTable.foreground";
	
	/**
	 * Theme and font are set up here; drag-selection listeners are created but not attached.
	 */
	public CommonList() {
		super();
		init();
		createListeners();
	}

	public CommonList(T[] listData) {
		this(listData, false);
	}

	public CommonList(ListModel<T> listModel) {
		this(listModel, false);
	}
	
	public CommonList(ListModel<T> listModel, boolean dragSelectioEnabled) {
		super(listModel);
		this.dragSelectioEnabled = dragSelectioEnabled;
		init();
		createListeners();
	}

	public CommonList(T[] listData, boolean dragSelectioEnabled) {
		super(listData);
		this.dragSelectioEnabled = dragSelectioEnabled;
		init();
		createListeners();
	}
	
	private void init() {
		
		// do not take focus on any events
		setFocusable(false);
		
		decorateThemeSpecific();
		
		decorateFonts();
	}
	
	public boolean isDragSelectioEnabled() {
		return dragSelectioEnabled;
	}
	
	public void setDragSelectioEnabled(boolean dragSelectioEnabled) {
		
		// The stored flag still holds the old value here, so listeners are added or removed
		// exactly once per real change, and repeating the same value does nothing. The field is
		// updated only after both checks.
		if (isDragSelectioEnabled() == true && dragSelectioEnabled == false) {
			this.removeMouseListener(mouseAdapter);
			this.removeMouseMotionListener(mouseMotionAdapter);
		}
		
		if (isDragSelectioEnabled() == false && dragSelectioEnabled == true) {
			this.addMouseListener(mouseAdapter);
			this.addMouseMotionListener(mouseMotionAdapter);
		}
		
		this.dragSelectioEnabled = dragSelectioEnabled;
	}

	private void createListeners() {
		
		mouseAdapter = new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent event) {
				
				// Presses with Ctrl, Shift or Alt are left to JList's own handling.
				if (event.isControlDown() == false && event.isShiftDown() == false && event.isAltDown() == false) {
					
					// The earlier selection is cleared first, so the press starts a fresh
					// selection anchored at the hit row.
					CommonList.this.clearSelection();
					int indx = CommonList.this.locationToIndex(event.getPoint());
					
					if (indx > -1) {
						firstSelectedIndx = indx;
						CommonList.this.setSelectedIndex(indx);
					}
				}
			}
		};
		
		mouseMotionAdapter = new MouseMotionAdapter() {

			@Override
			public void mouseDragged(MouseEvent event) {
				
				if (event.isControlDown() == false && event.isShiftDown() == false && event.isAltDown() == false) {
					
					int indx = CommonList.this.locationToIndex(event.getPoint());
					
					// Press on row 2 and drag to row 5, and setSelectionInterval(2,5) selects rows
					// 2 to 5; dragging back to row 0 then selects rows 0 to 2.
					if (firstSelectedIndx > -1) {
						CommonList.this.setSelectionInterval(firstSelectedIndx, indx);
					} else {
						// With no anchor yet, only the row under the pointer is selected.
						CommonList.this.setSelectedIndex(indx);
					}
				}
			}
		};
		
		// The constructors assign the flag before calling this method, so a list built with drag
		// selection starts with both listeners attached.
		if (isDragSelectioEnabled()) {
			this.addMouseListener(mouseAdapter);
			this.addMouseMotionListener(mouseMotionAdapter);
		}
	}
	
	private void decorateThemeSpecific() {
		
		setBackground(UIManager.getColor(themePropertyBackground));
		setForeground(UIManager.getColor(themePropertyForeground));

		setSelectionBackground(UIManager.getColor("CommonComboBox.listSelectionBackground"));
		setSelectionForeground(UIManager.getColor("CommonComboBox.listSelectionForeground"));
		
		if (themePropertyLineBorderColor != null) {
			setBorder(BorderFactory.createLineBorder(UIManager.getColor(themePropertyLineBorderColor)));
		}
	}

	private void decorateFonts() {
		Font font = UICoreServiceProvider.getAppearanceThemeManager().getFont("CommonList.font");
		setFont(font);
	}

	@Override
	public JToolTip createToolTip() {
		JToolTip toolTip = new CommonToolTip(this);
		return toolTip;
	}

	@Override
	public void applyNewTheme() {
		decorateThemeSpecific();
	}

	@Override
	public void applyZoomMode() {
		decorateFonts();
	}

	public void setThemePropertyLineBorderColor(String themePropertyLineBorderColor) {
		this.themePropertyLineBorderColor = themePropertyLineBorderColor;
	}

	/**
	 * Applies the background at once and keeps the key for later theme changes; the foreground and
	 * selection colors stay unchanged.
	 */
	public void setThemePropertyBackground(String themePropertyBackground) {
		this.themePropertyBackground = themePropertyBackground;
		setBackground(UIManager.getColor(themePropertyBackground));
	}
}

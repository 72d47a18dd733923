/*
 * A table header whose preferred height follows the zoom ratio and whose cells are drawn by a
 * TableHeaderCellRenderer with right and bottom borders only. The height is computed in each
 * constructor and again on applyZoomMode; a theme change leaves the header unchanged.
 */
package com.dalralix.login.ui.components.table;

import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.table.renderers.TableHeaderCellRenderer;

import java.awt.Dimension;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class CommonTableHeader extends JTableHeader implements IAppearanceThemeObservable {

	/**
	 * Default header height
	 */
	public final static int DEFAULT_HEADER_HEIGHT = 25;

	/**
	 * Creates new default header
	 */
	public CommonTableHeader() {
		super();
		decorateSizes();
	}

	/**
	 * Creates new header
	 */
	public CommonTableHeader(TableColumnModel model) {
		super(model);
		// Only the column-model constructor makes the header non-opaque; the no-argument one keeps
		// the default opacity.
		setOpaque(false);
		decorateSizes();
	}

	private void decorateSizes() {
		float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
		// Height is 25 scaled and truncated, so a ratio of 1.5 gives 37; the preferred width is 0.
		Dimension preferredSize = new Dimension(0, (int)(DEFAULT_HEADER_HEIGHT * ratio));
		setPreferredSize(preferredSize);
	}

	@Override
	protected TableCellRenderer createDefaultRenderer() {
		return new TableHeaderCellRenderer(false, true, false, true);
	}

	@Override
	public void applyNewTheme() {
	}

	@Override
	public void applyZoomMode() {
		decorateSizes();
	}

}

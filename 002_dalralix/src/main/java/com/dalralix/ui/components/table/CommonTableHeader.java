/*
 * A table header whose preferred height is 25 pixels scaled by the zoom ratio and recomputed on
 * zoom changes, with the minimum size pinned to the preferred size so layouts cannot shrink it.
 * Only the column-model constructor makes it non-opaque.
 */
package com.dalralix.ui.components.table;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.table.renderers.TableHeaderCellRenderer;

import java.awt.Dimension;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class CommonTableHeader extends JTableHeader implements IAppearanceThemeObservable{

	public final static int DEFAULT_HEADER_HEIGHT = 25;


    public CommonTableHeader(){
        super();
        decorateSizes();
    }

    public CommonTableHeader(final TableColumnModel columnModel){
        super(columnModel);
        this.setOpaque(false);
        decorateSizes();
    }


    private void decorateSizes() {
        final float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        // E.g. ratio 1.5 gives (int)37.5 = 37 pixels.
        this.setPreferredSize(new Dimension(0, (int) (DEFAULT_HEADER_HEIGHT * ratio)));
    }


    @Override
    protected TableCellRenderer createDefaultRenderer() {
        return new TableHeaderCellRenderer(false, true, false, true);
    }

	/**
	 * Theme changes leave the header unchanged.
	 */
	@Override
	public void applyNewTheme() {
	}

	@Override
	public void applyZoomMode() {
		decorateSizes();
	}

    @Override
    public Dimension getMinimumSize() {
        return super.getPreferredSize();
    }
}

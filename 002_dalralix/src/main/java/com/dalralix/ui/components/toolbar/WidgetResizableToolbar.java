package com.dalralix.ui.components.toolbar;

import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.popup.CommonPopup;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * A widget's toolbar. The items that do not fit its width are offered in a dropdown menu behind
 * the "more" button at its end.
 */
public class WidgetResizableToolbar extends TransparentPanel {

    private static final long serialVersionUID = 1L;

    private final CommonPopup dropdownMenu = new CommonPopup();
    private final CommonTransparentButton moreButton = new CommonTransparentButton();

    public WidgetResizableToolbar() {
        setLayout(new WidgetResizableToolbarLayout(this));
        moreButton.setResizableIcon("more.png", true);
        moreButton.addActionListener(e -> dropdownMenu.show(moreButton, 0, moreButton.getHeight()));
        super.addImpl(moreButton, null, -1);
    }

    /**
     * Items go before the "more" button, which stays the last child.
     */
    @Override
    protected void addImpl(Component component, Object constraints, int index) {
        int last = getComponentCount() - 1;
        super.addImpl(component, constraints, index < 0 || index > last ? last : index);
    }

    public JPopupMenu getDropdownMenu() {
        return dropdownMenu;
    }

    /**
     * Lays the items out again, after one of them became applicable or not.
     */
    public void render() {
        ((WidgetResizableToolbarLayout) getLayout()).invalidateLayout(this);
        revalidate();
        repaint();
    }
}

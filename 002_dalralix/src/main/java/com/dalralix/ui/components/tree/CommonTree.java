/*
 * JTree whose background, cell renderer, font, row height and border follow the theme, and which
 * can show a shared popup menu. updateUI applies both theme colours and fonts and also runs during
 * the JTree constructor, when this class's fields are not yet initialised; the decorate methods
 * therefore fall back to default property names when a field is null. The border is built from
 * theme colour keys, optional insets or a custom creator whenever updateBorder runs. setPopup adds
 * or removes the mouse listener that opens the popup.
 */
package com.dalralix.ui.components.tree;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.IPopupContainer;
import com.dalralix.ui.components.popup.PopupContainerMouseAdapter;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

public class CommonTree extends JTree implements IAppearanceThemeObservable, CommonUIComponent, IPopupContainer {
    private static final long serialVersionUID = 1L;

    /**
     * Theme key for the font; it falls back to the same default while null, as during
     * construction.
     */
    private String lafPropertyFont = "CommonList.font";

    private String lafPropertyBackground = "CommonTree.background";

    private String lafPropertyInnerBorderColor;

    private String lafPropertyLineBorderColor;

    /**
     * Padding added inside any line borders; it only takes effect on the next updateBorder call.
     */
    private Insets insets;

    private IBorderCreator customBorderCreator;

    protected CommonPopup componentPopup;

    public CommonTree() {
        super();
    }

    public CommonTree(TreeModel treeModel) {
        super(treeModel);
    }

    private void decorateThemeSpecific() {
        // The null check covers the call from updateUI inside the super constructor, which runs
        // before the field initialisers.
        setBackground(UIManager.getColor(lafPropertyBackground != null ? lafPropertyBackground : "CommonTree.background"));
        setCellRenderer(createCellRenderer());
        updateBorder();
    }

    protected TreeCellRenderer createCellRenderer() {
        return new CommonTreeCellRenderer();
    }

    private void decorateFonts() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        Font font = themeManager.getFont(lafPropertyFont != null ? lafPropertyFont : "CommonList.font");
        setFont(font);
        float ratio = themeManager.getCurrentZoomMode().getRatio();
        // Row height scales from 18 pixels with the zoom ratio and is truncated: a ratio of 1.25
        // gives 22.
        setRowHeight((int) (18 * ratio));
    }

    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    @Override
    public void updateUI() {
        // The base UI is installed first, so the theme settings below override its defaults.
        super.updateUI();

        decorateThemeSpecific();
        decorateFonts();
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

    public void updateBorder() {
        // A custom creator takes precedence over the colour keys and the insets.
        if (customBorderCreator != null) {
            super.setBorder(customBorderCreator.createBorder());
        } else {
            Border border = null;
            if (lafPropertyLineBorderColor != null) {
                if (lafPropertyInnerBorderColor == null) {
                    border = BorderFactory.createLineBorder(UIManager.getColor(lafPropertyLineBorderColor));
                } else {
                    // The outer line is drawn outside the inner line.
                    border = BorderFactory.createCompoundBorder(
                            BorderFactory.createLineBorder(UIManager.getColor(lafPropertyLineBorderColor)),
                            BorderFactory.createLineBorder(UIManager.getColor(lafPropertyInnerBorderColor)));
                }
            }
            if (insets != null) {
                if (border == null) {
                    border = BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right);
                } else {
                    // The empty padding is innermost, inside any line borders.
                    border = BorderFactory.createCompoundBorder(border,
                            BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
                }
            }
            // When no keys or insets are set, the current border is left in place rather than
            // cleared.
            if (border != null) {
                super.setBorder(border);
            }
        }
    }

    public void setLafPropertyBackground(String lafPropertyBackground) {
        this.lafPropertyBackground = lafPropertyBackground;
        // Applies at once and is also reused by later theme changes.
        super.setBackground(UIManager.getColor(lafPropertyBackground));
    }

    public void setLafPropertyFont(String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        decorateFonts();
    }

    @Override
    public void setAllSizes(Dimension size) {
        // Fixing all four sizes pins the tree to one size in any layout.
        setPreferredSize(size);
        setSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
    }

    public void setLafPropertyLineBorderColor(String lafPropertyLineBorderColor) {
        this.lafPropertyLineBorderColor = lafPropertyLineBorderColor;
        updateBorder();
    }

    public void setLafPropertiesDoubleBorderColors(String lafPropertyOuterBorderColor, String lafPropertyInnerBorderColor) {
        this.lafPropertyLineBorderColor = lafPropertyOuterBorderColor;
        this.lafPropertyInnerBorderColor = lafPropertyInnerBorderColor;
        updateBorder();
    }

    public void setDefaultDoubleBorder() {
        setLafPropertiesDoubleBorderColors("CommonBorder.outerColor", "CommonBorder.innerColor");
    }

    public void setCustomBorderCreator(IBorderCreator borderCreator) {
        this.customBorderCreator = borderCreator;
        // borderCreator must be non-null; from then on updateBorder always uses it.
        super.setBorder(borderCreator.createBorder());
    }

    public void setInsets(int top, int left, int bottom, int right) {
        // The border is not rebuilt here; call updateBorder or a border setter afterwards.
        this.insets = new Insets(top, left, bottom, right);
    }

    @Override
    public CommonPopup getPopup() {
        return componentPopup;
    }

    @Override
    public void setPopup(CommonPopup componentPopup) {
        // This must run before the field is assigned, since it compares the old popup with the new
        // one to decide whether to add or remove the listener.
        addMouseListenerIfNeed(componentPopup);
        this.componentPopup = componentPopup;
    }

    protected void addMouseListenerIfNeed(CommonPopup componentPopup) {
        // The listener is added only on the change from no popup to a popup, so replacing one
        // popup with another keeps the single existing listener.
        if (this.componentPopup == null && componentPopup != null) {
            addMouseListener(createPopupContainerMouseListener());
        } else if (this.componentPopup != null && componentPopup == null) {
            for (int i = 0; i < getMouseListeners().length; i++) {
                MouseListener mouseListener = getMouseListeners()[i];
                // Only the first PopupContainerMouseAdapter is removed, matching the one listener
                // added earlier.
                if (mouseListener instanceof PopupContainerMouseAdapter) {
                    removeMouseListener(mouseListener);
                    break;
                }
            }
        }
    }

    protected PopupContainerMouseAdapter createPopupContainerMouseListener() {
        return new PopupContainerMouseAdapter();
    }
}

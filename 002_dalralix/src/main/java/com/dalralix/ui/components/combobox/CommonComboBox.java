/*
 * Combo box with themed borders, colors and font, whose size follows the theme manager's zoom
 * ratio. Sizing keeps three pieces of state: an explicit unscaled size, a default unscaled height
 * used until such a size is set, and the scaled height that the size getters put in place of the
 * UI's height. decorateFonts recomputes the scaled values on construction, on zoom change, and
 * when the font key or autoScale changes. decorateThemeSpecific installs a new UI, borders and
 * editor colors on construction and on theme change. A focus listener swaps in the focused border.
 */
package com.dalralix.ui.components.combobox;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIComponent;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.l10n.components.JLocalizableComboBox;
import com.dalralix.ui.components.tooltip.CommonToolTip;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComboBoxUI;

public class CommonComboBox<T> extends JLocalizableComboBox<T> implements CommonUIComponent, IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;

    /**
     * Rebuilt on each theme change and swapped in by the focus listener while the box has focus.
     */
    protected Border focusedBorder;
    /**
     * Border color keys. Field initializers run before the constructor body calls init, so these
     * defaults are in place for the first borders; a later change takes effect at the next
     * applyNewTheme.
     */
    protected String lafPropertyBorderLineColor = "CommonBorder.lineColor";
    protected String lafPropertyBorderFocusedColor = "CommonBorder.focusedColor";
    private String lafPropertyFont = "CommonComboBox.font";
    /**
     * When false, decorateFonts only sets the font and leaves all sizes as they are.
     */
    protected boolean autoScale = true;
    /**
     * Unscaled explicit size; decorateFonts rescales it on each zoom change. Null means no
     * explicit size is set.
     */
    protected Dimension originalSize;

    // default height scaled by the zoom ratio until an explicit size is set
    private Integer origPreferredHeight = 22;
    /**
     * Scaled height that replaces the UI's height in the three size getters; null leaves the UI's
     * height.
     */
    private Integer preferredHeight;

    /**
     * Instantiates a new common combo box.
     */
    public CommonComboBox() {
        init();
    }

    /**
     * Instantiates a new common combo box.
     * 
     * @param items
     *            the items
     */
    public CommonComboBox(Vector<T> items) {
        super(items);
        init();
    }

    /**
     * Instantiates a new common combo box.
     * 
     * @param items
     *            the items
     */
    public CommonComboBox(T[] items) {
        super(items);
        init();
    }

    /**
     * Instantiates a new common combo box.
     * 
     * @param comboBoxModel
     *            the combo box model
     */
    public CommonComboBox(ComboBoxModel<T> comboBoxModel) {
        super(comboBoxModel);
        init();
    }

    /**
     * Sets size
     * 
     * @param preferredSize
     *            size of component
     */
    @Override
    public void setPreferredSize(Dimension preferredSize) {
        // A preferred size also fixes minimum, maximum and current size, and turns off the default
        // height. A null size clears the explicit sizes so the UI computes them again.
        if (preferredSize == null) {
            originalSize = null;
            super.setPreferredSize(null);
            super.setMinimumSize(null);
            super.setMaximumSize(null);
            return;
        }
        setAllSizes(preferredSize);
    }

    public void setAllSizes(Dimension allSizes) {
        originalSize = allSizes;
        // Clearing both heights stops the size getters from overriding the explicit height.
        origPreferredHeight = null;
        preferredHeight = null;
        if (autoScale) {
            IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
            float ratio = themeManager.getCurrentZoomMode().getRatio();

            // e.g. 200x22 at ratio 1.25 gives 250x27, because 27.5 is truncated by the int cast.
            Dimension preferredZoomedSize = new Dimension((int)(originalSize.width * ratio),
                    (int)(originalSize.height * ratio));
            setSize(preferredZoomedSize);
            // The super call avoids re-entering the overridden setPreferredSize, which would call
            // setAllSizes again.
            super.setPreferredSize(preferredZoomedSize);
            setMinimumSize(preferredZoomedSize);
            setMaximumSize(preferredZoomedSize);
        } else {
            setSize(originalSize);
            super.setPreferredSize(originalSize);
            setMinimumSize(originalSize);
            setMaximumSize(originalSize);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // Width comes from the UI or the explicit size, and only the height is replaced; e.g. the
        // default 22 at ratio 1.5 gives 33.
        Dimension dimension = super.getPreferredSize();
        if (preferredHeight != null) {
            dimension.height = preferredHeight;
        }
        return dimension;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension dimension = super.getMinimumSize();
        if (preferredHeight != null) {
            dimension.height = preferredHeight;
        }
        return dimension;
    }

    @Override
    public Dimension getMaximumSize() {
        Dimension dimension = super.getMaximumSize();
        if (preferredHeight != null) {
            dimension.height = preferredHeight;
        }
        return dimension;
    }

    /**
     * Theme decoration runs before fonts, so the new UI is already installed when sizes are
     * computed.
     */
    private void init() {
        // initial setup
        setFocusable(false);
        setOpaque(true);
        setRenderer(new CommonComboboxCellRenderer());
        addFocusListener(createFocusListener());
        decorateThemeSpecific();
        decorateFonts();
    }

    @Override
    public void setFocusable(boolean focusable) {
        // The check is false while the UI is null or belongs to a different delegate, and then the
        // arrow button is left unchanged.
        super.setFocusable(focusable);
        // to prevent keyboard focus
        if(getUI() instanceof CommonComboBoxUI) {
            ((CommonComboBoxUI) getUI()).getArrowButton().setFocusable(false);
        }
    }

    @Override
    protected void paintChildren(Graphics g) {
        // While disabled, child components such as the arrow button are not painted.
        if (isEnabled()) {
            super.paintChildren(g);
        }
    }

    @Override
    public JToolTip createToolTip() {
        return new CommonToolTip(this);
    }

    /**
     * Sets selected item for combo box without firing any action or item events.
     * 
     * @param item
     *            the new selected item silently
     */
    public void setSelectedItemSilently(Object item) {
        // The arrays are snapshots taken before removal, and listeners are re-added in that same
        // order, so notification order is kept.
        ActionListener[] actionListeners = getActionListeners();
        for (ActionListener actionListener : actionListeners) {
            this.removeActionListener(actionListener);
        }
        ItemListener[] itemListeners = getItemListeners();
        for (ItemListener itemListener : itemListeners) {
            this.removeItemListener(itemListener);
        }
        super.setSelectedItem(item);
        for (ActionListener actionListener : actionListeners) {
            this.addActionListener(actionListener);
        }
        for (ItemListener itemListener : itemListeners) {
            this.addItemListener(itemListener);
        }
    }

    /**
     * Decorate theme specific.
     */
    private void decorateThemeSpecific() {
        // A new UI instance is created on each call, and both borders are rebuilt from the current
        // color keys.
        this.setUI(createUI());
        this.focusedBorder = createFocusedBorder();
        setBorder(createUnfocusedBorder());
        Color foreground = UIManager.getColor("CommonComboBox.editorForeground");
        setForeground(foreground);
        getEditor().getEditorComponent().setForeground(foreground);
        // Only a JTextField editor gets the background, disabled text and caret colors.
        if (getEditor().getEditorComponent() instanceof JTextField) {
            JTextField editor = (JTextField) getEditor().getEditorComponent();
            editor.setBackground(UIManager.getColor("CommonComboBox.editorBackground"));
            editor.setDisabledTextColor(UIManager.getColor("CommonComboBox.disabledForeground"));
            editor.setCaretColor(UIManager.getColor("CommonTextField.caretColor"));
        }
        ((JComponent) getEditor().getEditorComponent()).setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 5));
        // The background is set last, after the UI and editor have been replaced.
        setBackground(UIManager.getColor("CommonComboBox.background"));
    }

    protected ComboBoxUI createUI() {
        return new CommonComboBoxUI();
    }

    /**
     * The border while focused; a subclass may add to it (called at each theme change).
     */
    protected Border createFocusedBorder() {
        // Reads the focused color key at call time, so a key changed through the protected field
        // is used at the next theme change.
        return BorderFactory.createLineBorder(UIManager.getColor(lafPropertyBorderFocusedColor));
    }

    /**
     * The border while not focused; a subclass may add to it (called at each theme change).
     */
    protected Border createUnfocusedBorder() {
        return BorderFactory.createLineBorder(UIManager.getColor(lafPropertyBorderLineColor));
    }

    /**
     * Decorate fonts - custom fonts support.
     */
    private void decorateFonts() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        Font font = themeManager.getFont(lafPropertyFont);
        setFont(font);
        if (autoScale) {
            float ratio = themeManager.getCurrentZoomMode().getRatio();

            // An explicit size is scaled again from its unscaled value, so repeated zoom changes
            // do not compound; e.g. 200x22 at 1.5 gives 300x33.
            if (originalSize != null) {
                Dimension preferredZoomedSize = new Dimension((int)(originalSize.width * ratio),
                        (int)(originalSize.height * ratio));
                setSize(preferredZoomedSize);
                super.setPreferredSize(preferredZoomedSize);
                setMinimumSize(preferredZoomedSize);
                setMaximumSize(preferredZoomedSize);
            } else if (origPreferredHeight != null) {
                preferredHeight = origPreferredHeight;
                if (autoScale) {
                    super.setPreferredSize(null);
                    super.setMinimumSize(null);
                    super.setMaximumSize(null);
                    preferredHeight = (int)(preferredHeight * ratio);
                }
            }
        }
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        // A zoom change reruns font and size scaling but leaves the theme colors and borders
        // alone.
        decorateFonts();
    }

    public void setLafPropertyFont(String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        decorateFonts();
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
        // Turning autoScale off keeps the last scaled sizes until setAllSizes is called again.
        decorateFonts();
    }

    @Override
    protected void translate(boolean initial) {
        // The renderer reads each value's toString while painting, so a repaint is enough to show
        // the items' current text.
        repaint();
    }

    /**
     * Creates the focus listener.
     * 
     * @return the focus adapter
     */
    protected FocusAdapter createFocusListener() {
        // The border in place when focus arrives is remembered and put back when focus leaves.
        return new FocusAdapter() {

            private Border unfocusedBorder;

            @Override
            public void focusGained(FocusEvent e) {
                this.unfocusedBorder = getBorder();
                CommonComboBox.this.setBorder(focusedBorder);
            }

            @Override
            public void focusLost(FocusEvent e) {
                CommonComboBox.this.setBorder(this.unfocusedBorder);
            }

        };
    }

}

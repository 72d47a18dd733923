/*
 * Tab header for a client dockable, showing an optional icon, the title plus an optional suffix,
 * and the widget's undock and close buttons in a horizontal BoxLayout. init must run with the
 * widget before render or most setters, because it creates the labels and the rename field and
 * copies the widget's flags and buttons. render rebuilds all children from those flags, the
 * selection and the editing state. startEditing swaps the title label for a text field: Enter
 * commits, while Escape or losing focus cancels. paintComponent fills the background according to
 * selection and marks grouped widgets with a colored corner triangle.
 */
package com.dalralix.dds2.greed.gui.docking.components;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.component.widget.instruments.InstrumentsWidget;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;
import com.dalralix.dds2.greed.gui.component.widget.navigator.NavigatorWidget;
import com.dalralix.dds2.greed.gui.component.widget.orders.OrdersWidget;
import com.dalralix.dds2.greed.gui.component.widget.positions.PositionsWidget;
import com.dalralix.dds2.greed.gui.component.widget.summary.SummaryWidget;
import com.dalralix.dds2.greed.gui.component.widget.viewer.ViewerWidget;
import com.dalralix.dds2.greed.gui.docking.group.WidgetGroup;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.docking.framework.header.DefaultDockableHeader;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.components.textfield.LimitTextFieldFilter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import org.apache.commons.lang3.StringUtils;

/**
 * Header component for client dockables.
 * 
 */
public class ClientDockableHeader extends DefaultDockableHeader implements IAppearanceThemeObservable {

    /**
     * Copied from the widget in init; only exposed through its getter and setter here.
     */
    private int panelId;
    
    // ------------------------------------------------------------------------
    // Private Field(s) and Nested Class(es)
    // ------------------------------------------------------------------------

    private JButton closeTabButton;

    private JButton undockTabButton;
    
    private String title;
    
    /**
     * Appended to the title on display. On rename it is stripped from the end of the typed text.
     * It may be null, and render then treats it as empty.
     */
    private String titleSuffix;

    private JLabel iconLabel;

    /**
     * Decided in init by widget type: set for chart, editor and viewer widgets only.
     */
    private boolean showIcon;

    private boolean showTitle;

    /**
     * Undock and close buttons and the icon appear only when their flag is set and the header is
     * either selected or showButtons is true.
     */
    private boolean showUndockButton;

    private boolean showCloseButton;

    private boolean selected;
    
    /**
     * When false, the icon and buttons are shown on the selected header only.
     */
    private boolean showButtons = true;
    
    /**
     * Limited to 64 characters by a document filter set in init.
     */
    private CommonTextField renamingTextArea;
    
    /**
     * Makes render add the text field instead of the title label.
     */
    private boolean isEditingInProcess = false;
    
    /**
     * Set only for groupable widgets and kept current by a group-change listener. While it is null
     * no corner triangle is painted.
     */
    private WidgetGroup widgetGroup;

    /**
     * Registers for theme and zoom changes. applyZoomMode calls render, which needs init to have
     * run.
     */
    public ClientDockableHeader() {
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }
    
    /**
     * Initialize client dockable header.
     * 
     * @param widget
     *            widget.
     */
    public void init(final IWidget widget) {
        this.panelId = widget.getPanelId();
        this.showUndockButton = widget.isUndockAllowed();
        this.showCloseButton = widget.isCloseAllowed();
        this.title = widget.getTitle();
        this.closeTabButton = widget.getCloseWidgetButton();
        this.undockTabButton = widget.getUndockWidgetButton();
        setOpaque(false);
        titleLabel = new CommonLabel();
        ((CommonLabel)titleLabel).setLafPropertyForeground("CommonTabbedPane.foreground");
        iconLabel = new CommonLabel();
        renamingTextArea = new CommonTextField(0);
        ((AbstractDocument)renamingTextArea.getDocument()).setDocumentFilter(new LimitTextFieldFilter(64));
        // Losing focus ends editing without saving the typed text and rebuilds the header with the
        // label.
        renamingTextArea.addFocusListener(new FocusListener() {
            
            public void focusLost(final FocusEvent lostEvent) {
                System.out.println(lostEvent);
                isEditingInProcess = false;
                render();
                revalidate();
                repaint();
            }
            
            public void focusGained(final FocusEvent event) {
            }
        });
        
        renamingTextArea.addKeyListener(new KeyAdapter() {

            /**
             * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
             * 
             * @param e
             */
            public void keyPressed(final KeyEvent e) {
                // Enter removes newlines, trims, strips the trimmed suffix from the end and trims
                // again. With suffix " (2)", the text "Chart X (2)" becomes "Chart X". An empty
                // result returns early and leaves the editor open.
                if ('\n' == e.getKeyChar()) {
                    final String tabName = renamingTextArea.getText().replaceAll("\n", "");
                    String trimmedName = StringUtils.removeEnd(tabName.trim(), StringUtils.trim(titleSuffix)).trim();
                    if (trimmedName.length() < 1) {
                        return;
                    }
                    // The header and the widget both receive the new title before the label is
                    // shown again.
                    title = trimmedName;
                    widget.setTitle(trimmedName);
                    isEditingInProcess = false;
                    render();
                } else if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
                    isEditingInProcess = false;
                    render();
                }
            }
        });
        // TODO Check if this can be done differently
        if (widget instanceof ChartWidget) {
            this.showIcon = true;
            this.showTitle = true;
            setIconLabelIcon(widget.getTitleImageIcon());
        } else if (widget instanceof MessagesWidget) {
            this.showIcon = false;
            this.showTitle = true;
        } else if (widget instanceof OrdersWidget) {
            this.showIcon = false;
            this.showTitle = true;
        } else if (widget instanceof SummaryWidget) {
            this.showIcon = false;
            this.showTitle = true;
        } else if (widget instanceof PositionsWidget) {
            this.showIcon = false;
            this.showTitle = true;
        } else if (widget instanceof NavigatorWidget) {
            this.showIcon = false;
            this.showTitle = true;
        } else if (widget instanceof InstrumentsWidget) {
            this.showIcon = false;
            this.showTitle = true;
        } else if (widget instanceof EditorWidget) {
            this.showIcon = true;
            this.showTitle = true;
            EditorWidget editorWidget = (EditorWidget) widget;
            setIconLabelIcon(editorWidget.getTitleImageIcon());
        } else if (widget instanceof ViewerWidget) {
            this.showIcon = true;
            this.showTitle = true;
            ViewerWidget viewerWidget = (ViewerWidget) widget;
            setIconLabelIcon(viewerWidget.getTitleImageIcon());
        } else {
            this.showIcon = false;
            this.showTitle = true;
        }
        // The listener compares UUIDs, so only group changes for this header's own widget update
        // the triangle color.
        if (widget.isGroupable()) {
            widgetGroup = widget.getGroup();
            GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {
                @Override
                public void onWidgetGroupChanged(IWidget w) {
                    if (w.getUUID().equals(widget.getUUID())) {
                        widgetGroup = w.getGroup();
                        repaint();
                    }
                }
            });
        }
    }
    

    /**
     * Render dockable header component.
     */
    public void render() {
        // Each render starts from an empty header. The order is: icon with a 10 px strut, title
        // with a 10 px strut before and 7 px after, undock, close, then a 5 px strut.
        this.removeAll();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        setOpaque(false);
        if (showIcon && (showButtons || isSelected())) {
            add(Box.createHorizontalStrut(10));
            add(iconLabel);
            iconLabel.setBorder(BorderFactory.createEmptyBorder(1,0,0,0));
        }
        if (showTitle) {
            add(Box.createHorizontalStrut(10));
            // In editing mode the field is refilled with the title and suffix, so any unsaved text
            // is replaced on re-render.
            if (isEditingInProcess) {
                add(renamingTextArea);
                renamingTextArea.setText(title + StringUtils.defaultString(titleSuffix));
            } else {
                add(titleLabel);
                titleLabel.setBorder(BorderFactory.createEmptyBorder(4, 3, 3, 3));
                titleLabel.setText(title + StringUtils.defaultString(titleSuffix));
            }
            add(Box.createHorizontalStrut(7));
        }
        if (showUndockButton && (showButtons || isSelected())) {
            undockTabButton.setBorder(BorderFactory.createEmptyBorder(1,0,0,0));
            add(undockTabButton);
        }
        if (showCloseButton && (showButtons || isSelected())) {
            closeTabButton.setBorder(BorderFactory.createEmptyBorder(1,0,0,0));
            add(closeTabButton);
        }
        add(Box.createHorizontalStrut(5));
        // The vertical strut fixes the header height and scales with zoom. A selected header at
        // ratio 1.5 gives (int)(27*1.5) = 40 px; an unselected one gives 37 px.
        float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        if(isSelected()) {
            add(Box.createVerticalStrut((int) (27 * ratio)));
        } else {
            add(Box.createVerticalStrut((int) (25 * ratio)));
        }
        // Children changed, so the cached preferred and minimum sizes must be recomputed.
        resetPreferredSize();
    }


    /**
     * @return the panelId
     */
    public int getPanelId() {
        return panelId;
    }


    /**
     * @param panelId the panelId to set
     */
    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setTitle(final String title) {
        // Skips equal titles. The label gets the bare title, and the suffix returns at the next
        // render.
        if (ObjectUtils.isEqual(this.title, title)) {
            return;
        }
        this.title = title;
        titleLabel.setText(title);
        resetPreferredSize();
    }

    /**
     * @return
     * 
     * @see com.dalralix.docking.framework.header.IDockableHeader#getTitle()
     */
    public String getTitle() {
        return this.title;
    }
    
    /**
     * Add suffix to title.
     * 
     * @param string
     *            suffix.
     */
    public void addTitleSufix(final String string) {
        // Replaces any earlier suffix rather than appending to it.
        titleSuffix = string;
        titleLabel.setText(title + string);
        resetPreferredSize();
    }

    /**
     * Enable or disable close button.
     * 
     * @param isEnabled
     *            true to enable.
     */
    public void setCloseButtonEnabled(final boolean isEnabled) {
        // Needs init to have supplied the button.
        closeTabButton.setEnabled(isEnabled);
    }
    
    /**
     * Simulate clicking on the close button.
     */
    public void doCloseAction() {
        // Clicks only a shown and enabled button; otherwise it sounds the system beep.
        if (showCloseButton && closeTabButton.isEnabled()) {
            closeTabButton.doClick();
        } else {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /**
     * @param selected
     *            the selected to set
     */
    public void setSelected(final boolean selected) {
        // Always re-renders, because selection changes which parts are visible and the strut
        // height.
        this.selected = selected;
        render();
    }

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }
    
    public void setShowButtons(final boolean showButtonsFlag) {
        // Re-renders only on an actual change.
        if (this.showButtons == showButtonsFlag) {
            return;
        }
        this.showButtons = showButtonsFlag;
        render();
    }
    
    @Override
    protected void paintComponent(final Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        if (isSelected()) {
            IWidget widget = getDockable().getContent();
            if (widget.isActive()) {
                g2d.setColor(UIManager.getColor("CommonTabbedPane.background"));
            } else {
                g2d.setColor(UIManager.getColor("CommonTabbedPane.background"));
            }
        } else {
            g2d.setColor(UIManager.getColor("CommonTabbedPane.unselectedBackground"));
        }
        // Fills from y=2 with height minus 3 and extends 5 px past the right edge.
        g2d.fillRect(0, 2, getWidth() + 5, getHeight() - 3);
        if (widgetGroup != null) {
            g2d.setColor(widgetGroup.getColor());
            // Draws a right triangle at (1,2) whose legs are a third of the height. At height 27
            // the vertices are (1,2), (10,2) and (1,11).
            int sideLength = getHeight() / 3;
            int offsetX = 1;
            int offsetY = 2;
            g2d.fillPolygon(new int[] { offsetX, offsetX + sideLength, offsetX }, new int[] { offsetY, offsetY, offsetY + sideLength }, 3);
        }
    }
    
    /**
     * @param isBold
     *            the isBold to set
     */
    public void setTitleLabelFontBold(final boolean isBold) {
        Font currFont = titleLabel.getFont();
        if (currFont.isBold() == isBold) {
            return;
        }
        // Swaps in a cached font with the same name and size, changing only the weight.
        titleLabel.setFont(UICoreServiceProvider.getAppearanceThemeManager().getCachedFont(currFont.getName(), isBold ? Font.BOLD : Font.PLAIN, currFont.getSize()));
        resetPreferredSize();
    }

    /**
     * @param lafPropertyColor
     */
    public void setTitleLabelForeground(final String lafPropertyColor) {
        Color color = UIManager.getColor(lafPropertyColor);
        // Compares the resolved color so that an unchanged foreground is not set again.
        if (ObjectUtils.isEqual(titleLabel.getForeground(), color)) {
            return;
        }
        ((CommonLabel)titleLabel).setLafPropertyForeground(lafPropertyColor);
    }

    /**
     * @param icon
     */
    public void setIconLabelIcon(final Icon icon) {
        // Resizes only when the icon actually changes.
        if (ObjectUtils.isEqual(iconLabel.getIcon(), icon)) {
            return;
        }
        iconLabel.setIcon(icon);
        resetPreferredSize();
    }

    /**
     * @param showUndockButton
     */
    public void setShowUndockButton(final boolean showUndockButton) {
        // Does not re-render; the change shows at the next render.
        this.showUndockButton = showUndockButton;
    }
    
    /**
     * @param showCloseButton
     */
    public void setShowCloseButton(final boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }
    

    /**
     * Seeds the field from the displayed label text, suffix included, with newlines removed and
     * trimmed. render must run before selectAll and requestFocus so the field is already in the
     * header. Typing then replaces the whole text.
     */
    public void startEditing() {
        String textWithOutLineDelimiters = titleLabel.getText().replaceAll("\n", "");
        textWithOutLineDelimiters = textWithOutLineDelimiters.trim();
        renamingTextArea.setFont(titleLabel.getFont());
        renamingTextArea.setText(textWithOutLineDelimiters);
        isEditingInProcess = true;
        render();
        renamingTextArea.selectAll();
        renamingTextArea.requestFocus();
        revalidate();
        repaint();
    }
    
    /**
     * @see java.awt.Component#getName()
     * 
     * @return
     */
    public String getName() {
        // Before init there is no label, so the component's own name is used. After init the
        // displayed title text is returned.
        if (this.titleLabel == null) {
            return super.getName();
        } else {
            return this.titleLabel.getText();
        }
    }
    
    private void resetPreferredSize() {
        // Pins the sizes to what the current layout computes. The BoxLayout cache is then cleared
        // so the next layout pass recomputes it.
        setPreferredSize(getLayout().preferredLayoutSize(this));
        setMinimumSize(getLayout().minimumLayoutSize(this));
        if (getLayout() instanceof BoxLayout) {
            ((BoxLayout)getLayout()).invalidateLayout(this);
        }
    }

    /**
     * @return
     * 
     * @see com.dalralix.docking.framework.header.DefaultDockableHeader#getDockable()
     */
    @Override
    public ClientDockable getDockable() {
        // The cast assumes the framework pairs this header with a ClientDockable.
        return (ClientDockable) super.getDockable();
    }


    /** {@inheritDoc} */
    @Override
    public void applyNewTheme() {
        
    }


    /**
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public void applyZoomMode() {
        // Re-rendering picks up the new zoom ratio for the strut height.
        render();
    }
    
    /**
     * When the icon and buttons are hidden, the maximum width adds their widths so the header may
     * grow to its full size. For example, a preferred width of 100, an icon of 16 (+10) and a
     * close button of 14 give 140.
     */
    public Dimension getMaximumSize() {
        Dimension d = super.getPreferredSize();
        if(!(showButtons || isSelected())) {
            int iconW = showIcon ? iconLabel.getPreferredSize().width + 10 : 0;
            int undockButtonW = showUndockButton ? undockTabButton.getPreferredSize().width : 0;
            int closeButtonW = showCloseButton ? closeTabButton.getPreferredSize().width : 0;
            d.width += iconW + undockButtonW + closeButtonW;
        }
        return d;
    }
}

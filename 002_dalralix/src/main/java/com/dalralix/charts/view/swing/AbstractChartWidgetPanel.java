/*
 * Shows a widget drawing as a transparent panel over the chart. The panel paints the widget's fill
 * colour at the widget's opacity, with subclass content in the centre and a close button that
 * appears while the mouse is over it. Pressing and dragging moves the panel through
 * setWidgetPosition, which clamps it to the parent and stores the place in the chart object as
 * fractions of the parent's size. Releasing reports the change to the drawings manager.
 * updateLocation later restores either explicit bounds or those stored fractions. Subclasses
 * supply the content, which is created lazily on first paint, and a hook run before the
 * background.
 */
package com.dalralix.charts.view.swing;

import com.dalralix.charts.drawings.AbstractWidgetChartObject;
import com.dalralix.charts.drawings.IDrawingsManager;
import com.dalralix.charts.main.interfaces.IChartController;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.ImageFactory;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel of a widget drawing over the chart: the widget's content on a translucent background in
 * the widget's fill colour, with buttons to remove it while the mouse is over it. It can be dragged,
 * and keeps its place as a fraction of the chart's size.
 */
public abstract class AbstractChartWidgetPanel extends JPanel implements IChartWidgetPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the widget's model state read and written here: position fractions, size, fill colour,
     * opacity and lock flag.
     */
    protected final AbstractWidgetChartObject chartObject;
    /**
     * Not final and possibly null; the close action and drawingModelModified both check it before
     * use.
     */
    protected IDrawingsManager drawingManager;
    protected IChartController chartController;
    protected final JPanel commonEditPanel;
    protected boolean mouseOver;
    private ApiReferencedJPanel infoContentPanel;
    /**
     * Press point in the panel's own coordinates; non-null only between a press and the following
     * release.
     */
    private Point dragStart;

    public AbstractChartWidgetPanel(AbstractWidgetChartObject chartObject, IDrawingsManager drawingManager, IChartController chartController) {
        super(new BorderLayout());
        this.chartObject = chartObject;
        this.drawingManager = drawingManager;
        this.chartController = chartController;
        // Non-opaque so the chart shows through; the translucent background is painted by
        // paintComponent instead.
        setOpaque(false);
        commonEditPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        commonEditPanel.setOpaque(false);
        // Hidden until setMouseOver(true) shows it.
        commonEditPanel.setVisible(false);
        JButton closeButton = createMenuButton("button_cancel_grey.png");
        // The lambda reads the drawingManager field at click time, so a manager assigned later is
        // the one used.
        closeButton.addActionListener(e -> {
            if (this.drawingManager != null) {
                this.drawingManager.removeDrawing(this.chartObject);
            }
        });
        commonEditPanel.add(closeButton);
        // This is called from the constructor, so an override runs before the subclass's own
        // fields are initialised and must not depend on them.
        if (showCommonEditPanel()) {
            add(commonEditPanel, BorderLayout.NORTH);
        }
        MouseAdapter mouseHandler = new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                setMouseOver(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                // Moving onto a child component also fires mouseExited on this panel; the bounds
                // check keeps the buttons shown in that case.
                if (!contains(e.getPoint())) {
                    setMouseOver(false);
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                dragStart = e.getPoint();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                // Event coordinates are relative to the panel, which moves with the mouse.
                // Example: a panel at x 100 pressed at 10 and dragged to 25 moves to 115, keeping
                // the press point under the cursor. Locked widgets stay put.
                if (dragStart != null && !AbstractChartWidgetPanel.this.chartObject.isLocked()) {
                    setWidgetPosition(getX() + e.getX() - dragStart.x, getY() + e.getY() - dragStart.y);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Any press followed by a release reports a change, even a plain click with no
                // drag.
                if (dragStart != null) {
                    dragStart = null;
                    drawingModelModified();
                }
            }
        };
        addMouseListener(mouseHandler);
        addMouseMotionListener(mouseHandler);
    }

    /**
     * The widget was moved or resized: the drawings manager is told its drawing changed.
     */
    protected void drawingModelModified() {
        if (drawingManager != null) {
            drawingManager.drawingChanged(chartObject);
        }
    }

    /**
     * Called once, on first access through getInfoContentPanel.
     */
    protected abstract ApiReferencedJPanel createInfoContentPanel();

    protected abstract void beforePaintingBackground(Graphics g);

    /**
     * The first call also places the content in the centre of the layout.
     */
    public ApiReferencedJPanel getInfoContentPanel() {
        if (infoContentPanel == null) {
            infoContentPanel = createInfoContentPanel();
            add(infoContentPanel, BorderLayout.CENTER);
        }
        return infoContentPanel;
    }

    public AbstractWidgetChartObject getChartObject() {
        return chartObject;
    }

    public boolean showCommonEditPanel() {
        return true;
    }

    /**
     * Package-private so the handler attached to the buttons can keep the panel marked as hovered.
     */
    void setMouseOver(boolean mouseOver) {
        this.mouseOver = mouseOver;
        commonEditPanel.setVisible(mouseOver && showCommonEditPanel());
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Ensures the content panel exists before the first paint.
        getInfoContentPanel();
        beforePaintingBackground(g);
        Color fill = chartObject.getFillColor();
        // AlphaComposite.getInstance requires an alpha between 0 and 1. With no colour or zero
        // opacity, no background is painted at all.
        if (fill != null && chartObject.getFillOpacity() > 0) {
            // The composite is set on a copy so it does not make the children painted later
            // translucent.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, chartObject.getFillOpacity()));
            g2d.setColor(fill);
            g2d.fillRect(0, 0, getWidth(), getHeight());
            g2d.dispose();
        }
        super.paintComponent(g);
    }

    /**
     * Moves the widget, keeping it inside its parent, and stores the place as fractions of the parent.
     */
    public void setWidgetPosition(int x, int y) {
        Container parent = getParent();
        // Example: with a parent of 800×600 and a widget of 200×100, x 700 is clamped to 600 and
        // stored as 0.75. A widget wider than its parent is placed at 0. With no sized parent, the
        // location is set unclamped and the stored fractions are not changed.
        if (parent != null && parent.getWidth() > 0 && parent.getHeight() > 0) {
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
            chartObject.setPosition((float) x / parent.getWidth(), (float) y / parent.getHeight());
        }
        setLocation(x, y);
    }

    public void setWidgetBounds(Rectangle r) {
        // Size is set first because setWidgetPosition clamps using the current width and height.
        setSize(r.width, r.height);
        chartObject.setSize(new Dimension(r.width, r.height));
        setWidgetPosition(r.x, r.y);
    }

    /**
     * Places the widget from {x, y, width, height} or from its stored fractions of the parent.
     */
    @Override
    public void updateLocation(int[] params) {
        Container parent = getParent();
        // Expects x, y, width and height in that order; any further entries are ignored.
        if (params != null && params.length >= 4) {
            setWidgetBounds(new Rectangle(params[0], params[1], params[2], params[3]));
        } else if (parent != null) {
            if (chartObject.getSize() == null) {
                // a widget that sizes itself to its content does so before it is first shown
                beforePaintingBackground(getGraphics());
            }
            Dimension size = chartObject.getSize() != null ? chartObject.getSize() : getPreferredSize();
            setSize(size);
            // Example: a stored fraction of 0.75 in an 800-pixel-wide parent places the widget at
            // x 600.
            setLocation(Math.round(chartObject.getPosX() * parent.getWidth()), Math.round(chartObject.getPosY() * parent.getHeight()));
        }
    }

    protected void setFillColor(Color color) {
        chartObject.setFillColor(color);
    }

    /**
     * Gives the components of the container (and theirs) the font family and foreground colour.
     */
    protected void updateFontsRecursively(Container container, String fontName, Color color) {
        for (Component component : container.getComponents()) {
            if (color != null) {
                component.setForeground(color);
            }
            Font font = component.getFont();
            // Only the font family changes; each component keeps its style and size.
            if (font != null && fontName != null) {
                component.setFont(new Font(fontName, font.getStyle(), font.getSize()));
            }
            if (component instanceof Container) {
                updateFontsRecursively((Container) component, fontName, color);
            }
        }
    }

    protected JLabel createLabel(String text, String fontName, Color color) {
        JLabel label = new JLabel(text);
        styleLabel(label, fontName, color, Font.PLAIN);
        return label;
    }

    protected JLabel createBoldLabel(String fontName, Color color) {
        JLabel label = new JLabel();
        styleLabel(label, fontName, color, Font.BOLD);
        return label;
    }

    protected JLabel createLocalizableLabel(String key, String fontName, Color color) {
        JLabel label = new JLocalizableLabel(key);
        styleLabel(label, fontName, color, Font.PLAIN);
        return label;
    }

    private void styleLabel(JLabel label, String fontName, Color color, int style) {
        label.setForeground(color);
        Font font = label.getFont();
        // Labels without a font fall back to size 11.
        int size = font == null ? 11 : font.getSize();
        // Without a theme manager a new Font is built; otherwise the theme manager's cached
        // instance is used.
        label.setFont(UICoreServiceProvider.getAppearanceThemeManager() == null ? new Font(fontName, style, size)
                : UICoreServiceProvider.getAppearanceThemeManager().getCachedFont(fontName, style, size));
    }

    protected JButton createMenuButton(String iconName) {
        return createMenuButton(iconName, 1f);
    }

    protected JButton createMenuButton(String iconName, float scale) {
        Icon icon = ImageFactory.getIcon(iconName);
        JButton button = new JButton(icon);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusable(false);
        // Buttons are 12 pixels square times the scale, so a scale of 1.5 gives 18.
        int side = Math.round(12 * scale);
        button.setPreferredSize(new Dimension(side, side));
        // Hovering a button counts as hovering the widget, so the edit panel does not hide while
        // the mouse is over it.
        button.addMouseListener(new MouseChartWidgetSubComponentsMouseHandler(this));
        return button;
    }

    /**
     * Stops what the panel follows (clock, listeners); the panel is not shown any more.
     */
    public void dispose() {
    }
}

/*
 * Paints alert lines, handlers and Y-axis price labels for the chart's first instrument, and turns
 * mouse events into highlight, drag-to-reprice and delete actions. The mouse handlers update
 * highlightedAlert, editingAlert and editedY, and the draw methods only read those fields. Changes
 * become visible through GuiRefresher repaints or refreshes. Handler rectangles returned while
 * painting the highlighted alert are stored on the Alert and hit-tested by the mouse handlers. The
 * constructor registers it as an AlertsListener, and it then drops its own highlight or drag when
 * an alert is deleted or finishes; dispose removes that registration.
 */
package com.dalralix.charts.chartbuilder;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.listeners.AlertsActionListener;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.AlertsListener;
import com.dalralix.dds2.greed.gui.alerts.AlertsManager;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Draws all active alerts and handles editing of them.
 * When editing it draws moved handler of editing alert over chart.
 * User can click delete button to delete alert.
 */
public class AlertsDrawingManager extends MouseAdapter implements IAlertsDrawingManager, AlertsListener {
    private static final Icon ALERT_ICON = new ResizableIcon("label_alert.png", ImageFactory.ImageType.STATIC, null);
    private static final float[] DASH_PATTERN = new float[]{3, 3};
    private final AlertsManager alertsManager;
    private final ChartState chartState;
    private final IMapper mapper;
    private final ValueFormatter valueFormatter;
    private final GuiRefresher guiRefresher;
    private final AlertsActionListener alertsActionListener;
    private Alert highlightedAlert; // highlighting means mouse is over alert line and allows its editing or deleting
    private Alert editingAlert; // alert that is being edited by user
    /**
     * Mouse Y in component pixels during a drag; it becomes a price only through mapper.vy, while
     * drawing or on release.
     */
    private int editedY; // new Y value of edited alert

    /**
     * @param alertsManager        {@link AlertsManager}
     * @param chartState           {@link ChartState}
     * @param mapper               {@link com.dalralix.charts.mappers.IMapper}
     * @param valueFormatter       {@link ValueFormatter}
     * @param guiRefresher         {@link GuiRefresher}
     * @param alertsActionListener {@link AlertsActionListener}
     */
    public AlertsDrawingManager(AlertsManager alertsManager, ChartState chartState,
                                IMapper mapper, ValueFormatter valueFormatter, GuiRefresher guiRefresher,
                                AlertsActionListener alertsActionListener) {
        this.alertsManager = alertsManager;
        this.chartState = chartState;
        this.mapper = mapper;
        this.valueFormatter = valueFormatter;
        this.guiRefresher = guiRefresher;
        this.alertsActionListener = alertsActionListener;
        // Because registration happens here, every instance must later be disposed to be removed
        // from the manager's listeners.
        alertsManager.registerAlertsListener(this);
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        if (!chartState.isLayerVisible(ChartLayer.ALERTS)) { // alerts layer hidden, nothing to draw
            return;
        }
        // With trading labels shown, every active line gets its handler; with them hidden, only
        // the highlighted alert's handler appears, drawn by drawHighlightedAlert.
        boolean showHandlersAlways = !ChartSettings.getBoolean(ChartSettings.Option.HIDE_TRADING_LABELS);
        g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.ALERT));
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.ORDER));
        List<Alert> alerts = alertsManager.getAlerts();
        for (Alert alert : alerts) {
            // Only ACTIVE alerts on the chart's first instrument are drawn; the same filter is
            // used for axis labels and for the closest-line search.
            if (alert.getStatus() == AlertStatus.ACTIVE && alert.getInstrument().equals(chartState.getInstrument(0))) {
                int y = mapper.yv(0, alert.getPrice().doubleValue());
                // The strict bounds also skip a line lying exactly on the top or bottom edge.
                if (y > 0 && y < mapper.getHeight()) { // draw only if alert line falls into current chart's rect
                    GraphicHelper.drawHorizontalDashedLine(g, y, 0, mapper.getWidth(), DASH_PATTERN);
                    if (showHandlersAlways) {
                        if (alert.getComment() != null && !alert.getComment().isEmpty()) {
                            drawAlertHandler(g, jComponent, y, true, alert.getComment());
                        } else {
                            drawAlertHandler(g, jComponent, y, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawEditingAlert(Graphics g, JComponent jComponent) {
        if (!chartState.isLayerVisible(ChartLayer.ALERTS) || editingAlert == null) { // alerts layer hidden or no editing, nothing to draw
            return;
        }
        // The color is set before create, so the copy inherits it for the dashed lines and g keeps
        // it for the handler drawn after the copy is disposed.
        g.setColor(getHighlightedAlertColor());
        Graphics2D g2d = (Graphics2D) g.create();
        GraphicHelper.drawHorizontalDashedLine(g2d, editedY, 0, mapper.getWidth(), DASH_PATTERN);

        double price = editingAlert.getPrice().doubleValue();
        int y = mapper.yv(0, price);
        // A vertical dashed link at x 10 joins the alert's stored price line to the drag position.
        GraphicHelper.drawVerticalDashedLine(g2d, 10, y, editedY, DASH_PATTERN);
        g2d.dispose();

        // The drag Y is mapped back to a price: if the stored price is 1.2000 and the drag reads
        // 1.2050, the handler shows the 0.0050 difference and the new price, both formatted.
        double newPrice = mapper.vy(0, editedY);
        String diff = valueFormatter.formatValueDiff(0, newPrice - price);
        String newPriceStr = valueFormatter.formatPrice(0, newPrice);
        if (editingAlert.getComment() != null && !editingAlert.getComment().isEmpty()) {
            drawAlertHandler(g, jComponent, editedY, false, editingAlert.getComment(), diff, newPriceStr);
        } else {
            // No close button is drawn while dragging, and the returned rectangles are not kept.
            drawAlertHandler(g, jComponent, editedY, false, diff, newPriceStr);
        }
    }

    public Color getHighlightedAlertColor() {
        Color alertColor = chartState.getTheme().getColor(IChartTheme.ColoredElement.ALERT);
        Color bg = chartState.getTheme().getColor(IChartTheme.ColoredElement.BACKGROUND);
        // A background whose RGB sum exceeds 255 counts as light: (100,100,100) sums to 300 and
        // gets a darker alert color, while (50,50,50) sums to 150 and gets a brighter one.
        boolean isLight = (bg.getRed() + bg.getGreen() + bg.getBlue()) > 255;
        return isLight ? alertColor.darker() : alertColor.brighter();
    }

    @Override
    public void drawHighlightedAlert(Graphics g, JComponent jComponent) {
        if (!chartState.isLayerVisible(ChartLayer.ALERTS) || highlightedAlert == null) { // alerts layer hidden or nothing highlighted, nothing to draw
            return;
        }
        int y = mapper.yv(0, highlightedAlert.getPrice().doubleValue());
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setColor(getHighlightedAlertColor());
        GraphicHelper.drawHorizontalDashedLine(g2d, y, 0, mapper.getWidth(), DASH_PATTERN);
        Rectangle[] rects;
        if (highlightedAlert.getComment() != null && !highlightedAlert.getComment().isEmpty()) {
            rects = drawAlertHandler(g2d, jComponent, y, true, highlightedAlert.getComment());
        } else {
            rects = drawAlertHandler(g2d, jComponent, y, true);
        }
        // The mouse handlers hit-test these rectangles, so a newly highlighted alert has no
        // clickable handler until it has been painted.
        highlightedAlert.setHandlerRects(rects);
        g2d.dispose();
    }

    /**
     * Returns the handler rectangles from GraphicHelper. Callers use index 0 for the hand cursor
     * in mouseMoved, index 1 to start a drag in mousePressed and index 2, after a length check, to
     * delete in mouseClicked. The moreInfo lines, such as comment, diff and price, are passed
     * through in order.
     */
    private Rectangle[] drawAlertHandler(Graphics g, JComponent jComponent, int y, boolean withCloseButton, String... moreInfo) {
        Color bg = chartState.getTheme().getColor(IChartTheme.ColoredElement.ALERT);
        return GraphicHelper.drawHorizontalLineHandlers(g, jComponent, ALERT_ICON, bg, y, withCloseButton, true,
                moreInfo);
    }

    @Override
    public void drawStaticAxisYValueLabels(Graphics g, JComponent jComponent) {
        // Static labels are skipped whenever trading labels are hidden; the dynamic label still
        // shows for the highlighted or edited alert.
        if (!chartState.isLayerVisible(ChartLayer.ALERTS) || ChartSettings.getBoolean(ChartSettings.Option.HIDE_TRADING_LABELS)) {
            return;
        }
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS)); // global font for axis
        List<Alert> alerts = alertsManager.getAlerts();
        for (Alert alert : alerts) {
            if (alert.getStatus() == AlertStatus.ACTIVE && alert.getInstrument().equals(chartState.getInstrument(0)) &&
                    alert != highlightedAlert) {
                int y = mapper.yv(0, alert.getPrice().doubleValue());
                if (y > 0 && y < mapper.getHeight()) { // draw only if alert line falls into current chart's rect
                    Color fg = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
                    Color bg = chartState.getTheme().getColor(IChartTheme.ColoredElement.ALERT);
                    GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, fg, bg, y);
                    GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y,
                            valueFormatter.formatCandleInProgressPrice(0, alert.getPrice().doubleValue()), fg);
                }
            }
        }
    }

    @Override
    public void drawDynamicAxisYValueLabels(Graphics g, JComponent jComponent) {
        if (!chartState.isLayerVisible(ChartLayer.ALERTS)) {
            return;
        }
        double price = 0;
        int y = 0;
        // A highlight takes precedence here, but mousePressed clears the highlight when a drag
        // starts, so during a drag the label follows editedY.
        if (highlightedAlert != null) {
            price = highlightedAlert.getPrice().doubleValue();
            y = mapper.yv(0, highlightedAlert.getPrice().doubleValue());
        } else if (editingAlert != null) {
            price = mapper.vy(0, editedY);
            y = editedY;
        }
        if (highlightedAlert == null && editingAlert == null) { // nothing to draw
            return;
        }
        Color fg = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        Color bg = chartState.getTheme().getColor(IChartTheme.ColoredElement.ALERT);
        g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS)); // global font for axis
        GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, fg, bg, y);
        GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y,
                valueFormatter.formatCandleInProgressPrice(0, price), fg);
    }

    @Override
    public boolean isAlertHighligtedOrEditing() {
        return highlightedAlert != null || editingAlert != null;
    }

    /**
     * Scans the active alerts on the first instrument by pixel distance. A tie keeps the earlier
     * alert because the test is strict, and null means there is no candidate. With lines at y 100
     * and 140 and refY 125, the distances 25 and 15 pick the second.
     */
    private Alert getClosestToY(int refY) {
        int closestByPx = Integer.MAX_VALUE;
        Alert closest = null;
        List<Alert> alerts = alertsManager.getAlerts();
        for (Alert alert : alerts) {
            if (alert.getStatus() == AlertStatus.ACTIVE && alert.getInstrument().equals(chartState.getInstrument(0))) {
                int y = mapper.yv(0, alert.getPrice().doubleValue());
                int difPx = Math.abs(y - refY);
                if (difPx < closestByPx) {
                    closestByPx = difPx;
                    closest = alert;
                }
            }
        }
        return closest;
    }

    /**
     * Unregisters from managers.
     */
    @Override
    public void dispose() {
        alertsManager.unregisterAlertsListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // A press inside rectangle 1 of the highlighted handler starts a drag: the alert moves
        // from highlighted to editing, and setHighlightedAlert drops its rectangles.
        if (chartState.isLayerVisible(ChartLayer.ALERTS) &&
                highlightedAlert != null && highlightedAlert.getHandlerRects() != null &&
                highlightedAlert.getHandlerRects()[1].contains(e.getPoint())) {
            e.consume();
            e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
            editingAlert = highlightedAlert;
            editedY = e.getY();
            setHighlightedAlert(null);
            alertsActionListener.alertEditingStarted();
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (!chartState.isLayerVisible(ChartLayer.ALERTS)) { // alerts layer hidden, nothing to move above
            return;
        }
        // Any plain move ends a leftover edit, since an active drag arrives through mouseDragged
        // instead.
        editingAlert = null;
        Alert closest = getClosestToY(e.getY());
        if (closest != null) {
            int difPx = Math.abs(e.getY() - mapper.yv(0, closest.getPrice().doubleValue()));
            // Only the highlighted alert carries rectangles, so this branch applies when the
            // pointer is over its drawn handler.
            if (closest.getHandlerRects() != null && closest.getHandlerRects()[0].contains(e.getPoint())) {
                e.consume();
                e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                setHighlightedAlert(closest);
            } else if (difPx <= 6) { // mouse is close to line
                setHighlightedAlert(closest);
            } else if (highlightedAlert != null) {
                e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                setHighlightedAlert(null);
            }
        }
    }

    private void setHighlightedAlert(Alert alert) {
        // Clearing the old alert's rectangles stops later hit-tests from matching a handler that
        // is no longer drawn; setting the same alert again does nothing.
        if (highlightedAlert != alert) {
            if (highlightedAlert != null) {
                highlightedAlert.setHandlerRects(null);
            }
            highlightedAlert = alert;
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (!chartState.isLayerVisible(ChartLayer.ALERTS) || editingAlert == null) { // alerts layer hidden or no editing, nothing to drag
            return;
        }
        // The chart is repainted only when Y actually changes, and the event is consumed either
        // way.
        if (editedY != e.getY()) {
            editedY = e.getY();
            guiRefresher.repaintMainContent();
        }
        e.consume();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (!chartState.isLayerVisible(ChartLayer.ALERTS) || editingAlert == null) { // alerts layer hidden or no editing, nothing to release
            return;
        }
        // The new price is stored and sent to the manager before mouseMoved runs, because
        // mouseMoved nulls editingAlert and recomputes the highlight at the release point.
        editingAlert.setPrice(BigDecimal.valueOf(mapper.vy(0, editedY)));
        alertsManager.editAlert(editingAlert);
        alertsActionListener.alertEditingEnded();
        mouseMoved(e);
        guiRefresher.refreshMainContent();
        e.consume();
        e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Leaving the component mid-drag cancels the edit without saving a new price.
        if (editingAlert != null) {
            editingAlert = null;
            alertsActionListener.alertEditingEnded();
            guiRefresher.repaintMainContent();
            e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else if (highlightedAlert != null) {
            setHighlightedAlert(null);
            guiRefresher.repaintMainContent();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // delete alert after click on close icon
        if (chartState.isLayerVisible(ChartLayer.ALERTS) &&
                highlightedAlert != null && highlightedAlert.getHandlerRects() != null &&
                highlightedAlert.getHandlerRects().length > 2 && highlightedAlert.getHandlerRects()[2].contains(e.getPoint())) {
            // The highlight is cleared after deletion so the removed alert's rectangles are not
            // hit-tested again.
            alertsManager.deleteAlert(highlightedAlert);
            setHighlightedAlert(null);
            guiRefresher.refreshMainContent();
        }
    }

    @Override
    public void alertAdded(Alert alert) {
        // Only alerts for the chart's first instrument trigger a refresh.
        if (alert.getInstrument() == chartState.getInstrument(0)) {
            guiRefresher.refreshMainContent();
        }
    }

    @Override
    public void alertEdited(Alert alert) {
        // Reacts only to changed alerts that became COMPLETED or INACTIVE. Such alerts are no
        // longer drawn, so a highlight or drag on them is dropped and the listener is told that
        // editing ended.
        if (alert.isChanged() && alert.getInstrument() == chartState.getInstrument(0) &&
                (alert.getStatus() == AlertStatus.COMPLETED || alert.getStatus() == AlertStatus.INACTIVE)) {
            if (alert == highlightedAlert) {
                setHighlightedAlert(null);
            }
            if (alert == editingAlert) {
                editingAlert = null;
                alertsActionListener.alertEditingEnded();
            }
            guiRefresher.refreshMainContent();
        }
    }

    @Override
    public void alertDeleted(Alert alert) {
        // A deleted alert is released from highlight and drag in the same way before the chart
        // refreshes.
        if (alert.getInstrument() == chartState.getInstrument(0)) {
            if (alert == highlightedAlert) {
                setHighlightedAlert(null);
            }
            if (alert == editingAlert) {
                editingAlert = null;
                alertsActionListener.alertEditingEnded();
            }
            guiRefresher.refreshMainContent();
        }
    }
}

package com.dalralix.charts.utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Drawing helpers shared by the chart panels, axes and drawings.
 */
public final class GraphicHelper {

    private static final int LABEL_ARROW = 5;

    private GraphicHelper() {
    }

    /**
     * Background of a price label on a y axis panel, centred on y, with an arrow pointing at the chart.
     */
    public static void drawAxisYMovableLabelBg(Graphics g, JComponent jComponent, Color foreground, Color background, int y) {
        drawAxisYMovableLabelBg(g, jComponent, foreground, background, y, true);
    }

    /**
     * @param arrowOnLeft true for the axis right of the chart (arrow on its left side), false for the one left of it
     */
    public static void drawAxisYMovableLabelBg(Graphics g, JComponent jComponent, Color foreground, Color background, int y,
            boolean arrowOnLeft) {
        FontMetrics fm = g.getFontMetrics();
        int half = fm.getHeight() / 2 + 1;
        int width = jComponent.getWidth();
        Polygon label = new Polygon();
        if (arrowOnLeft) {
            label.addPoint(0, y);
            label.addPoint(LABEL_ARROW, y - half);
            label.addPoint(width - 1, y - half);
            label.addPoint(width - 1, y + half);
            label.addPoint(LABEL_ARROW, y + half);
        } else {
            label.addPoint(width - 1, y);
            label.addPoint(width - 1 - LABEL_ARROW, y - half);
            label.addPoint(0, y - half);
            label.addPoint(0, y + half);
            label.addPoint(width - 1 - LABEL_ARROW, y + half);
        }
        Color old = g.getColor();
        g.setColor(background);
        g.fillPolygon(label);
        g.setColor(foreground);
        g.drawPolygon(label);
        g.setColor(old);
    }

    /**
     * Text of a y axis price label, centred in the width of the panel and vertically on y.
     */
    public static void drawAxisYMovableLabelText(Graphics g, JComponent jComponent, int y, String text, Color foreground) {
        FontMetrics fm = g.getFontMetrics();
        int x = Math.max(LABEL_ARROW + 1, (jComponent.getWidth() - fm.stringWidth(text)) / 2);
        Color old = g.getColor();
        g.setColor(foreground);
        g.drawString(text, x, y + (fm.getAscent() - fm.getDescent()) / 2);
        g.setColor(old);
    }

    public static void drawHorizontalDashedLine(Graphics g, int y, int x1, int x2, float[] dashPattern) {
        drawDashedLine(g, x1, y, x2, y, dashPattern);
    }

    public static void drawVerticalDashedLine(Graphics g, int x, int y1, int y2, float[] dashPattern) {
        drawDashedLine(g, x, y1, x, y2, dashPattern);
    }

    private static void drawDashedLine(Graphics g, int x1, int y1, int x2, int y2, float[] dashPattern) {
        Graphics2D g2d = (Graphics2D) g;
        Stroke old = g2d.getStroke();
        g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, dashPattern, 0));
        g2d.drawLine(x1, y1, x2, y2);
        g2d.setStroke(old);
    }

    /**
     * Handlers of a horizontal line (an alert or an order) at the left of the panel: the icon with the
     * given texts on a background, and a close box when asked.
     *
     * @return {whole handler, the part to drag by, the close box (empty without one)}
     */
    public static Rectangle[] drawHorizontalLineHandlers(Graphics g, JComponent jComponent, Icon icon, Color background, int y,
            boolean withCloseButton, boolean withBorder, String... texts) {
        FontMetrics fm = g.getFontMetrics();
        int height = Math.max(fm.getHeight(), icon == null ? 0 : icon.getIconHeight()) + 2;
        int x = 10;
        int top = y - height / 2;
        int width = (icon == null ? 0 : icon.getIconWidth() + 4) + 4;
        for (String text : texts) {
            width += fm.stringWidth(text) + 4;
        }
        Rectangle dragRect = new Rectangle(x, top, width, height);
        Rectangle closeRect = withCloseButton ? new Rectangle(x + width, top, height, height) : new Rectangle();
        Color old = g.getColor();
        g.setColor(background);
        g.fillRect(dragRect.x, dragRect.y, dragRect.width, dragRect.height);
        if (withCloseButton) {
            g.fillRect(closeRect.x, closeRect.y, closeRect.width, closeRect.height);
        }
        g.setColor(jComponent.getBackground() == null ? Color.WHITE : jComponent.getBackground());
        if (withBorder) {
            g.drawRect(dragRect.x, dragRect.y, dragRect.width, dragRect.height);
        }
        int textX = x + 2;
        if (icon != null) {
            icon.paintIcon(jComponent, g, textX, top + (height - icon.getIconHeight()) / 2);
            textX += icon.getIconWidth() + 4;
        }
        for (String text : texts) {
            g.drawString(text, textX, top + (height + fm.getAscent() - fm.getDescent()) / 2);
            textX += fm.stringWidth(text) + 4;
        }
        if (withCloseButton) {
            int d = closeRect.height / 4;
            g.drawLine(closeRect.x + d, closeRect.y + d, closeRect.x + closeRect.width - d, closeRect.y + closeRect.height - d);
            g.drawLine(closeRect.x + d, closeRect.y + closeRect.height - d, closeRect.x + closeRect.width - d, closeRect.y + d);
        }
        g.setColor(old);
        Rectangle whole = new Rectangle(dragRect);
        if (withCloseButton) {
            whole.add(closeRect);
        }
        return new Rectangle[] {whole, dragRect, closeRect};
    }

    /**
     * Adds the part of the segment that lies in the visible area (width x height, with a margin) to the path.
     */
    public static void drawSegmentLine(GeneralPath path, double x1, double y1, double x2, double y2, int width, int height) {
        Line2D.Double line = clip(x1, y1, x2, y2, width, height);
        if (line != null) {
            path.moveTo((float) line.x1, (float) line.y1);
            path.lineTo((float) line.x2, (float) line.y2);
        }
    }

    /**
     * Adds the visible part of the segment to the path as dashes of the given length and gap.
     */
    public static void drawSegmentDashedLine(GeneralPath path, double x1, double y1, double x2, double y2, int dash, int gap,
            int width, int height) {
        Line2D.Double line = clip(x1, y1, x2, y2, width, height);
        if (line == null) {
            return;
        }
        double length = line.getP1().distance(line.getP2());
        if (length == 0) {
            return;
        }
        double dx = (line.x2 - line.x1) / length;
        double dy = (line.y2 - line.y1) / length;
        for (double pos = 0; pos < length; pos += dash + gap) {
            double end = Math.min(length, pos + dash);
            path.moveTo((float) (line.x1 + dx * pos), (float) (line.y1 + dy * pos));
            path.lineTo((float) (line.x1 + dx * end), (float) (line.y1 + dy * end));
        }
    }

    /**
     * Clips the segment to the area widened by its own size on every side, so far points do not overflow
     * the pixel coordinates.
     */
    private static Line2D.Double clip(double x1, double y1, double x2, double y2, int width, int height) {
        double minX = -width, maxX = 2.0 * width, minY = -height, maxY = 2.0 * height;
        double t0 = 0, t1 = 1;
        double dx = x2 - x1, dy = y2 - y1;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {x1 - minX, maxX - x1, y1 - minY, maxY - y1};
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) {
                    return null;
                }
            } else {
                double r = q[i] / p[i];
                if (p[i] < 0) {
                    if (r > t1) {
                        return null;
                    }
                    t0 = Math.max(t0, r);
                } else {
                    if (r < t0) {
                        return null;
                    }
                    t1 = Math.min(t1, r);
                }
            }
        }
        return new Line2D.Double(x1 + t0 * dx, y1 + t0 * dy, x1 + t1 * dx, y1 + t1 * dy);
    }

    /**
     * The rectangle limited to the visible area widened by its size, null when nothing of it is visible.
     */
    public static Rectangle getRectangle(int x, int y, int width, int height, int areaWidth, int areaHeight) {
        Rectangle area = new Rectangle(-areaWidth, -areaHeight, 3 * areaWidth, 3 * areaHeight);
        Rectangle rectangle = new Rectangle(x, y, width, height).intersection(area);
        return rectangle.isEmpty() && (width > 0 || height > 0) ? null : rectangle;
    }

    /**
     * True when a segment of the path passes through the rectangle.
     */
    public static boolean intersects(Shape path, Rectangle2D rectangle) {
        return getIntersectionPoint(path, rectangle) != null;
    }

    /**
     * The point of the path's segments nearest to the centre of the rectangle, when it lies in the rectangle.
     */
    public static Point2D getIntersectionPoint(Shape path, Rectangle2D rectangle) {
        if (path == null) {
            return null;
        }
        double cx = rectangle.getCenterX();
        double cy = rectangle.getCenterY();
        Point2D best = null;
        double bestDistance = Double.MAX_VALUE;
        double[] coords = new double[6];
        double startX = 0, startY = 0, lastX = 0, lastY = 0;
        for (PathIterator it = path.getPathIterator(null, 1); !it.isDone(); it.next()) {
            int type = it.currentSegment(coords);
            if (type == PathIterator.SEG_MOVETO) {
                startX = lastX = coords[0];
                startY = lastY = coords[1];
                continue;
            }
            double x = type == PathIterator.SEG_CLOSE ? startX : coords[0];
            double y = type == PathIterator.SEG_CLOSE ? startY : coords[1];
            if (rectangle.intersectsLine(lastX, lastY, x, y)) {
                Point2D point = nearest(lastX, lastY, x, y, cx, cy);
                double distance = point.distance(cx, cy);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = point;
                }
            }
            lastX = x;
            lastY = y;
        }
        return best;
    }

    private static Point2D nearest(double x1, double y1, double x2, double y2, double px, double py) {
        double dx = x2 - x1, dy = y2 - y1;
        double lengthSq = dx * dx + dy * dy;
        double t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, ((px - x1) * dx + (py - y1) * dy) / lengthSq));
        return new Point2D.Double(x1 + t * dx, y1 + t * dy);
    }
}

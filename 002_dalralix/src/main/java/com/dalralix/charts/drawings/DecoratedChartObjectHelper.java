/*
 * Holds a chart object's line-end decorations, keyed by placement, and supplies the shapes drawn
 * for them. The static getShape builds an outline inside an 8 by 8 box, and scaleToCurrentStroke
 * enlarges it for thick lines. The instance keeps a private EnumMap that is copied on the way in
 * and on the way out. It round-trips that map through a DECORATIONS child node of a Preferences
 * node. A null map means nothing was set, which differs from the empty map that removeDecorations
 * leaves behind.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.drawings.IDecoratedChartObject;
import com.dalralix.api.drawings.IDecoratedChartObject.Decoration;
import com.dalralix.api.drawings.IDecoratedChartObject.Placement;

import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class DecoratedChartObjectHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int WIDTH = 8;
    public static final int HEIGHT = 8;

    // Elements which get shape of the ending of the line:
    public static Shape getShape(Decoration decor) {
        // Arrow outlines have their tip at (0, HEIGHT/2) and open toward x = WIDTH. Arrow's fourth
        // point at x = 3 and SharpArrow's at x = 4 cut a notch into the back, and FilledArrow is a
        // plain triangle. Any other decoration yields an empty polygon.
        Polygon shape = new Polygon();
        switch (decor) {
        case Arrow:
            shape.addPoint(WIDTH, 0);
            shape.addPoint(0, HEIGHT / 2);
            shape.addPoint(WIDTH, HEIGHT);
            shape.addPoint(3, HEIGHT / 2);
            break;
        case FilledArrow:
            shape.addPoint(WIDTH, 0);
            shape.addPoint(0, HEIGHT / 2);
            shape.addPoint(WIDTH, HEIGHT);
            break;
        case SharpArrow:
            shape.addPoint(WIDTH, 0);
            shape.addPoint(0, HEIGHT / 2);
            shape.addPoint(WIDTH, HEIGHT);
            shape.addPoint(WIDTH / 2, HEIGHT / 2);
            break;
        case Circle:
            return new Ellipse2D.Float(0, 0, WIDTH, HEIGHT);
        default:
            break;
        }
        return shape;
    }

    public static Shape scaleToCurrentStroke(Shape shape, float lineWidth) {
        // Lines up to 3 wide keep the base size. For example, width 6 gives ratio 2 and turns 8 by
        // 8 into 16 by 16, while width 2 gives 0.67, which is raised to 1. Scaling is about the
        // origin, so the tip at (0, 4) moves to (0, 8) at ratio 2.
        final double scaleRatio = Math.max(1.0f, lineWidth / 3f);
        final AffineTransform at = new AffineTransform();
        at.scale(scaleRatio, scaleRatio);
        return at.createTransformedShape(shape);
    }

    private Map<Placement, Decoration> decorations = null;

    public DecoratedChartObjectHelper() {
    }

    public DecoratedChartObjectHelper(IDecoratedChartObject chartObject) {
        setDecorations(chartObject.getDecorations());
    }

    public void setDefaultSettings() {
        decorations = null;
    }

    public void setDecoration(Placement placement, Decoration decoration) {
        if (decorations == null) {
            decorations = new EnumMap<IDecoratedChartObject.Placement, IDecoratedChartObject.Decoration>(IDecoratedChartObject.Placement.class);
        }
        decorations.put(placement, decoration);
    }
    
    public void removeDecorations() {
        // Clears the map but keeps it. getDecorations then returns an empty map rather than null,
        // and savePreferences writes nothing.
        if (decorations != null) {
            decorations.clear();
        }
    }

    public void setDecorations(Map<Placement, Decoration> decorations) {
        if (decorations != null) {
            // The map is copied so that later changes to the caller's map do not affect this
            // helper.
            this.decorations = new EnumMap<Placement, Decoration>(Placement.class);
            this.decorations.putAll(decorations);
        } else {
            this.decorations = null;
        }
    }

    /**
     * @return copy of decorations or null if none set.
     */
    public Map<Placement, Decoration> getDecorations() {
        if (decorations != null) {
            return new EnumMap<>(decorations);
        } else {
            return null;
        }
    }

    public void savePreferences(Preferences chartObjectNode) {
        // Nothing is written for a null or empty map, and entries already in the node are never
        // removed here.
        if (decorations != null && !decorations.isEmpty()) {
            Preferences decorationsNode = chartObjectNode.node(ChartObjectPreferencesKeys.DECORATIONS);
            for (Entry<Placement, Decoration> entry : decorations.entrySet()) {
                decorationsNode.put(entry.getKey().name(), entry.getValue().name());
            }
        }
    }

    public void loadPreferences(Preferences chartObjectNode) {
        try {
            if (chartObjectNode.nodeExists(ChartObjectPreferencesKeys.DECORATIONS)) {
                Preferences decorationsNode = chartObjectNode.node(ChartObjectPreferencesKeys.DECORATIONS);
                // Only placements present in the node are set; the others keep their current
                // decoration, so loading merges into the existing map. Decoration.valueOf throws
                // IllegalArgumentException for a stored name that matches no constant.
                for (Placement placement : Placement.values()) {
                    String decorationName = decorationsNode.get(placement.name(), null);
                    if (decorationName != null) {
                        setDecoration(placement, Decoration.valueOf(decorationName));
                    }
                }
            }
        } catch (BackingStoreException e) {
            // ignored, decorations are left unchanged
        }
    }

}

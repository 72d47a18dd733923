/*
 * Translates MQL object type codes into chart object classes through two static lookup tables, one
 * of JForex chart object interfaces for the strategy side and one of MqlChartObjectInd drawing
 * classes for the indicator side. Callers look a code up to find which class to create. Codes
 * mapped to null and codes missing from a table, such as 24 or anything above 25, both come back
 * as null. getChartObjectType runs the strategy table in reverse to turn an interface back into
 * its code.
 */
package com.dalralix.connector.library.drawings;

import com.dalralix.api.IChartObject;
import com.dalralix.api.drawings.IAndrewsPitchforkChartObject;
import com.dalralix.api.drawings.IChannelChartObject;
import com.dalralix.api.drawings.ICyclesChartObject;
import com.dalralix.api.drawings.IEllipseChartObject;
import com.dalralix.api.drawings.IFiboArcChartObject;
import com.dalralix.api.drawings.IFiboExpansionChartObject;
import com.dalralix.api.drawings.IFiboFanChartObject;
import com.dalralix.api.drawings.IFiboRetracementChartObject;
import com.dalralix.api.drawings.IFiboTimeZonesChartObject;
import com.dalralix.api.drawings.IHorizontalLineChartObject;
import com.dalralix.api.drawings.IRectangleChartObject;
import com.dalralix.api.drawings.IScreenLabelChartObject;
import com.dalralix.api.drawings.IShortLineChartObject;
import com.dalralix.api.drawings.ISignalUpChartObject;
import com.dalralix.api.drawings.ITextChartObject;
import com.dalralix.api.drawings.ITriangleChartObject;
import com.dalralix.api.drawings.IVerticalLineChartObject;
import com.dalralix.connector.library.drawings.ind.Ellipse;
import com.dalralix.connector.library.drawings.ind.FiboTimes;
import com.dalralix.connector.library.drawings.ind.HorizontalLine;
import com.dalralix.connector.library.drawings.ind.Label;
import com.dalralix.connector.library.drawings.ind.Rectangle;
import com.dalralix.connector.library.drawings.ind.ShortLine;
import com.dalralix.connector.library.drawings.ind.SignalArrow;
import com.dalralix.connector.library.drawings.ind.VerticalLine;
import com.dalralix.converter.lib.helpers.mql5.IMql5Const;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class ChartUtils implements IMql5Const {

    public static final Font defaultCommentFont = new Font("Dialog Input", Font.PLAIN, 9);

    // MQL object type code -> JForex chart object interface (null: not supported)
    private static final Map<Integer, Class<? extends IChartObject>> objectTypeToClassStrat = new HashMap<Integer, Class<? extends IChartObject>>() {
        {
            put(0, IVerticalLineChartObject.class);
            put(1, IHorizontalLineChartObject.class);
            put(2, IShortLineChartObject.class);
            // An explicit null entry reads the same as an absent code for the getters below; both
            // mean the type has no counterpart.
            put(3, null);
            put(4, null);
            put(5, IChannelChartObject.class);
            put(6, null);
            put(7, null);
            put(8, null);
            put(9, null);
            put(10, IFiboRetracementChartObject.class);
            put(11, IFiboTimeZonesChartObject.class);
            put(12, IFiboFanChartObject.class);
            put(13, IFiboArcChartObject.class);
            put(14, IFiboExpansionChartObject.class);
            put(15, null);
            put(16, IRectangleChartObject.class);
            put(17, ITriangleChartObject.class);
            put(18, IEllipseChartObject.class);
            put(19, IAndrewsPitchforkChartObject.class);
            put(20, ICyclesChartObject.class);
            put(21, ITextChartObject.class);
            put(22, ISignalUpChartObject.class);
            put(23, IScreenLabelChartObject.class);
            put(25, null);
        }
    };

    // MQL object type code -> indicator drawing implementation (null: not supported)
    private static final Map<Integer, Class<? extends MqlChartObjectInd>> objectTypeToClassInd = new HashMap<Integer, Class<? extends MqlChartObjectInd>>() {
        {
            put(0, VerticalLine.class);
            put(1, HorizontalLine.class);
            put(2, ShortLine.class);
            put(3, null);
            put(4, null);
            put(5, null);
            put(6, null);
            put(7, null);
            put(8, null);
            put(9, null);
            put(10, null);
            // Of codes 10 to 14, which the strategy table maps to the Fibo interfaces, only 11 has
            // an indicator drawing.
            put(11, FiboTimes.class);
            put(12, null);
            put(13, null);
            put(14, null);
            put(15, null);
            put(16, Rectangle.class);
            put(17, null);
            put(18, Ellipse.class);
            put(19, null);
            put(20, null);
            put(21, Label.class);
            put(22, SignalArrow.class);
            // Codes 21 and 23 both map to Label, so the two text-style object types share one
            // indicator drawing class.
            put(23, Label.class);
            put(25, null);
        }
    };

    /**
     * Returns null both for unsupported codes and for codes that are not in the table, so callers
     * must null-check before instantiating.
     */
    public static Class<? extends IChartObject> getChartObjectClassStrat(int type) {
        return objectTypeToClassStrat.get(type);
    }

    public static Class<? extends MqlChartObjectInd> getChartObjectClassInd(int type) {
        return objectTypeToClassInd.get(type);
    }

    /**
     * Never returns null. Type 16 gives "IRectangleChartObject", while an unsupported or unknown
     * type such as 24 gives the literal text "null".
     */
    public static String getChartObjectClassName(int type) {
        Class<? extends IChartObject> clazz = objectTypeToClassStrat.get(type);
        return clazz == null ? "null" : clazz.getSimpleName();
    }

    /**
     * Linear reverse lookup that skips null entries. Each non-null interface occurs exactly once
     * in the strategy table, so the unspecified HashMap key order cannot change the result. For
     * example, ITextChartObject yields 21, and a null or unmapped class yields -1.
     */
    public static int getChartObjectType(Class<? extends IChartObject> clazz) {
        for (Integer key : objectTypeToClassStrat.keySet()) {
            if (objectTypeToClassStrat.get(key) != null && objectTypeToClassStrat.get(key).equals(clazz)) {
                return key;
            }
        }
        return -1;
    }
}

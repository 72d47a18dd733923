package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

import java.util.Map;

/**
 * A chart object with a decoration (an arrow, a circle) at its beginning and at its end.
 */
public interface IDecoratedChartObject extends IChartObject {

    enum Placement {
        Beginning,
        End
    }

    enum Decoration {
        None,
        Arrow,
        FilledArrow,
        SharpArrow,
        Circle
    }

    Map<Placement, Decoration> getDecorations();

    void setDecorations(Map<Placement, Decoration> decorations);

    void setDecoration(Placement placement, Decoration decoration);

    void removeDecorations();
}

/*
 * Declares an empty public class that has no members or behaviour.
 */
package com.dalralix.charts.view.drawingstrategies.nlinebreak;

public class AbstractLineBreakVisualisationDrawingStrategy {

}

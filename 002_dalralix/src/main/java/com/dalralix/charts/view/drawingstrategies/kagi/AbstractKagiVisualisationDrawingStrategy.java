/*
 * Declares an empty public class with no fields, methods or superclass beyond Object.
 */
package com.dalralix.charts.view.drawingstrategies.kagi;

public class AbstractKagiVisualisationDrawingStrategy {
}

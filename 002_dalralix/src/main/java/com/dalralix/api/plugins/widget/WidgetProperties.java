package com.dalralix.api.plugins.widget;

/**
 * How a plugin widget is placed.
 */
public class WidgetProperties {

    /**
     * Where the widget is docked.
     */
    public enum Position {
        LEFT, RIGHT, BOTTOM, CENTER
    }

    private Position position = Position.CENTER;

    public static WidgetProperties newInstance() {
        return new WidgetProperties();
    }

    public WidgetProperties position(Position position) {
        this.position = position;
        return this;
    }

    public Position getPosition() {
        return position;
    }
}

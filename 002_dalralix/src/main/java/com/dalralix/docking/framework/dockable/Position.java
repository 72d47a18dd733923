package com.dalralix.docking.framework.dockable;

/**
 * Where a dockable or a node lies: on one side of its neighbour, or in its tabs (CENTER). The root
 * of a tree is always CENTER.
 */
public enum Position {
    LEFT, RIGHT, TOP, BOTTOM, CENTER;

    /**
     * The other side of a split: LEFT and RIGHT swap, TOP and BOTTOM swap, CENTER stays.
     */
    public static Position opposite(Position position) {
        switch (position) {
            case LEFT:
                return RIGHT;
            case RIGHT:
                return LEFT;
            case TOP:
                return BOTTOM;
            case BOTTOM:
                return TOP;
            default:
                return CENTER;
        }
    }

    /**
     * @return true for LEFT and RIGHT, the sides of a horizontal split.
     */
    public boolean isHorizontal() {
        return this == LEFT || this == RIGHT;
    }
}

/*
 * Holds the element names (NODE_) and attribute names (ATTRIBUTE_) of a theme XML format as
 * compile-time String constants, so their text is inlined into the classes that use them.
 */
package com.dalralix.login.ui.laf;

@SuppressWarnings( "unused" )
public final class LAFXMLConstants {
    
    /**
     * XML names are case-sensitive, so these lower-case values, including the underscore in
     * javafx_id, must stay exactly as written to match document text.
     */
    public static final String NODE_THEME = "theme";
    public static final String NODE_UI = "ui";
    public static final String NODE_STYLE = "style";
    public static final String NODE_COLOR = "color";
    public static final String NODE_ICON = "icon";
    public static final String NODE_BOOLEAN = "boolean";
    public static final String NODE_INT = "int";
    public static final String NODE_INSETS = "insets";
    public static final String NODE_FONT = "font";
    public static final String NODE_JAVAFX_ID = "javafx_id";
    
    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_CLASS = "class";
    /**
     * The text style appears both as an element name and as an attribute name. The NODE_ and
     * ATTRIBUTE_ prefixes keep the two uses apart in code.
     */
    public static final String ATTRIBUTE_STYLE = "style";
    public static final String ATTRIBUTE_SIZE = "size";
    public static final String ATTRIBUTE_ID = "id";
    public static final String ATTRIBUTE_VALUE = "value";
    /**
     * The four side names follow the order top, left, bottom, right, the same order as the
     * java.awt.Insets constructor.
     */
    public static final String ATTRIBUTE_TOP = "top";
    public static final String ATTRIBUTE_LEFT = "left";
    public static final String ATTRIBUTE_BOTTOM = "bottom";
    public static final String ATTRIBUTE_RIGHT = "right";
}

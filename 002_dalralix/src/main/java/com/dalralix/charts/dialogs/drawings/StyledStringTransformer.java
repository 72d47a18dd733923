/*
 * Holds a text together with its font family, size, colour and alignment, and a style byte per
 * character made of BOLD, ITALIC and UNDERLINE bits. transformToAttributedString splits the text
 * at newlines and builds one AttributedString per line. Font attributes cover each whole non-empty
 * line, while the styles are applied character by character. The style array is indexed against
 * the whole source, so the loop keeps each line's start offset to map line positions back to it.
 */
package com.dalralix.charts.dialogs.drawings;

import java.awt.Color;
import java.awt.font.TextAttribute;
import java.io.Serializable;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;

/**
 * A text with its font family, size, colour and alignment, and styled parts, turned into one
 * attributed string per line for drawing.
 */
public class StyledStringTransformer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String source;
    private final String fontFamilyName;
    private final Color fontColor;
    private final int fontSize;
    private final int horizontalAlignment;
    /**
     * Style of each character of the source (BOLD, ITALIC, UNDERLINE bits); all 0 when none are given.
     */
    private final byte[] sourceAttrs;

    public static final byte BOLD = 1;
    public static final byte ITALIC = 2;
    public static final byte UNDERLINE = 4;

    public StyledStringTransformer(String source, String fontFamilyName, Color fontColor, int fontSize, int horizontalAlignment,
            byte[] sourceAttrs) {
        // A null source becomes the empty string, so the split and length calls later never see
        // null.
        this.source = source == null ? "" : source;
        this.fontFamilyName = fontFamilyName;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.horizontalAlignment = horizontalAlignment;
        // Without styles, a new array of the source length is used; its zero entries mean no bold,
        // italic or underline.
        this.sourceAttrs = sourceAttrs != null ? sourceAttrs : new byte[this.source.length()];
    }

    public String getSource() {
        return source;
    }

    public String getFontFamilyName() {
        return fontFamilyName;
    }

    public Color getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public byte[] getSourceAttrs() {
        return sourceAttrs;
    }

    /**
     * One attributed string per line of the text, with the font, colour and the styled parts in it.
     */
    public AttributedString[] transformToAttributedString() {
        // The limit -1 keeps trailing empty strings, so "a\n" yields two lines, the second empty,
        // and there is always one more line than newlines.
        String[] lines = source.split("\n", -1);
        List<AttributedString> result = new ArrayList<AttributedString>();
        int lineStart = 0;
        for (String line : lines) {
            AttributedString attributed = new AttributedString(line);
            // Empty lines get no attributes because AttributedString throws
            // IllegalArgumentException when an attribute is added to an empty string, yet they
            // still take a slot in the result.
            if (!line.isEmpty()) {
                if (fontFamilyName != null) {
                    attributed.addAttribute(TextAttribute.FAMILY, fontFamilyName);
                }
                // TextAttribute.SIZE takes a Float value, hence the cast from the int size.
                attributed.addAttribute(TextAttribute.SIZE, (float) fontSize);
                if (fontColor != null) {
                    attributed.addAttribute(TextAttribute.FOREGROUND, fontColor);
                }
                // Stops at the end of the line or of the style array, whichever comes first, so a
                // style array shorter than the source leaves the later characters plain; each
                // style is applied over the one-character range i to i + 1 in line coordinates.
                for (int i = 0; i < line.length() && lineStart + i < sourceAttrs.length; i++) {
                    byte style = sourceAttrs[lineStart + i];
                    if ((style & BOLD) != 0) {
                        attributed.addAttribute(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD, i, i + 1);
                    }
                    if ((style & ITALIC) != 0) {
                        attributed.addAttribute(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE, i, i + 1);
                    }
                    if ((style & UNDERLINE) != 0) {
                        attributed.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, i, i + 1);
                    }
                }
            }
            result.add(attributed);
            // The + 1 skips the newline that split removed; for "ab\ncd" the second line starts at
            // offset 3, so its first character reads sourceAttrs[3].
            lineStart += line.length() + 1;
        }
        return result.toArray(new AttributedString[result.size()]);
    }
}

package com.dalralix.ui.components.toolbar;

/**
 * The minimum, preferred and maximum size of a component along one axis.
 */
public class SizeData {

    public int minimum;
    public int preferred;
    public int maximum;

    public SizeData() {
    }

    public SizeData(int minimum, int preferred, int maximum) {
        this.minimum = minimum;
        this.preferred = preferred;
        this.maximum = maximum;
    }

    /**
     * The room of items placed side by side, where the items that do not fit go behind the
     * "more" button: at least that button, at best all the items.
     */
    public static SizeData getTiledSizeRequirements(SizeData[] children, SizeData moreButton) {
        long preferred = 0;
        long maximum = 0;
        for (SizeData child : children) {
            preferred += child.preferred;
            maximum += child.maximum;
        }
        return new SizeData(moreButton.minimum, (int) Math.min(preferred, Integer.MAX_VALUE), (int) Math.min(Math.max(maximum, preferred), Integer.MAX_VALUE));
    }

    /**
     * The room of items laid over each other: enough for the largest.
     */
    public static SizeData getAlignedSizeRequirements(SizeData[] children, SizeData moreButton) {
        SizeData total = new SizeData(moreButton.minimum, moreButton.preferred, moreButton.maximum);
        for (SizeData child : children) {
            total.minimum = Math.max(total.minimum, child.minimum);
            total.preferred = Math.max(total.preferred, child.preferred);
            total.maximum = Math.max(total.maximum, child.maximum);
        }
        return total;
    }
}

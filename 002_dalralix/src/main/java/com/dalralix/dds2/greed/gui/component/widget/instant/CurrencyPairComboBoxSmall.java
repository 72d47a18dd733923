/*
 * Builds a compact version of the currency pair combo box by changing only its sizing, fonts,
 * borders and arrow icon through hooks inherited from CurrencyPairComboBoxBig. The constructor's
 * setters run once super(groupId) has returned. The overridden create and configure methods supply
 * a fixed 110x22 size, a panel that shows only the instrument name, a 5-pixel left inset, and a
 * renderer whose labels use tighter empty borders.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant;

import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.label.HighlightableLabel;
import com.dalralix.util.ImageFactory;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class CurrencyPairComboBoxSmall extends CurrencyPairComboBoxBig {
    
    public CurrencyPairComboBoxSmall(long groupId) {
	// The setters below run only once the superclass constructor has finished, so they act on
	// components it has already built.
	super(groupId);
	setCtrlFeaturesEnabled(false);
	setCurrencyFontKey("CommonComboBox.font");
	setDescriptionFontKey("CommonComboBox.smallCurrencyComboFont");
        setNameLabelPreferredHeight(15);
        setDescriptionLabelPreferredHeight(10);
        setPopupLabelFont("CommonComboBox.font");
    }

    @Override
    protected Dimension createAllSizes() {
        // The size comes from a fixed ResizingManager constant rather than from the fonts set in
        // the constructor.
        return ResizingManager.ComponentSize.SIZE_110X22.getSize();
    }

    @Override
    protected CurrencyPairPanel createCurrencyPairPanel() {
        // The arguments map to showDailyChange=false and showDescription=false. The panel
        // therefore lays out only the name label, adds no bottom row and, because startTimer
        // returns early, starts no 500 ms refresh timer. The panel's default 2-pixel top border is
        // replaced by an empty one.
        return new CurrencyPairPanel(groupId, false, false) {
            @Override
            protected Border createBorder() {
                return BorderFactory.createEmptyBorder();
            }
        };
    }

    @Override
    protected void configureArrowButton() {
        // The super call runs first, so the resizable dropdown icon set here replaces whatever
        // icon the parent configured.
        super.configureArrowButton();
        arrowButton.setResizableIcon("dropdown.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE,
                true, ImageFactory.PREV_DEFAULT_IMAGE_RATIO);
    }

    @Override
    protected int createLeftInset() {
        return 5;
    }

    @Override
    protected CurrencyPairComboBoxRenderer createRenderer() {
        // Empty border arguments are top, left, bottom, right. The name label gets 2 px at the top
        // and 1 px at the left, the description gets 1 px at the bottom, and the whole renderer
        // row is shifted 3 px to the right.
        return new CurrencyPairComboBoxRenderer() {
            @Override
            protected HighlightableLabel createNameLabel() {
                HighlightableLabel nameLabel = super.createNameLabel();
                nameLabel.setCustomBorderCreator(new IBorderCreator() {
                    @Override
                    public Border createBorder() {
                        return BorderFactory.createEmptyBorder(2, 1, 0, 0);
                    }
                });
                return nameLabel;
            }

            @Override
            protected HighlightableLabel createDescriptionLabel() {
                HighlightableLabel descriptionLabel = super.createDescriptionLabel();
                descriptionLabel.setCustomBorderCreator(new IBorderCreator() {
                    @Override
                    public Border createBorder() {
                        return BorderFactory.createEmptyBorder(0, 0, 1, 0);
                    }
                });
                return descriptionLabel;
            }

            @Override
            protected Border createBorder() {
                return BorderFactory.createEmptyBorder(0, 3, 0, 0);
            }
        };
    }
}

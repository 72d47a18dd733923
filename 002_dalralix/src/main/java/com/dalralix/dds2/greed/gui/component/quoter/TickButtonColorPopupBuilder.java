/*
 * Builds the tick button color menu: a column of eight radio items, one per TickButtonColorMode,
 * followed by a grid that previews the bid and ask colors for down, same and up. Arming an item
 * repaints the preview with that mode's colors, and clicking it reports the mode to the controller
 * obtained from GreedContext. When a DockablePopupMenu parent refreshes or a JMenu parent opens,
 * the controller's current mode is read back, its item is selected and the preview is reset to it.
 * Each fill call adds another full set of components and listeners to the parent.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenu;
import com.dalralix.dds2.greed.gui.docking.popup.RefreshAction;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.ui.components.label.ColorLabel;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.popup.CommonRadioButtonMenuItem;
import com.dalralix.ui.components.popup.JPopupPanelAdapter;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.ImageFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Building tickbutton color mode popups
 */
public class TickButtonColorPopupBuilder {

    /**
     * Builds every component into parent and wires it up. The radio items, preview labels and
     * listeners are local to this call and remain reachable only through the listeners attached
     * here.
     */
    public void fill(final JComponent parent) {

        // Vertical box holding the title label and the radio items. An alignmentX of 0.5 centers
        // it horizontally when parent's layout honors alignment.
        CommonPanel parentPanel = new JPopupPanelAdapter();
        parentPanel.setOpaque(false);
        parentPanel.setLayout(new BoxLayout(parentPanel, BoxLayout.Y_AXIS));
        parentPanel.setAlignmentX(0.5f);

        // Each item is built from its mode's localization key, so its text follows that key and
        // not the enum name.
        final CommonRadioButtonMenuItem mode1 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_1.getKey());
        final CommonRadioButtonMenuItem mode2 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_2.getKey());
        final CommonRadioButtonMenuItem mode3 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_3.getKey());
        final CommonRadioButtonMenuItem mode4 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_4.getKey());
        final CommonRadioButtonMenuItem mode5 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_5.getKey());
        final CommonRadioButtonMenuItem mode6 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_6.getKey());
        final CommonRadioButtonMenuItem mode7 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_7.getKey());
        final CommonRadioButtonMenuItem mode8 = new CommonRadioButtonMenuItem(TickButtonColorMode.MODE_8.getKey());

        // The group makes selection exclusive, so calling setSelected on one item in the sync code
        // below clears the previously selected item.
        ButtonGroup modeGroup = new ButtonGroup();
        modeGroup.add(mode1);
        modeGroup.add(mode2);
        modeGroup.add(mode3);
        modeGroup.add(mode4);
        modeGroup.add(mode5);
        modeGroup.add(mode6);
        modeGroup.add(mode7);
        modeGroup.add(mode8);

        //configure color preview panel
        CommonPanel previewPanel = new JPopupPanelAdapter();
        previewPanel.setOpaque(false);
        previewPanel.setLayout(new GridBagLayout());

        // A single constraints object with a CENTER anchor is passed to every add call below,
        // together with the column and row counters.
        GridBagConstraints gb = new GridBagConstraints();
        gb.anchor = GridBagConstraints.CENTER;

        int panelX = 0;
        int panelY = 0;

        // Row 0 is the header. It holds a 5 pixel strut, an empty label above the Bid/Ask column,
        // then the down, flat and up icons that head columns 2 to 4.
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, Box.createHorizontalStrut(5));
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, getLabel(""));
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, getLabel(ImageFactory.getResizedIcon("down_asian.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null)));
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, getLabel(ImageFactory.getIcon("flat.png")));
        // The last add in each row uses panelX without incrementing it, because the counter is
        // reset before the next row starts.
        GridBagLayoutHelper.add(panelX, panelY, gb, previewPanel, getLabel(ImageFactory.getResizedIcon("up_asian.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null)));

        // The labels start with MODE_6 colors. They show the real current mode only after the
        // refresh action or menu listener below has run.
        ColorLabel bidDownLabel = new ColorLabel(TickButtonColorMode.MODE_6.getBid().getDownColor().getGradientEnd());
        // The same cell takes two colors because TickButtonColorSet keeps separate sameDown and
        // sameUp entries, and these can differ: MODE_4 uses LIGHT_RED and LIGHT_GREEN.
        ColorLabel bidSameLabel = new ColorLabel(TickButtonColorMode.MODE_6.getBid().getSameDownColor().getGradientEnd(), TickButtonColorMode.MODE_6.getBid().getSameUpColor().getGradientEnd());
        ColorLabel bidUpLabel = new ColorLabel(TickButtonColorMode.MODE_6.getBid().getUpColor().getGradientEnd());

        ColorLabel askDownLabel = new ColorLabel(TickButtonColorMode.MODE_6.getAsk().getDownColor().getGradientEnd());
        ColorLabel askSameLabel = new ColorLabel(TickButtonColorMode.MODE_6.getAsk().getSameDownColor().getGradientEnd(), TickButtonColorMode.MODE_6.getAsk().getSameUpColor().getGradientEnd());
        ColorLabel askUpLabel = new ColorLabel(TickButtonColorMode.MODE_6.getAsk().getUpColor().getGradientEnd());

        // Rows 1 and 2 repeat the header layout: a strut, the localized Bid or Ask label, then the
        // down, same and up color cells under the icons.
        panelX = 0;
        panelY = 1;
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, Box.createHorizontalStrut(5));
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, getLabel("tick.button.bid"));
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, bidDownLabel);
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, bidSameLabel);
        GridBagLayoutHelper.add(panelX, panelY, gb, previewPanel, bidUpLabel);

        panelX = 0;
        panelY = 2;
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, Box.createHorizontalStrut(5));
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, getLabel("tick.button.ask"));
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, askDownLabel);
        GridBagLayoutHelper.add(panelX++, panelY, gb, previewPanel, askSameLabel);
        GridBagLayoutHelper.add(panelX, panelY, gb, previewPanel, askUpLabel);

        //set mode item handlers
        decorateModeItem(mode1, TickButtonColorMode.MODE_1, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
        // All items share the same six preview labels, so the preview shows whichever item was
        // armed or synced last.
        decorateModeItem(mode2, TickButtonColorMode.MODE_2, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
        decorateModeItem(mode3, TickButtonColorMode.MODE_3, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
        decorateModeItem(mode4, TickButtonColorMode.MODE_4, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
        decorateModeItem(mode5, TickButtonColorMode.MODE_5, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
        decorateModeItem(mode6, TickButtonColorMode.MODE_6, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
        decorateModeItem(mode7, TickButtonColorMode.MODE_7, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
        decorateModeItem(mode8, TickButtonColorMode.MODE_8, bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);

        // Title label with the same font property as the other labels, plus an empty border that
        // indents it 10 pixels from the left.
        JLocalizableLabel colorLabel = new JLocalizableLabel("tick.button.colors");
        colorLabel.setLafPropertyFont("CommonMenu.font");
        colorLabel.setBorder(BorderFactory.createEmptyBorder(7, 10, 5, 0));

        // Items are added out of id order. The fixed modes 2, 3, 5, 6 and 7 come first, then the
        // dynamic modes 1, 4 and 8, matching TickButtonColorMode.isFixed.
        parentPanel.add(colorLabel);
        parentPanel.add(mode2);
        parentPanel.add(mode3);
        parentPanel.add(mode5);
        parentPanel.add(mode6);
        parentPanel.add(mode7);
        parentPanel.add(mode1);
        parentPanel.add(mode4);
        parentPanel.add(mode8);

        //add content to parent popup component
        parent.add(parentPanel);
        // The preview grid goes below the radio items. The vertical glue after it absorbs extra
        // height when parent's layout stretches its children.
        parent.add(previewPanel);
        parent.add(Box.createVerticalGlue());

        //attach the refresh hook
        if (parent instanceof DockablePopupMenu) {
            ((DockablePopupMenu) parent).addRefreshAction(new RefreshAction() {

                @Override
                public void refresh() {
                    // Runs on each popup refresh. This hook exists only for DockablePopupMenu
                    // parents; a parent that is neither this nor a JMenu gets no sync.
                    ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
                    TickButtonColorMode mode = tickButtonColorController.getSelectedColorMode();

                    // setSelected changes only the button model and fires no action event, so this
                    // code does not trigger fireButtonsColorModeChanged. It also leaves the item
                    // unarmed, so the change listener skips the preview, and the explicit preview
                    // call after the switch is needed.
                    switch (mode) {
                    case MODE_1:
                        mode1.setSelected(true);
                        break;
                    case MODE_2:
                        mode2.setSelected(true);
                        break;
                    case MODE_4:
                        mode4.setSelected(true);
                        break;
                    case MODE_5:
                        mode5.setSelected(true);
                        break;
                    case MODE_6:
                        mode6.setSelected(true);
                        break;
                    case MODE_7:
                        mode7.setSelected(true);
                        break;
                    case MODE_8:
                        mode8.setSelected(true);
                        break;
                    // MODE_3 shares the default branch with any constant not listed above.
                    case MODE_3:
                    default:
                        mode3.setSelected(true);
                        break;
                    }

                    setTickButtonPopupPreviewColor(mode.getBid(), mode.getAsk(), bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
                }
            });
        } else if (parent instanceof JMenu) {
            ((JMenu) parent).addMenuListener(new MenuListener() {

                @Override
                public void menuSelected(MenuEvent e) {
                    // Performs the same sync as the refresh action, run each time the JMenu opens,
                    // so the selected item and the preview reflect the controller's current mode.
                    ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
                    TickButtonColorMode mode = tickButtonColorController.getSelectedColorMode();

                    switch (mode) {
                    case MODE_1:
                        mode1.setSelected(true);
                        break;
                    case MODE_2:
                        mode2.setSelected(true);
                        break;
                    case MODE_4:
                        mode4.setSelected(true);
                        break;
                    case MODE_5:
                        mode5.setSelected(true);
                        break;
                    case MODE_6:
                        mode6.setSelected(true);
                        break;
                    case MODE_7:
                        mode7.setSelected(true);
                        break;
                    case MODE_8:
                        mode8.setSelected(true);
                        break;
                    case MODE_3:
                    default:
                        mode3.setSelected(true);
                        break;
                    }

                    setTickButtonPopupPreviewColor(mode.getBid(), mode.getAsk(), bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
                }

                // Closing or cancelling the menu leaves the selection and the preview as they are.
                @Override
                public void menuDeselected(MenuEvent me) {
                    //NOP
                }

                @Override
                public void menuCanceled(MenuEvent me) {
                    //NOP
                }
            });
        }
    }

    /**
     * Label whose argument is a localization key handed to JLocalizableLabel, using the menu font
     * property.
     */
    private CommonLabel getLabel(String label) {
        JLocalizableLabel commonLabel = new JLocalizableLabel(label);
        commonLabel.setLafPropertyFont("CommonMenu.font");
        return commonLabel;
    }

    /**
     * Icon label with 5 pixels of padding on the left and right, which spaces the header icons
     * over the color cells.
     */
    private CommonLabel getLabel(Icon icon) {
        CommonLabel commonLabel = new CommonLabel(icon);
        commonLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        commonLabel.setLafPropertyFont("CommonMenu.font");
        return commonLabel;
    }

    private void decorateModeItem(final CommonRadioButtonMenuItem item, final TickButtonColorMode colorMode, final ColorLabel bidDownLabel, final ColorLabel bidSameLabel,
            final ColorLabel bidUpLabel, final ColorLabel askDownLabel, final ColorLabel askSameLabel, final ColorLabel askUpLabel) {
        item.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // Reacts only while the item is armed, meaning hovered or reached by keyboard, so
                // the preview follows the pointer across items. Selection changes made by the sync
                // code leave the item unarmed and are handled by the explicit preview call there.
                if (item.isArmed()) {
                    setTickButtonPopupPreviewColor(colorMode.getBid(), colorMode.getAsk(), bidDownLabel, bidSameLabel, bidUpLabel, askDownLabel, askSameLabel, askUpLabel);
                }
            }
        });
        // Clicking the item commits the mode through the controller; the ButtonGroup has already
        // moved the selection.
        item.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                fireButtonsColorModeChanged(colorMode);
            }
        });
    }

    /**
     * Copies only gradientEnd from each color. For example, MODE_8 gives the bid down cell
     * ASIAN_BLUE's (71,108,154) and splits the same cell between (71,108,154) and RED's
     * (203,72,36).
     */
    private void setTickButtonPopupPreviewColor(TickButtonColorSet bidColorSet, TickButtonColorSet askColorSet, ColorLabel bidDownLabel,
            ColorLabel bidSameLabel, ColorLabel bidUpLabel, ColorLabel askDownLabel, ColorLabel askSameLabel, ColorLabel askUpLabel) {
        bidDownLabel.setColors(bidColorSet.getDownColor().getGradientEnd());
        bidSameLabel.setColors(bidColorSet.getSameDownColor().getGradientEnd(), bidColorSet.getSameUpColor().getGradientEnd());
        bidUpLabel.setColors(bidColorSet.getUpColor().getGradientEnd());

        askDownLabel.setColors(askColorSet.getDownColor().getGradientEnd());
        askSameLabel.setColors(askColorSet.getSameDownColor().getGradientEnd(), askColorSet.getSameUpColor().getGradientEnd());
        askUpLabel.setColors(askColorSet.getUpColor().getGradientEnd());
    }

    /**
     * Looks up the controller from GreedContext on every call instead of keeping a reference, then
     * passes the chosen mode to fireColorChanged.
     */
    public void fireButtonsColorModeChanged(TickButtonColorMode mode) {
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.fireColorChanged(mode);
    }
}

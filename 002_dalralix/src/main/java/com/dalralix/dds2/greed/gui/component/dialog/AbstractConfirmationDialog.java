/*
 * A confirmation dialog that shows a live bid/ask ticker for one instrument above a data panel
 * supplied by a subclass, with a submit and a cancel button below. The constructor does not build
 * the UI; a subclass calls build(), which creates the mediator and ticker panel, then registers
 * with the tick manager and adds window listeners that unregister on close. showDialog seeds the
 * ticker with the last known tick, then blocks in setVisible because the dialog is modal, and
 * returns the submit flag. Ticks arriving through onTickReceived are forwarded to the ticker
 * buttons only while the mediator is non-null, which is between build() and unsubscribe().
 */
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.dialog.order.TickerPanelBuilder;
import com.dalralix.dds2.greed.gui.component.quoter.TickButton;
import com.dalralix.dds2.greed.gui.component.widget.instant.CurrencyPairComboBoxBig;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickListener;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableButton;
import com.dalralix.util.GuiUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.WindowConstants;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractConfirmationDialog extends CommonDialog implements IInstrumentTickListener {

    /* serialVersionUID */
    private static final long serialVersionUID = 6447905861535368911L;

    /**
     * Instrument name
     */
    protected final String instrumentString;

    /**
     * Instrument
     */
    protected final Instrument instrument;

    /**
     * Submit status
     */
    protected boolean submit;

    /**
     * Mediator holding the ticker components
     */
    private AbstractMarketMediator mediator;

    /**
     * Constructor
     * <p/>
     * CTOR
     *
     * @param instrumentString the instrument name
     */
    public AbstractConfirmationDialog(Frame owner, String key, String instrumentString) {
        super(owner, key);
        // Modal, so setVisible(true) in showDialog blocks until one of the buttons or the window
        // close disposes the dialog.
        this.setModal(true);
        this.instrumentString = instrumentString;
        // This resolved object is the one compared by reference in onTickReceived and returned to
        // the tick manager as the listened instrument.
        this.instrument = Instrument.fromString(instrumentString);
    }

    /**
     * ON TICK
     *
     * @param instrument instrument
     * @param tick tick
     */
    @Override
    public void onTickReceived(final Instrument instrument, final ITick tick) {
        // Ticks are checked by reference against the stored instrument and anything else is
        // dropped, so only this dialog's instrument updates the ticker buttons.
        if (this.instrument != instrument) {
            return;
        }
        // mediator is null before build() and after unsubscribe(), so ticks delivered then, or
        // null ticks, change nothing.
        if (tick != null && mediator != null) {
            /**
             * Changing values on dedicated buttons
             */
            mediator.getTickerButtonsPanel().onTick(instrument, tick);
        }
    }

    /**
     * GETTER to know which instrument i want to listen to
     *
     * @return instrument object
     */
    @Override
    public Instrument getListenedInstrument() {
        return instrument;
    }

    /**
     * SHOW the dialog
     *
     * @param component component to put relative position of the dialog
     * @return submit yes|no
     */
    public boolean showDialog(Component component) {
        setLocationRelativeTo(component);
        // init first tick
        Instrument instrument = getListenedInstrument();
        // Seeds the bid/ask buttons with the latest known price so they are filled before the next
        // live tick; if no tick exists yet they wait for the first one.
        ITick tick = GreedContext.getInstrumentTickManager().getLastTick(instrument);
        if (tick != null) {
            onTickReceived(instrument, tick);
        }
        // Returns only after dispose(); submit is true only if the submit button ran, and stays
        // false on cancel or on closing the window.
        setVisible(true);
        return submit;
    }

    /**
     * Building the dialog
     * <p/>
     * BUILD
     */
    protected void build() {
        // buildPreviewPanel creates the mediator, so it runs before subscribe(); otherwise early
        // ticks would find a null mediator. Subclass fields used by buildDataComponent and the key
        // getters must already be set when build() is called.
        JComponent previewPanel = buildPreviewPanel();
        setContentPane(previewPanel);
        subscribe();
        // Disposing fires windowClosed, and that listener from subscribe() removes the tick
        // listener and disposes the combo box.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        setResizable(false);
        // Sizes the dialog to its content; setLocationRelativeTo packs again before centering.
        pack();
    }

    /**
     * BUILD preview panel
     *
     * @return {@link JComponent}
     */
    @SuppressWarnings("LeakingThisInConstructor")
    private JComponent buildPreviewPanel() {

        // Lays out three rows in one column: ticker at gridy 0, subclass data at gridy 1, buttons
        // at gridy 2.
        JComponent previewPanel = new CommonPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        // Each add copies the constraints, so the later edits to insets, ipady and gridy only
        // affect the rows added after them.
        constraints.insets = new Insets(0, 10, 0, 10);

        /**
         * First component - buttons
         */
        constraints.weightx = 1;
        // With weightx 1 and horizontal fill every row stretches to the full dialog width, minus
        // the 10-pixel side insets.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;

        // The builder fills this mediator with the combo box and ticker buttons panel read back
        // just below.
        mediator = new AbstractMarketMediator();
        TickerPanelBuilder tickerPanelBuilder = new TickerPanelBuilder();
        JComponent tickerPanel = tickerPanelBuilder.build(mediator);

        // PREPARING DATA
        CurrencyPairComboBoxBig currencyPairComboBoxBig = mediator.getCurrencyPairComboBox();
        // The combo box and both tick buttons are set to the dialog's instrument so the ticker
        // matches the ticks onTickReceived lets through.
        currencyPairComboBoxBig.setSelectedInstrument(instrument);
        TickButton bidButton = mediator.getTickerButtonsPanel().getBidButton();
        TickButton askButton = mediator.getTickerButtonsPanel().getAskButton();
        bidButton.setInstrument(instrument);
        askButton.setInstrument(instrument);

        // Only the ticker row gets a 10-pixel top margin; it is reset to 0 for the rows below.
        constraints.insets.top = 10;
        constraints.gridy = 0;
        previewPanel.add(tickerPanel, constraints);

        /**
         * Putting custom component
         */
        constraints.insets.top = 0;
        JComponent positionPanel = buildDataComponent();
        // Adds 5 pixels to the data panel's minimum height; reset to 0 before the button row.
        constraints.ipady = 5;
        constraints.gridy = 1;
        previewPanel.add(positionPanel, constraints);

        /**
         * Putting buttons
         */
        JComponent buttonsPanel = buildButtonPanel();
        constraints.ipady = 0;
        // The 10-pixel bottom inset only affects the last row, giving a margin under the buttons.
        constraints.insets.bottom = 10;
        constraints.gridy = 2;
        previewPanel.add(buttonsPanel, constraints);
        return previewPanel;
    }

    /**
     * BUILD button panel
     *
     * @return {@link JComponent}
     */
    private JComponent buildButtonPanel() {
        // TwoButtonsLayout gives both buttons equal width in one row; the empty border adds 5
        // pixels above and below.
        JComponent buttonPanel = new TransparentPanel(new TwoButtonsLayout());
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));

        // Mnemonic index 0 for submit and 1 for cancel, so submit uses its first letter and cancel
        // its second, and two labels starting with the same letter still get different mnemonics.
        JLocalizableButton submitButton = new LocalizableMnemonicButton(getSubmitButtonKey(), 0, CommonButton.ButtonType.BLUE);
        JLocalizableButton cancelButton = new LocalizableMnemonicButton(getCancelButtonKey(), 1, CommonButton.ButtonType.RED);

        submitButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Set before dispose so showDialog, unblocked by the dispose, returns true.
                submit = true;
                dispose();
            }
        });

        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        buttonPanel.add(submitButton);
        buttonPanel.add(cancelButton);
        return buttonPanel;
    }

    /**
     * Add listeners to receive prices
     */
    private void subscribe() {
        // Both windowClosing and windowClosed call unsubscribe, so it can run twice; the null
        // check there disposes the combo box only once.
        GreedContext.getInstrumentTickManager().addListener(this);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                unsubscribe();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                unsubscribe();
            }
        });
    }

    /**
     * Remove listeners for prices
     */
    private void unsubscribe() {
        GreedContext.getInstrumentTickManager().removeListener(this);
        if (mediator != null) {
            // Clearing mediator after disposing the combo box also stops onTickReceived from
            // forwarding late ticks.
            mediator.getCurrencyPairComboBox().dispose();
            mediator = null;
        }
    }

    /**
     * BUILD data component
     *
     * @return {@link JComponent}
     */
    protected abstract JComponent buildDataComponent();

    /**
     * GET submit button localization key
     *
     * @return {@link String}
     */
    protected abstract String getSubmitButtonKey();

    /**
     * GET cancel button localization key
     *
     * @return {@link String}
     */
    protected abstract String getCancelButtonKey();

    /**
     * Class for localizable mnemonic
     */
    private class LocalizableMnemonicButton extends CommonButton {

        /* serial version ID */
        private static final long serialVersionUID = 7326724930652958644L;

        /**
         * Index of mnemonic char
         */
        private int mnemonicIndex;

        /**
         * CTOR
         *
         * @param textKey key of text
         * @param mnemonicIndex index of point char
         */
        public LocalizableMnemonicButton(String textKey, int mnemonicIndex, ButtonType type) {
            // mnemonicIndex is assigned before the explicit localize() call below, so that call
            // uses the requested index.
            super(textKey, type);
            this.mnemonicIndex = mnemonicIndex;
            localize();
        }

        /**
         * LOCALIZE
         */
        @Override
        public void localize() {
            super.localize();
            // Whitespace is removed first, so the index counts only visible characters; e.g. "No
            // thanks" becomes "Nothanks".
            String buttonText = StringUtils.deleteWhitespace(getText());
            if (!ObjectUtils.isNullOrEmpty(buttonText)) {
                int index = 0;
                // An index past the end falls back to the first character: a one-letter label with
                // index 1 gets its only letter as mnemonic.
                if (mnemonicIndex < buttonText.length()) {
                    /**
                     * String has more then mnemonicIndex char
                     * So will try to mark it up
                     */
                    index = mnemonicIndex;
                }
                // Converts the chosen character to its extended key code, which setMnemonic needs;
                // e.g. "Cancel" with index 1 gives the key for 'a'.
                int keyCode = KeyEvent.getExtendedKeyCodeForChar(buttonText.charAt(index));
                setMnemonic(keyCode);
            }
        }
    }

    /**
     * Specific layout for two buttons, each takes equal space of parent
     */
    private static class TwoButtonsLayout extends GridLayout {

        /**
         * CTOR
         */
        public TwoButtonsLayout() {
            // One row, two columns, 5-pixel horizontal gap, no vertical gap.
            super(1, 2, 5, 0);
        }

        /**
         * LAYOUT CONTAINER
         *
         * @param parent parent container
         */
        @Override
        public void layoutContainer(Container parent) {
            // Holds the tree lock while reading children and setting bounds, as GridLayout itself
            // does.
            synchronized (parent.getTreeLock()) {
                Insets insets = parent.getInsets();
                int ncomponents = parent.getComponentCount();

                int nrows = getRows();
                int ncols = getColumns();
                boolean ltr = parent.getComponentOrientation().isLeftToRight();

                if (ncomponents == 0) {
                    return;
                }
                if (nrows > 0) {
                    // With a positive row count the columns are ceil(components / rows); one row
                    // and two buttons give two columns.
                    ncols = (ncomponents + nrows - 1) / nrows;
                } else {
                    nrows = (ncomponents + ncols - 1) / ncols;
                }
                int totalGapsWidth = (ncols - 1) * getHgap();
                int widthWOInsets = parent.getWidth() - (insets.left + insets.right);

                int totalButtonsWidth = widthWOInsets - totalGapsWidth;
                int widthOnComponent = totalButtonsWidth / ncols;
                // Integer division loses one pixel when the usable width is odd; it is added to
                // each step between columns. E.g. width 206, no insets: 201 for buttons, 100 each,
                // the second starts at 106 and ends flush at 206.
                int horizontalOffset = totalButtonsWidth % 2 == 0 ? 0 : 1;

                int totalGapsHeight = (nrows - 1) * getVgap();
                int heightWOInsets = parent.getHeight() - (insets.top + insets.bottom);
                int heightOnComponent = (heightWOInsets - totalGapsHeight) / nrows;
                // Half of the height left over by integer division is put above the first row to
                // centre the buttons vertically; with one row it is 0.
                int extraHeightAvailable = (heightWOInsets - (heightOnComponent * nrows + totalGapsHeight)) / 2;

                if (ltr) {
                    for (int c = 0, x = insets.left; c < ncols; c++, x += widthOnComponent + getHgap() + horizontalOffset) {
                        int r = 0;
                        for (int y = insets.top + extraHeightAvailable; r < nrows; r++, y += heightOnComponent + getVgap()) {
                            // Row-major index: component i sits at row i / ncols and column i %
                            // ncols.
                            int i = r * ncols + c;
                            if (i < ncomponents) {
                                parent.getComponent(i).setBounds(x, y, widthOnComponent, heightOnComponent);
                            }
                        }
                    }
                } else {
                    // In right-to-left orientation the first column starts at the right edge, so
                    // component 0 is the rightmost button.
                    for (int c = 0, x = parent.getWidth() - insets.right - widthOnComponent; c < ncols; c++, x -= widthOnComponent + getHgap() + horizontalOffset) {
                        int r = 0;
                        for (int y = insets.top + extraHeightAvailable; r < nrows; r++, y += heightOnComponent + getVgap()) {
                            int i = r * ncols + c;
                            if (i < ncomponents) {
                                parent.getComponent(i).setBounds(x, y, widthOnComponent, heightOnComponent);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redefined. Centers the dialog relative to the given component.
     * 
     */
    @Override
    public void setLocationRelativeTo(Component c){
        // Packs first so getBounds holds the final size; GuiUtils.calculateCenterPosition then
        // derives the centered location from the component and those bounds.
        pack();
        Rectangle windowBounds = getBounds();
        Point adjustedLocation = GuiUtils.calculateCenterPosition(c, windowBounds);
        setLocation(adjustedLocation);
    }

}

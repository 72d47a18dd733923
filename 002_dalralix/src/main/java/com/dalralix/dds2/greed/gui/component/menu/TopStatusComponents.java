/*
 * Builds three clickable entries of the top menu bar (create live account, chat and sounds), each
 * a CommonMenu added to the comps list from BaseTopStatusComponents. Every entry runs its action
 * on a left click by calling actionPerformed with a null event, and shows itself selected while
 * the mouse is over it. The sounds entry also swaps its icon between the mute and sounds images
 * after each toggle.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.util.ClockListener;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.l10n.ILocalizable;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * <p>Builds the clickable status components of the top menu bar.</p>
 */
public class TopStatusComponents extends BaseTopStatusComponents implements ITimeZoneListener, ClockListener, ILocalizable {


    TopStatusComponents(Container container) {
        super(container);
    }

    /**
     * Main menu."Create live account".
     * @param createAccountMenuAction
     */
    @Override
    protected void buildCreateLiveAccount(final CreateAccountMenuAction createAccountMenuAction) {

        // A left click runs the action directly through the mouse listener below, and entering and
        // leaving set the selected state, so the entry looks selected only while the pointer is
        // over it.
        final CommonMenu createLiveMenu = new CommonMenu(createAccountMenuAction);

        createLiveMenu.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    createAccountMenuAction.actionPerformed(null);
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                super.mouseEntered(e);
                createLiveMenu.setSelected(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                createLiveMenu.setSelected(false);
                super.mouseExited(e);
            }

        });

        createLiveMenu.setResizableIcon("account.png", true);
        comps.add(createLiveMenu);
    }

    /**
     * Main menu."Chat us". A left click runs the chat action.
     * @param chatAction
     */
    @Override
    protected void buildChatMenu(final ChatMenuAction chatAction) {

        final CommonMenu chatUs = new CommonMenu(chatAction);

        chatUs.addMouseListener( new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    chatAction.actionPerformed(null);
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                super.mouseEntered(e);
                chatUs.setSelected(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                chatUs.setSelected(false);
                super.mouseExited(e);
            }

        });

        chatUs.setResizableIcon("support_chat.png", true);
        comps.add(chatUs);
    }
    /**
     * Menu whose left click toggles the sounds state and updates its icon.
     * @param soundMenuAction
     */
    @Override
    protected void buildSoundsMenu(final SoundsMenuAction soundMenuAction) {

        final CommonMenu soundsMenu = new CommonMenu(soundMenuAction);

        soundsMenu.addMouseListener(new MouseAdapter() {
            
            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    // Passing null is fine here because SoundsMenuAction.actionPerformed never
                    // reads its event; setIcon runs after the toggle so the icon shows the new
                    // state.
                    soundMenuAction.actionPerformed(null);
                    setIcon(soundsMenu);
                }
            }
            
            @Override
            public void mouseEntered(MouseEvent e) {
                // Unlike the other two entries, these handlers skip the super calls, which makes
                // no difference because MouseAdapter's own methods are empty.
                soundsMenu.setSelected(true);
            }
            
            @Override
            public void mouseExited(MouseEvent e) {
                soundsMenu.setSelected(false);
            }
        });
        
        // Setting the icon once at build time makes it match the current sound state before the
        // first click.
        setIcon(soundsMenu);
        comps.add(soundsMenu);
    }
    
    private void setIcon(CommonMenu soundMenu) {
        // Reads the sound state through GreedContext.isSoundsDisabled and shows mute.png when
        // sounds are disabled, sounds.png otherwise.
        String iconName = GreedContext.isSoundsDisabled() ? "mute.png" : "sounds.png";
        soundMenu.setResizableIcon(iconName, true);
    }
}

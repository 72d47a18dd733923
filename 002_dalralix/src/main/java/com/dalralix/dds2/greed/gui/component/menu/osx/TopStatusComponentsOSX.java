/*
 * Builds the Mac OS X top status entries as plain labels rather than menu items: a create-account
 * label, a chat label and a sound toggle, each added to the inherited comps list. Each label shows
 * a theme-shaded icon on a transparent background. On mouse enter it swaps to a hover icon and
 * selection colors and turns opaque, and mouse exit restores the normal look. A left click runs
 * the matching menu action with a null event, and the sound listener rereads the sound setting
 * after each click so its icons follow the toggle.
 */
package com.dalralix.dds2.greed.gui.component.menu.osx;

import static com.dalralix.util.ImageFactory.DEFAULT_IMAGE_RATIO;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.menu.BaseTopStatusComponents;
import com.dalralix.dds2.greed.gui.component.menu.ChatMenuAction;
import com.dalralix.dds2.greed.gui.component.menu.CreateAccountMenuAction;
import com.dalralix.dds2.greed.gui.component.menu.SoundsMenuAction;
import com.dalralix.dds2.greed.util.ClockListener;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.ImageFactory;
import com.dalralix.util.ImageFactory.ImageType;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class TopStatusComponentsOSX extends BaseTopStatusComponents implements ITimeZoneListener, ClockListener, ILocalizable {

  /**
   * Shared sound icons: the normal ones follow the platform theme, and the rollover ones recolor
   * the image with the hover color key; all of them are built once, when the class loads.
   */
  private static final Icon SOUNDS_ENABLED_ICON = ImageFactory.getResizedIcon("sounds.png", ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", DEFAULT_IMAGE_RATIO);
  private static final Icon SOUNDS_ENABLED_ROLLOVER_ICON = ImageFactory.getResizedIcon("sounds.png", ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", DEFAULT_IMAGE_RATIO);

  private static final Icon SOUNDS_DISABLED_ICON = ImageFactory.getResizedIcon("mute.png", ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", DEFAULT_IMAGE_RATIO);
  private static final Icon SOUNDS_DISABLED_ROLLOVER_ICON = ImageFactory.getResizedIcon("mute.png", ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", DEFAULT_IMAGE_RATIO);


  public TopStatusComponentsOSX(Container container){
    super(container);
  }


  /**
   * The icons are built on each call from the same file, one shaded for the theme and one
   * recolored for hover.
   */
  protected void buildCreateLiveAccount(final CreateAccountMenuAction createAccountMenuAction) {
    final Icon icon = ImageFactory.getResizedIcon("account.png", ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", ImageFactory.DEFAULT_IMAGE_RATIO);
    final Icon rolloverIcon = ImageFactory.getResizedIcon("account.png", ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", ImageFactory.DEFAULT_IMAGE_RATIO);
    final JLocalizableLabel createAccount = new JLocalizableLabel("menu.item.create.live.account");
    createAccount.setIcon(icon);
    // The selection background shows only while the label is opaque, which the hover handlers
    // toggle.
    createAccount.setBackground(UIManager.getColor("CommonMenu.selectionBackground"));
    // 4 pixels top and bottom and 10 left and right, so the hover background extends past the text
    // and icon.
    createAccount.setBorder(BorderFactory.createEmptyBorder(4, 10, 4, 10));
    createAccount.setOpaque(false);
    createAccount.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
          // The action receives a null ActionEvent, so it must not depend on the event.
          createAccountMenuAction.actionPerformed(null);
        }
      }
      @Override
      public void mouseEntered(MouseEvent e) {
        super.mouseEntered(e);
        createAccount.setIcon(rolloverIcon);
        createAccount.setLafPropertyForeground("CommonMenu.selectionForeground");
        createAccount.setOpaque(true);
      }
      @Override
      public void mouseExited(MouseEvent e) {
        createAccount.setIcon(icon);
        createAccount.setLafPropertyForeground("CommonMenu.foreground");
        createAccount.setOpaque(false);
      }
    });

    comps.add(createAccount);
  }

  @Override
  protected void buildChatMenu(final ChatMenuAction chatAction) {
    final Icon icon = ImageFactory.getResizedIcon("support_chat.png", ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent", ImageFactory.DEFAULT_IMAGE_RATIO);
    final Icon rolloverIcon = ImageFactory.getResizedIcon("support_chat.png", ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", ImageFactory.DEFAULT_IMAGE_RATIO);
    // Same label setup and hover behavior as the create-account entry, with the chat icon and text
    // key.
    final JLocalizableLabel chatUs = new JLocalizableLabel("menu.item.chat.with.broker");
    chatUs.setIcon(icon);
    chatUs.setBackground(UIManager.getColor("CommonMenu.selectionBackground"));
    chatUs.setBorder(BorderFactory.createEmptyBorder(4, 10, 4, 10));
    chatUs.setOpaque(false);
    chatUs.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
          // Only a left click runs the action; right and middle clicks are ignored.
          chatAction.actionPerformed(null);
        }
      }
      @Override
      public void mouseEntered(MouseEvent e) {
        super.mouseEntered(e);
        chatUs.setIcon(rolloverIcon);
        chatUs.setLafPropertyForeground("CommonMenu.selectionForeground");
        chatUs.setOpaque(true);
      }
      @Override
      public void mouseExited(MouseEvent e) {
        chatUs.setIcon(icon);
        chatUs.setLafPropertyForeground("CommonMenu.foreground");
        chatUs.setOpaque(false);
      }
    });

    comps.add(chatUs);
  }

  @Override
  protected void buildSoundsMenu(final SoundsMenuAction soundMenuAction) {
    // The sound label has no text, only an icon that reflects the current sound setting.
    final CommonLabel sound = new CommonLabel();
    sound.setBackground(UIManager.getColor("CommonMenu.selectionBackground"));
    sound.setBorder(BorderFactory.createEmptyBorder(4, 10, 4, 10));
    sound.setOpaque(false);
    sound.addMouseListener(new SoundsMenuMouseListener(sound, soundMenuAction));
    // The initial icon is chosen here once; after that, the listener switches it on hover and on
    // click.
    if (GreedContext.isSoundsDisabled()) {
      sound.setIcon(SOUNDS_DISABLED_ICON);
    } else {
      sound.setIcon(SOUNDS_ENABLED_ICON);
    }

    comps.add(sound);
  }

  /**
   * Holds the normal and hover icons for the current sound state in fields, since a click changes
   * which pair applies.
   */
  public class SoundsMenuMouseListener extends MouseAdapter {
    private SoundsMenuAction soundMenuAction;

    private Icon icon;
    private Icon rolloverIcon;
    private CommonLabel sound;

    SoundsMenuMouseListener (CommonLabel sound, SoundsMenuAction soundMenuAction) {
      this.soundMenuAction = soundMenuAction;
      this.sound = sound;
      setIcons();
    }

    /**
     * Reads GreedContext on each call, so the icon pair matches the setting only when this runs
     * after the setting has changed.
     */
    private void setIcons() {
      if (GreedContext.isSoundsDisabled()) {
        icon = SOUNDS_DISABLED_ICON;
        rolloverIcon = SOUNDS_DISABLED_ROLLOVER_ICON;
      } else {
        icon = SOUNDS_ENABLED_ICON;
        rolloverIcon = SOUNDS_ENABLED_ROLLOVER_ICON;
      }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
      if (SwingUtilities.isLeftMouseButton(e)) {
        soundMenuAction.actionPerformed(null);
        // The action runs first, so setIcons sees the new state, and the hover icon is shown
        // because the pointer is still over the label. Example: with sounds enabled, a click
        // disables them and the label shows the mute hover icon.
        setIcons();
        sound.setIcon(rolloverIcon);
      }
    }
    @Override
    public void mouseEntered(MouseEvent e) {
      sound.setIcon(rolloverIcon);
      sound.setLafPropertyForeground("CommonMenu.selectionForeground");
      sound.setOpaque(true);
    }
    @Override
    public void mouseExited(MouseEvent e) {
      // Restores the icon from the pair chosen at the last click, not from the current setting, so
      // a setting changed elsewhere only shows after the next click.
      sound.setIcon(icon);
      sound.setLafPropertyForeground("CommonMenu.foreground");
      sound.setOpaque(false);
    }
  }
}

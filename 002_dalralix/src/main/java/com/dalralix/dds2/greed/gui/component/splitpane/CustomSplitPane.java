/*
 * Split pane whose one-touch divider collapses a side by hiding that component instead of only
 * moving the divider, so collapsed state is read back from component visibility. updateUI installs
 * an inner UI whose divider has transparent arrow buttons and its own layout manager. The
 * divider's button listeners, minimize, maximize and restore each keep three things in step: the
 * divider location, the last divider location used to return, and which side component and arrow
 * button are visible. After each change the divider is invalidated and the pane revalidated, so
 * CustomDividerLayout places the buttons again for the new state.
 */
package com.dalralix.dds2.greed.gui.component.splitpane;

import com.dalralix.ui.components.button.CommonTransparentButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import sun.swing.DefaultLookup;

public class CustomSplitPane extends ExpandableSplitPane
{
  public CustomSplitPane(String key, int orientation, Component firstComponent, Component secondComponent)
  {
    super(key, orientation, firstComponent, secondComponent);
    setOpaque(false);
    
    // Enabling one-touch makes the divider create its arrow buttons, and the 15-pixel divider size
    // is the strip CustomDividerLayout places them in.
    setOneTouchExpandable(true);
    setDividerSize(15);
  }

  /**
   * Installs CustomSplitPaneUI on every look-and-feel change, so the pane always gets a
   * CustomDivider and the casts in getUI and getDivider hold.
   */
  @Override
  public void updateUI() {
    // no need to call super
    setUI(new CustomSplitPaneUI());
    revalidate();
  }

  /**
   * Overridden with an empty body, so the superclass's init step does nothing for this pane.
   */
  @Override
  protected void init() {
    // no need to call super
  }

  @Override
  public CustomSplitPaneUI getUI() {
    return (CustomSplitPaneUI)ui;
  }

  /**
   * Valid only while CustomSplitPaneUI is installed, because that UI's divider is a CustomDivider.
   */
  CustomDivider getDivider() {
    return (CustomDivider) getUI().getDivider();
  }

  /**
   * After the superclass step, hides the left component; that hidden state is what isMinimized
   * reports and what makes the divider layout stretch the right button across the whole divider.
   */
  @Override
  public void minimize() {
    super.minimize();
    if(getLeftComponent() != null)
        getLeftComponent().setVisible(false);
    // Invalidating the divider and revalidating the pane makes the divider place its buttons again
    // for the new visibility.
    getUI().getDivider().invalidate();
    this.revalidate();
  }

  @Override
  public void maximize() {
    super.maximize();
    if(getRightComponent() != null)
        getRightComponent().setVisible(false);
    getUI().getDivider().invalidate();
    this.revalidate();
  }

  /**
   * Collapse state comes from component visibility, not divider position; the superclass answer is
   * used only when there is no left component.
   */
  @Override
  public boolean isMinimized() {
    if(getLeftComponent() != null) {
        return !getLeftComponent().isVisible();
    } else
        return super.isMinimized();
  }

  @Override
  public boolean isMaximized() {
    if(getRightComponent() != null) {
        return !getRightComponent().isVisible();
    } else
        return super.isMaximized();
  }

  /**
   * Undoes a collapse: the divider returns to the last location capped at the maximum, so a last
   * location of 400 with a maximum of 350 gives 350, and the location it leaves becomes the new
   * last location.
   */
  public void restore()
  {
    int maxLoc = getMaximumDividerLocation();
    int lastLoc = getLastDividerLocation();
    int currentLoc = getDividerLocation();
    int newLoc = Math.min(lastLoc, maxLoc);

    // Minimized is checked first; the hidden side and its arrow button are shown again before the
    // divider moves, and if neither side is collapsed only the divider moves.
    if(isMinimized()) {
        getDivider().getLeftButton().setVisible(true);
        getLeftComponent().setVisible(true);
    } else if(isMaximized()) {
        getDivider().getRightButton().setVisible(true);
        getRightComponent().setVisible(true);
    }
    
    setDividerLocation(newLoc);
    this.setLastDividerLocation(currentLoc);
    
    getDivider().invalidate();
    this.revalidate();
  }

  /**
   * Basic UI whose only change is that the divider it creates is a CustomDivider.
   */
  private class CustomSplitPaneUI extends BasicSplitPaneUI
  {
    /**
     * {@inheritDoc}
     */
    @Override
    public BasicSplitPaneDivider createDefaultDivider() {
      return new CustomDivider(this);
    }
  }

  /**
   * Divider with no border, the controlShadow background, and arrow buttons positioned by
   * CustomDividerLayout in place of the basic divider's own layout.
   */
  private class CustomDivider extends BasicSplitPaneDivider
  {
    public CustomDivider(BasicSplitPaneUI ui)
    {
      super(ui);
      // Calls super directly because this class's setBorder discards every border; this clears the
      // border the basic divider installed.
      super.setBorder(null);
      setBackground(UIManager.getColor("controlShadow"));
      setLayout(new CustomDividerLayout(this));
      
        setDividerSize(15);
    }
    
    @Override
    public void setBorder(Border border)
    {
      // ignore this, never allow border to set on divider.
    }

    @Override
    public void paint(Graphics g)
    {
      super.paint(g);
    }
    
    /**
     * Builds the button that collapses toward the left or top, with the arrow icon chosen by split
     * orientation. It starts transparent, shows its background only while hovered through the
     * listener added in oneTouchExpandableChanged, and does not take focus on click.
     */
    @Override
    protected JButton createLeftOneTouchButton()
    {
      CommonTransparentButton leftButton = new CommonTransparentButton();
      if(this.splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT)
          leftButton.setResizableIcon("split_divider_arrow_up.png", true);
      else
        leftButton.setResizableIcon("split_divider_arrow_left.png", true);
      leftButton.setLafPropertyBackground("CommonComboBox.background");
      leftButton.setOpaque(false);
      leftButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      leftButton.setRequestFocusEnabled(false);
      return leftButton;
    }

    /**
     * Mirror of createLeftOneTouchButton for the button that collapses toward the right or bottom.
     */
    @Override
    protected JButton createRightOneTouchButton()
    {
      CommonTransparentButton rightButton = new CommonTransparentButton();
      if(this.splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT)
          rightButton.setResizableIcon("split_divider_arrow_down.png", true);
      else
        rightButton.setResizableIcon("split_divider_arrow_right.png", true);
      rightButton.setLafPropertyBackground("CommonComboBox.background");
      rightButton.setOpaque(false);
      rightButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      rightButton.setRequestFocusEnabled(false);
      return rightButton;
    }
    
    
    /**
     * This method is invoked when the oneTouchExpandable property changes.
     */
    @Override
    protected void oneTouchExpandableChanged() {
      // Returns without creating buttons when the look and feel reports
      // SplitPane.supportsOneTouchButtons as false; an unset value counts as true.
      if (!DefaultLookup.getBoolean(splitPane, splitPaneUI,
              "SplitPane.supportsOneTouchButtons", true)) {
        return;
      }
      // Buttons are created and added only once, when one-touch is on and neither exists yet;
      // later changes of the property only lay the divider out again.
      if (splitPane.isOneTouchExpandable() && leftButton == null &&
              rightButton == null) {
        leftButton = createLeftOneTouchButton();
        leftButton.addActionListener(new ActionListener() {

          // If the divider sits at the far end, meaning the right side is collapsed, it returns to
          // the last location capped at the maximum and shows the right side; otherwise it moves
          // to the leading inset and hides the left side.
          public void actionPerformed(ActionEvent e) {
            Insets insets = splitPane.getInsets();
            int lastLoc = splitPane.getLastDividerLocation();
            int currentLoc = splitPaneUI.getDividerLocation(splitPane);
            int newLoc;

            if (orientation == JSplitPane.VERTICAL_SPLIT) {
              // Far-end test: with pane height 300, bottom inset 0 and divider height 15, any
              // location of 285 or more counts as collapsed to the bottom.
              if (currentLoc >= (splitPane.getHeight() - insets.bottom -
                      getHeight())) {
                int maxLoc = splitPane.getMaximumDividerLocation();
                newLoc = Math.min(lastLoc, maxLoc);
                rightButton.setVisible(true);
                splitPane.getRightComponent().setVisible(true);
              } else {
                newLoc = insets.top;
                leftButton.setVisible(false);
                splitPane.getLeftComponent().setVisible(false);
                
              }
            } else {
              if (currentLoc >= (splitPane.getWidth() - insets.right -
                      getWidth())) {
                int maxLoc = splitPane.getMaximumDividerLocation();
                newLoc = Math.min(lastLoc, maxLoc);
                rightButton.setVisible(true);
                splitPane.getRightComponent().setVisible(true);
              } else {
                newLoc = insets.left;
                leftButton.setVisible(false);
                splitPane.getLeftComponent().setVisible(false);
              }
            }

            // Only a real move touches the pane; the location being left becomes the last
            // location, so the opposite button or restore can return to it.
            if (currentLoc != newLoc) {
              splitPane.setDividerLocation(newLoc);
              splitPane.setLastDividerLocation(currentLoc);

              // Reset the rect for the divider
              invalidate();
              // Recalculate the layout.
              if (splitPane != null) {
                splitPane.revalidate();
              }
            }
          }
        });
        // Hover turns the button opaque so its background shows only while the mouse is over it.
        leftButton.addMouseListener(new MouseAdapter()
        {
          @Override
          public void mouseEntered(MouseEvent e)
          {
            leftButton.setOpaque(true);
          }

          @Override
          public void mouseExited(MouseEvent e)
          {
            leftButton.setOpaque(false);
          }
        });
        rightButton = createRightOneTouchButton();
        rightButton.addActionListener(new ActionListener() {

          // Mirror of the left button: at the leading inset, meaning the left side is collapsed,
          // it restores and shows the left side; otherwise it moves to the far end and hides the
          // right side.
          public void actionPerformed(ActionEvent e) {
            Insets insets = splitPane.getInsets();
            int lastLoc = splitPane.getLastDividerLocation();
            int currentLoc = splitPaneUI.getDividerLocation(splitPane);
            int newLoc;

            if (orientation == JSplitPane.VERTICAL_SPLIT) {
              if (currentLoc == insets.top) {
                int maxLoc = splitPane.getMaximumDividerLocation();
                newLoc = Math.min(lastLoc, maxLoc);
                leftButton.setVisible(true);
                splitPane.getLeftComponent().setVisible(true);
              } else {
                // With height 300, divider height 15 and top inset 0 this gives 285, which the
                // left button's far-end test treats as collapsed.
                newLoc = splitPane.getHeight() - getHeight() - insets.top;
                rightButton.setVisible(false);
                splitPane.getRightComponent().setVisible(false);
              }
            } else {
              if (currentLoc == insets.left) {
                int maxLoc = splitPane.getMaximumDividerLocation();
                newLoc = Math.min(lastLoc, maxLoc);
                leftButton.setVisible(true);
                splitPane.getLeftComponent().setVisible(true);
                
              } else {
                newLoc = splitPane.getWidth() - getWidth() - insets.left;
                rightButton.setVisible(false);
                splitPane.getRightComponent().setVisible(false);
              }
            }

            if (currentLoc != newLoc) {
              splitPane.setDividerLocation(newLoc);
              splitPane.setLastDividerLocation(currentLoc);

              // Reset the rect for the divider
              invalidate();
              // Recalculate the layout.
              if (splitPane != null) {
                splitPane.revalidate();
              }
            }
          }
        });
        rightButton.addMouseListener(new MouseAdapter()
        {
          @Override
          public void mouseEntered(MouseEvent e)
          {
            rightButton.setOpaque(true);
          }

          @Override
          public void mouseExited(MouseEvent e)
          {
            rightButton.setOpaque(false);
          }
        });

        if (leftButton != null && rightButton != null) {
          add(leftButton);
          add(rightButton);
        }
      }

      // Runs on every change of the property, so turning one-touch off also lays the divider out
      // again and CustomDividerLayout then hides both buttons.
      invalidate();
      if (splitPane != null) {
        splitPane.revalidate();
      }
    }    

    JButton getLeftButton() {
        return leftButton;
    }

    JButton getRightButton() {
        return rightButton;
    }

    JSplitPane getSplitPane() {
        return splitPane;
    }
    
  }

  /**
   * Positions only the two arrow buttons inside the divider; the divider's own size comes from the
   * split pane because this manager reports zero minimum and preferred sizes.
   */
  private class CustomDividerLayout implements LayoutManager
  {
    private CustomDivider customDivider;

    private CustomDividerLayout(CustomDivider customDivider)
    {
      this.customDivider = customDivider;
    }

    public void layoutContainer(Container c)
    {
        // Nothing to place until oneTouchExpandableChanged has created both buttons.
        if(customDivider.getLeftButton() == null || customDivider.getRightButton() == null) {
            return;
        }
        if(customDivider.getSplitPane().isOneTouchExpandable()) {
            
            // calculate buttons positions
            int kL = customDivider.getRightButton().isVisible() ? 1 : 0;
            int kR = customDivider.getLeftButton().isVisible() ? 1 : 0;
            // orientation here is the enclosing split pane's field.
            if(orientation == JSplitPane.VERTICAL_SPLIT) {
                Rectangle rect = customDivider.getBounds();
                // With one side collapsed, the single remaining button covers the whole divider,
                // so a click anywhere on it restores.
                if(!customDivider.getSplitPane().getLeftComponent().isVisible()) {
                    customDivider.getRightButton().setBounds(0, 0, rect.width, rect.height);
                } else if (!customDivider.getSplitPane().getRightComponent().isVisible()) {
                    customDivider.getLeftButton().setBounds(0, 0, rect.width, rect.height);
                } else {
                    // Example with both sides shown, divider width 200 and 8-pixel icons: the left
                    // button starts at x 92 and the right at x 108, each 16 wide and as tall as
                    // the divider.
                    customDivider.getLeftButton().setBounds(rect.width / 2 - customDivider.getLeftButton().getIcon().getIconWidth() * kL, 0, customDivider.getRightButton().getIcon().getIconWidth() * 2, customDivider.getHeight());
                    customDivider.getRightButton().setBounds(rect.width / 2 + customDivider.getRightButton().getIcon().getIconWidth() * kR, 0, customDivider.getRightButton().getIcon().getIconWidth() * 2, customDivider.getHeight());
                }
            } else {
                Rectangle rect = customDivider.getBounds();
                if(!customDivider.getSplitPane().getLeftComponent().isVisible()) {
                    customDivider.getRightButton().setBounds(0, 0, rect.width, rect.height);
                } else if (!customDivider.getSplitPane().getRightComponent().isVisible()) {
                    customDivider.getLeftButton().setBounds(0, 0, rect.width, rect.height);
                } else {
                    customDivider.getLeftButton().setBounds(0, rect.height / 2 - customDivider.getLeftButton().getIcon().getIconHeight() * kL, customDivider.getWidth(), customDivider.getLeftButton().getIcon().getIconHeight() * 2);
                    customDivider.getRightButton().setBounds(0, rect.height / 2 + customDivider.getRightButton().getIcon().getIconHeight() * kR, customDivider.getWidth(), customDivider.getRightButton().getIcon().getIconHeight() * 2);
                }

            }

            // Each button's visibility follows its side's component, so the button that would
            // collapse an already hidden side is hidden.
            customDivider.getLeftButton().setVisible(customDivider.getSplitPane().getLeftComponent().isVisible());
            customDivider.getRightButton().setVisible(customDivider.getSplitPane().getRightComponent().isVisible());
        } else {
            customDivider.getLeftButton().setVisible(false);
            customDivider.getRightButton().setVisible(false);
        }
    }

    /**
     * Zero sizes leave the divider's size to the split pane's divider size setting.
     */
    public Dimension minimumLayoutSize(Container c)
    {
      return new Dimension(0, 0);
    }

    public Dimension preferredLayoutSize(Container c)
    {
      return minimumLayoutSize(c);
    }

    public void removeLayoutComponent(Component c)
    {
    }

    public void addLayoutComponent(String string, Component c)
    {
    }
  }
}

/*
 * Paints a rounded border through the parent class and, when built with isHidable true, an 8-by-8
 * box near its right end that holds a minus while on and a plus while off. setSwitch only stores
 * the state, so the glyph changes on the next paint.
 */
package com.dalralix.login.ui.helper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

public class JRoundedBorderSwitch extends JRoundedBorder implements Switchable {
    
    /**
     * Starts on, so the box shows a minus until setSwitch(false) is called.
     */
    private boolean isOn = true;
    
    /**
     * Only the three-argument constructor sets this, so borders built any other way never draw the
     * box.
     */
    private boolean isHidable = false;

    public JRoundedBorderSwitch(JComponent parent) {
        super(parent);
    }

    public JRoundedBorderSwitch(JComponent parent, String text, int topInset, int leftInset, int bottomInset, int rightInset) {
        super(parent, text, topInset, leftInset, bottomInset, rightInset);
    }

    public JRoundedBorderSwitch(JComponent parent, String text, boolean isHidable) {
        super(parent, text);
        this.isHidable = isHidable;
    }

    public JRoundedBorderSwitch(JComponent parent, String text) {
        super(parent, text);
    }

    @Override
    public void setSwitch(boolean isOn) {
        this.isOn = isOn;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        super.paintBorder(c, g, x, y, width, height);
        if (isHidable) {
            drawRect(g);
        }
    }
    
    
    private void drawRect(Graphics g) {
        
        Graphics2D g2 = (Graphics2D) g;
        
        // The box is placed from inherited fields. For example, relativeWidth 100 and topBorder 20
        // give a box from (90,16) to (98,24), centred vertically on topBorder.
        float startX = (float) relativeWidth - 10;
        float startY = (float) topBorder-4;
        float width = 8;
        float height = 8;
        float lineTicknes = 1;
       
        Rectangle2D rect = new Rectangle2D.Float(startX, startY, width, height);
        
        // The fill uses whatever colour g holds on entry; gray is set only afterwards, for the
        // outline and strokes, and stays set on g.
        g2.fill(rect);
        g2.setColor(Color.GRAY);
        g2.setStroke( new BasicStroke( lineTicknes ) );
        g2.draw(rect);
        
        // The minus spans the middle half of the box: with startX 90 it runs from x 92 to 96 at
        // mid height.
        Line2D hLine = new Line2D.Float(startX+width/4f, startY + height/2, startX+width-width/4f, startY + height/2);
        g2.draw(hLine);
        
        Line2D vLine = new Line2D.Float(startX+width/2f, startY + height/4, startX+width/2f, startY + height- height/4);
        g2.draw(hLine);
        
        if (!isOn) {
            g2.draw(vLine); 
        }
    }
    
}

/*
 * Drives the real keyboard through java.awt.Robot against a non-modal CommonDialog that holds a
 * text field and a default OK button. The dialog is darkened with applyDarkness, then A, Tab and
 * Enter are typed. After stopDarkness, B is typed. The field must end with only "b" and the button
 * must never have fired. Swing state is built and read on the event dispatch thread, while the
 * robot runs on the test thread.
 */
package com.dalralix.ui.components.panel;

import static org.junit.Assert.assertEquals;

import com.dalralix.ui.components.dialog.CommonDialog;

import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DarkenedGlassPaneTest {

    /**
     * While a dialog is darkened, typing reaches neither the focused field nor the default button;
     * once the curtain goes, the field has the focus again and takes what is typed.
     */
    @Test
    public void darkenedDialogAbsorbsKeysUntilTheCurtainGoes() throws Exception {
        // One-element arrays let the lambdas that run on the event dispatch thread store values
        // the test thread reads later, since captured locals must be effectively final.
        CommonDialog[] dialog = new CommonDialog[1];
        JTextField field = new JTextField(10);
        int[] pressed = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            // The dialog is non-modal, so setVisible returns at once instead of blocking the event
            // dispatch thread inside invokeAndWait.
            dialog[0] = new CommonDialog((Frame) null, false);
            JButton ok = new JButton("OK");
            ok.addActionListener(e -> pressed[0]++);
            dialog[0].getContentPane().add(field, java.awt.BorderLayout.NORTH);
            dialog[0].getContentPane().add(ok, java.awt.BorderLayout.SOUTH);
            dialog[0].getRootPane().setDefaultButton(ok);
            dialog[0].setSize(300, 200);
            dialog[0].setVisible(true);
            field.requestFocusInWindow();
        });
        Robot robot = new Robot();
        robot.setAutoDelay(50);
        // Waits until the dialog is shown and the focus request has been handled before the
        // darkness is applied.
        robot.waitForIdle();
        try {
            SwingUtilities.invokeAndWait(() -> dialog[0].applyDarkness());
            robot.waitForIdle();
            type(robot, KeyEvent.VK_A);
            // If they got through, Tab would move the focus away from the field and Enter would
            // press the default button.
            type(robot, KeyEvent.VK_TAB);
            type(robot, KeyEvent.VK_ENTER);
            robot.waitForIdle();
            SwingUtilities.invokeAndWait(() -> dialog[0].stopDarkness());
            robot.waitForIdle();
            type(robot, KeyEvent.VK_B);
            robot.waitForIdle();
            SwingUtilities.invokeAndWait(() -> {
                assertEquals("b", field.getText());
                assertEquals(0, pressed[0]);
            });
        } finally {
            // The dialog is disposed in finally, so a failed assertion does not leave the window
            // open.
            SwingUtilities.invokeAndWait(() -> dialog[0].dispose());
        }
    }

    private static void type(Robot robot, int key) {
        robot.keyPress(key);
        robot.keyRelease(key);
    }
}

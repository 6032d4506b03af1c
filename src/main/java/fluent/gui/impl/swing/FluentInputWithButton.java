/*
 * Panel that puts a text field in the center and a button on the east edge of a BorderLayout. The
 * button's border comes from the look and feel's spinner arrow button. Either part can be swapped
 * later: each swap removes the old component, adds the new one in the same slot and lays out and
 * repaints the panel.
 */
package fluent.gui.impl.swing;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.UIResource;

import org.jdesktop.swingx.JXPanel;

public class FluentInputWithButton extends JXPanel {

    private JTextField      input;
    private JButton         button;
    
    public FluentInputWithButton (String name){
        input = new FluentInput(name);
        button = new FluentButton("A");
        setButtonStyle();
        setLayout(new BorderLayout(0, 0));
        add(input, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);
    }
    
    /**
     * The replacement gets an empty border, while the field built by the constructor keeps its
     * own.
     */
    public void setInput(JTextField component) {
        remove(input);
        input = component;
        input.setBorder(BorderFactory.createEmptyBorder());
        add(input, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public JTextField getInput() {
        return input;
    }

    public JButton getButton() {
        return button;
    }

    public void setButton(JButton button) {
        remove(this.button);
        this.button = button;
        setButtonStyle();
        add(this.button, BorderLayout.EAST);
        revalidate();
        repaint();
    }
    
    /**
     * The look and feel replaces a UIResource border when the button's UI is updated. Wrapping it
     * in a CompoundBorder, which is not a UIResource, keeps it in place. If the key is missing,
     * the border is set to null.
     */
    private void setButtonStyle() {
        Border buttonBorder = UIManager.getBorder("Spinner.arrowButtonBorder");
        if (buttonBorder instanceof UIResource) {
            button.setBorder(new CompoundBorder(buttonBorder, null));
        } else {
            button.setBorder(buttonBorder);
        }
    }

}

/*
 * SwingX button whose chainable setters wrap Swing's void setters and return this. Its shortcut is
 * only stored; FluentDialog reads getShortcut to bind it. Pressing Enter while the button has
 * focus fires every action listener, in addition to Swing's own activation keys.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.jdesktop.swingx.JXButton;

public class FluentButton extends JXButton implements FluentComponent {

    /**
     * Not registered as an accelerator here; it takes effect only when a container reads
     * getShortcut and binds it.
     */
    private KeyStroke shortcut;

    public FluentButton(String name) {
        // The name also serves as the initial text and as the key FluentDialog uses for this
        // button's shortcut binding.
        super.setName(name);
        super.setText(name);
        super.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        // On Enter, each action listener runs, the Action among them, since setAction registers it
        // as one. All of them get command "action".
        super.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // The event reuses the key event's source, id, time and modifiers; only the
                    // command string is fixed.
                    ActionEvent action = new ActionEvent(e.getComponent(), e.getID(), "action", e.getWhen(), e.getModifiers());
                    for (int i = 0; i < getActionListeners().length; i++) {
                        if (getActionListeners()[i] != null) {
                            getActionListeners()[i].actionPerformed(action);
                        }
                    }
                }
            }
        });
    }

    public FluentButton setValue(String name) {
        super.setText(name);
        return this;
    }

    public FluentButton setToolTip(String text) {
        super.setToolTipText(text);
        return this;
    }

    public FluentButton setImage(ImageIcon icon) {
        super.setIcon(icon);
        return this;
    }

    public FluentButton setShortcut(KeyStroke shortcut) {
        this.shortcut = shortcut;
        return this;
    }

    /**
     * Styles the button for a toolbar, with the text centred under the icon and no focus ring. The
     * width check uses the preferred size at the moment of the call, so set the text and icon
     * first. For example, a preferred width of 40 caps the maximum size at 50x41, while a width of
     * 60 leaves it unchanged.
     */
    public FluentButton setToolButton() {
        this.setFocusPainted(false);
        this.setHorizontalTextPosition(SwingConstants.CENTER);
        this.setVerticalTextPosition(SwingConstants.BOTTOM);
        if (this.getPreferredSize().width < 50) {
            this.setMaximumSize(new Dimension(50, 41));
        }
        return this;
    }

    /**
     * The F suffix marks chainable versions of inherited void setters.
     */
    public FluentButton setContentAreaFilledF(boolean value) {
        super.setContentAreaFilled(value);
        return this;
    }

    public FluentButton setBorderPaintedF(boolean value) {
        super.setBorderPainted(value);
        return this;
    }

    public FluentButton setBorderF(Border value) {
        super.setBorder(value);
        return this;
    }

    public FluentButton setEnabledF(boolean value) {
        super.setEnabled(value);
        return this;
    }

    public FluentButton setFocusableF(boolean value) {
        super.setFocusable(value);
        return this;
    }

    public FluentButton setOpaqueF(boolean value) {
        super.setOpaque(value);
        return this;
    }

    /**
     * Overloaded on listener type; action listeners also run when Enter is pressed, through the
     * key listener added in the constructor.
     */
    public FluentButton addListener(ActionListener listener) {
        super.addActionListener(listener);
        return this;
    }

    public FluentButton addListener(KeyListener listener) {
        super.addKeyListener(listener);
        return this;
    }

    @Override
    public KeyStroke getShortcut() {
        return this.shortcut;
    }

}

/*
 * Swing Action whose behaviour comes from added listeners: actionPerformed forwards each event to
 * every listener in the order they were added. The name, tooltip, icon and shortcut are stored as
 * standard Action properties, so buttons and menu items built from the action pick them up.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class FluentAction extends AbstractAction implements FluentComponent {

    private List<ActionListener> actionListeners = new LinkedList<>();
    /**
     * Stored separately so that getShortcut can return it for FluentDialog's key binding.
     */
    private KeyStroke shortcut;

    public FluentAction(String name) {
        super(name);
    }

    public FluentAction setValue(String text) {
        super.putValue(Action.NAME, text);
        return this;
    }

    public FluentAction setToolTip(String text) {
        super.putValue(Action.SHORT_DESCRIPTION, text);
        return this;
    }

    public FluentAction setImage(ImageIcon icon) {
        super.putValue(Action.SMALL_ICON, icon);
        return this;
    }

    public FluentAction setShortcut(KeyStroke shortcut) {
        this.shortcut = shortcut;
        // ACCELERATOR_KEY is the property that menu items built from this action show and respond
        // to.
        super.putValue(Action.ACCELERATOR_KEY, shortcut);
        return this;
    }

    public FluentAction addListener(ActionListener listener) {
        this.actionListeners.add(listener);
        return this;
    }

    public FluentAction setEnabledF(boolean value) {
        super.setEnabled(value);
        return this;
    }

    @Override
    public KeyStroke getShortcut() {
        return this.shortcut;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // If no listener has been added, firing the action does nothing.
        for (ActionListener listener : this.actionListeners) {
            listener.actionPerformed(e);
        }
    }

    @Override
    public String getName() {
        // The constructor sets NAME; if it is later set to null, toString throws
        // NullPointerException.
        return super.getValue(Action.NAME).toString();
    }

}

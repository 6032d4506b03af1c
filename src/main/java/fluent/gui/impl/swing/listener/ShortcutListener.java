/*
 * Turns a fluent component into a Swing Action so a key binding can drive it. actionPerformed
 * queues the work on the event dispatch thread and then picks the behaviour from the component's
 * runtime type. The enabled state and property-change listeners are forwarded to the component
 * cast to JComponent, so the component passed in must be a JComponent. Other component types are
 * accepted but do nothing when the shortcut fires.
 */
package fluent.gui.impl.swing.listener;

import fluent.gui.FluentComponent;
import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.FluentInputWithIcon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Key-shortcut action: a button runs its action and listeners, and an input, also the one inside a
 * FluentInputWithIcon, takes focus.
 */
public class ShortcutListener implements Action {

	private FluentComponent component;

	public ShortcutListener(FluentComponent component) {
		this.component = component;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// invokeLater queues the work behind the event now being handled, so it runs after that
		// key event is finished.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if(component instanceof FluentButton) {
					executeActionListener((FluentButton) component);
				} else if(component instanceof FluentInput) {
					((FluentInput) component).requestFocus();
				} else if(component instanceof FluentInputWithIcon) {
					((FluentInputWithIcon) component).getInput().requestFocus();
				}
			}
		});
	}

	private void executeActionListener(JButton button) {
		// The source is the button, the id is 0 and the command is "shortcut", which is what every
		// listener receives.
		ActionEvent event = new ActionEvent(button, 0, "shortcut");

		// Calls each listener directly with this synthetic event; setAction registers the Action as
		// one of them.
		for(ActionListener action : button.getActionListeners()) {
			if(action != null) {
				action.actionPerformed(event);
			}
		}
	}

	@Override
	public Object getValue(String key) {
		// The key is ignored: every key, NAME included, is answered with the component's name.
		return component.getName();
	}

	/**
	 * Values are dropped, so getValue never returns what is put here.
	 */
	@Override
	public void putValue(String key, Object value) {
	}

	@Override
	public void setEnabled(boolean b) {
		((JComponent) component).setEnabled(b);
	}

	@Override
	public boolean isEnabled() {
		return ((JComponent) component).isEnabled();
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		((JComponent) component).addPropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		((JComponent) component).removePropertyChangeListener(listener);
	}
}

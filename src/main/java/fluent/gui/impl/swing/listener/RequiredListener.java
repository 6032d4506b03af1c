/*
 * Paints a required input red when it loses focus while empty, and puts back the background it
 * captured at construction when focus returns.
 */
package fluent.gui.impl.swing.listener;

import fluent.gui.impl.swing.FluentInput;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class RequiredListener implements FocusListener {

	private FluentInput fluentText;

	private Color background;

	public RequiredListener(FluentInput fluentText) {
		this.fluentText = fluentText;
		// The background is read only once, here, so it is the colour focusGained restores.
		this.background = fluentText.getBackground();
	}

	@Override
	public void focusGained(FocusEvent e) {
		if(!this.fluentText.getBackground().equals(this.background)) {
			this.fluentText.setBackground(this.background);
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		if(fluentText.isRequired() && fluentText.getValueString().isEmpty()) {
			fluentText.setBackground(new Color(231, 76, 60));
		}
	}
}

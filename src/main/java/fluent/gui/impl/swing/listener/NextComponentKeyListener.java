package fluent.gui.impl.swing.listener;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter moves the focus on to the next component, as Tab does.
 */
public class NextComponentKeyListener extends KeyAdapter {

	@Override
	public void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			e.getComponent().transferFocus();
		}
	}
}

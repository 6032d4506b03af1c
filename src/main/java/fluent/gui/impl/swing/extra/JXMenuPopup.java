package fluent.gui.impl.swing.extra;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JXMenuPopup extends JPopupMenu {

	@Override
	public Component add(Component c) {
		// Buttons and labels are shown as new menu items carrying only their text, so the original
		// component stays where it was.
		if (c instanceof JButton) {
			JMenuItem item = new JMenuItem(((JButton)c).getText());

			return super.add(item);
		}
		else if (c instanceof JLabel) {
			JMenuItem item = new JMenuItem(((JLabel)c).getText());

			return super.add(item);
		}
		else
			return super.add(c);
	}
}

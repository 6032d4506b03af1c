package fluent.gui.impl.swing.extra;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JXMenuPopup extends JPopupMenu {

	@Override
	public Component add(Component c) {
		// Buttons and labels are shown as new menu items carrying their text, so the original
		// component stays where it was. Choosing a button's item clicks that button.
		if (c instanceof JButton) {
			JMenuItem item = new JMenuItem(((JButton)c).getText());
			item.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					((JButton)c).doClick();
				}
			});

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

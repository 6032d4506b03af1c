package fluent.gui.impl.swing.extra;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Small downward arrow that JMenuButton paints beside its text.
 */
public class MenuArrowIcon implements Icon {

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(c.isEnabled() ? c.getForeground() : Color.GRAY);
		// A triangle 8 wide and 4 tall, in the middle of the icon.
		g.fillPolygon(new int[]{x, x + 8, x + 4}, new int[]{y + 2, y + 2, y + 6}, 3);
	}

	@Override
	public int getIconWidth() {
		return 8;
	}

	@Override
	public int getIconHeight() {
		return 8;
	}
}

/*
 * Keeps a container's children that overflow its width, or its height for a vertical toolbar,
 * reachable through an overflow menu button. On each show or resize, process hides every child
 * whose far edge passes the container's edge and adds it to the button's popup. Once anything
 * overflows, a glue filler and the button are appended to the container; when nothing does, both
 * are removed. The glue pushes the button to the far end, and while it is present each later test
 * also reserves the button's width or height.
 */
package fluent.gui.impl.swing.extra;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class HiddenChildrenComponentListener extends ComponentAdapter {

	private final JMenuButton extraButton = new JMenuButton("\u23ec");
	private Component box;

	public HiddenChildrenComponentListener() {
		init();
	}

	private void init() {
		extraButton.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		extraButton.setShowIconDown(false);
	}

	@Override
	public void componentShown(ComponentEvent ce) {
		process((JComponent)ce.getComponent());
	}

	@Override
	public void componentResized(ComponentEvent ce) {
		process((JComponent)ce.getComponent());
	}

	private void process(JComponent component) {
		extraButton.getJPopupMenu().removeAll();

		// Any container that is not a toolbar is treated as horizontal.
		boolean isHorizontal = component instanceof JToolBar ?
			((JToolBar)component).getOrientation() == SwingConstants.HORIZONTAL : true;

		Dimension d = component.getSize();

		for (int i = 0; i<component.getComponentCount(); i++) {
			Component c = component.getComponent(i);

			// Skipping the button and glue keeps them from being hidden into their own popup.
			if (c == extraButton || c == box) continue;

			boolean isHidden;

			if (box != null) {
				isHidden = isHorizontal ?
					c.getLocation().getX() + c.getWidth() + extraButton.getWidth()>d.getWidth() :
					c.getLocation().getY() + c.getHeight() + extraButton.getHeight()>d.getHeight();
			} else {
				isHidden = isHorizontal ? c.getLocation().getX()+c.getWidth()>d.getWidth() :
				    c.getLocation().getY()+c.getHeight()>d.getHeight();
			}
			c.setVisible(!isHidden);

			if (isHidden) {
				extraButton.getJPopupMenu().add(c);
			}
		}
		if (extraButton.getJPopupMenu().getComponentCount() == 0 && box != null) {
			component.remove(box);
			component.remove(extraButton);
			box = null;

		} else if (extraButton.getJPopupMenu().getComponentCount() > 0 && box == null) {
			component.add(box = isHorizontal ? Box.createHorizontalGlue() : Box.createVerticalGlue());
			component.add(extraButton);
		}
	}
}

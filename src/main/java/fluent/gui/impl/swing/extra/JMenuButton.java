/*
 * A toggle button that opens a popup menu below itself when clicked and deselects itself when that
 * popup closes. The constructor installs a JXMenuPopup and an action that shows whatever pop is
 * current at the button's lower-left corner; setPopupMenu swaps the popup and hooks the listener
 * that clears the selection. When showIconDown is set, paintComponent draws a MenuArrowIcon in the
 * right border inset, which the constructor widens by the icon's width.
 */
package fluent.gui.impl.swing.extra;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class JMenuButton extends JToggleButton {

	private final Icon ICON = new MenuArrowIcon();

	protected JPopupMenu pop;

	private boolean showIconDown;

	public JMenuButton() {
		this("", null);
	}

	public JMenuButton(Icon icon) {
		this("", icon);
	}

	public JMenuButton(String text) {
		this(text, null);
	}

	public JMenuButton(String text, Icon icon) {
		setText(text);
		setIcon(icon);

		Action action = new AbstractAction(text) {

			@Override
			public void actionPerformed(ActionEvent ae) {
				JComponent source = (JComponent)ae.getSource();

				if (pop != null) {
					pop.show(source, 0, source.getHeight());
				}
			}
		};

		// setPopupMenu calls a method on its argument, so passing null here or later throws
		// NullPointerException.
		setPopupMenu(new JXMenuPopup());

		action.putValue(Action.SMALL_ICON, icon);

		// setAction takes the button's text and icon from the action's name and small icon, which
		// hold the same values set above.
		setAction(action);
		setFocusable(false);

		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4+ICON.getIconWidth()));
	}

	public void setPopupMenu(JPopupMenu pop) {
		this.pop = pop;

		// Each call adds this listener only to the new popup; a replaced popup keeps its own
		// listener.
		pop.addPopupMenuListener(new PopupMenuListener() {

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {
			}

			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				setSelected(false);
			}
		});
	}

	public JPopupMenu getJPopupMenu() {
		return pop;
	}

	public boolean isShowIconDown() {
		return showIconDown;
	}

	public void setShowIconDown(boolean showIconDown) {
		this.showIconDown = showIconDown;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (!isShowIconDown()) return;

		Dimension dim = getSize();
		Insets ins = getInsets();

		// x lands at the start of the right inset, inside the padding reserved for the icon, and y
		// centres the icon between the top and bottom insets.
		int x = dim.width-ins.right;
		int y = ins.top+(dim.height-ins.top-ins.bottom-ICON.getIconHeight())/2;

		ICON.paintIcon(this, g, x, y);
	}
}

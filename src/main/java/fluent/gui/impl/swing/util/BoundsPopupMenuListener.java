/*
 * Registered on a combo box, it acts only when the popup is about to open. It defers the resize to
 * a later turn of the event thread, then finds the popup and its scroll pane through the combo's
 * UI. It widens the scroll pane when asked and reopens the popup above the box when asked. Both
 * flags are fixed at construction and apply to every popup the listener serves.
 */
package fluent.gui.impl.swing.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Changes the bounds of a combo box's popup: with popupWider it is at least as wide as its widest
 * item, with popupAbove it opens above the box.
 */
public class BoundsPopupMenuListener implements PopupMenuListener {

	private final boolean popupWider;
	private final boolean popupAbove;

	public BoundsPopupMenuListener(boolean popupWider, boolean popupAbove) {
		this.popupWider = popupWider;
		this.popupAbove = popupAbove;
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		final JComboBox comboBox = (JComboBox) e.getSource();
		// The combo's UI sizes the popup to the box after this event, so the change waits until
		// the popup is shown.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ajustarPopup(comboBox);
			}
		});
	}

	private void ajustarPopup(JComboBox comboBox) {
		// With a BasicComboPopup UI, child 0 is the popup; with any other UI, or once the popup
		// has closed again, the bounds are left as they are.
		Object child = comboBox.getUI().getAccessibleChild(comboBox, 0);
		if(!(child instanceof BasicComboPopup) || !((BasicComboPopup) child).isVisible()) {
			return;
		}
		BasicComboPopup popup = (BasicComboPopup) child;
		JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, popup.getList());

		Dimension size = scrollPane.getPreferredSize();
		if(popupWider) {
			// The width is only ever raised, never narrowed below what the UI gave the scroll
			// pane.
			size.width = Math.max(size.width, getLarguraMaxima(comboBox, popup.getList(), scrollPane));
		}
		scrollPane.setPreferredSize(size);
		scrollPane.setMaximumSize(size);
		popup.invalidate();
		if(popupAbove) {
			// A negative y equal to the popup's height puts its bottom edge on the box's top edge.
			popup.show(comboBox, 0, -popup.getPreferredSize().height);
		}
		// pack lays the popup out again at the new preferred size.
		popup.pack();
	}

	private int getLarguraMaxima(JComboBox comboBox, JList list, JScrollPane scrollPane) {
		int largura = 0;
		for(int i = 0; i < comboBox.getItemCount(); i++) {
			// Each item is measured through the combo's own renderer, unselected and without
			// focus, so the width matches what is drawn.
			Component renderer = comboBox.getRenderer().getListCellRendererComponent(list, comboBox.getItemAt(i), i, false, false);
			largura = Math.max(largura, renderer.getPreferredSize().width);
		}
		Insets insets = scrollPane.getInsets();
		largura += insets.left + insets.right;
		// The scroll bar shows only when there are more items than visible rows, so its width is
		// added only then; for example, 12 items with 8 rows add it.
		if(comboBox.getItemCount() > comboBox.getMaximumRowCount()) {
			largura += scrollPane.getVerticalScrollBar().getPreferredSize().width;
		}
		return largura;
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}

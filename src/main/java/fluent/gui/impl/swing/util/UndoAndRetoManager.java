package fluent.gui.impl.swing.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * Undo (Ctrl+Z) and redo (Ctrl+Y) of a text component's edits.
 */
public class UndoAndRetoManager extends UndoManager {

	private final JTextComponent component;
	private Document document;

	public UndoAndRetoManager(JTextComponent component) {
		this.component = component;

		component.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "desfazer");
		component.getActionMap().put("desfazer", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(canUndo()) {
					undo();
				}
			}
		});
		component.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "refazer");
		component.getActionMap().put("refazer", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(canRedo()) {
					redo();
				}
			}
		});
		enableUndoAndReto();
	}

	/**
	 * Records the edits of the component's current document. Calling it again on the same document
	 * changes nothing; on a new one it leaves the old document and forgets its edits.
	 */
	public void enableUndoAndReto() {
		if(component.getDocument() == document) {
			return;
		}
		if(document != null) {
			document.removeUndoableEditListener(this);
		}
		discardAllEdits();
		document = component.getDocument();
		document.addUndoableEditListener(this);
	}
}

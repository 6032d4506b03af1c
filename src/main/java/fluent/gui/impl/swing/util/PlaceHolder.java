package fluent.gui.impl.swing.util;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Grey prompt laid inside a text component. It shows while the component's document is empty and
 * hides once it holds text.
 */
public class PlaceHolder extends JLabel implements DocumentListener {

	private Document document;

	public PlaceHolder(String text, JTextComponent component) {
		super(text);
		setForeground(Color.GRAY);
		setFont(component.getFont());

		// The layout keeps the prompt within the component's insets.
		component.setLayout(new BorderLayout());
		component.add(this, BorderLayout.CENTER);
		setDocument(component.getDocument());
	}

	/**
	 * Follows the component onto a new document, leaving the old one.
	 */
	public void setDocument(Document document) {
		if(this.document != null) {
			this.document.removeDocumentListener(this);
		}
		this.document = document;
		document.addDocumentListener(this);
		atualizar();
	}

	private void atualizar() {
		setVisible(document.getLength() == 0);
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		atualizar();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		atualizar();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
	}
}

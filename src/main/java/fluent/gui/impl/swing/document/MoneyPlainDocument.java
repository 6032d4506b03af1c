package fluent.gui.impl.swing.document;

import fluent.gui.impl.swing.util.ConvertUtils;

import java.math.BigDecimal;

import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.undo.CompoundEdit;

/**
 * Document that holds an amount with two decimals, as ConvertUtils writes it. Only digits are
 * taken, and each one enters from the right: typing 1, 2 and 3 shows "1,23". With no digits left
 * the text is empty.
 */
public class MoneyPlainDocument extends PlainDocument {

	private CompoundEdit edicao;

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		String digitos = ConvertUtils.soNumero(str);
		if(digitos.isEmpty()) {
			return;
		}
		String texto = getText(0, getLength());
		formatar(texto.substring(0, offs) + digitos + texto.substring(offs), a);
	}

	@Override
	public void remove(int offs, int len) throws BadLocationException {
		String texto = getText(0, getLength());
		formatar(texto.substring(0, offs) + texto.substring(offs + len), null);
	}

	/**
	 * While one keystroke is formatted, its edits are gathered here, so one undo takes it back.
	 */
	@Override
	protected void fireUndoableEditUpdate(UndoableEditEvent e) {
		if(edicao != null) {
			edicao.addEdit(e.getEdit());
		} else {
			super.fireUndoableEditUpdate(e);
		}
	}

	private void formatar(String texto, AttributeSet a) throws BadLocationException {
		String digitos = ConvertUtils.soNumero(texto);
		edicao = new CompoundEdit();
		try {
			super.remove(0, getLength());
			if(!digitos.isEmpty()) {
				super.insertString(0, ConvertUtils.toString(new BigDecimal(digitos).movePointLeft(2).doubleValue()), a);
			}
		} finally {
			CompoundEdit feita = edicao;
			edicao = null;
			feita.end();
			super.fireUndoableEditUpdate(new UndoableEditEvent(this, feita));
		}
	}
}

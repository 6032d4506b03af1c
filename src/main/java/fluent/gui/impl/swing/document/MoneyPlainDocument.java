package fluent.gui.impl.swing.document;

import fluent.gui.impl.swing.util.ConvertUtils;

import java.math.BigDecimal;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that holds an amount with two decimals, as ConvertUtils writes it. Only digits are
 * taken, and each one enters from the right: typing 1, 2 and 3 shows "1,23". With no digits left
 * the text is empty.
 */
public class MoneyPlainDocument extends PlainDocument {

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
		super.remove(offs, len);
		formatar(getText(0, getLength()), null);
	}

	private void formatar(String texto, AttributeSet a) throws BadLocationException {
		String digitos = ConvertUtils.soNumero(texto);
		super.remove(0, getLength());
		if(!digitos.isEmpty()) {
			super.insertString(0, ConvertUtils.toString(new BigDecimal(digitos).movePointLeft(2).doubleValue()), a);
		}
	}
}

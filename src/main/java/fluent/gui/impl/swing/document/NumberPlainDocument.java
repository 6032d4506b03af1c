package fluent.gui.impl.swing.document;

import fluent.gui.impl.swing.util.ConvertUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that keeps digits only: "1a2" typed gives "12", and "1.234" set gives "1234".
 */
public class NumberPlainDocument extends PlainDocument {

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		super.insertString(offs, ConvertUtils.soNumero(str), a);
	}
}

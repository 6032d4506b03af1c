package fluent.gui.impl.swing.util;

import java.text.ParseException;
import java.util.regex.Pattern;

import javax.swing.text.DefaultFormatter;

/**
 * Formatter that accepts only text matching the whole pattern; other text is refused with
 * ParseException, so the field does not keep it.
 */
public class RegexFormatter extends DefaultFormatter {

	private final Pattern pattern;

	public RegexFormatter(String regex) {
		this.pattern = Pattern.compile(regex);
		setOverwriteMode(false);
	}

	@Override
	public Object stringToValue(String text) throws ParseException {
		if(!pattern.matcher(text).matches()) {
			throw new ParseException("Texto fora do padrão: " + text, 0);
		}
		return super.stringToValue(text);
	}
}

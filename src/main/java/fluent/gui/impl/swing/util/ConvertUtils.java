/*
 * Converts between Java values and text written with Brazilian Portuguese separators: '.' for
 * grouping and ',' for decimals. Parsing strips the grouping dots. Formatting uses shared
 * DecimalFormat instances built on pt-BR symbols. Date parsing and formatting are handed to
 * DateUtils' dd/MM/yyyy patterns.
 */
package fluent.gui.impl.swing.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class ConvertUtils {
	/**
	 * Both formats use pt-BR separators, the ones toDouble and toInteger read back.
	 */
	private static final DecimalFormatSymbols ptBR = new DecimalFormatSymbols(new Locale("pt", "BR"));
	/**
	 * Always two decimals, e.g. 1234.5 formats as "1.234,50".
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat("#,##0.00", ptBR);
	/**
	 * No decimals, e.g. 1234567 formats as "1.234.567".
	 */
	private static final DecimalFormat inteiroFormat = new DecimalFormat("#,##0", ptBR);

	private ConvertUtils() {}

	public static double toDouble(String value) {
		if(value == null) return 0D;
		if(value.equals("")) return 0D;
		StringBuilder buffer = new StringBuilder(value);
		// E.g. "1.234,56" loses its dots to "1234,56", the comma becomes a point, and it parses as
		// 1234.56. Text that is not a number throws NumberFormatException.
		while (buffer.indexOf(".") != -1) {
			buffer.deleteCharAt(buffer.indexOf("."));
		}
		String v = buffer.toString().replace(',', '.');
		return Double.parseDouble(v);
	}

	public static int toInteger(String value) {
		if(value == null) return 0;
		if(value.equals("")) return 0;
		// Dots and commas are both dropped, so "1.234" gives 1234 and "12,5" gives 125. Results
		// beyond int range throw NumberFormatException.
		StringBuilder buffer = new StringBuilder(value);
		while (buffer.indexOf(".") != -1) {
			buffer.deleteCharAt(buffer.indexOf("."));
		}
		while (buffer.indexOf(",") != -1) {
			buffer.deleteCharAt(buffer.indexOf(","));
		}
		return Integer.parseInt(buffer.toString());
	}

	/**
	 * Like toInteger, for values past the int range.
	 */
	public static long toLong(String value) {
		if(value == null || value.equals("")) return 0L;
		return Long.parseLong(value.replace(".", "").replace(",", ""));
	}

	public static Date toDate(String data) {
		if(data == null || data.trim().isEmpty()) return null;
		// A ':' selects the date-and-time pattern. Text that does not parse yields null.
		if(data.contains(":")) return DateUtils.dataComHoraStringParaObjeto(data);
		return DateUtils.dataStringParaObjeto(data);
	}

	public static String toString(Integer value) {
		return inteiroFormat.format(value);
	}

	public static String toString(Long value) {
		return inteiroFormat.format(value);
	}

	public static String toString(Double value) {
		return decimalFormat.format(value);
	}

	public static String toString(Date data, boolean comHora) {
		return comHora ? DateUtils.dataObjetoParaStringComHora(data) : DateUtils.dataObjetoParaString(data);
	}

	public static String toValorPorExtenso(Double value) {
		String r = new NumeroExtenso(value.doubleValue()).toString();
		// Falls back to "zero reais" when the converter gives null or empty text.
		if(r == null || r.equals("")) { r = "zero reais"; }
		return r;
	}
	
	
	public static String soNumero(final String texto) {
		// Keeps only digit characters, e.g. "123.456-78" gives "12345678".
		if(texto == null || texto.trim().isEmpty()) return "";
		String novo = "";
		for(final char c : texto.toCharArray()) {
			if(Character.isDigit(c)) {
				novo += c;
			}
		}
		return novo;
	}
}

package fluent.gui.impl.swing.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * Day/month/year, plus a 24-hour time variant. Both instances are shared statics.
	 */
	private static final SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
	private static final SimpleDateFormat formatadorTimestamp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	private DateUtils() {}

	/**
	 * Strict parse: null, malformed text or an impossible day such as 31 in month 02 gives null.
	 */
	public static Date dataStringParaObjeto(String arg) {
		try {
			formatador.setLenient(false);
			return formatador.parse(arg);
		} catch (Exception err) {
			return null;
		}
	}

	public static Date dataComHoraStringParaObjeto(String arg) {
		try {
			formatadorTimestamp.setLenient(false);
			return formatadorTimestamp.parse(arg);
		}catch (Exception err) {
			return null;
		}
	}

	/**
	 * A null date gives an empty string.
	 */
	public static String dataObjetoParaString(Date arg) {
		return arg != null ? formatador.format(arg) : "";
	}

	public static String dataObjetoParaStringComHora(Date arg) {
		return arg != null ? formatadorTimestamp.format(arg) : "";
	}

	public static boolean isDate(String value) {
		return dataStringParaObjeto(value) != null;
	}

	public static boolean isDateComHora(String value) {
		return dataComHoraStringParaObjeto(value) != null;
	}

	/**
	 * Both strings are parsed with the chosen pattern. The result is negative when o1 is earlier.
	 * Text that is not a date sorts after the dates, as nulls do in a table.
	 */
	public static int compare(String o1, String o2, boolean comHora) {
		Date d1 = comHora ? DateUtils.dataComHoraStringParaObjeto(o1) : DateUtils.dataStringParaObjeto(o1);
		Date d2 = comHora ? DateUtils.dataComHoraStringParaObjeto(o2) : DateUtils.dataStringParaObjeto(o2);
		if (d1 == null || d2 == null) {
			return (d1 == null) ? ((d2 == null) ? 0 : 1) : -1;
		}
		return d1.compareTo(d2);
	}
}

/*
 * Renders numeric cells right-aligned, formatting Integer, Long and Double through ConvertUtils,
 * other non-null values through toString and null as the fixed text 0, before handing the string
 * to the default renderer.
 */
package fluent.gui.impl.swing.cellRenderer;

import fluent.gui.impl.swing.util.ConvertUtils;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class NumberCellRenderer extends DefaultTableCellRenderer {

	public NumberCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

		String _formattedValue = "0";

		// The checks run in order; a Float is not matched here and falls through to toString,
		// unlike in the decimal renderer.
		if (value instanceof Integer) {
			_formattedValue = ConvertUtils.toString((Integer)value);

		} else if (value instanceof Long) {
			_formattedValue = ConvertUtils.toString((Long)value);

		} else if (value instanceof Double) {
			_formattedValue = ConvertUtils.toString((Double)value);

		} else if (value != null) {
			_formattedValue = value.toString();
		}

		// Passing the formatted String, not the raw value, makes the default renderer show exactly
		// this text.
		return super.getTableCellRendererComponent(
			table, _formattedValue, isSelected, hasFocus, row, col);
	}
}

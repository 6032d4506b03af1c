/*
 * Renders floating-point cells right-aligned: Float and Double values are formatted by
 * ConvertUtils, other non-null values by toString, and null as a fixed text, then the string goes
 * to the default label renderer.
 */
package fluent.gui.impl.swing.cellRenderer;

import fluent.gui.impl.swing.util.ConvertUtils;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * Classe que renderiza número de ponto flutuante.
 *
 */

public class DecimalCellRenderer extends DefaultTableCellRenderer {

	public DecimalCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

		// Null cells keep this default, so an empty cell shows 0,00 and not a blank.
		String _formattedValue = "0,00";

		if (value instanceof Float) {
			// The Float is widened to double, so it gets the same ConvertUtils formatting as a
			// Double.
			_formattedValue = ConvertUtils.toString(((Float)value).doubleValue());

		} else if (value instanceof Double) {
			_formattedValue = ConvertUtils.toString((Double)value);

		} else if (value != null) {
			_formattedValue = value.toString();
		}

		return super.getTableCellRendererComponent(
			table, _formattedValue, isSelected, hasFocus, row, col);
	}
}

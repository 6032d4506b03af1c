package fluent.gui.impl.swing.cellRenderer;

import fluent.gui.impl.swing.util.ConvertUtils;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * Classe que renderiza datas.
 *
 */

public class DataCellRenderer extends DefaultTableCellRenderer {

	public DataCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

		// A Date shows as dd/MM/yyyy; text, already formatted by the model, shows as it is.
		Object _formattedValue = value;

		if (value instanceof Date) {
			_formattedValue = ConvertUtils.toString((Date)value, false);
		}

		return super.getTableCellRendererComponent(
			table, _formattedValue, isSelected, hasFocus, row, col);
	}
}

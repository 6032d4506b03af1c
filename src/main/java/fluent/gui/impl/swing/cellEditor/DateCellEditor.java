/*
 * Edits Date cells in a table through a FluentInput whose value class is Date and whose mask is
 * two digits, two digits and four digits separated by slashes; the text is filled from the cell's
 * Date by ConvertUtils and read back with getValueDate.
 */
package fluent.gui.impl.swing.cellEditor;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.util.ConvertUtils;
import fluent.gui.table.CustomTableColumn;

import java.awt.Component;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

public class DateCellEditor extends DefaultCellEditor {

	public DateCellEditor(CustomTableColumn column) {
		super(FluentGUI.createInput(column.getTitle()).setValueClass(Date.class));

		try {
			((FluentInput)getComponent()).setMask("##/##/####");

		} catch (Exception exception) {
		}
	}

	@Override
	public Object getCellEditorValue() {
		return ((FluentInput)getComponent()).getValueDate();
	}

	@Override
	public Component getTableCellEditorComponent(
		JTable table, Object value, boolean isSelected, int row, int column){

		final FluentInput input =
			(FluentInput)super.getTableCellEditorComponent(table, value, isSelected, row, column);

		// The cell value must be a Date or null; any other type throws ClassCastException here.
		input.setText(ConvertUtils.toString((Date)value, false));

		return input;
	}
}

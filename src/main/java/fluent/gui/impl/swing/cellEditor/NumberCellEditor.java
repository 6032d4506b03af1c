package fluent.gui.impl.swing.cellEditor;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.util.ConvertUtils;
import fluent.gui.table.CustomTableColumn;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

public class NumberCellEditor extends DefaultCellEditor {

	public NumberCellEditor(CustomTableColumn column) {
		super(FluentGUI.createInput(column.getTitle()).setValueClass(column.getClassType()));
	}

	@Override
	public Object getCellEditorValue() {
		// A Long column reads back a Long; any other class type reads back through getValueInt.
		final FluentInput input = (FluentInput)getComponent();
		if (input.getValueClass() == Long.class) {
			return ConvertUtils.toLong(input.getValueString());
		}
		return input.getValueInt();
	}

	@Override
	public Component getTableCellEditorComponent(
		JTable table, Object value, boolean isSelected, int row, int column) {

		final FluentInput component =
			(FluentInput)super.getTableCellEditorComponent(table, value, isSelected, row, column);

        // Integer and Long go through ConvertUtils. Any other type falls back to toString, and
        // null opens the editor empty.
        if (value instanceof Integer) {
            component.setValue(ConvertUtils.toString((Integer)value));

        } else if (value instanceof Long) {
            component.setValue(ConvertUtils.toString((Long)value));

        } else {
            component.setValue((value == null) ? null : value.toString());
        }

        return component;
	}
}

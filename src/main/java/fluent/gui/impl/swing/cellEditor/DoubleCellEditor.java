package fluent.gui.impl.swing.cellEditor;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.util.ConvertUtils;
import fluent.gui.table.CustomTableColumn;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

public class DoubleCellEditor extends DefaultCellEditor {

	public DoubleCellEditor(CustomTableColumn column) {
		super(FluentGUI.createInput(column.getTitle()).setValueClass(Double.class));
	}

	@Override
	public Object getCellEditorValue() {
		return ((FluentInput)getComponent()).getValueDouble();
	}

    @Override
    public Component getTableCellEditorComponent(
    	JTable table, Object value, boolean isSelected, int row, int column) {

        final FluentInput input =
        	(FluentInput)super.getTableCellEditorComponent(table, value, isSelected, row, column);

        // The text is replaced with the ConvertUtils form of the Double, or emptied for null. Any
        // other cell value throws ClassCastException here.
        input.setText((value == null) ? "" : ConvertUtils.toString((Double)value));

        return input;
    }
}

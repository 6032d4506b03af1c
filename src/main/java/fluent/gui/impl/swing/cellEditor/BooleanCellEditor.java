package fluent.gui.impl.swing.cellEditor;

import fluent.gui.table.CustomTableColumn;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class BooleanCellEditor extends DefaultCellEditor {

	public BooleanCellEditor(CustomTableColumn column) {
		// The check box hands back its state as a Boolean.
		super(new JCheckBox());
		getComponent().setName(column.getTitle());
		((JCheckBox)getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
	}
}

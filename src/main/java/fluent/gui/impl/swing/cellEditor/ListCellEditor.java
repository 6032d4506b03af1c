/*
 * Edits a table cell through a combo box titled after the column and filled by addElements from a
 * Class, a collection or an array, one constructor for each source.
 */
package fluent.gui.impl.swing.cellEditor;

import fluent.gui.FluentGUI;
import fluent.gui.table.CustomTableColumn;

import java.util.Collection;

import javax.swing.DefaultCellEditor;

public class ListCellEditor extends DefaultCellEditor {

	/**
	 * The class is handed to addElements as is, so which items appear is decided by that method.
	 */
	public ListCellEditor(CustomTableColumn column, Class enumValues) {
		super(FluentGUI.createComboBox(column.getTitle()).addElements(enumValues));
	}

	public ListCellEditor(CustomTableColumn column, Collection values) {
		super(FluentGUI.createComboBox(column.getTitle()).addElements(values));
	}

	public ListCellEditor(CustomTableColumn column, Object[] values) {
		super(FluentGUI.createComboBox(column.getTitle()).addElements(values));
	}
}

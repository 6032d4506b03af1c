/*
 * Swing table model with one row per entity and one column per CustomTableColumn, which reads and
 * writes a value on the row object. Read-only cells are turned into display text, while editable
 * columns pass raw values to their editors. Each method that changes data updates the backing list
 * and fires the matching table event, so attached tables repaint. The list given to the
 * constructor is kept by reference and changed in place, so a caller holding it sees every change.
 */
package fluent.gui.impl.swing.util;

import fluent.gui.table.CustomTableColumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class EntityTableModel<T> extends AbstractTableModel {

    /**
     * Column order is insertion order; equal columns are never added twice.
     */
    private List<CustomTableColumn> columns;
    private List<T> datas;

    public EntityTableModel() {
        this(new ArrayList<T>());
    }
    public EntityTableModel(List<T> datas) {
        // Kept as given, not copied.
        this.datas=datas;
        columns=new ArrayList<CustomTableColumn>();
    }
    public EntityTableModel<T> addColumn(CustomTableColumn column) {
        // A column already present, by equals, is skipped.
        if(!columns.contains(column)) {
            columns.add(column);
        }
        return this;
    }
    public EntityTableModel<T> addColumn(Collection<CustomTableColumn> columns) {
        for(CustomTableColumn column : columns) {
            this.addColumn(column);
        }
        return this;
    }
    public CustomTableColumn getColumn(int index) {
        return columns.get(index);
    }

    @Override
    public int getRowCount() {
        return datas.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Editable columns hand their own value to the cell editor. Other values become display
        // text: dates with time, numbers with grouping, arrays in brackets, and null as "".
        Object object = getColumn(col).getValue(row, datas.get(row));
        if(getColumn(col).isEditable()) {
            return object;
        }
        else if(object == null) {
            return "";
        }
        else if(object instanceof Date) {
            // Shown with date and time, using DateUtils' dd/MM/yyyy HH:mm:ss pattern.
            return ConvertUtils.toString((Date) object, true);
        }
        else if(object instanceof Long) {
            return ConvertUtils.toString((Long) object);
        }
        else if(object instanceof Integer) {
            return ConvertUtils.toString((Integer) object);
        }
        else if(object instanceof Double) {
            return ConvertUtils.toString((Double) object);
        }
        else if(object instanceof Object[]) {
            return Arrays.toString((Object[]) object);
        }
        else if(object instanceof Boolean && !getColumn(col).isEditable()) {
            return ((boolean) object) ? "SIM" : "NÃO";
        }
        else {
            return object;
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // The column writes into the row object; the whole row is then reported as updated.
        getColumn(col).setValue(row, datas.get(row), value);
        this.fireTableRowsUpdated(row, row);
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return getColumn(col).isEditable();
    }

    @Override
    public String getColumnName(int index) {
        return getColumn(index).getTitle();
    }

    @Override
    public Class getColumnClass(int index) {
        // A read-only Boolean is handed over as "SIM"/"NÃO" text, so it is drawn as text.
        if(getColumn(index).getClassType() == Boolean.class && !getColumn(index).isEditable()) {
            return String.class;
        }
        return getColumn(index).getClassType();
    }

    public T getRowAt(int row) {
        return this.datas.get(row);
    }

    public List<T> getData() {
        return datas;
    }

    /**
     * Refills the existing list instead of replacing it; null just clears it. The data is copied
     * first, so the model's own list (getData, or the one given to the constructor) may be passed.
     */
    public void setData(Collection<T> data) {
        data = (data != null) ? new ArrayList<T>(data) : null;
        this.datas.clear();
        if(data != null) {
            this.datas.addAll(data);
        }
        this.fireTableDataChanged();
    }

    /**
     * A row out of range makes the list throw before any event is fired.
     */
    public EntityTableModel remove(int row) {
        datas.remove(row);
        this.fireTableRowsDeleted(row, row);
        return this;
    }
    public EntityTableModel remove(int[] rows) {
        // Goes from the last array entry back to the first, so with ascending indexes the earlier
        // rows have not shifted yet; e.g. {1, 3} removes row 3 and then row 1. rows must be sorted
        // ascending for this to hold.
        for (int i = rows.length; i > 0; i--) {
            datas.remove(rows[i - 1]);
            this.fireTableRowsDeleted(rows[i - 1], rows[i - 1]);
        }
        return this;
    }
    public EntityTableModel addData(T d) {
        datas.add(d);
        // The event covers only the new last row.
        this.fireTableRowsInserted(datas.size() - 1, datas.size() - 1);
        return this;
    }

    public EntityTableModel addData(Collection<T> d) {
        datas.addAll(d);
        // E.g. 3 rows plus 2 new ones reports rows 3 to 4 as inserted.
        this.fireTableRowsInserted(datas.size() - d.size(), datas.size() - 1);
        return this;
    }
    public EntityTableModel setData(final int row, T d) {
        // Replaces a single row, unlike setData(Collection), which replaces them all.
        datas.set(row, d);
        this.fireTableRowsUpdated(row, row);
        return this;
    }
}

/*
 * A SwingX table that keeps its column definitions and row objects in an EntityTableModel. Columns
 * are registered with addColumn, then setUp installs the model and applies each column's width,
 * visibility, sorting, editor and comparator on the event thread. The add, set and remove methods
 * each call setTabelaVazia, which shows a centered label over an empty table and restores the
 * original layout once rows exist. The selection helpers convert view rows to model rows, so they
 * return the right objects when the table is sorted.
 */
package fluent.gui.impl.swing;

import fluent.gui.creator.TableColumnCreator;
import fluent.gui.impl.swing.cellEditor.BooleanCellEditor;
import fluent.gui.impl.swing.cellEditor.DateCellEditor;
import fluent.gui.impl.swing.cellEditor.DoubleCellEditor;
import fluent.gui.impl.swing.cellEditor.NumberCellEditor;
import fluent.gui.impl.swing.cellRenderer.DataCellRenderer;
import fluent.gui.impl.swing.cellRenderer.DecimalCellRenderer;
import fluent.gui.impl.swing.cellRenderer.NumberCellRenderer;
import fluent.gui.impl.swing.cellRenderer.StringCellRenderer;
import fluent.gui.impl.swing.listener.NextComponentKeyListener;
import fluent.gui.impl.swing.util.EntityTableModel;
import fluent.gui.table.CustomTableColumn;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.table.TableColumnExt;

public class FluentTable<T> extends JXTable {
    /**
     * Holds the columns and rows. It reaches the table only through setModel in setUp, so
     * replacing it after setUp does not change what the table displays.
     */
    private EntityTableModel<T> tableModel = new EntityTableModel<T>();
    private final JLabel tabelaVaziaLabel;
    /**
     * Field initializers run after super(), so this captures the layout JXTable set up, which
     * setTabelaVazia restores once rows exist.
     */
    private final LayoutManager layoutOriginal = getLayout();

    public FluentTable(String name) {
        super();
        // Uses the same 19-pixel height that the header is given below.
        super.setRowHeight(19);
        this.setName(name);
        tabelaVaziaLabel = new JLabel("Nenhum resultado foi encontrado!".toUpperCase());
        tabelaVaziaLabel.setHorizontalAlignment(JLabel.CENTER);
        tabelaVaziaLabel.setVerticalAlignment(JLabel.CENTER);
        tabelaVaziaLabel.setSize(tabelaVaziaLabel.getPreferredSize());
        tabelaVaziaLabel.setFont(new Font("Monospaced", Font.BOLD, 18));
        // The model has no rows yet, so the queued task will show the empty-table label.
        this.setTabelaVazia();

        this.setDefaultRenderer(Integer.class, new NumberCellRenderer());
        this.setDefaultRenderer(Long.class, new NumberCellRenderer());
        this.setDefaultRenderer(Double.class, new DecimalCellRenderer());
        this.setDefaultRenderer(Float.class, new DecimalCellRenderer());
        this.setDefaultRenderer(Date.class, new DataCellRenderer());
        this.setDefaultRenderer(String.class, new StringCellRenderer());
        // Fallback renderer for column classes without one of their own.
        this.setDefaultRenderer(Object.class, new StringCellRenderer());

        this.setHighlighters(new Highlighter[]{HighlighterFactory.createSimpleStriping(HighlighterFactory.BEIGE)});
        this.getTableHeader().setPreferredSize(new Dimension(getTableHeader().getPreferredSize().width, 19));
        this.setColumnControlVisible(true);
        // Resizing a column takes or gives width only to the columns to its right.
        this.setAutoResizeMode(AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        this.addKeyListener(new NextComponentKeyListener());
    }

    /**
     * Adds every column the creator derives from classBase; any exception from the creator reaches
     * the caller.
     */
    public FluentTable addColumn(Class classBase) throws Exception {
        tableModel.addColumn(TableColumnCreator.create(classBase).values());
        return this;
    }

    public FluentTable addColumn(CustomTableColumn column) {
        tableModel.addColumn(column);
        return this;
    }

    /**
     * Call after all addColumn calls. The work is queued with invokeLater, so the table is not
     * configured yet when this returns.
     */
    public FluentTable setUp() {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                setModel(tableModel);

                // Next view slot for a visible column. For columns A (visible), B (hidden) and C
                // (visible), A moves to 0, B is skipped and C moves to 1.
                int posicao = 0;
                for (int index = 0; index < tableModel.getColumnCount(); index++) {
                    CustomTableColumn column = tableModel.getColumn(index);
                    // Columns are found by title, so two columns with the same title would resolve
                    // to the same view column.
                    TableColumnExt columnExt = getColumnExt(column.getTitle());

                    columnExt.setPreferredWidth(column.getWidth());
                    columnExt.setVisible(column.isVisible());
                    columnExt.setSortable(column.isSortable());
                    columnExt.setCellEditor(getCellEditor(column));
                    // The column definition itself is the comparator used when this column is
                    // sorted.
                    columnExt.setComparator(column);
                    if (columnExt.isVisible()) {
                        // Keeps visible columns in model order. Hidden columns have no view index,
                        // so they are skipped and take no view position.
                        moveColumn(convertColumnIndexToView(index), posicao++);
                    }
                }

            }
        });
        return this;
    }

    public FluentTable addData(T object) {
        tableModel.addData(object);
        this.setTabelaVazia();
        return this;
    }

    /**
     * Appends each element of the collection, then updates the empty-table state.
     */
    public FluentTable addData(Collection object) {
        tableModel.addData(object);
        this.setTabelaVazia();
        return this;
    }

    /**
     * Replaces all rows, so an empty collection brings the empty-table label back.
     */
    public FluentTable setData(Collection object) {
        tableModel.setData(object);
        this.setTabelaVazia();
        return this;
    }

    /**
     * Only changes the label text. Whether the label is shown still depends on the row count.
     */
    public FluentTable setTabelaVaziaMensagem(String mensagem) {
        tabelaVaziaLabel.setText(mensagem);
        return this;
    }

    /**
     * Deferred with invokeLater, so the row count is read when the task runs, after the pending
     * model changes. fillsViewportHeight lets the label span the whole viewport; it stays true
     * after rows arrive.
     */
    public FluentTable setTabelaVazia() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (tableModel.getRowCount() == 0) {
                    setLayout(new BorderLayout());
                    add(tabelaVaziaLabel, BorderLayout.CENTER);
                    setFillsViewportHeight(true);
                } else {
                    // Removing a label that was never added does nothing.
                    remove(tabelaVaziaLabel);
                    setLayout(layoutOriginal);
                }
            }
        });
        return this;
    }

    public JLabel getTabelaVaziaLabel() {
        return tabelaVaziaLabel;
    }

    /**
     * @deprecated Use getTableModel ao invés de getTabelModel.
     */
    @Deprecated
    public EntityTableModel<T> getTabelModel() {
        return tableModel;
    }

    public EntityTableModel<T> getTableModel() {
        return tableModel;
    }

    /**
     * Returns null when nothing is selected. Otherwise it returns the first selected row,
     * converted to a model index.
     */
    public T getSelectedObject() {
        int row = getSelectedRow();
        if (row == -1) {
            return null;
        } else {
            return tableModel.getRowAt(convertRowIndexToModel(row));
        }
    }

    /**
     * Returns null, not an empty list, when nothing is selected.
     */
    public List<T> getSelectedObjects() {
        int[] rows = getSelectedRows();
        if (rows == null || rows.length == 0) {
            return null;
        } else {
            List<T> list = new LinkedList<T>();
            for (int index = 0; index < rows.length; index++) {
                list.add(tableModel.getRowAt(convertRowIndexToModel(rows[index])));
            }
            return list;
        }
    }

    /**
     * Removes only the first selected row.
     */
    public void removeSelectedObject() {
        int row = getSelectedRow();
        if (row == -1) {
            return;
        } else {
            tableModel.remove(convertRowIndexToModel(row));
            setTabelaVazia();
        }
    }

    public void removeSelectedObjects() {
        int[] rows = getSelectedRows();
        if (rows == null || rows.length == 0) {
            return;
        } else {
            // Walks the selection from the last view index back to the first, so earlier removals
            // do not shift rows still waiting to be removed. With rows 2 and 5 selected, 5 is
            // removed first, then 2.
            for (int index = rows.length; index > 0; index--) {
                tableModel.remove(convertRowIndexToModel(rows[index - 1]));
            }
            setTabelaVazia();
        }
    }

    /**
     * Only swaps the field, so it affects the display only if called before setUp.
     */
    public FluentTable setTableModel(EntityTableModel<T> tableModel) {
        this.tableModel = tableModel;
        return this;
    }

    /**
     * Chooses the editor by exact class identity. Float and any type not listed get a plain
     * text-field editor.
     */
    public TableCellEditor getCellEditor(CustomTableColumn column) {
        if (column.getClassType() == Integer.class || column.getClassType() == Long.class) {
            return new NumberCellEditor(column);
        } else if (column.getClassType() == Double.class) {
            return new DoubleCellEditor(column);
        } else if (column.getClassType() == Date.class) {
            return new DateCellEditor(column);
        } else if (column.getClassType() == Boolean.class) {
            return new BooleanCellEditor(column);
        } else {
            return new DefaultCellEditor(new JTextField());
        }
    }
}

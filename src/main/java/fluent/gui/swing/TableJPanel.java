/*
 * Builds the columns once, from the SQL description, and fills the rows only when load is called,
 * so a new panel shows an empty table. Table column i reads index i of a row array, and load fills
 * those arrays in SELECT-list order, which is the same getColumns order. That shared order keeps
 * headers and values aligned. Each load replaces the whole data set and returns the panel for
 * chaining.
 */
package fluent.gui.swing;

import fluent.gui.FluentGUI;
import fluent.gui.SQL;
import fluent.gui.impl.swing.FluentListPanel;
import fluent.gui.impl.swing.FluentTable;
import fluent.gui.table.CustomTableColumn;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * List panel built by TableGUI: its actions on the toolbar, a table with one column per SQL column
 * and the preview beside the table. Each row is the array of one result row's values.
 */
public class TableJPanel extends FluentListPanel {

    private final SQL sql;
    private final FluentTable<Object[]> table = FluentGUI.createTable("tabela");

    public TableJPanel(SQL sql, Component preview, List<Component> actions) {
        // The schema-qualified table name is passed to the parent and also used as the title.
        super(sql.getSchemaAndTable());
        this.sql = sql;
        setTitle(sql.getSchemaAndTable());
        for (Component action : actions) {
            // Each action must be a JComponent, or this cast throws ClassCastException.
            addToolbar((JComponent) action);
        }

        String[] columns = sql.getColumns();
        for (int index = 0; index < columns.length; index++) {
            // A final copy of the index is captured, because the getter runs later for every cell,
            // after the loop variable has moved on.
            final int coluna = index;
            table.addColumn(new CustomTableColumn<Object[], Object>(columns[index]) {
                @Override
                public Object getValue(Object[] linha) {
                    return linha[coluna];
                }
            });
        }
        table.setUp();

        JPanel center = new JPanel(new BorderLayout());
        center.add(new JScrollPane(table), BorderLayout.CENTER);
        if (preview != null) {
            // Without a preview the east side stays empty and the table takes the full width.
            center.add(preview, BorderLayout.EAST);
        }
        setCenter(center);
    }

    /**
     * Lists the rows of SELECT columns FROM table, with the default WHERE when one is set.
     */
    public TableJPanel load(Connection connection) throws SQLException {
        String query = "SELECT " + String.join(",", sql.getColumns()) + " FROM " + sql.getSchemaAndTable();
        if (sql.getWhereDefault() != null) {
            query += " WHERE " + sql.getWhereDefault();
        }

        List<Object[]> linhas = new LinkedList<>();
        try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(query)) {
            // The array size comes from the result metadata; it matches getColumns because the
            // query selects exactly those columns.
            int colunas = result.getMetaData().getColumnCount();
            while (result.next()) {
                Object[] linha = new Object[colunas];
                for (int index = 0; index < colunas; index++) {
                    // JDBC columns are numbered from 1, so array index 0 holds column 1.
                    linha[index] = result.getObject(index + 1);
                }
                linhas.add(linha);
            }
        }
        // All rows are gathered before setData, so the table receives the new data in one step.
        table.setData(linhas);
        return this;
    }
}

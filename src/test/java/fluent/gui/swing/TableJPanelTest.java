/*
 * Checks TableJPanel built by TableGUI from an SQL description against an in-memory H2 database.
 * The table must show only the queried columns and matching rows, and the panel must contain the
 * preview and action components. When the query returns nothing, the table must show its
 * empty-table label inside itself.
 */
package fluent.gui.swing;

import static fluent.gui.Swing.buscar;
import static fluent.gui.Swing.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fluent.gui.FluentGUI;
import fluent.gui.SQL;
import fluent.gui.TableGUI;
import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentTable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TableJPanelTest {

    @Test
    public void listsTheRowsOfItsQuery() throws Exception {
        // The named in-memory database lives only while this connection is open;
        // try-with-resources closes it when the test ends.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:tabela");
                Statement statement = connection.createStatement()) {
            statement.execute("CREATE TABLE cliente (id INT, nome VARCHAR(40), ativo BOOLEAN)");
            statement.execute("INSERT INTO cliente VALUES (1, 'Ana', TRUE), (2, 'Bruno', FALSE), (3, 'Carla', TRUE)");

            FluentButton novo = FluentGUI.createButton("Novo");
            JLabel preview = new JLabel("preview");
            SQL ativos = new SQL() { }.table("cliente").columns("id,nome").where("ativo = TRUE");
            // No row has id above 10, so this query returns no rows.
            SQL nenhum = new SQL() { }.table("cliente").columns("nome").where("id > 10");

            TableJPanel panel = new TableGUI() { }.sql(ativos).setPreview(preview).addAction(novo).build().load(connection);
            TableJPanel vazio = new TableGUI() { }.sql(nenhum).build().load(connection);
            edt(() -> {
                FluentTable tabela = buscar(panel, FluentTable.class);
                assertEquals(2, tabela.getColumnCount());
                assertEquals("nome", tabela.getColumnName(1));
                // Only Ana and Carla are active; Carla is expected in row 1, column 1 (nome).
                assertEquals(2, tabela.getRowCount());
                assertEquals("Carla", tabela.getValueAt(1, 1));
                assertTrue(SwingUtilities.isDescendingFrom(novo, panel));
                assertTrue(SwingUtilities.isDescendingFrom(preview, panel));

                FluentTable semLinhas = buscar(vazio, FluentTable.class);
                assertEquals(0, semLinhas.getRowCount());
                // The empty-table label is expected to be placed directly inside the table.
                assertEquals(semLinhas, semLinhas.getTabelaVaziaLabel().getParent());
            });
        }
    }
}

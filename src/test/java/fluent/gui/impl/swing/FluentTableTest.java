/*
 * Checks FluentTable built from @TableColumn fields. It covers hidden columns, cell formats, row
 * selection and removal, the empty-table label, sorting, and editors that write back into the row
 * object. Columns come from addColumn(Class) followed by setUp, and rows come from addData. Each
 * step runs in its own edt block, and later blocks read the results. Rendered text is read through
 * prepareRenderer, and editors are opened on row 0 through the editar helper.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fluent.gui.FluentGUI;
import fluent.gui.annotations.TableColumn;
import fluent.gui.impl.swing.cellEditor.ListCellEditor;
import fluent.gui.table.CustomTableColumn;

import java.awt.Component;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.Test;

public class FluentTableTest {

    /**
     * Five annotated fields with one hidden give four visible columns, in the order Nome, Preço,
     * Data, Ativo.
     */
    public static class Item {
        @TableColumn(title = "Interno", visible = false)
        int interno;
        @TableColumn(title = "Nome")
        String nome;
        @TableColumn(title = "Preço")
        double preco;
        @TableColumn(title = "Data")
        Date data;
        @TableColumn(title = "Ativo")
        Boolean ativo = true;

        /**
         * interno keeps 0 and ativo keeps true for every item built here.
         */
        Item(String nome, double preco, Date data) {
            this.nome = nome;
            this.preco = preco;
            this.data = data;
        }
    }

    /**
     * One editable column per editor kind: int, double, Date, Boolean, String with a list editor,
     * and Long. The nullable Integer and Double columns are left null.
     */
    public static class Editavel {
        @TableColumn(title = "Quantidade", editable = true)
        int quantidade = 5;
        @TableColumn(title = "Valor", editable = true)
        double valor = 1234.5;
        @TableColumn(title = "Vencimento", editable = true)
        Date vencimento = data(2026, 1, 10);
        @TableColumn(title = "Ativo", editable = true)
        Boolean ativo = false;
        @TableColumn(title = "Cor", editable = true)
        String cor = "azul";
        @TableColumn(title = "Código", editable = true)
        Long codigo = 9876543210L;
        @TableColumn(title = "Qtd", editable = true)
        Integer qtd;
        @TableColumn(title = "Preço", editable = true)
        Double preco;
    }

    /**
     * The month is 1-based here while GregorianCalendar's is 0-based, hence mes - 1, so data(y, 1,
     * d) is January.
     */
    static Date data(int ano, int mes, int dia) {
        return new GregorianCalendar(ano, mes - 1, dia).getTime();
    }

    /**
     * Returns the text the renderer shows, assuming the renderer for that cell is a JLabel.
     */
    private static String texto(FluentTable tabela, int row, int col) {
        Component c = tabela.prepareRenderer(tabela.getCellRenderer(row, col), row, col);
        return ((JLabel) c).getText();
    }

    @Test
    public void showsObjectsInAnnotatedColumnsWithSelectionAndRemoval() throws Exception {
        FluentTable<Item> tabela = FluentGUI.createTable("itens");
        edt(() -> tabela.addColumn(Item.class).setUp());
        edt(() -> {
            assertEquals(4, tabela.getColumnCount());
            // Index 1 is Preço because the hidden Interno takes no column.
            assertEquals("Preço", tabela.getColumnName(1));
            // With no rows, the empty-table label is a child of the table.
            assertEquals(tabela, tabela.getTabelaVaziaLabel().getParent());
            tabela.addData(Arrays.asList(new Item("Caneta", 2.5, data(2026, 12, 25)), new Item("Livro", 1234.5, null)));
        });
        edt(() -> {
            assertFalse(tabela.getTabelaVaziaLabel().isShowing());
            // After data is added, the label is detached.
            assertNull(tabela.getTabelaVaziaLabel().getParent());
            // Setting the model's own data back keeps two rows rather than adding them again.
            tabela.getTableModel().setData(tabela.getTableModel().getData());
            assertEquals(2, tabela.getRowCount());
            // Prices use a grouping dot and two decimals, so 1234.5 shows as "1.234,50".
            assertEquals("1.234,50", texto(tabela, 1, 1));
            assertEquals("25/12/2026 00:00:00", texto(tabela, 0, 2));
            // A null date shows as empty text.
            assertEquals("", texto(tabela, 1, 2));
            // A true Boolean renders as "SIM".
            assertEquals("SIM", texto(tabela, 0, 3));
            // Date cells are centred.
            assertEquals(SwingConstants.CENTER, ((JLabel) tabela.prepareRenderer(tabela.getCellRenderer(0, 2), 0, 2)).getHorizontalAlignment());

            tabela.setRowSelectionInterval(1, 1);
            // Row 1 is the second item added, since no sort is applied.
            assertEquals("Livro", tabela.getSelectedObject().nome);
            tabela.removeSelectedObject();
        });
        edt(() -> {
            assertEquals(1, tabela.getRowCount());
            tabela.selectAll();
            // selectAll on the one remaining row selects one object.
            assertEquals(1, tabela.getSelectedObjects().size());
            tabela.removeSelectedObjects();
        });
        // Once all rows are removed, the empty-table label is back on the table.
        edt(() -> assertEquals(tabela, tabela.getTabelaVaziaLabel().getParent()));
    }

    @Test
    public void sortsTextNaturallyDatesAsDatesAndNullsLast() throws Exception {
        FluentTable<Item> tabela = FluentGUI.createTable("itens");
        edt(() -> tabela.addColumn(Item.class).setUp().addData(Arrays.asList(
                new Item("item10", 1500, data(2020, 1, 2)),
                new Item(null, 3, null),
                new Item("Item1", 20.5, data(2019, 12, 10)),
                new Item("item2", 999.99, data(2021, 3, 1)))));
        // Names sort naturally, with numbers inside the text compared by value and case ignored:
        // Item1, item2, item10, and the null name shown as "" last.
        edt(() -> tabela.toggleSortOrder(0));
        edt(() -> {
            assertEquals("Item1", tabela.getValueAt(0, 0));
            assertEquals("item2", tabela.getValueAt(1, 0));
            assertEquals("item10", tabela.getValueAt(2, 0));
            assertEquals("", tabela.getValueAt(3, 0));
            // Sorting by date orders the rows by their actual dates with the null date last, so
            // item10 comes second here.
            tabela.toggleSortOrder(2);
        });
        edt(() -> {
            assertEquals("Item1", tabela.getValueAt(0, 0));
            assertEquals("item10", tabela.getValueAt(1, 0));
            assertEquals("", tabela.getValueAt(3, 0));
            // Prices sort by number, not by text: 3, 20.5, 999.99, 1500. As text, "1.500,00" would
            // come before "20,50".
            tabela.toggleSortOrder(1);
        });
        edt(() -> {
            assertEquals("3,00", tabela.getValueAt(0, 1));
            assertEquals("20,50", tabela.getValueAt(1, 1));
            assertEquals("1.500,00", tabela.getValueAt(3, 1));
        });

        CustomTableColumn<Object, Object> coluna = new CustomTableColumn<>("coluna");
        // Date-like strings compare as dates: the first string is lexically smaller but is the
        // later date.
        assertTrue(coluna.compare("02/01/2020", "10/12/2019") > 0);
        // null sorts after any value, in either argument position.
        assertTrue(coluna.compare(null, "a") > 0);
        assertTrue(coluna.compare("a", null) < 0);
        // A date sorts before non-date text such as "-".
        assertTrue(coluna.compare("01/02/2024", "-") < 0);
        // Numbers compare by value, so 2 comes before 10.
        assertTrue(coluna.compare(2, 10) < 0);
    }

    @Test
    public void editorsOpenWithTheCellValueAndWriteBackIntoTheObject() throws Exception {
        // The row is an anonymous subclass instance, so writing back must reach fields declared on
        // the superclass Editavel.
        Editavel linha = new Editavel() {};
        FluentTable<Editavel> tabela = FluentGUI.createTable("editavel");
        edt(() -> tabela.addColumn(Editavel.class).setUp().addData(linha));
        edt(() -> {
            // Column 4 is Cor, and its editor offers a fixed list of strings.
            tabela.getColumnExt("Cor").setCellEditor(new ListCellEditor(tabela.getTableModel().getColumn(4), new String[]{"azul", "verde"}));

            // Each editor opens showing the cell value formatted like the renderer, here the int
            // as "5".
            assertEquals("5", editar(tabela, 0).getText());
            editar(tabela, 0).setText("12");
            // stopCellEditing commits the typed text into the row object, which is checked after
            // the block.
            tabela.getCellEditor().stopCellEditing();

            assertEquals("1.234,50", editar(tabela, 1).getText());
            // The money editor accepts comma-decimal text.
            editar(tabela, 1).setText("99,90");
            tabela.getCellEditor().stopCellEditing();

            assertEquals("10/01/2026", editar(tabela, 2).getText());
            editar(tabela, 2).setText("31/12/2026");
            tabela.getCellEditor().stopCellEditing();

            // Long values are grouped with dots.
            assertEquals("9.876.543.210", editar(tabela, 5).getText());
            // Stopping with unchanged text succeeds and leaves the Long as it was.
            assertTrue(tabela.getCellEditor().stopCellEditing());
            assertEquals(Long.valueOf(9876543210L), linha.codigo);
            editar(tabela, 5).setText("43");
            tabela.getCellEditor().stopCellEditing();

            // Null Integer and Double cells open empty, not as 0.
            assertEquals("", editar(tabela, 6).getText());
            editar(tabela, 6).setText("12");
            tabela.getCellEditor().stopCellEditing();
            assertEquals("", editar(tabela, 7).getText());
            editar(tabela, 7).setText("350");
            // setText on the money editor is reformatted, so "350" shows as "3,50", with two
            // decimals filled from the right.
            assertEquals("3,50", editar(tabela, 7).getText());
            tabela.getCellEditor().stopCellEditing();

            // The Boolean column opens a JCheckBox editor holding the current false value.
            tabela.editCellAt(0, 3);
            JCheckBox ativo = (JCheckBox) tabela.getEditorComponent();
            assertFalse(ativo.isSelected());
            ativo.setSelected(true);
            tabela.getCellEditor().stopCellEditing();

            tabela.editCellAt(0, 4);
            JComboBox cor = (JComboBox) tabela.getEditorComponent();
            assertEquals("azul", cor.getSelectedItem());
            // No stopCellEditing follows, yet the assert below expects "verde" in the object, so
            // the combo selection alone writes back.
            cor.setSelectedItem("verde");
        });
        assertEquals(12, linha.quantidade);
        assertEquals(99.9, linha.valor, 0);
        assertEquals(data(2026, 12, 31), linha.vencimento);
        assertEquals(true, linha.ativo);
        assertEquals("verde", linha.cor);
        assertEquals(Long.valueOf(43), linha.codigo);
        assertEquals(Integer.valueOf(12), linha.qtd);
        assertEquals(3.5, linha.preco, 0);
    }

    private static FluentInput editar(FluentTable tabela, int col) {
        // An open editor on the same column is reused, so text set through a second call lands in
        // that editor instead of a new edit restarting from the cell value.
        if (!tabela.isEditing() || tabela.getEditingColumn() != col) {
            tabela.editCellAt(0, col);
        }
        return (FluentInput) tabela.getEditorComponent();
    }
}

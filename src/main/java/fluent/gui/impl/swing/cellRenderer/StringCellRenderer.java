package fluent.gui.impl.swing.cellRenderer;

import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * Classe que renderiza texto: o texto do valor, e vazio para null.
 *
 */

public class StringCellRenderer extends DefaultTableCellRenderer {
}

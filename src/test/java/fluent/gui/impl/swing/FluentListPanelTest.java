/*
 * Checks that a FluentListPanel assembles a title, toolbar, centre and status bar with paging, and
 * reports page changes to its listener. setMostrando sets the page, the page size and the total,
 * and the status text and page count follow from them. The listener receives (page, per-page)
 * pairs, recorded as strings so the final list shows each change in order. The texto helper
 * searches the panel for a label with the exact text.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.buscar;
import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static fluent.gui.Swing.mostrar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.pagination.PaginationJPanel;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class FluentListPanelTest {

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void showsTitleToolbarCentreAndPagedStatus() throws Exception {
        List<String> paginas = new ArrayList<>();
        FluentButton novo = FluentGUI.createButton("Novo").setShortcut(KeyStroke.getKeyStroke("F3"));
        JScrollPane centro = new JScrollPane(FluentGUI.createTable("tabela"));
        FluentListPanel lista = FluentGUI.createListPanel("lista")
                .setTitle("Clientes")
                .addToolbar(novo)
                .setCenter(centro)
                .showStatusBar()
                .showPaginacaoAndPorPagina()
                .addListener((pagina, quantidade) -> paginas.add(pagina + "/" + quantidade));
        // Page 2 of size 10 over 25 rows shows rows (2-1)*10+1 = 11 to min(2*10, 25) = 20, and the
        // total page count is ceil(25/10) = 3.
        lista.setMostrando(2, 10, 25);
        mostrar(lista);

        edt(() -> {
            assertTrue(SwingUtilities.isDescendingFrom(novo, lista));
            assertTrue(SwingUtilities.isDescendingFrom(centro, lista));
            // The toolbar button's shortcut is registered in the panel's WHEN_IN_FOCUSED_WINDOW
            // input map under the button's name.
            assertEquals("Novo", lista.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("F3")));
            assertTrue(texto(lista, "Clientes"));
            assertTrue(texto(lista, "Exibindo 11 até 20 de 25 resultado(s)."));

            PaginationJPanel paginacao = buscar(lista, PaginationJPanel.class);
            assertEquals(3, paginacao.getTotal());
            ((FluentButton) paginacao.getComponentByName("next")).doClick();
        });
        edt(() -> {
            FluentComboBox porPagina = buscar(lista, FluentComboBox.class);
            // The per-page combo starts at 10, the size given to setMostrando.
            assertEquals(10, porPagina.getSelectedItem());
            // The combo must be wider than the text "100" plus 20 pixels, so that three-digit
            // sizes fit.
            assertTrue(porPagina.getWidth() > porPagina.getFontMetrics(porPagina.getFont()).stringWidth("100") + 20);
            // Changing per-page to 25 sends page 1, so paging restarts; together with the earlier
            // next click, this gives "2/10" then "1/25".
            porPagina.setSelectedItem(25);
        });
        assertEquals(List.of("2/10", "1/25"), paginas);
    }

    private static boolean texto(Container container, String texto) {
        // Returns true if any JLabel under the container has exactly this text.
        return buscar(container, JLabel.class, label -> texto.equals(label.getText())) != null;
    }
}

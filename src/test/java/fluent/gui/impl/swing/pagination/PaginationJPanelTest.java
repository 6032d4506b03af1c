/*
 * Checks PaginationJPanel navigation with its first, before, next and last buttons and with a
 * typed page number. Each listener call is recorded as "page/pageSize". It also checks that the
 * four arrow icons load with an opaque centre pixel.
 */
package fluent.gui.impl.swing.pagination;

import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static fluent.gui.Swing.mostrar;
import static fluent.gui.Swing.tecla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentInput;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

public class PaginationJPanelTest {

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void buttonsAndTypedPageMoveWithinTheTotal() throws Exception {
        List<String> paginas = new ArrayList<>();
        PaginationJPanel paginacao = new PaginationJPanel("paginacao");
        paginacao.addListener((pagina, quantidade) -> paginas.add(pagina + "/" + quantidade));
        paginacao.setQuantidadePorPagina(25);
        // Five pages of 25 items each.
        paginacao.setPaginaTotal(5);
        mostrar(paginacao);

        edt(() -> clicar(paginacao, "next"));
        edt(() -> clicar(paginacao, "last"));
        edt(() -> {
            // On the last page next is disabled, so its click adds no event; before then moves to
            // page 4.
            assertFalse(paginacao.getComponentByName("next").isEnabled());
            clicar(paginacao, "next");
            clicar(paginacao, "before");
        });
        edt(() -> clicar(paginacao, "first"));
        edt(() -> {
            FluentInput atual = (FluentInput) paginacao.getComponentByName("pagina_atual");
            atual.setValue("9");
            // Page 9 is past the total of 5; the expected "5/25" and the field text "5" show the
            // typed page is capped at the total.
            tecla(atual, 0, KeyEvent.VK_ENTER);
        });
        // Traced: next 1→2, last →5, disabled next adds nothing, before →4, first →1, typed 9 →5.
        assertEquals(List.of("2/25", "5/25", "4/25", "1/25", "5/25"), paginas);
        assertEquals("5", ((FluentInput) paginacao.getComponentByName("pagina_atual")).getText());
        for (String nome : new String[]{"first", "before", "next", "last"}) {
            // Shifting the ARGB value right by 24 leaves the alpha byte; 0xFF means pixel (8,8) is
            // fully opaque.
            assertEquals(0xFF, ImageIO.read(PaginationJPanel.class.getResource(nome + ".png")).getRGB(8, 8) >>> 24);
        }
    }

    private static void clicar(PaginationJPanel paginacao, String nome) {
        ((FluentButton) paginacao.getComponentByName(nome)).doClick();
    }
}

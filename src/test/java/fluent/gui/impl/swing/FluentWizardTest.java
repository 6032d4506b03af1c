/*
 * Checks a two-page wizard dialog driven only by its buttons. It checks which navigation buttons
 * are enabled on each page, that the listener can refuse a backward move, and that finishing
 * reports every page and hides the dialog. The listener writes each page change and the finish
 * call into the shared eventos list, which is compared as a whole at the end. The field podeVoltar
 * is read by canChangePage, so the test can switch the veto on and off between clicks.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.buscar;
import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.wizard.PaginaPanel;
import fluent.gui.impl.swing.wizard.WizardListener;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

public class FluentWizardTest {

    /**
     * Read by canChangePage only for backward moves; a forward move (next > current) is allowed
     * whatever its value.
     */
    private boolean podeVoltar = true;
    private final List<String> eventos = new ArrayList<>();

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void buttonsMoveThePagesAndFinishTellsAllPages() throws Exception {
        // Non-modal, because setVisible on a modal dialog blocks until the dialog closes, and the
        // later edt block could not run.
        FluentWizardDialog dialog = FluentGUI.createWizard(null, "Cadastro").setModalF(false);
        JPanel dados = new JPanel();
        JPanel confirmacao = new JPanel();
        dialog.getWizardConf().addPagina(dados, "Dados").addPagina(confirmacao, "Confirmação")
                .setActionNames("Cancelar", "Anterior", "Próximo", "Finalizar")
                .addListener(new WizardListener() {
                    // Example: going from page 1 to 0 while podeVoltar is false returns false, so
                    // the wizard stays on page 1, as asserted below.
                    public boolean canChangePage(int current, int next) {
                        return next > current || podeVoltar;
                    }

                    public void setPage(int index, PaginaPanel page) {
                        eventos.add(index + ":" + page.getDescription());
                    }

                    public void finish(List<PaginaPanel> pages) {
                        eventos.add("fim:" + pages.size());
                    }
                });
        edt(() -> dialog.setVisible(true));
        edt(() -> {
            assertFalse(botao(dialog, "Anterior").isEnabled());
            assertFalse(botao(dialog, "Finalizar").isEnabled());
            botao(dialog, "Próximo").doClick();
            assertEquals(1, dialog.getWizardConf().getPaginaAtual());
            assertTrue(botao(dialog, "Finalizar").isEnabled());
            assertFalse(botao(dialog, "Próximo").isEnabled());

            // The refused move must not reach setPage, which is why eventos holds only one
            // "0:Dados".
            podeVoltar = false;
            botao(dialog, "Anterior").doClick();
            assertEquals(1, dialog.getWizardConf().getPaginaAtual());
            podeVoltar = true;
            botao(dialog, "Anterior").doClick();
            botao(dialog, "Próximo").doClick();
            botao(dialog, "Finalizar").doClick();
        });
        // Traced: Próximo gives "1:Confirmação", the allowed Anterior gives "0:Dados", Próximo
        // again gives "1:Confirmação", Finalizar gives "fim:2". Showing the dialog on page 0 adds
        // no entry.
        assertEquals(List.of("1:Confirmação", "0:Dados", "1:Confirmação", "fim:2"), eventos);
        assertFalse(dialog.isVisible());
    }

    /**
     * Buttons are found by the captions set through setActionNames, so renaming an action breaks
     * the lookup.
     */
    private static JButton botao(Container container, String texto) {
        return buscar(container, JButton.class, botao -> texto.equals(botao.getText()));
    }
}

/*
 * Checks that HiddenChildrenComponentListener hides toolbar children that no longer fit and lists
 * them in a JMenuButton popup whose items fire the hidden buttons. It also checks that widening
 * the toolbar brings them back and removes the menu button. A second test paints a JMenuButton
 * before and after setShowIconDown(true) and expects one sampled pixel to differ.
 */
package fluent.gui.impl.swing.extra;

import static fluent.gui.Swing.buscar;
import static fluent.gui.Swing.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import org.junit.Test;

public class HiddenChildrenComponentListenerTest {

    @Test
    public void childrenThatDoNotFitAreHiddenAndListedInTheMenu() throws Exception {
        JToolBar toolbar = new JToolBar();
        JButton[] botoes = {new JButton("Novo"), new JButton("Editar"), new JButton("Excluir"), new JButton("Imprimir")};
        for (JButton botao : botoes) {
            toolbar.add(botao);
        }
        HiddenChildrenComponentListener listener = new HiddenChildrenComponentListener();
        toolbar.addComponentListener(listener);
        edt(() -> {
            Dimension inteira = toolbar.getPreferredSize();
            // Width drops by half of the last button's width, so only "Imprimir" overflows; with a
            // full width of 300 and an 80-wide button, the toolbar becomes 260 wide.
            toolbar.setSize(inteira.width - botoes[3].getPreferredSize().width / 2, inteira.height);
            // Children need bounds from a layout pass before the listener checks them. The
            // listener is then called directly instead of waiting for AWT to dispatch a resize
            // event.
            toolbar.doLayout();
            listener.componentResized(new ComponentEvent(toolbar, ComponentEvent.COMPONENT_RESIZED));

            assertTrue(botoes[2].isVisible());
            assertFalse(botoes[3].isVisible());
            JMenuButton menu = buscar(toolbar, JMenuButton.class);
            assertEquals(1, menu.getJPopupMenu().getComponentCount());
            assertEquals("Imprimir", ((JMenuItem) menu.getJPopupMenu().getComponent(0)).getText());
            // One-element array, because the lambda can only capture effectively final locals but
            // must change the counter.
            int[] cliques = {0};
            botoes[3].addActionListener(e -> cliques[0]++);
            ((JMenuItem) menu.getJPopupMenu().getComponent(0)).doClick();
            assertEquals(1, cliques[0]);

            toolbar.setSize(inteira.width * 2, inteira.height);
            toolbar.doLayout();
            listener.componentResized(new ComponentEvent(toolbar, ComponentEvent.COMPONENT_RESIZED));
            assertTrue(botoes[3].isVisible());
            // At double width every button fits, so buscar finds no JMenuButton and returns null.
            assertEquals(null, buscar(toolbar, JMenuButton.class));
        });
    }

    @Test
    public void menuButtonPaintsItsArrowOnlyWhenAsked() throws Exception {
        edt(() -> {
            JMenuButton botao = new JMenuButton("Mais");
            botao.setSize(botao.getPreferredSize());
            BufferedImage semSeta = pintar(botao);
            botao.setShowIconDown(true);
            BufferedImage comSeta = pintar(botao);
            // Samples a point 4 pixels into the right inset at half height; the test expects the
            // arrow to change this pixel.
            int x = botao.getWidth() - botao.getInsets().right + 4;
            int y = botao.getHeight() / 2;
            assertNotEquals(semSeta.getRGB(x, y), comSeta.getRGB(x, y));
        });
    }

    /**
     * The button must already have a size, because BufferedImage rejects a zero width or height.
     */
    private static BufferedImage pintar(JMenuButton botao) {
        BufferedImage imagem = new BufferedImage(botao.getWidth(), botao.getHeight(), BufferedImage.TYPE_INT_RGB);
        botao.paint(imagem.getGraphics());
        return imagem;
    }
}

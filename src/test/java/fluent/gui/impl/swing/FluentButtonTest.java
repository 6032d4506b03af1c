/*
 * Checks that a button bound to a FluentAction runs the action's listener once for each of a
 * click, Enter and its own shortcut key. It also checks that an input's shortcut moves focus to
 * that input. The listener records each action command, so the list size counts the runs and the
 * last entry shows how the latest run was triggered.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.aguardar;
import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static fluent.gui.Swing.mostrar;
import static fluent.gui.Swing.tecla;
import static org.junit.Assert.assertEquals;

import fluent.gui.FluentGUI;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

import org.junit.After;
import org.junit.Test;

public class FluentButtonTest {

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void clickEnterAndShortcutRunTheListenersOnce() throws Exception {
        List<String> comandos = new ArrayList<>();
        FluentAction salvar = FluentGUI.createAction("Salvar").addListener(e -> comandos.add(e.getActionCommand()));
        // The shortcut is set on the button before the action is attached, and the F5 run below
        // must still reach the action.
        FluentButton botao = FluentGUI.createButton("salvar").setShortcut(KeyStroke.getKeyStroke("F5"));
        botao.setAction(salvar);
        FluentInput busca = FluentGUI.createInput("busca").setShortcut(KeyStroke.getKeyStroke("alt B"));
        FluentPanel panel = FluentGUI.createPanel("panel").addF(botao).addF(busca);
        mostrar(panel);

        edt(botao::doClick);
        assertEquals(1, comandos.size());
        edt(() -> tecla(botao, 0, KeyEvent.VK_ENTER));
        assertEquals(2, comandos.size());
        edt(() -> tecla(botao, 0, KeyEvent.VK_F5));
        // A run from the shortcut carries "shortcut" as its action command.
        assertEquals("shortcut", comandos.get(comandos.size() - 1));
        assertEquals(3, comandos.size());

        // The Alt+B event is sent to the button, yet the input registered for it must take focus,
        // so the binding is not limited to the input's own key events.
        edt(() -> tecla(botao, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_B));
        aguardar(busca::isFocusOwner);
    }
}

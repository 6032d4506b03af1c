/*
 * Checks the composite inputs and the label. FluentInputWithButton and FluentInputWithIcon put an
 * input in the BorderLayout centre and a button or an icon label on the east side, and their
 * setters swap a part in place. The icon variant reports its input's shortcut, and once shown that
 * shortcut moves focus into the inner input. FluentLabel wraps its text in HTML and places the
 * text under an image. This class has no @After, so the test closes its own windows after the
 * focus check.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.aguardar;
import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static fluent.gui.Swing.focar;
import static fluent.gui.Swing.mostrar;
import static fluent.gui.Swing.tecla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fluent.gui.FluentGUI;

import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.junit.Test;

public class FluentCompositeTest {

    @Test
    public void partsSitInPlaceAndCanBeSwappedAndLabelsWrapAndShowImages() throws Exception {
        FluentInputWithButton comBotao = new FluentInputWithButton("cep");
        BorderLayout layout = (BorderLayout) comBotao.getLayout();
        // The name given to the composite goes to the inner input.
        assertEquals("cep", comBotao.getInput().getName());
        assertSame(comBotao.getInput(), layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(comBotao.getButton(), layout.getLayoutComponent(BorderLayout.EAST));
        JTextField outro = new JTextField();
        JButton buscar = new JButton("...");
        comBotao.setInput(outro);
        comBotao.setButton(buscar);
        // Setting new parts replaces the old ones, so the count stays at 2 instead of growing.
        assertEquals(2, comBotao.getComponentCount());
        assertSame(outro, layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(buscar, layout.getLayoutComponent(BorderLayout.EAST));

        ImageIcon icone = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
        FluentInputWithIcon comIcone = new FluentInputWithIcon("email");
        // With no input set yet, the composite has no shortcut.
        assertNull(comIcone.getShortcut());
        FluentInput email = FluentGUI.createInput("email").setShortcut(KeyStroke.getKeyStroke("alt E"));
        comIcone.setInput(email).setImage(icone);
        layout = (BorderLayout) comIcone.getLayout();
        assertSame(email, layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(comIcone.getImage(), layout.getLayoutComponent(BorderLayout.EAST));
        assertSame(icone, comIcone.getImage().getIcon());
        // The composite's shortcut is read from the input it holds.
        assertEquals(email.getShortcut(), comIcone.getShortcut());
        FluentInput nome = FluentGUI.createInput("nome");
        mostrar(nome, FluentGUI.createPanel("painel").addF(comIcone));
        focar(nome);
        // Focus starts in another input, so reaching email proves the Alt+E binding acts from
        // outside the composite.
        edt(() -> tecla(nome, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_E));
        aguardar(email::isFocusOwner);
        // Closed here because no @After does it for this class.
        fecharJanelas();

        FluentLabel label = FluentGUI.createLabel("aviso").setValue("um texto longo");
        // Text set through setValue is wrapped in html tags, which makes Swing render it as HTML.
        assertEquals("<html>um texto longo</html>", label.getText());
        label.setImage(icone);
        assertSame(icone, label.getIcon());
        // With an image set, the text is placed below it.
        assertEquals(SwingConstants.BOTTOM, label.getVerticalTextPosition());
    }
}

/*
 * Checks three panel builders. FluentPanel finds a named child at any depth and fills inputs from
 * an object's fields by name. FluentDialog places a toolbar of flat buttons north, the centre
 * component in the middle and a status bar south, and it binds button shortcuts on its root pane.
 * FluentForm adds components in order to a MigLayout panel and attaches constraints to the last
 * one added.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fluent.gui.FluentGUI;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import net.miginfocom.layout.CC;
import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXStatusBar;
import org.junit.Test;

public class FluentPanelTest {

    /**
     * The fields are private and have no getters, so filling must read the fields directly by
     * name.
     */
    public static class Cliente {
        private String nome = "Ana";
        private String cidade = "Recife";
        private int idade = 30;
    }

    @Test
    public void findsNestedChildrenAndFillsThemFromAnObject() {
        FluentInput nome = FluentGUI.createInput("nome");
        FluentInput cidade = FluentGUI.createInput("cidade");
        FluentInput idade = FluentGUI.createInput("idade");
        JTabbedPane abas = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
        // cidade sits inside a panel, inside a scroll pane, inside a tab, so the lookup must cross
        // all three containers.
        abas.addTab("Endereço", new JScrollPane(FluentGUI.createPanel("endereco").addF(cidade)));
        FluentPanel panel = FluentGUI.createPanel("cliente")
                .addF(FluentGUI.createPanel("dados").addF(nome).addF(idade))
                .addF(abas);

        // Lookup ignores case, so "CIDADE" finds the input named "cidade".
        assertSame(cidade, panel.getComponentByName("CIDADE"));
        panel.setValue(new Cliente());
        assertEquals("Ana", nome.getText());
        assertEquals("Recife", cidade.getText());
        // The int field is shown as its decimal text.
        assertEquals("30", idade.getText());
    }

    @Test
    public void dialogHasFlatToolbarButtonsStatusBarAndCentre() throws Exception {
        FluentButton salvar = FluentGUI.createButton("Salvar").setShortcut(KeyStroke.getKeyStroke("F2"));
        FluentPanel centro = FluentGUI.createPanel("centro");
        edt(() -> {
            // createDialog receives null as the owner, and the dialog is built and disposed inside
            // edt.
            FluentDialog dialog = FluentGUI.createDialog(null).setTitleF("Clientes").addToolbar(salvar).setCenter(centro);
            BorderLayout layout = (BorderLayout) dialog.getContentPane().getLayout();
            assertTrue(dialog.isModal());
            assertEquals("Clientes", dialog.getTitle());
            // Buttons added to the toolbar are made flat, with no border and no filled content
            // area.
            assertFalse(salvar.isBorderPainted());
            assertFalse(salvar.isContentAreaFilled());
            assertSame(centro, layout.getLayoutComponent(BorderLayout.CENTER));
            assertTrue(layout.getLayoutComponent(BorderLayout.SOUTH) instanceof JXStatusBar);
            // The toolbar is the button's parent and sits in the north slot.
            assertSame(salvar.getParent(), layout.getLayoutComponent(BorderLayout.NORTH));
            // The F2 shortcut maps to the button's name in the root pane's WHEN_IN_FOCUSED_WINDOW
            // input map.
            assertEquals("Salvar", dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("F2")));
            dialog.dispose();
        });
    }

    @Test
    public void formBuildsAMigLayoutPanelInOrder() {
        FluentLabel rotulo = FluentGUI.createLabel("Nome");
        FluentInput nome = FluentGUI.createInput("nome");
        JXPanel panel = new FluentForm().setLayouts("wrap 2").setColumns("[][grow]").setRows("[]")
                .add(rotulo).cc("right")
                .add(nome, new CC().growX())
                .add("Observação").cc("span 2")
                .build();

        MigLayout layout = (MigLayout) panel.getLayout();
        assertEquals("wrap 2", layout.getLayoutConstraints());
        assertEquals("[][grow]", layout.getColumnConstraints());
        assertEquals(3, panel.getComponentCount());
        assertSame(rotulo, panel.getComponent(0));
        assertSame(nome, panel.getComponent(1));
        assertEquals("Observação", ((FluentLabel) panel.getComponent(2)).getText());
        assertEquals("right", layout.getComponentConstraints(rotulo));
        // The string passed to cc is stored as that component's MigLayout constraint.
        assertEquals("span 2", layout.getComponentConstraints(panel.getComponent(2)));
    }
}

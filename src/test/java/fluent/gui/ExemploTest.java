/*
 * Compiles the example source with the JDK compiler into a temporary folder, loads it with the
 * test's class loader as parent, and runs its main. It polls until the dialog shows, then checks
 * the table, pagination, shortcut and status text inside it. It clicks the toolbar button and
 * polls for a second window holding the description input. Every check runs on the event thread
 * through the Swing helpers, and @After disposes all windows so later tests start with none open.
 */
package fluent.gui;

import static fluent.gui.Swing.aguardar;
import static fluent.gui.Swing.buscar;
import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentDialog;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.FluentListPanel;
import fluent.gui.impl.swing.FluentTable;
import fluent.gui.impl.swing.pagination.PaginationJPanel;

import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Test;

/**
 * Compiles and starts example/Exemplo.java, as the README's start command does.
 */
public class ExemploTest {

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void exampleOpensADialogWithTheLibrarysComponents() throws Exception {
        File saida = Files.createTempDirectory("exemplo").toFile();
        int resultado = ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-d", saida.getPath(), "-cp", System.getProperty("java.class.path"), "example/Exemplo.java");
        // The compiler's run returns 0 only when compilation succeeded.
        assertEquals(0, resultado);
        // The parent loader supplies the library classes, so the example and the test share the
        // same FluentDialog class and the instanceof check below works.
        ClassLoader loader = new URLClassLoader(new URL[]{saida.toURI().toURL()}, getClass().getClassLoader());
        // main only queues abrir, so the dialog is not open yet when invoke returns; this is why
        // the test polls below.
        loader.loadClass("Exemplo").getMethod("main", String[].class).invoke(null, (Object) new String[0]);

        // One-element arrays let the lambdas store results, because captured locals must be
        // effectively final.
        FluentDialog[] dialog = new FluentDialog[1];
        aguardar(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof FluentDialog && window.isShowing()) {
                    dialog[0] = (FluentDialog) window;
                }
            }
            return dialog[0] != null;
        });
        edt(() -> {
            FluentListPanel lista = buscar(dialog[0], FluentListPanel.class);
            assertEquals(3, buscar(lista, FluentTable.class).getRowCount());
            assertNotNull(buscar(lista, PaginationJPanel.class));
            assertNotNull(buscar(dialog[0], FluentButton.class).getShortcut());
            // The status label is found by its exact text; it must be at least as wide as its text
            // needs and end within the list panel, so the text is not cut off.
            JLabel total = buscar(lista, JLabel.class, label -> "Exibindo 1 até 3 de 3 resultado(s).".equals(label.getText()));
            assertTrue(total.getWidth() >= total.getPreferredSize().width);
            assertTrue(SwingUtilities.convertPoint(total, total.getWidth(), 0, lista).x <= lista.getWidth());
        });
        // The click is queued with invokeLater so this thread returns at once; the wizard's window
        // is then found by polling.
        SwingUtilities.invokeLater(buscar(dialog[0], FluentButton.class)::doClick);
        FluentInput[] descricao = new FluentInput[1];
        aguardar(() -> {
            for (Window window : Window.getWindows()) {
                // Any showing window other than the dialog is searched for the input named
                // descricao.
                if (window != dialog[0] && window.isShowing()) {
                    descricao[0] = buscar(window, FluentInput.class, input -> "descricao".equals(input.getName()));
                }
            }
            return descricao[0] != null;
        });
        edt(() -> assertTrue(descricao[0].getWidth() > 150));
    }
}

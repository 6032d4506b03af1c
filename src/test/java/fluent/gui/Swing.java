/*
 * Test helpers built on two primitives: edt runs a block on the event thread with invokeAndWait
 * and rethrows on the caller whatever the block threw, and aguardar polls a condition through edt
 * until it holds. mostrar, fecharJanelas and focar wrap their steps in edt and wait with aguardar,
 * while buscar walks a component tree. edt and aguardar must be called from a thread other than
 * the event thread, because invokeAndWait throws an Error when called from it.
 */
package fluent.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.function.Predicate;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Runs test code on the event thread and lets pending invokeLater work finish.
 */
public final class Swing {

    /**
     * Like Runnable, but able to throw checked exceptions, so test code can call throwing methods
     * directly.
     */
    public interface Bloco {
        void run() throws Exception;
    }

    private Swing() {
    }

    public static void edt(Bloco bloco) throws Exception {
        // The block's failure is kept here instead of escaping into the event thread, where it
        // would not fail the test.
        final Throwable[] erro = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                bloco.run();
            } catch (Throwable err) {
                erro[0] = err;
            }
        });
        // Errors, failed assertions included, are rethrown as they are; any other throwable is
        // cast to Exception.
        if (erro[0] instanceof Error) {
            throw (Error) erro[0];
        } else if (erro[0] != null) {
            throw (Exception) erro[0];
        }
        // After the block, queued follow-up work is run so that its effects are visible to the
        // next check.
        esperar();
    }

    /** Lets the work already queued, and the work it queues in turn, run. */
    public static void esperar() throws Exception {
        // Three empty round trips cover work queued up to three levels deep; work queued deeper
        // may still be pending.
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    public static JFrame mostrar(Component... components) throws Exception {
        final JFrame[] frame = new JFrame[1];
        edt(() -> {
            frame[0] = new JFrame();
            frame[0].setLayout(new FlowLayout());
            for (Component component : components) {
                frame[0].add(component);
            }
            frame[0].pack();
            frame[0].setVisible(true);
        });
        // Returns only once the frame has focus, so key events sent afterwards reach it.
        aguardar(() -> frame[0].isFocused());
        return frame[0];
    }

    public static void fecharJanelas() throws Exception {
        edt(() -> {
            for (Window window : Window.getWindows()) {
                // Disposes every window the JVM still lists, including windows opened by other
                // tests.
                window.dispose();
            }
        });
    }

    public static void focar(Component component) throws Exception {
        edt(component::requestFocusInWindow);
        // requestFocusInWindow only asks for focus, so focus is confirmed by polling.
        aguardar(component::isFocusOwner);
    }

    public interface Condicao {
        boolean ok() throws Exception;
    }

    /** Waits up to five seconds for the condition, checked on the event thread. */
    public static void aguardar(Condicao condicao) throws Exception {
        final boolean[] ok = new boolean[1];
        // 100 tries, 50 ms apart, give the five-second limit; each check also runs pending work
        // through edt.
        for (int i = 0; i < 100 && !ok[0]; i++) {
            edt(() -> ok[0] = condicao.ok());
            if (!ok[0]) {
                Thread.sleep(50);
            }
        }
        if (!ok[0]) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Key events reach a component only while it is showing. */
    public static void digitar(Component component, String texto) {
        for (char c : texto.toCharArray()) {
            // Each KEY_TYPED event carries only the character, with key code VK_UNDEFINED.
            component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
        }
    }

    public static void tecla(Component component, int modifiers, int keyCode) {
        component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    public static <T> T buscar(Container container, Class<T> tipo) {
        return buscar(container, tipo, achado -> true);
    }

    /** Depth-first search for the first child of that type that passes the filter. */
    public static <T> T buscar(Container container, Class<T> tipo, Predicate<T> filtro) {
        for (Component child : container.getComponents()) {
            // A child is tested before its own children, so the first match in component order
            // wins, not the shallowest one.
            if (tipo.isInstance(child) && filtro.test(tipo.cast(child))) {
                return tipo.cast(child);
            }
            T achado = child instanceof Container ? buscar((Container) child, tipo, filtro) : null;
            if (achado != null) {
                return achado;
            }
        }
        return null;
    }
}

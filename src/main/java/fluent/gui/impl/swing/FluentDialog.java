/*
 * Modal dialog laid out with BorderLayout: a fixed MigLayout toolbar at the top, a status bar at
 * the bottom and a centre component supplied by the caller. Buttons added to the toolbar are
 * styled flat. Any FluentComponent with a shortcut gets a key binding for the whole window under
 * its name.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;
import fluent.gui.impl.swing.listener.ShortcutListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JToolBar;
import javax.swing.JWindow;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXStatusBar;

public class FluentDialog extends JDialog {

    private JToolBar toolbar;

    public FluentDialog(JWindow window) {
        super(window);
        // Because the dialog is modal, setVisibleF(true) blocks the caller until the dialog is
        // hidden.
        super.setModal(true);

        // The order matters: initToolBar installs the BorderLayout that the status bar's SOUTH
        // constraint needs.
        initToolBar();
        initStatusBar();
    }

    private void initToolBar() {
        this.toolbar = new JToolBar();
        this.toolbar.setFloatable(false);
        this.toolbar.setLayout(new MigLayout());

        this.setLayout(new BorderLayout());
        this.add(toolbar, BorderLayout.NORTH);
    }

    private void initStatusBar() {
        JXStatusBar xstatusBar = new JXStatusBar();
        // In the SOUTH position only the height of 20 counts, because BorderLayout stretches the
        // width.
        xstatusBar.setPreferredSize(new Dimension(15, 20));
        this.add(xstatusBar, BorderLayout.SOUTH);
    }

    public FluentDialog addToolbar(JComponent component) {
        return addToolbar(component, "");
    }

    /**
     * constants is the MigLayout constraint for the toolbar cell; the one-argument overload passes
     * an empty string.
     */
    public FluentDialog addToolbar(JComponent component, Object constants) {
        if (component instanceof JButton) {
            ((JButton) component).setBorderPainted(false);
            ((JButton) component).setContentAreaFilled(false);
            ((JButton) component).setFocusPainted(false);
            ((JButton) component).setHorizontalTextPosition(JButton.CENTER);
            ((JButton) component).setVerticalTextPosition(JButton.BOTTOM);
        }

        // A binding is made only for a FluentComponent whose shortcut is not null.
        if (component instanceof FluentComponent && ((FluentComponent) component).getShortcut() != null) {
            this.addShortcut((FluentComponent) component);
        }

        this.toolbar.add(component, constants);

        return this;
    }

    //Shortcut
    private void addShortcut(FluentComponent component) {
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire while focus is anywhere in the dialog.
        // Both maps are keyed by component name, so if two components share a name, the later
        // action replaces the earlier one and both shortcuts run it.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(component.getShortcut(), component.getName());
        this.getRootPane().getActionMap().put(component.getName(), new ShortcutListener(component));
    }

    public FluentDialog setTitleF(String title) {
        super.setTitle(title);
        return this;
    }

    public FluentDialog setVisibleF(boolean value) {
        super.setVisible(value);
        return this;
    }

    public FluentDialog setSizeF(int width, int height) {
        super.setSize(width, height);
        // Passing null centres the dialog on the screen; the size is set first so the centring can
        // use it.
        super.setLocationRelativeTo(null);
        return this;
    }

    public FluentDialog setCenter(JComponent component) {
        this.add(component, BorderLayout.CENTER);
        return this;
    }

    public FluentDialog addListener(FocusListener listener) {
        this.addFocusListener(listener);
        return this;
    }

}

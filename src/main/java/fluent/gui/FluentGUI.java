/*
 * Static factory methods that each build one Swing wrapper from fluent.gui.impl.swing, passing the
 * argument straight to its constructor. This gives callers one entry point for creating chainable
 * widgets. The class holds no state, and every call returns a new instance.
 */
package fluent.gui;

import fluent.gui.impl.swing.FluentAction;
import fluent.gui.impl.swing.FluentButton;
import fluent.gui.impl.swing.FluentComboBox;
import fluent.gui.impl.swing.FluentDialog;
import fluent.gui.impl.swing.FluentLabel;
import fluent.gui.impl.swing.FluentList;
import fluent.gui.impl.swing.FluentListPanel;
import fluent.gui.impl.swing.FluentPanel;
import fluent.gui.impl.swing.FluentTable;
import fluent.gui.impl.swing.FluentWizardDialog;

import java.awt.Window;

import javax.swing.JWindow;

public class FluentGUI {

    public static FluentLabel createLabel(String text) {
        return new FluentLabel(text);
    }

    public static FluentList createList(String text) {
        return new FluentList(text);
    }

    public static FluentButton createButton(String name) {
        return new FluentButton(name);
    }

    public static FluentAction createAction(String name) {
        return new FluentAction(name);
    }

    /**
     * The type is fully qualified because this package has its own FluentInput interface, which an
     * unqualified name here would refer to.
     */
    public static fluent.gui.impl.swing.FluentInput createInput(String name) {
        return new fluent.gui.impl.swing.FluentInput(name);
    }

    public static FluentComboBox createComboBox(String name) {
        return new FluentComboBox(name);
    }

    public static FluentTable createTable(String name) {
        return new FluentTable(name);
    }

    public static FluentPanel createPanel(String name) {
        return new FluentPanel(name);
    }

    /**
     * The returned dialog is modal and owned by the given window.
     */
    public static FluentDialog createDialog(JWindow window) {
        return new FluentDialog(window);
    }

    public static FluentListPanel createListPanel(String name) {
        return new FluentListPanel(name);
    }

    /**
     * Unlike createDialog, which needs a JWindow, this accepts any AWT Window as the parent.
     */
    public static FluentWizardDialog createWizard(Window parent, String name) {
        return new FluentWizardDialog(parent, name);
    }

}

/*
 * Groups a form entry's title, shortcut key and Swing component in private fields.
 */
package fluent.gui.impl.swing.form;

import javax.swing.JComponent;

public class FormItem {

    private String title;
    private char shortcut;

    private JComponent component;
}

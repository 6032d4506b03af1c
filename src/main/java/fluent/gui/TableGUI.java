/*
 * Collects SQL settings, a preview component and action components through chainable setters, then
 * build hands all three to a new TableJPanel.
 */
package fluent.gui;

import fluent.gui.swing.TableJPanel;

import java.awt.Component;
import java.util.LinkedList;
import java.util.List;

public class TableGUI {

    private List<Component> actions = new LinkedList<>();
    private Component preview;
    private SQL sql;

    protected TableGUI() {
    }

    public TableGUI sql(SQL sql) {
        this.sql = sql;
        return this;
    }

    public TableGUI setPreview(Component preview) {
        this.preview = preview;
        return this;
    }

    public TableGUI addAction(Component action) {
        // Actions keep the order they were added in, and adding the same component twice stores it
        // twice.
        this.actions.add(action);
        return this;
    }

    public TableJPanel build() {
        return new TableJPanel(sql, preview, actions);
    }

}

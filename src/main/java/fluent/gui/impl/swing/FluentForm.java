/*
 * Builder for a MigLayout panel. Layout, column and row constraints are given either as strings or
 * as MigLayout objects, and components are queued with their cell constraints. build then creates
 * a JXPanel and adds the components in queue order.
 */
package fluent.gui.impl.swing;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

import net.miginfocom.layout.AC;
import net.miginfocom.layout.CC;
import net.miginfocom.layout.LC;
import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class FluentForm {

    /**
     * Typed as Object so each can hold either a String or an LC/AC. build picks the constructor
     * from the type of layouts alone, so mixing a String layout with AC columns throws
     * ClassCastException.
     */
    private Object layouts;
    private Object columns;
    private Object rows;

    private String groupGap;
    private String itemGap;

    /**
     * Insertion-ordered so that build adds components in the order they were queued; queueing the
     * same component again replaces its constraint but keeps its first position.
     */
    private final Map<JComponent, Object> components = new LinkedHashMap<>();

    /**
     * The pending component set by add(String) or add(JComponent). It is queued only when a cc
     * call follows, and a second add before cc discards the first.
     */
    private JComponent last;

    public FluentForm() {
    }

    public FluentForm setLayouts(LC layouts) {
        this.layouts = layouts;
        return this;
    }

    public FluentForm setColumns(AC columns) {
        this.columns = columns;
        return this;
    }

    public FluentForm setRows(AC rows) {
        this.rows = rows;
        return this;
    }

    public FluentForm setLayouts(String layouts) {
        this.layouts = layouts;
        return this;
    }

    public FluentForm setColumns(String columns) {
        this.columns = columns;
        return this;
    }

    public FluentForm setRows(String rows) {
        this.rows = rows;
        return this;
    }

    public FluentForm add(JComponent component, CC cc) {
        this.components.put(component, cc);
        return this;
    }

    public FluentForm add(String text) {
        // The text becomes a FluentLabel, which still needs a cc call before build will add it.
        this.last = new FluentLabel(text);
        return this;
    }

    public FluentForm add(JComponent component) {
        this.last = component;
        return this;
    }

    public FluentForm cc(String conf) {
        this.components.put(this.last, conf);
        this.last = null;
        return this;
    }

    public FluentForm cc(CC conf) {
        this.components.put(this.last, conf);
        this.last = null;
        return this;
    }

    public JXPanel build() {
        JXPanel panel = new JXPanel();

        if (this.layouts instanceof String) {
            panel.setLayout(new MigLayout((String) this.layouts, (String) this.columns, (String) this.rows));
        } else {
            panel.setLayout(new MigLayout((LC) this.layouts, (AC) this.columns, (AC) this.rows));
        }

        for (Map.Entry<JComponent, Object> entry : this.components.entrySet()) {
            panel.add(entry.getKey(), entry.getValue());
        }

        return panel;
    }

}

/*
 * Combo box backed by its own DefaultComboBoxModel, with chainable methods that fill it from an
 * enum class, an array or a collection. The add variants append items, the set variants clear the
 * model first, and the typed getters read the same model. The constructor attaches a key listener
 * and a popup menu listener and sets a prototype display value.
 */
package fluent.gui.impl.swing;

import fluent.gui.impl.swing.listener.NextComponentKeyListener;
import fluent.gui.impl.swing.util.BoundsPopupMenuListener;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.jdesktop.swingx.JXComboBox;

public class FluentComboBox<T> extends JXComboBox {

    /**
     * Every typed read and write goes through this model. The raw addItem calls for enum constants
     * also reach it, because it is the model the box uses.
     */
    private final DefaultComboBoxModel<T> comboBoxModel;

    public FluentComboBox(String name) {
        super.setName(name);

        addListener(new NextComponentKeyListener());

        comboBoxModel = new DefaultComboBoxModel<T>();
        super.setModel(comboBoxModel);

        BoundsPopupMenuListener listener = new BoundsPopupMenuListener(true, false);
        addPopupMenuListener(listener);


        // With a prototype value, Swing sizes the box from "-" instead of measuring every item, so
        // long items do not widen the closed box.
        super.setPrototypeDisplayValue("-");
    }

    /**
     * A class that is not an enum adds nothing and raises no error.
     */
    public FluentComboBox addElements(Class values) {
        if (values.isEnum()) {
            for (Object constant : values.getEnumConstants()) {
                super.addItem(constant);
            }
        }
        return this;
    }

    public FluentComboBox addElements(T values[]) {
        for (T element : values) {
            this.comboBoxModel.addElement(element);
        }
        return this;
    }

    public FluentComboBox addElements(Collection<T> values) {
        for (T element : values) {
            this.comboBoxModel.addElement(element);
        }
        return this;
    }

    public FluentComboBox setElements(Class values) {
        // removeAllElements also clears the selection, and the first element added to an empty
        // model then becomes the selected item.
        comboBoxModel.removeAllElements();
        if (values.isEnum()) {
            for (Object constant : values.getEnumConstants()) {
                super.addItem(constant);
            }
        }
        return this;
    }

    public FluentComboBox setElements(T values[]) {
        comboBoxModel.removeAllElements();
        for (T element : values) {
            this.comboBoxModel.addElement(element);
        }
        return this;
    }

    public FluentComboBox setElements(Collection<T> values) {
        comboBoxModel.removeAllElements();
        for (T element : values) {
            this.comboBoxModel.addElement(element);
        }
        return this;
    }

    /**
     * Returns a new list in model order, so changing it does not change the combo box.
     */
    public List<T> getElements() {
        List<T> lista = new LinkedList<T>();
        for (int i = 0; i < this.comboBoxModel.getSize(); i++) {
            lista.add(this.comboBoxModel.getElementAt(i));
        }
        return lista;
    }

    /**
     * DefaultComboBoxModel returns null for an out-of-range row instead of throwing.
     */
    public T getElement(int row) {
        return this.comboBoxModel.getElementAt(row);
    }

    public DefaultComboBoxModel getComboModel() {
        return this.comboBoxModel;
    }

    public FluentComboBox addListener(FocusListener listener) {
        super.addFocusListener(listener);
        return this;
    }

    public FluentComboBox addListener(ActionListener listener) {
        super.addActionListener(listener);
        return this;
    }

    public FluentComboBox addListener(KeyListener listener) {
        super.addKeyListener(listener);
        return this;
    }

}

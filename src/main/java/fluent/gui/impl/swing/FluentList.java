/*
 * List backed by a DefaultListModel created in the constructor. Every add and remove goes straight
 * to that model, so the view follows the model's events. getElements copies the model out in
 * order.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.KeyStroke;

public class FluentList<T> extends JList implements Cloneable, FluentComponent {

    private KeyStroke keyStroke;
    private DefaultListModel<T> listModel;

    public FluentList(String name) {
        setName(name);
        setModel((listModel = new DefaultListModel<>()));
    }

    public FluentList<T> addElement(T item) {
        listModel.addElement(item);
        return this;
    }

    /**
     * A null array is ignored, but null entries inside an array are added as elements.
     */
    public FluentList<T> addElement(T[] items) {
        if (items == null) {
            return this;
        }
        
        for (T item : items) {
            listModel.addElement(item);
        }
        
        return this;
    }

    public FluentList<T> addElement(Collection<T> items) {
        if(items == null || items.isEmpty()){
            return this;
        }
        
        for (T item : items) {
            listModel.addElement(item);
        }
        
        return this;
    }

    /**
     * DefaultListModel removes through its Vector, so a row outside 0 to size minus 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void removeElement(int row) {
        listModel.removeElementAt(row);
    }

    /**
     * Removes only the first element equal to object. Nothing happens when none matches.
     */
    public void removeElement(T object) {
        listModel.removeElement(object);
    }

    /**
     * Builds a new list on each call, so changing it leaves the model untouched.
     */
    public List<T> getElements() {
        List<T> list = new LinkedList<>();
        for(int ii=0;ii<listModel.getSize();ii++){
            list.add(listModel.get(ii));
        }
        
        return list;
    }

    public FluentList setShortcut(KeyStroke key) {
        this.keyStroke = key;
        return this;
    }

    public KeyStroke getShortcut() {
        return keyStroke;
    }

}

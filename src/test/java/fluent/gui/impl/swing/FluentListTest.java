/*
 * Checks that FluentList adds one element, an array or a collection in order, ignores a null array
 * and an empty list, and removes elements by index and by value.
 */
package fluent.gui.impl.swing;

import static org.junit.Assert.assertEquals;

import fluent.gui.FluentGUI;

import java.util.Arrays;

import org.junit.Test;

public class FluentListTest {

    @Test
    public void elementsAreAddedRemovedAndReadInOrder() {
        FluentList<String> lista = FluentGUI.createList("lista");
        lista.addElement("a").addElement(new String[]{"b", "c"}).addElement(Arrays.asList("d", "e"));
        lista.addElement((String[]) null).addElement(Arrays.<String>asList());
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), lista.getElements());

        // The int overload removes by index, here "b"; the String overload below removes by value.
        lista.removeElement(1);
        lista.removeElement("d");
        assertEquals(Arrays.asList("a", "c", "e"), lista.getElements());
    }
}

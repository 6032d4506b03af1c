/*
 * Checks how a FluentComboBox is filled and how wide its popup opens. addElements accepts an enum
 * class, an array or a collection and appends them; setElements replaces the content. The popup
 * test renders the widest item with the combo's own renderer and compares that width with the
 * widths of the combo and the popup.
 */
package fluent.gui.impl.swing;

import static fluent.gui.Swing.edt;
import static fluent.gui.Swing.fecharJanelas;
import static fluent.gui.Swing.mostrar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fluent.gui.FluentGUI;

import java.util.Arrays;

import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboPopup;

import org.junit.After;
import org.junit.Test;

public class FluentComboBoxTest {

    @After
    public void fechar() throws Exception {
        fecharJanelas();
    }

    @Test
    public void fillsFromEnumArrayAndCollection() throws Exception {
        FluentComboBox combo = FluentGUI.createComboBox("combo")
                .addElements(SwingConstants.class)
                .addElements(Thread.State.class)
                .addElements(new String[]{"a"})
                .addElements(Arrays.asList("b", "c"));
        // SwingConstants is a class, not an enum, so it adds nothing. The count is the
        // Thread.State constants plus "a", "b" and "c".
        assertEquals(Thread.State.values().length + 3, combo.getElements().size());
        // Index 0 is Thread.State.NEW, the first enum constant, which confirms the non-enum class
        // added nothing before it.
        assertEquals(Thread.State.NEW, combo.getElement(0));
        assertEquals("c", combo.getElement(combo.getItemCount() - 1));

        combo.setElements(new String[]{"x", "y"});
        assertArrayEquals(new Object[]{"x", "y"}, combo.getElements().toArray());
        // Replacing with a non-enum class empties the combo rather than keeping the earlier items.
        combo.setElements(SwingConstants.class);
        assertEquals(0, combo.getItemCount());
    }

    @Test
    public void popupIsAsWideAsTheWidestItem() throws Exception {
        String largo = "um item bem mais largo que a caixa";
        FluentComboBox combo = FluentGUI.createComboBox("combo").addElements(new String[]{"a", largo});
        mostrar(combo);
        edt(combo::showPopup);
        edt(() -> {
            // Under a Basic look and feel, the first accessible child of the combo's UI is its
            // popup.
            BasicComboPopup popup = (BasicComboPopup) combo.getUI().getAccessibleChild(combo, 0);
            int largura = combo.getRenderer()
                    .getListCellRendererComponent(popup.getList(), largo, 1, false, false)
                    .getPreferredSize().width;
            assertTrue(popup.isVisible());
            // The combo itself stays narrower than the long item, so the popup's width must come
            // from the items, not from the combo.
            assertTrue(combo.getWidth() < largura);
            assertTrue(popup.getWidth() >= largura);
        });
    }
}

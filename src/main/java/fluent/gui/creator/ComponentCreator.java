/*
 * Builds a form panel by reflection, adding one text input for each declared field of a class.
 * Primitive numeric field types are mapped to wrapper classes, which become the input's value
 * class. Date fields also get a ##/##/#### mask.
 */
package fluent.gui.creator;

import fluent.gui.FluentGUI;
import fluent.gui.impl.swing.FluentPanel;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

public class ComponentCreator {

    public static FluentPanel create(Class classBase) throws Exception {
        // With wrap 6, MigLayout starts a new row after every sixth component.
        return create(classBase, new MigLayout("wrap 6"));
    }

    public static FluentPanel create(Class classBase, MigLayout layout) throws Exception {
        FluentPanel panel = FluentGUI.createPanel("").setLayoutF(layout);

        //Adiciona um componente para cada campo declarado
        for (Field field : classBase.getDeclaredFields()) {
            // getDeclaredFields includes private and static fields but not inherited ones, and the
            // JDK does not guarantee their order.
            panel.add(convert(field));
        }
        return panel;
    }

    /**
     * An input named after the field, so FluentPanel.setValue can fill it, with the field name as
     * its placeholder.
     */
    private static JComponent convert(Field field) throws ParseException {
        Class definedClass = getDeclaredClass(field);
        return FluentGUI.createInput(field.getName())
                .setValueClass(definedClass)
                .setMask((definedClass == Date.class) ? "##/##/####" : null)
                .setPlaceholder(field.getName());
    }

    /**
     * Widens byte, short and int to Integer, long to Long, and float and double to Double; for
     * example, a short field yields Integer.class. Any other type, such as char, boolean or a
     * wrapper class, is returned unchanged.
     */
    private static Class getDeclaredClass(Field field) {
        if (int.class.equals(field.getType())
                || byte.class.equals(field.getType())
                || short.class.equals(field.getType())) {
            return Integer.class;
        } else if (long.class.equals(field.getType())) {
            return Long.class;
        } else if (double.class.equals(field.getType())
                || float.class.equals(field.getType())) {
            return Double.class;
        }
        return field.getType();
    }


}

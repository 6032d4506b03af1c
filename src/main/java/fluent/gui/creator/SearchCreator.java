/*
 * Builds search-criteria components by reflection, one for each chosen field, keyed by field name.
 * Fields carrying Searchable are used when any exist; otherwise every declared field is used. Date
 * and numeric fields become a panel holding a min input and a max input. Every other field becomes
 * a single text input, which may get a prompt from the Searchable placeholder.
 */
package fluent.gui.creator;

import fluent.gui.FluentGUI;
import fluent.gui.annotations.Searchable;
import fluent.gui.impl.swing.FluentInput;
import fluent.gui.impl.swing.FluentPanel;
import fluent.gui.impl.swing.util.ConvertUtils;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.prompt.PromptSupport;

public class SearchCreator {

    public static Map<String, JComponent> create(Class classBase) throws Exception {
        // A LinkedHashMap keeps the components in the order getDeclaredFields returned the fields.
        Map<String, JComponent> result = new LinkedHashMap<>();
        Searchable inf;
        for (Field field : classBase.getDeclaredFields()) {
            inf = field.getAnnotation(Searchable.class);
            if (inf != null) {
                result.put(field.getName(), create(field, inf));
            }
        }

        // Fallback when no field is annotated: every declared field, static ones included, gets a
        // component, and a null annotation means no prompt is set.
        if (result.isEmpty()) {
            for (Field field : classBase.getDeclaredFields()) {
                result.put(field.getName(), create(field, null));
            }
        }
        return result;
    }

    /**
     * This is the same primitive-to-wrapper mapping as in ComponentCreator, so an int field is
     * handled as Integer and a float field as Double.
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

    private static JComponent create(Field field, Searchable inf) throws ParseException {
        Class definedClass = getDeclaredClass(field);
        JComponent component;
        // All four range types share one builder, so these branches only choose between a range
        // panel and a plain input.
        if (definedClass == Date.class) {
            component = createNumberOrDate(field);
        } else if (definedClass == Double.class) {
            component = createNumberOrDate(field);
        } else if (definedClass == Integer.class) {
            component = createNumberOrDate(field);
        } else if (definedClass == Long.class) {
            component = createNumberOrDate(field);
        } else {
            // Strings, booleans, chars and every other type end up here.
            component = createInput(field, inf);
        }

        return component;
    }

    //Intervalo mínimo/máximo para data ou número
    private static FluentPanel createNumberOrDate(Field field) throws ParseException {
        // The wrapped class is derived again here so that the defaults and the anonymous focus
        // listener below can branch on it.
        final Class definedClass = getDeclaredClass(field);
        // On focus a date's caret goes to the start, so typing fills the mask from its first
        // character; a number's preset value is selected, so typing replaces it.
        FocusListener focus = new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // The listener uses the class captured when it was built, so one listener instance
                // serves both the min input and the max input.
                if (definedClass == Date.class) {
                    ((JTextField) e.getComponent()).setCaretPosition(0);
                } else {
                    ((JTextField) e.getComponent()).selectAll();
                }
            }
        };

        // Only dates get a mask; for numbers it stays null.
        String mask = null;
        // Integer and Long start at "0". Double overrides this with "0,00", which uses a comma as
        // the decimal separator. Date overrides it with today's date as formatted by ConvertUtils.
        String value = "0";

        if (definedClass == Date.class) {
            value = ConvertUtils.toString(new Date(), false);
            mask = "##/##/####";
        } else if (definedClass == Double.class) {
            value = "0,00";
        }

        // The panel is named after the field and holds inputs named "<field>.min" and
        // "<field>.max", the range names FluentGuiUtils reads. Each is fixed at width 85, since "!"
        // makes min, preferred and max equal.
        return FluentGUI.createPanel(field.getName())
                .setLayoutF(new MigLayout())
                .addF(FluentGUI.createInput(field.getName() + ".min")
                        .addListener(focus)
                        .setValueClass(definedClass)
                        .setMask(mask)
                        .setValue(value), "width 85!")
                .addF(FluentGUI.createLabel(" a "))
                .addF(FluentGUI.createInput(field.getName() + ".max")
                        .addListener(focus)
                        .setValueClass(definedClass)
                        .setMask(mask)
                        .setValue(value), "width 85!");
    }

    /**
     * A single text input named after the field. The Searchable title is not used here; only a
     * non-blank placeholder becomes SwingX prompt text, which shows in the empty field.
     */
    private static FluentInput createInput(Field field, Searchable inf) throws ParseException {
        FluentInput input = FluentGUI.createInput(field.getName());
        if (inf != null) {
            // Trimming makes an all-space placeholder count as blank, the same as the default
            // empty string.
            if (inf.placeholder() != null && !inf.placeholder().trim().isEmpty()) {
                PromptSupport.setPrompt(inf.placeholder(), input);
            }
        }
        return input;
    }


}

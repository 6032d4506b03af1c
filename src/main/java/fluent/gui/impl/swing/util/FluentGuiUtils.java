/*
 * Moves form values between a Swing container and a map keyed by component name. getParametros
 * walks the component tree recursively and collects non-empty text, checked boxes and combo
 * choices. converter turns the collected strings into Date, double or int. setParametros writes a
 * map back into the fields with the same names. Range filters use a check box named x with fields
 * x.min and x.max; an unchecked box drops its range.
 */
package fluent.gui.impl.swing.util;

import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class FluentGuiUtils {

    /**
     * Empty text, unchecked boxes and combos at index 0 or with no selection are left out. Nested
     * panels merge into the same map, so a repeated name keeps the value found last.
     */
    public static Map<String, Object> getParametros(Container container) {

        // Names of unchecked boxes, used after the walk to drop their range fields.
        Set<String> deselected = new HashSet<String>();
        Map<String, Object> parametros = new LinkedHashMap<String, Object>();

        for(Component component : container.getComponents()) {

            if(component instanceof JTextField) {
                if(!((JTextField) component).getText().trim().isEmpty()) {
                    parametros.put(component.getName(), ((JTextField) component).getText().trim());
                }
            }
            else if(component instanceof JTextArea) {
                if(!((JTextArea) component).getText().trim().isEmpty()) {
                    parametros.put(component.getName(), ((JTextArea) component).getText().trim());
                }
            }
            else if(component instanceof JCheckBox) {
                if(((JCheckBox) component).isSelected()) {
                    parametros.put(component.getName(), ((JCheckBox) component).isSelected());
                }
                else {
                    deselected.add(component.getName());
                }
            }
            else if(component instanceof JComboBox && (((JComboBox) component).getSelectedIndex() > 0)) {
                // Index 0 counts as no choice, so the index minus one is stored, e.g. the third
                // item (index 2) is stored as 1.
                parametros.put(component.getName(), ((JComboBox) component).getSelectedIndex() - 1);
            }
            else if(component instanceof Container) {
                parametros.putAll(getParametros((Container) component));
            }
        }
        // Each call checks only its own unchecked boxes, against a map that already includes
        // nested panels; e.g. unchecked "valor" with "valor.min" filled removes valor, valor.min
        // and valor.max.
        for(String name : deselected) {
            if(parametros.containsKey(name + ".min") || parametros.containsKey(name + ".max")) {
                parametros.remove(name);
                parametros.remove(name + ".min");
                parametros.remove(name + ".max");
            }
        }
        return parametros;
    }

    /**
     * Types collected strings: text with "/" becomes a Date, digit-led text with a comma a double,
     * other digit-led text an int. Everything else, and text that fails to convert, is copied as
     * is.
     */
    public static Map<String, Object> converter(Map<String, Object> parametrosBruto) {

        Map<String, Object> parametrosLiquido = new LinkedHashMap<String, Object>();

        for(Map.Entry<String, Object> entry : parametrosBruto.entrySet()) {

            if(entry.getValue() instanceof String) {

                String valor = (String) entry.getValue();

                if(valor == null) {
                    parametrosLiquido.put(entry.getKey(), null);
                }
                else if(valor.contains("/")) {
                    Date data = ConvertUtils.toDate(valor);
                    if(data == null) {
                        // An untouched mask ("/  /") or an impossible date is kept as given.
                        parametrosLiquido.put(entry.getKey(), valor);
                        continue;
                    }
                    // Dates from .max fields are moved to 23:59:59 and all others to 00:00:00, so
                    // a day range includes the whole last day. These Date setters use the default
                    // time zone.
                    if(entry.getKey().toLowerCase().endsWith(".max")) {
                        data.setHours(23);
                        data.setMinutes(59);
                        data.setSeconds(59);
                    }
                    else {
                        data.setHours(0);
                        data.setMinutes(0);
                        data.setSeconds(0);
                    }
                    parametrosLiquido.put(entry.getKey(), data);
                }
                else if(Character.isDigit(valor.charAt(0)) && valor.contains(",")) {
                    try {
                        double valorNovo = ConvertUtils.toDouble(valor);
                        parametrosLiquido.put(entry.getKey(), valorNovo);
                    }catch(Exception err) {
                        parametrosLiquido.put(entry.getKey(), valor);
                    }
                }
                else if(Character.isDigit(valor.charAt(0))) {
                    try {
                        int valorNovo = ConvertUtils.toInteger(valor);
                        parametrosLiquido.put(entry.getKey(), valorNovo);
                    }catch(Exception err) {
                        parametrosLiquido.put(entry.getKey(), valor);
                    }
                }
                else {
                    parametrosLiquido.put(entry.getKey(), valor);
                }
            }
            else {
                // Non-string values, such as the Booleans and combo indexes from getParametros,
                // pass through unchanged.
                parametrosLiquido.put(entry.getKey(), entry.getValue());
            }
        }
        return parametrosLiquido;
    }

    /**
     * Reverse of getParametros. A field is set if the map has its name or, for names ending in
     * .min or .max, its base name. Other containers, such as nested panels, are always searched.
     */
    public static void setParametros(Container container, Map<String, Object> parametros) {
        for(Component component : container.getComponents()) {

            final String name = component.getName();
            final String parente = getParente(name);

            final boolean campo = component instanceof JTextField || component instanceof JTextArea
                    || component instanceof JCheckBox || component instanceof JComboBox;
            // A field with no matching key is left as it is, not cleared.
            if(campo && !parametros.containsKey(name) && !parametros.containsKey(parente)) {
                continue;
            }

            // The map must hold Strings for text fields. A text field named valor.min that passes
            // only through "valor" is then given null text.
            if(component instanceof JTextField) {
                ((JTextField) component).setText((String) parametros.get(name));
            }
            else if(component instanceof JTextArea) {
                ((JTextArea) component).setText((String) parametros.get(name));
            }
            else if(component instanceof JCheckBox) {
                ((JCheckBox) component).setSelected(parametros.containsKey(name) ? (boolean) parametros.get(name) : (boolean) parametros.get(parente));
            }
            else if(component instanceof JComboBox) {
                // E.g. a stored 1 selects index 2, and -1 selects index 0, the no-choice item.
                int valor = (int) parametros.get(name);
                // getParametros stored the index minus one; skip indexes outside the combo's items
                if(valor + 1 < 0 || valor + 1 >= ((JComboBox) component).getItemCount()) {
                    continue;
                }
                ((JComboBox) component).setSelectedIndex(valor + 1);
            }
            else if(component instanceof Container) {
                // Panels and other containers are searched with the same map.
                setParametros((Container) component, parametros);
            }
        }
    }

    /**
     * "valor.min" gives "valor". No name, or one without a .min or .max suffix, gives "".
     */
    private static String getParente(String name) {
        if(name == null || !name.endsWith(".min") && !name.endsWith(".max")) {
            return "";
        }
        // Cuts at the last dot, e.g. "a.b.max" gives "a.b".
        return name.substring(0, name.lastIndexOf("."));
    }
}

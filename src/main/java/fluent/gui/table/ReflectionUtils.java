/*
 * Maps every non-final field of a class and its superclasses by name, so FieldTableColumn can find
 * a column's field wherever it is declared.
 */
package fluent.gui.table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {

    public static Map<String, Field> getFields(Class classe) throws Exception {
        if (classe == null) {
            return new HashMap<>();
        }

        // Recursion stops at a null superclass. Superclass fields go in first, so if Base and
        // Child both declare "id", Child's field replaces Base's.
        Map<String, Field> map = getFields(classe.getSuperclass());
        for (Field field : classe.getDeclaredFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                map.put(field.getName(), field);
            }
        }

        return map;
    }

    public static Field getField(Class classe, String fieldName) throws Exception {
        // The map is rebuilt on every call, and an unknown name gives null.
        return getFields(classe).get(fieldName);
    }

}

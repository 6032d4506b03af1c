/*
 * Turns a class's fields into table column descriptors, keyed by field name in insertion order.
 * Fields annotated with TableColumn take their title, width, editability and visibility from the
 * annotation. If no field is annotated, every field that ReflectionUtils returns becomes a column
 * titled with its own name and given width -1.
 */
package fluent.gui.creator;

import fluent.gui.annotations.TableColumn;
import fluent.gui.table.CustomTableColumn;
import fluent.gui.table.FieldTableColumn;
import fluent.gui.table.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class TableColumnCreator {

    public static Map<String, CustomTableColumn> create(Class classBase) throws Exception {
        Map<String, CustomTableColumn> result = new LinkedHashMap<>();
        TableColumn inf;
        for (Field field : classBase.getDeclaredFields()) {
            inf = field.getAnnotation(TableColumn.class);
            if (inf != null) {
                result.put(field.getName(), convert(field, inf));
            }
        }

        // This fallback runs only when no declared field is annotated, so a class with any
        // annotated field gets columns only for those fields.
        if (result.isEmpty()) {
            for (Field field : ReflectionUtils.getFields(classBase).values()) {
                // The field name serves as both the title and the property name; this
                // four-argument constructor is given no editable or visible flag.
                result.put(field.getName(), new FieldTableColumn<>(field.getName(), field.getName(), getDeclaredClass(field), -1));
            }
        }
        return result;
    }

    private static CustomTableColumn convert(Field field, TableColumn inf) {
		String title = inf.title();
		if (title == null) {
			title = field.getName();
		}

        // Primitive field types are passed as their wrapper classes, so a double field gives a
        // Double column.
        return new FieldTableColumn<>(title,
                field.getName(),
                getDeclaredClass(field),
                inf.width(),
                inf.editable(),
                inf.visible());

    }

	
	/**
	 * Maps byte, short and int to Integer, long to Long, and float and double to Double; other
	 * types pass through unchanged.
	 */
	private static Class getDeclaredClass(Field field) {
		if (int.class.equals(field.getType())
				|| byte.class.equals(field.getType())
				|| short.class.equals(field.getType())) {
			return Integer.class;
		} else  if (long.class.equals(field.getType())) {
			return Long.class;
		} else if (double.class.equals(field.getType())
				|| float.class.equals(field.getType())) {
			return Double.class;
		}
		return field.getType();
	}



}

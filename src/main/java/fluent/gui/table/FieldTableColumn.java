/*
 * Binds a column to a named field of the row entity and reads and writes that field by reflection,
 * without getters. On each call the field is looked up through ReflectionUtils, which searches the
 * entity's runtime class and all its superclasses. The class type given at construction is what
 * the inherited compare checks for numbers. Failures are printed and swallowed, so reads return
 * null and writes leave the entity unchanged.
 */
package fluent.gui.table;

import java.lang.reflect.Field;

public class FieldTableColumn<T, F> extends CustomTableColumn<T, F> {

    private String fieldName;
    /**
     * Returned by getClassType and String.class by default. Only a Number subtype makes compare
     * read text cells as numbers.
     */
    private Class classType;

    public FieldTableColumn(String title, String fieldName) {
        this(title, fieldName, String.class, -1, false, true);
    }

    public FieldTableColumn(String title, String fieldName, int width) {
        this(title, fieldName, String.class, width, false, true);
    }

    public FieldTableColumn(String title, String fieldName, Class classType, int width) {
        this(title, fieldName, classType, width, false, true);
    }

    public FieldTableColumn(String title, String fieldName, Class classType, int width, boolean editable) {
        this(title, fieldName, classType, width, editable, true);
    }

    /**
     * Always sortable and, through the base constructor, left aligned.
     */
    public FieldTableColumn(String title, String fieldName, Class classType, int width, boolean editable, boolean visible) {
        super(title, width, editable, visible, true);
        this.fieldName = fieldName;
        this.classType = classType;
    }

    @Override
    public F getValue(int rowIndex, T entity) {
        try {
            // An unknown or final field name makes getField return null. setAccessible then
            // throws, and the outer catch returns null. A null entity ends the same way.
            Field field = ReflectionUtils.getField(entity.getClass(), getFieldName());
            // Lets private fields be read as well.
            field.setAccessible(true);

            try {
                return (F) field.get(entity);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void setValue(int rowIndex, T entity, F value) {
        try {
            // The same lookup as getValue, so an inherited field is written too. A missing field
            // throws, and the value is dropped after the stack trace is printed.
            Field field = ReflectionUtils.getField(entity.getClass(), getFieldName());
            field.setAccessible(true);
            field.set(entity, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getFieldName() {
        return fieldName;
    }

    public FieldTableColumn setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    @Override
    public Class getClassType() {
        return classType;
    }

    /**
     * Takes effect on the next compare, since getClassType reads this field each time.
     */
    public FieldTableColumn setClassType(Class classType) {
        this.classType = classType;
        return this;
    }

}

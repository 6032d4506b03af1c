/*
 * Describes one table column: its header title, width, editability, visibility, sortability and
 * alignment, plus hooks that read and write a cell value from a row entity and a comparator that
 * orders cell values. Subclasses override getValue, setValue and getClassType. The row-index
 * overloads delegate to the entity-only ones, so either layer can be overridden. compare uses
 * getClassType to decide whether text cells hold numbers. Otherwise it tries the two DateUtils
 * formats, then Comparable and Comparator values, and falls back to WindowsExplorerComparator on
 * the text.
 */
package fluent.gui.table;

import fluent.gui.impl.swing.WindowsExplorerComparator;
import fluent.gui.impl.swing.util.ConvertUtils;
import fluent.gui.impl.swing.util.DateUtils;

import java.util.Comparator;
import javax.swing.SwingConstants;

/**
 * T is the row entity a cell is read from and written to, and F is the cell value type that
 * compare orders.
 */
public class CustomTableColumn<T, F> implements Comparator<F> {

    private String title;
    private int width;
    private boolean editable;
    private boolean visible;
    private boolean sortable;
    /**
     * Holds a SwingConstants alignment constant, which is LEFT in every constructor that does not
     * take one.
     */
    private int align;

    /**
     * Width -1, not editable, visible, sortable and left aligned.
     */
    public CustomTableColumn(String title) {
        this(title, -1, false, true, true);
    }

    public CustomTableColumn(String title, int width) {
        this(title, width, false, true, true);
    }

    public CustomTableColumn(String title, int width, boolean editable, boolean visible) {
        this(title, width, editable, visible, true, SwingConstants.LEFT);
    }

    public CustomTableColumn(String title, int width, boolean editable, boolean visible, boolean sortable) {
        this(title, width, editable, visible, sortable, SwingConstants.LEFT);
    }

    public CustomTableColumn(String title, int width, boolean editable, boolean visible, boolean sortable, int align) {
        this.title = title;
        this.width = width;
        this.editable = editable;
        this.visible = visible;
        this.sortable = sortable;
        this.align = align;
    }

    /**
     * The row index is dropped here, so subclasses that need it override this overload instead.
     */
    public F getValue(int rowIndex, T entity) {
        return getValue(entity);
    }

    /**
     * Yields null unless overridden, and compare then orders such cells last.
     */
    public F getValue(T entity) {
        return null;
    }

    public void setValue(int rowIndex, T entity, F value) {
        setValue(entity, value);
    }

    /**
     * Does nothing unless overridden, so an edit to such a column leaves the entity unchanged.
     */
    public void setValue(T entity, F value) {
    }

    /**
     * The default String.class keeps compare from reading text cells as numbers.
     */
    public Class getClassType() {
        return String.class;
    }

    public String getTitle() {
        return title;
    }

    public CustomTableColumn setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public CustomTableColumn setWidth(int width) {
        this.width = width;
        return this;
    }

    public boolean isEditable() {
        return editable;
    }

    public CustomTableColumn setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public CustomTableColumn setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isSortable() {
        return sortable;
    }

    public CustomTableColumn setSortable(boolean sortable) {
        this.sortable = sortable;
        return this;
    }

    public int getAlign() {
        return align;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setAlign(int align) {
        this.align = align;
    }

    @Override
    public int compare(F o1, F o2) {
        // The model hands a null read-only cell over as "", so an empty text counts as null.
        if ("".equals(o1)) { o1 = null; }
        if ("".equals(o2)) { o2 = null; }
        if (o1 != null && o2 != null) {
            // This holds for any Number subtype, such as Integer or Double. For example, "10"
            // against "9" compares 10.0 with 9.0 and gives a positive result.
            if (o1 instanceof String && Number.class.isAssignableFrom(getClassType())) {
                // Read-only numbers come as pt-BR text, so they are read back and compared by value.
                return Double.compare(ConvertUtils.toDouble(o1.toString()), ConvertUtils.toDouble(o2.toString()));
            } else if (o1 instanceof String) {
                // Plain dates are checked before DateUtils.isDateComHora. Only one side needs to
                // match for DateUtils.compare to handle both.
                if (DateUtils.isDate(o1.toString()) || DateUtils.isDate(o2.toString())) {
                    return DateUtils.compare(o1.toString(), o2.toString(), false);
                } else {
                    if (DateUtils.isDateComHora(o1.toString()) || DateUtils.isDateComHora(o2.toString())) {
                        return DateUtils.compare(o1.toString(), o2.toString(), true);
                    } else {
                        return new WindowsExplorerComparator().compare(o1.toString(), o2.toString());
                    }
                }
            } else if (o1 instanceof Comparable) {
                // The raw call leaves it to o1's compareTo to deal with whatever type o2 has.
                return ((Comparable) o1).compareTo(o2);
            } else if (o1 instanceof Comparator) {
                return ((Comparator) o1).compare(o1, o2);
            } else {
                return new WindowsExplorerComparator().compare(o1.toString(), o2.toString());
            }
        } else if (o1 == null  && o2 == null) {
            return 0;
        } else if (o1 == null) {
            // For example, compare(null, "x") returns 1, so null and empty cells come after every
            // value in an ascending sort.
            return 1;
        } else {
            return -1;
        }
    }

}

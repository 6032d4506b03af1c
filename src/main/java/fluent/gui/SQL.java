/*
 * Chainable holder for a table name, a column list and default where text. Each setter stores its
 * argument and returns this, and each getter returns the stored value.
 */
package fluent.gui;

public class SQL {

    private String schemaAndTable;
    private String[] columns;
    private String whereDefault;

    protected SQL() {
    }

    public String getSchemaAndTable() {
        return this.schemaAndTable;
    }

    public String[] getColumns() {
        return this.columns;
    }

    public String getWhereDefault() {
        return this.whereDefault;
    }

    public SQL table(String schemaAndTable) {
        this.schemaAndTable = schemaAndTable;
        return this;
    }

    public SQL columns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public SQL columns(String columns) {
        // Splits on bare commas without trimming, so "id, name" gives "id" and " name"; a null
        // string throws NullPointerException.
        this.columns = columns.split(",");
        return this;
    }

    public SQL where(String where) {
        this.whereDefault = where;
        return this;
    }

}

/*
 * Runtime field annotation giving a table column's title, visibility, editability and width, which
 * TableColumnCreator turns into a FieldTableColumn.
 */
package fluent.gui.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TableColumn {

    String title(); //Utilizado onde será manipulado pelo usuário. 

    boolean visible() default true;

    boolean editable() default false;

    // TableColumnCreator also uses -1 as the width for fields that carry no annotation.
    int width() default -1;

}

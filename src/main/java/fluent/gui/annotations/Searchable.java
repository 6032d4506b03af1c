/*
 * Field annotation kept at runtime so SearchCreator can read it by reflection; a blank placeholder
 * means no prompt text is set.
 */
package fluent.gui.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Searchable {

    String title();

    String placeholder() default "";

}

/*
 * Input contract that adds a chainable setValue taking its value as text.
 */
package fluent.gui;

public interface FluentInput extends FluentComponent {

    FluentInput setValue(String value);

}

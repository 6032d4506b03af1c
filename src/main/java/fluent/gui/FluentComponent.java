/*
 * Contract for a component that exposes a name and a keyboard shortcut, which FluentDialog reads
 * to bind toolbar shortcuts.
 */
package fluent.gui;

import javax.swing.KeyStroke;

public interface FluentComponent {

    String getName();

    KeyStroke getShortcut();

}

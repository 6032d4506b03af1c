/*
 * Panel with chainable add methods that register the shortcuts of FluentComponents. It also offers
 * a case-insensitive lookup of descendants by name. Its reflective setValue copies an object's
 * fields into the children named like them. Each field name is resolved through
 * getComponentByName, which searches nested panels, tabs, scroll panes and split panes.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;
import fluent.gui.impl.swing.listener.ShortcutListener;

import java.awt.Component;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.jdesktop.swingx.JXPanel;

public class FluentPanel extends JXPanel {
    
    public FluentPanel(String name){
        setName(name);
    }
        
    /**
     * A shortcut is registered only if the FluentComponent already has one when it is added. A
     * shortcut assigned later is not picked up.
     */
    public FluentPanel addF(JComponent component) {
        super.add(component);
        
        if(component instanceof FluentComponent && ((FluentComponent)component).getShortcut() != null){
            addShortcut((FluentComponent)component);
        }
        
        return this;
    }

    public FluentPanel addF(JComponent component, Object conf) {
        super.add(component, conf);
        
        if(component instanceof FluentComponent && ((FluentComponent)component).getShortcut() != null){
            addShortcut((FluentComponent)component);
        }
        
        return this;
    }
    
    /**
     * index is the position among this panel's children, as in Container.add(Component, int).
     */
    public FluentPanel addF(JComponent component, int index) {
        super.add(component, index);
        
        if(component instanceof FluentComponent && ((FluentComponent)component).getShortcut() != null){
            addShortcut((FluentComponent)component);
        }
        
        return this;
    }
    
    /**
     * Binds the key in the window-wide input map to an action named after the component, so the
     * key works while focus is anywhere in the window.
     */
    private void addShortcut(FluentComponent component){
        getInputMap(JXPanel.WHEN_IN_FOCUSED_WINDOW).put(component.getShortcut(), component.getName());
        getActionMap().put(component.getName(), new ShortcutListener(component));
    }

    public FluentPanel setLayoutF(LayoutManager layout){
        super.setLayout(layout);
        return this;
    }

    /**
     * Each field declared directly on the object's class, not inherited, is matched by name to a
     * child. That child's public one-argument setValue of the field's type, such as
     * setValue(String), setValue(int) or setValue(double), receives the field value. A child
     * without that method fails for that field alone and is logged.
     */
    public FluentPanel setValue(Object object) {
        if(object == null){
            return this;
        }

        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                // Private fields need this. If it throws, the outer catch ends the loop, so the
                // remaining fields are skipped.
                field.setAccessible(true);
                JComponent child = getComponentByName(field.getName());
                if(child != null){           
                    try {
                        // The match is on the exact declared type. An int field finds
                        // setValue(int), but an Integer field looks for setValue(Integer). A Date
                        // field misses FluentInput's two-argument setValue and is logged.
                        Method method = child.getClass().getMethod("setValue", field.getType());
                        method.invoke(child, field.get(object));
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

        return this;
    }    
    
    /**
     * Searches only below this panel, so the panel's own name is never matched.
     */
    public JComponent getComponentByName(String name){
        return getComponentByName(getComponents(), name);
    }
    
    private JComponent getComponentByName(Component[] components, String name) {
        for (Component child : components) {
            JComponent result = getComponentByName(child, name);
            if (result != null) {
                return result;
            }
        }
        
        return null;
    }
    
    private JComponent getComponentByName(Component child, String name) {
        // Searches depth first in child order and returns the first match. A matching component
        // that is not a JComponent makes the cast throw ClassCastException.
        if (name.equalsIgnoreCase(child.getName())) {
            return (JComponent) child;
        } else if (child instanceof JPanel) {
            return getComponentByName(((JPanel) child).getComponents(), name);
        } else if (child instanceof JTabbedPane) {
            Component[] c = new Component[((JTabbedPane) child).getTabCount()];
            for(int ii=0; ii<c.length; ii++){
                c[ii] = ((JTabbedPane) child).getComponentAt(ii);
            }
            return getComponentByName(c, name);
        } else if (child instanceof JScrollPane) {
            // Only the viewport's view is searched, not scroll bars or headers.
            return getComponentByName(((JScrollPane) child).getViewport().getView(), name);
        } else if (child instanceof JSplitPane) {
            // The left side is searched before the right.
            JComponent c1 = getComponentByName(((JSplitPane) child).getLeftComponent(), name);
            if(c1 != null){
                return c1;
            }
            JComponent c2 = getComponentByName(((JSplitPane) child).getRightComponent(), name);
            if(c2 != null){
                return c2;
            }
        }
        
        return null;
    }
}

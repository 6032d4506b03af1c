/*
 * Panel that pairs a FluentInput in the center with a 16 by 16 icon label on the east edge, both
 * added later through setInput and setImage. It reports the input's shortcut as its own.
 * Containers that register shortcuts for FluentComponents therefore pick up the inner field's key.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;
import fluent.gui.FluentGUI;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

public class FluentInputWithIcon extends JXPanel implements Cloneable, FluentComponent {

    private FluentInput            input;
    private FluentLabel           image;
        
    public FluentInputWithIcon(String name){
        setLayout(new BorderLayout());
        setOpaque(false);
        setName(name);
    }
    
    public FluentInputWithIcon setInput (FluentInput input){
        this.input = input;
        add(input, BorderLayout.CENTER);
        
        return this;
    }
    
    /**
     * Each call builds a new label. It shows a hand cursor and takes no focus, so keyboard
     * traversal does not stop on the icon.
     */
    public FluentInputWithIcon setImage(ImageIcon image){
        this.image = FluentGUI.createLabel("image");
        this.image.setIcon(image);
        this.image.setPreferredSize(new Dimension(16, 16));
        this.image.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.image.setFocusable(false);
        this.image.addMouseListener(new MouseAdapter() {
             @Override
             public void mouseClicked(MouseEvent e) {
             }
         });
         
        add(this.image, BorderLayout.EAST);
        
        return this;
    }
    
    public FluentInput getInput(){
        return input;
    }
    
    public JXLabel getImage(){
        return image;
    }
    
    @Override
    public KeyStroke getShortcut() {
        // Null before setInput has been called, so no shortcut is registered for a panel without
        // an input.
        return (input == null) ? null : input.getShortcut();
    }
}

/*
 * Label whose name is also its initial text, with chainable setters for HTML text, an icon placed
 * above a centered caption, and the font.
 */
package fluent.gui.impl.swing;

import java.awt.Font;

import javax.swing.ImageIcon;

import org.jdesktop.swingx.JXLabel;

public class FluentLabel extends JXLabel {

    public FluentLabel(String name) {
        super(name);       
        setName(name);
    }
    
    /**
     * The html tags make Swing render the value as HTML, so markup inside the value is interpreted
     * and long text can wrap.
     */
    public FluentLabel setValue(String value) {
        setText("<html>" + value + "</html>");
        return this;
    }
    
    public FluentLabel setImage(ImageIcon image) {
        setIcon(image);
        setHorizontalAlignment(JXLabel.CENTER);
        setVerticalTextPosition(JXLabel.BOTTOM);
        setHorizontalTextPosition(JXLabel.CENTER);
        setIconTextGap(10);
        
        return this;
    }
    
    public FluentLabel setFontF(Font font){
        super.setFont(font);
        
        return this;
    }
}

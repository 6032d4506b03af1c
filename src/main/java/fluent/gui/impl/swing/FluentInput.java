/*
 * Text field that keeps a baseline value, a typed document chosen by value class, an optional mask
 * or regex formatter, and SQL and class field names that default to the component name. setValue
 * records the baseline from the text the document actually accepted, and isChanged compares the
 * current trimmed text against it. Installing a document, directly or through setValueClass, hands
 * it to the placeholder and the undo manager, so both follow the text the user edits. The setters
 * return the field so calls can be chained.
 */
package fluent.gui.impl.swing;

import fluent.gui.FluentComponent;
import fluent.gui.impl.swing.document.MoneyPlainDocument;
import fluent.gui.impl.swing.document.NumberPlainDocument;
import fluent.gui.impl.swing.listener.NextComponentKeyListener;
import fluent.gui.impl.swing.listener.RequiredListener;
import fluent.gui.impl.swing.util.ConvertUtils;
import fluent.gui.impl.swing.util.PlaceHolder;
import fluent.gui.impl.swing.util.RegexFormatter;
import fluent.gui.impl.swing.util.UndoAndRetoManager;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.MaskFormatter;

public class FluentInput extends JFormattedTextField implements Cloneable, FluentComponent {

    /**
     * Built before the constructor body runs. setDocument checks it for null to tell a call made
     * while the superclass is still constructing from any later call.
     */
    private final UndoAndRetoManager        undoAndRetoManager  = new UndoAndRetoManager(this);
    private final PlaceHolder               placeHolder         = new PlaceHolder("", this);
    private KeyStroke                       shortcut;
    private String                          tableSQL            = "";
    private String                          fieldSQL            = "";
    private String                          fieldClass          = "";
    /**
     * Baseline for isChanged. It is empty until setValue runs, so a field whose text is still
     * empty counts as unchanged.
     */
    private String                          value               = "";
    private boolean                         required            = false;
    /**
     * Null unless setValueClass is called. Only Integer, Double and Date change how the field
     * behaves.
     */
    private Class                           valueClass;

    /**
     * The one name seeds the component name, fieldSQL and fieldClass. Call setFieldSQL or
     * setFieldClass afterwards when they must differ.
     */
    public FluentInput(String name) {
        setName(name);
        setFieldSQL(name);
        setFieldClass(name);
        addFocusListener(new RequiredListener(this));
        addKeyListener(new NextComponentKeyListener());
    }

    public FluentInput setShortcut(KeyStroke shortcut) {
        this.shortcut = shortcut;
        return this;
    }

    public FluentInput setValue(String value) {
        // Null is set as an empty string, so isChanged treats a null value like an empty field.
        setText((value == null) ? "" : value);
        // The text the document kept is stored, trimmed as isChanged trims it, since a typed
        // document filters what it is given: the Integer one keeps "4321" of "4.321", and a mask
        // keeps its literals.
        this.value = super.getText().trim();
        
        return this;
    }

    public FluentInput setValue(double value) {
        return setValue(ConvertUtils.toString(value));
    }

    public FluentInput setValue(int value) {
        return setValue(ConvertUtils.toString(value));
    }

    public FluentInput setValue(Date value, boolean comHora) {
        return setValue(ConvertUtils.toString(value, comHora));
    }

    /**
     * Call this before setValue. Installing a new document leaves earlier text in the old
     * document, so the field shows only what the new document holds while the stored value still
     * has the old text.
     */
    public FluentInput setValueClass(Class valueClass) {
        this.valueClass = valueClass;
        
        if (valueClass == Integer.class || valueClass == Double.class) {
            super.setHorizontalAlignment(RIGHT);
            // Integer gets NumberPlainDocument and Double gets MoneyPlainDocument. Both go through
            // the overridden setDocument, so the placeholder follows the new document as well.
            setDocument((valueClass == Integer.class) ? new NumberPlainDocument() : new MoneyPlainDocument());
            undoAndRetoManager.enableUndoAndReto();
        } else if (valueClass == Date.class) {
            // Dates only change alignment, and the current document is kept.
            super.setHorizontalAlignment(CENTER);
        }
        
        return this;
    }

    public FluentInput setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public FluentInput setToolTip(String text) {
        super.setToolTipText(text);
        return this;
    }

    public FluentInput setPlaceholder(String text) {
        placeHolder.setText(text);
        return this;
    }
    
    public PlaceHolder getPlaceHolder(){
        return placeHolder;
    }

    /**
     * A null mask removes the formatter factory. An invalid mask makes MaskFormatter throw
     * ParseException before anything on the field changes.
     */
    public FluentInput setMask(String mask) throws ParseException {
        super.setFormatterFactory((mask == null) ? null : new DefaultFormatterFactory(new MaskFormatter(mask)));
        return this;
    }

    /**
     * Works like setMask but uses RegexFormatter. A null regex removes the formatter factory.
     */
    public FluentInput setPattern(String regex) throws ParseException {
        super.setFormatterFactory((regex == null) ? null : new DefaultFormatterFactory(new RegexFormatter(regex)));
        return this;
    }

    /**
     * When JTextField's constructor installs its first document, this object's field initializers
     * have not run yet. undoAndRetoManager is still null then, so the wiring is skipped. Every
     * later call with a non-null document hands it to the placeholder and re-enables undo.
     */
    @Override
    public void setDocument(Document document) {
        super.setDocument(document);
        if (undoAndRetoManager != null && document != null) {
            placeHolder.setDocument(document);
            undoAndRetoManager.enableUndoAndReto();
        }
    }    
    
    /**
     * Chainable form of setDocument that wires the placeholder and the undo manager without the
     * null checks of the override.
     */
    public FluentInput setDocumentF(Document document) {
        super.setDocument(document);
        placeHolder.setDocument(document);
        undoAndRetoManager.enableUndoAndReto();
        
        return this;
    }

    public FluentInput setAutoComplete() {
        return this;
    }

    public FluentInput setFieldSQL(String fieldSQL) {
        this.fieldSQL = fieldSQL;
        return this;
    }

    public FluentInput setFieldClass(String fieldClass) {
        this.fieldClass = fieldClass;
        return this;
    }

    public FluentInput setTableSQL(String tableSQL) {
        this.tableSQL = tableSQL;
        return this;
    }

    @Override
    public void requestFocus() {
        super.requestFocus();
    }

    @Override
    public boolean requestFocus(boolean temporary) {
        return super.requestFocus(temporary);
    }

    @Override
    public boolean requestFocusInWindow() {
        return super.requestFocusInWindow();
    }

    public FluentInput addListener(FocusListener listener) {
        super.addFocusListener(listener);
        return this;
    }

    public FluentInput addListener(ActionListener listener) {
        super.addActionListener(listener);
        return this;
    }

    public FluentInput addListener(KeyListener listener) {
        super.addKeyListener(listener);
        return this;
    }

    /**
     * The current text is trimmed, as the stored value was. With value "12", a field showing "
     * 12 " counts as unchanged, and so does an empty masked field after setValue("").
     */
    public boolean isChanged() {
        return !super.getText().trim().equals(value);
    }

    public boolean isRequired() {
        return required;
    }

    public String getFieldClass() {
        return fieldClass;
    }

    public String getFieldSQL() {
        return fieldSQL;
    }

    public String getTableSQL() {
        return tableSQL;
    }

    /**
     * Returns the raw, untrimmed text, unlike the comparison in isChanged.
     */
    public String getValueString() {
        return super.getText();
    }

    /**
     * The numeric and date getters parse the current text through ConvertUtils, not the stored
     * baseline.
     */
    public int getValueInt() {
        return ConvertUtils.toInteger(super.getText());
    }

    public double getValueDouble() {
        return ConvertUtils.toDouble(super.getText());
    }

    public Date getValueDate() {
        return ConvertUtils.toDate(super.getText());
    }
    
    public Class getValueClass(){
        return valueClass;
    }

    public KeyStroke getShortcut() {
        return shortcut;
    }
}

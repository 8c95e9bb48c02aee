package bxm.das.tester.input.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of a mapper test request. Elements appear in the order fields, dataSource, history.
 * namespace and methodName are attributes, so they are null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapperTestInput", propOrder = {
    "fields",
    "dataSource",
    "history"
})
public class MapperTestInput {

    // Stays null until unmarshalling or the first getFields call fills it.
    protected List<MapperTestField> fields;
    // Marked as a required element, but the setter still accepts null.
    @XmlElement(required = true)
    protected DataSourceField dataSource;
    // Primitive, so an absent history element reads as false.
    protected boolean history;
    @XmlAttribute
    protected String namespace;
    @XmlAttribute
    protected String methodName;

    /**
     * Gets the value of the fields property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fields property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFields().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MapperTestField }
     *
     *
     */
    public List<MapperTestField> getFields() {
        // Created on first access so callers never get null. Later calls return the same list.
        if (fields == null) {
            fields = new ArrayList<MapperTestField>();
        }
        return this.fields;
    }

    /**
     * Gets the value of the dataSource property.
     *
     * @return
     *     possible object is
     *     {@link DataSourceField }
     *
     */
    public DataSourceField getDataSource() {
        return dataSource;
    }

    /**
     * Sets the value of the dataSource property.
     *
     * @param value
     *     allowed object is
     *     {@link DataSourceField }
     *
     */
    public void setDataSource(DataSourceField value) {
        this.dataSource = value;
    }

    /**
     * Gets the value of the history property.
     *
     */
    public boolean isHistory() {
        return history;
    }

    /**
     * Sets the value of the history property.
     *
     */
    public void setHistory(boolean value) {
        this.history = value;
    }

    /**
     * Gets the value of the namespace property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Sets the value of the namespace property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNamespace(String value) {
        this.namespace = value;
    }

    /**
     * Gets the value of the methodName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Sets the value of the methodName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMethodName(String value) {
        this.methodName = value;
    }

}

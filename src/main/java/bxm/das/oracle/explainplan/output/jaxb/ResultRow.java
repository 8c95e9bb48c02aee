package bxm.das.oracle.explainplan.output.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ResultRow complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ResultRow">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="statementId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="planId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operation" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="options" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectOwner" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="optimizer" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="parentId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="depth" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="cost" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="cardinality" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="bytes" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultRow")
public class ResultRow {

    /**
     * Every column maps to an XML attribute on its row element and is held as a plain String. No
     * conversion or validation takes place, so an attribute missing from the input stays null.
     */
    @XmlAttribute
    protected String statementId;
    @XmlAttribute
    protected String planId;
    @XmlAttribute
    protected String operation;
    @XmlAttribute
    protected String options;
    @XmlAttribute
    protected String objectOwner;
    @XmlAttribute
    protected String objectName;
    @XmlAttribute
    protected String objectType;
    @XmlAttribute
    protected String optimizer;
    /**
     * The id and parentId values are copied as text. Nothing in this class checks that a parentId
     * matches the id of another row.
     */
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String parentId;
    /**
     * Depth, cost, cardinality and bytes look numeric but are stored as strings. Callers must
     * parse them themselves and handle null and non-numeric text.
     */
    @XmlAttribute
    protected String depth;
    @XmlAttribute
    protected String cost;
    @XmlAttribute
    protected String cardinality;
    @XmlAttribute
    protected String bytes;

    /**
     * Gets the value of the statementId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStatementId() {
        return statementId;
    }

    /**
     * Sets the value of the statementId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStatementId(String value) {
        this.statementId = value;
    }

    /**
     * Gets the value of the planId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlanId() {
        return planId;
    }

    /**
     * Sets the value of the planId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPlanId(String value) {
        this.planId = value;
    }

    /**
     * Gets the value of the operation property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Sets the value of the operation property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperation(String value) {
        this.operation = value;
    }

    /**
     * Gets the value of the options property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOptions() {
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOptions(String value) {
        this.options = value;
    }

    /**
     * Gets the value of the objectOwner property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getObjectOwner() {
        return objectOwner;
    }

    /**
     * Sets the value of the objectOwner property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setObjectOwner(String value) {
        this.objectOwner = value;
    }

    /**
     * Gets the value of the objectName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Sets the value of the objectName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setObjectName(String value) {
        this.objectName = value;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setObjectType(String value) {
        this.objectType = value;
    }

    /**
     * Gets the value of the optimizer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOptimizer() {
        return optimizer;
    }

    /**
     * Sets the value of the optimizer property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOptimizer(String value) {
        this.optimizer = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the parentId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * Sets the value of the parentId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setParentId(String value) {
        this.parentId = value;
    }

    /**
     * Gets the value of the depth property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDepth() {
        return depth;
    }

    /**
     * Sets the value of the depth property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDepth(String value) {
        this.depth = value;
    }

    /**
     * Gets the value of the cost property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCost() {
        return cost;
    }

    /**
     * Sets the value of the cost property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCost(String value) {
        this.cost = value;
    }

    /**
     * Gets the value of the cardinality property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCardinality() {
        return cardinality;
    }

    /**
     * Sets the value of the cardinality property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCardinality(String value) {
        this.cardinality = value;
    }

    /**
     * Gets the value of the bytes property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBytes() {
        return bytes;
    }

    /**
     * Sets the value of the bytes property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBytes(String value) {
        this.bytes = value;
    }

}

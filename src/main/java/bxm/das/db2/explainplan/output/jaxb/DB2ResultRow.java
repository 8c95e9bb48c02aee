/*
 * JAXB binding for one entry of DB2ExplainPlan's rows list. Field access means JAXB reads and
 * writes the seven fields directly as XML attributes rather than going through the accessors. Each
 * field is a plain String with no validation, and a null field leaves its attribute out of the
 * marshalled XML.
 */
package bxm.das.db2.explainplan.output.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * DB2ResultRow 複合型のJavaクラス
 * 
 * <pre>
 * &lt;complexType name="DB2ResultRow">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="operatorId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectSchema" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="objectName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="statementType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operatorType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="totalCost" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DB2ResultRow")
public class DB2ResultRow {

	/**
	 * Attribute names are given explicitly, so renaming a field alone leaves the XML unchanged;
	 * changing the XML needs the annotation name changed too.
	 */
	@XmlAttribute(name = "operatorId")
	protected String operatorId;
	@XmlAttribute(name = "objectType")
	protected String objectType;
	@XmlAttribute(name = "objectSchema")
	protected String objectSchema;
	@XmlAttribute(name = "objectName")
	protected String objectName;
	@XmlAttribute(name = "statementType")
	protected String statementType;
	@XmlAttribute(name = "operatorType")
	protected String operatorType;
	/**
	 * The cost is kept as text, so the value passes through exactly as written, with no number
	 * parsing, rounding or format check.
	 */
	@XmlAttribute(name = "totalCost")
	protected String totalCost;

	/**
	 * Getters and setters only copy references; nothing here trims, checks or converts the value,
	 * and null is accepted.
	 */
	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String value) {
		this.operatorId = value;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String value) {
		this.objectType = value;
	}

	public String getObjectSchema() {
		return objectSchema;
	}

	public void setObjectSchema(String value) {
		this.objectSchema = value;
	}
	
	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String value) {
		this.objectName = value;
	}

	public String getStatementType() {
		return statementType;
	}

	public void setStatementType(String value) {
		this.statementType = value;
	}

	public String getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(String value) {
		this.operatorType = value;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(String value) {
		this.totalCost = value;
	}

}

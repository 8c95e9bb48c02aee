package bxm.das.db2.explainplan.output.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * DB2ExplainPlan 複合型のJavaクラス
 * 
 * <pre>
 * &lt;complexType name="DB2ExplainPlan">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="rows" type="{}DB2ResultRow" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DB2ExplainPlan", propOrder = { "rows" })
public class DB2ExplainPlan {

	// required = true affects only the generated schema. Unmarshalling does not reject a missing
	// rows element, so the field can stay null.
	@XmlElement(required = true)
	protected List<DB2ResultRow> rows;

	/**
	 * rows のリストを返す。未生成の場合は空のリストを生成する。
	 * 
	 * {@link DB2ResultRow }
	 * 
	 */
	public List<DB2ResultRow> getRows() {
		// Created on first access so callers can add to the live list. JAXB leaves it null when no
		// rows element was read.
		if (rows == null) {
			rows = new ArrayList<DB2ResultRow>();
		}
		return this.rows;
	}

}

package bxm.das.mysql.explainplan.output.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * MysqlExplainPlan 複合型のJavaクラス
 * 
 * <pre>
 * &lt;complexType name="MysqlExplainPlan">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="rows" type="{}MysqlResultRow" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MysqlExplainPlan", propOrder = { "rows" })
public class MysqlExplainPlan {

	// required = true affects only the generated schema. A missing rows element leaves this field
	// null after unmarshalling.
	@XmlElement(required = true)
	protected List<MysqlResultRow> rows;

	/**
	 * rows のリストを返す。未生成の場合は空のリストを生成する。
	 * 
	 * {@link MysqlResultRow }
	 * 
	 */
	public List<MysqlResultRow> getRows() {
		// Created on first access so callers, such as the interceptor, can add to the live list.
		if (rows == null) {
			rows = new ArrayList<MysqlResultRow>();
		}
		return this.rows;
	}

}

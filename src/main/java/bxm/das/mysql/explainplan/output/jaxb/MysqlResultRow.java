package bxm.das.mysql.explainplan.output.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * MysqlResultRow 複合型のJavaクラス
 * 
 * <pre>
 * &lt;complexType name="MysqlResultRow">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="selectType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="table" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="possibleKeys" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="key" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="keyLen" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ref" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="rows" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="extra" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MysqlResultRow")
public class MysqlResultRow {

	/**
	 * Each field holds one EXPLAIN column under a camelCase name: select_type becomes selectType,
	 * possible_keys becomes possibleKeys, key_len becomes keyLen, and Extra becomes extra. All
	 * values stay strings.
	 */
	@XmlAttribute(name = "selectType")
	protected String selectType;
	@XmlAttribute(name = "table")
	protected String table;
	@XmlAttribute(name = "type")
	protected String type;
	@XmlAttribute(name = "possibleKeys")
	protected String possibleKeys;
	@XmlAttribute(name = "key")
	protected String key;
	/**
	 * keyLen is kept as text, and it is null when the source column was NULL.
	 */
	@XmlAttribute(name = "keyLen")
	protected String keyLen;
	@XmlAttribute(name = "ref")
	protected String ref;
	/**
	 * This rows is the EXPLAIN row estimate kept as text. It is not the same as
	 * MysqlExplainPlan.rows, which holds the list of these objects.
	 */
	@XmlAttribute(name = "rows")
	protected String rows;
	@XmlAttribute(name = "extra")
	protected String extra;

	/**
	 * selectType の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSelectType() {
		return selectType;
	}

	/**
	 * selectType の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSelectType(String value) {
		this.selectType = value;
	}

	/**
	 * table の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTable() {
		return table;
	}

	/**
	 * table の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTable(String value) {
		this.table = value;
	}

	/**
	 * type の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * type の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * possibleKeys の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPossibleKeys() {
		return possibleKeys;
	}

	/**
	 * possibleKeys の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPossibleKeys(String value) {
		this.possibleKeys = value;
	}

	/**
	 * key の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKey() {
		return key;
	}

	/**
	 * key の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setKey(String value) {
		this.key = value;
	}

	/**
	 * keyLen の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKeyLen() {
		return keyLen;
	}

	/**
	 * keyLen の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setKeyLen(String value) {
		this.keyLen = value;
	}

	/**
	 * ref の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRef() {
		return ref;
	}

	/**
	 * ref の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRef(String value) {
		this.ref = value;
	}

	/**
	 * rows の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRows() {
		return rows;
	}

	/**
	 * rows の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRows(String value) {
		this.rows = value;
	}

	/**
	 * extra の値を取得する。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExtra() {
		return extra;
	}

	/**
	 * extra の値を設定する。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setExtra(String value) {
		this.extra = value;
	}

}

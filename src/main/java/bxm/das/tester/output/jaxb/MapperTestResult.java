/*
 * Holds one result column as a JAXB type whose fields are all written as XML attributes. A caller
 * fills it through the setters. Only column can be read back in Java.
 */
package bxm.das.tester.output.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One column of the first row of a mapper test: its metadata, its value as text and whether a
 * mapping used it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapperTestResult")
public class MapperTestResult {

	/**
	 * This position is written to XML as seq; DASResultSetHandlerTest expects the first column to
	 * carry seq="1".
	 */
	@XmlAttribute(name = "seq")
	protected int seq;
	@XmlAttribute(name = "column")
	protected String column;
	@XmlAttribute(name = "javaClass")
	protected String javaClass;
	/**
	 * The Java field is dbType, but the XML attribute is DBType, and its setter is named setDBType
	 * to match.
	 */
	@XmlAttribute(name = "DBType")
	protected String dbType;
	/**
	 * As primitives, precision and scale are always written, and are written as 0 when never set.
	 * The String attributes are left out when they are null.
	 */
	@XmlAttribute(name = "precision")
	protected int precision;
	@XmlAttribute(name = "scale")
	protected int scale;
	/**
	 * The column's value as text, which is written for the first row, for example value="two".
	 */
	@XmlAttribute(name = "value")
	protected String value;
	/**
	 * Like the ints, this is always written, and it is false unless setUsed(true) is called.
	 */
	@XmlAttribute(name = "used")
	protected boolean used;

	public void setSeq(int value) {
		this.seq = value;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String value) {
		this.column = value;
	}

	public void setJavaClass(String value) {
		this.javaClass = value;
	}

	public void setDBType(String value) {
		this.dbType = value;
	}

	public void setPrecision(int value) {
		this.precision = value;
	}

	public void setScale(int value) {
		this.scale = value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setUsed(boolean value) {
		this.used = value;
	}

}

/*
 * JAXB type for one explain plan row, carrying twelve plan values as XML attributes of the same
 * names with plain getters and setters. Every value, including numeric-looking ones such as cost,
 * depth and cardinality, is kept as a String, so no parsing or range check happens here and
 * callers convert as needed.
 */
package bxm.das.tibero.explainplan.output.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TiberoResultRow")
public class TiberoResultRow {

    /**
     * With field access each annotated field maps to the attribute named in its annotation; a null
     * field is left out of the written element.
     */
    @XmlAttribute(name = "sqlId")
    protected String sqlId;
    @XmlAttribute(name = "operation")
    protected String operation;
    @XmlAttribute(name = "objOwner")
    protected String objOwner;
    @XmlAttribute(name = "objNm")
    protected String objNm;
    @XmlAttribute(name = "objType")
    protected String objType;
    @XmlAttribute(name = "searchColmn")
    protected String searchColmn;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "parentId")
    protected String parentId;
    /**
     * Stored as text; compare numerically only after parsing, since string order puts "10" before
     * "9".
     */
    @XmlAttribute(name = "depth")
    protected String depth;
    @XmlAttribute(name = "position")
    protected String position;
    /**
     * Cost and cardinality are likewise text, so a missing attribute reads back as null rather
     * than zero.
     */
    @XmlAttribute(name = "cost")
    protected String cost;
    @XmlAttribute(name = "cardinality")
    protected String cardinality;

    /**
     * Accessors read and write fields directly with no checks, so setting null removes the
     * attribute on the next marshal.
     */
    public String getSqlId() {
        return sqlId;
    }

    public void setSqlId(String value) {
        this.sqlId = value;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String value) {
        this.operation = value;
    }

    public String getObjOwner() {
        return objOwner;
    }

    public void setObjOwner(String value) {
        this.objOwner = value;
    }

    public String getObjNm() {
        return objNm;
    }

    public void setObjNm(String value) {
        this.objNm = value;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String value) {
        this.objType = value;
    }

    public String getSearchColmn() {
        return searchColmn;
    }

    public void setSearchColmn(String value) {
        this.searchColmn = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String value) {
        this.parentId = value;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String value) {
        this.depth = value;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String value) {
        this.position = value;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String value) {
        this.cost = value;
    }

    public String getCardinality() {
        return cardinality;
    }

    public void setCardinality(String value) {
        this.cardinality = value;
    }

}

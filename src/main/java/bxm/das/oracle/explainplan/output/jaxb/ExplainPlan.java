package bxm.das.oracle.explainplan.output.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * An element of JAXBElement.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExplainPlan", propOrder = { "rows" })
public class ExplainPlan {

    // The list is held by reference, so changes made through getRows go straight into the
    // marshalled output.
    @XmlElement(required = true)
    protected List<ResultRow> rows;

    /**
     * Gets the value of the rows property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the rows property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRows().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResultRow }
     * 
     * 
     */
    public List<ResultRow> getRows() {
        // Created lazily, so getRows never returns null, even when unmarshalling found no rows.
        if (rows == null) {
            rows = new ArrayList<ResultRow>();
        }
        return this.rows;
    }

}

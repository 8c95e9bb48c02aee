/*
 * JAXB type for one explain plan: an ordered list of result rows marshalled as repeated rows
 * elements.
 */
package bxm.das.tibero.explainplan.output.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TiberoExplainPlan", propOrder = {
        "rows"
})
public class TiberoExplainPlan {

    @XmlElement(required = true)
    protected List<TiberoResultRow> rows;

    // Creates the list on first call so it is never null; callers add rows to the returned live
    // list.
    public List<TiberoResultRow> getRows() {
        if (rows == null) {
            rows = new ArrayList<TiberoResultRow>();
        }
        return this.rows;
    }

}

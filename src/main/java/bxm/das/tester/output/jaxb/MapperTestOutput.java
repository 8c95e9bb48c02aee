/*
 * JAXB type holding mapper test results in a single field-bound list.
 */
package bxm.das.tester.output.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapperTestOutput", propOrder = {
        "results"
})
public class MapperTestOutput {

    protected List<MapperTestResult> results;

    // Creates the list on first call and returns it live, so it is never null and callers add
    // results to it directly.
    public List<MapperTestResult> getResults() {
        if (results == null) {
            results = new ArrayList<MapperTestResult>();
        }
        return this.results;
    }

}

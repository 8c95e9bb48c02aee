/*
 * JAXB registry that creates the explain plan classes and wraps a TiberoExplainPlan as the root
 * element explainPlan in the empty namespace, which the converter uses when writing XML.
 */
package bxm.das.tibero.explainplan.output.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ExplainPlan_QNAME = new QName("", "explainPlan");

    public ObjectFactory() {
    }

    public TiberoExplainPlan createTiberoExplainPlan() {
        return new TiberoExplainPlan();
    }

    public TiberoResultRow createTiberoResultRow() {
        return new TiberoResultRow();
    }

    /**
     * The wrapper is needed because TiberoExplainPlan carries no root-element annotation of its
     * own.
     */
    @XmlElementDecl(namespace = "", name = "explainPlan")
    public JAXBElement<TiberoExplainPlan> createExplainPlan(TiberoExplainPlan value) {
        return new JAXBElement<TiberoExplainPlan>(_ExplainPlan_QNAME, TiberoExplainPlan.class, null, value);
    }

}

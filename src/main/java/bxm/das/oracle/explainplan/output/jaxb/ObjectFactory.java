package bxm.das.oracle.explainplan.output.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the bxm.das.oracle.explainplan.output.jaxb
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * An empty namespace means the root element is an unqualified <explainPlan>.
     */
    private final static QName _ExplainPlan_QNAME = new QName("", "explainPlan");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ExplainPlan }
     * 
     */
    public ExplainPlan createExplainPlan() {
        return new ExplainPlan();
    }

    /**
     * Create an instance of {@link ResultRow }
     * 
     */
    public ResultRow createResultRow() {
        return new ResultRow();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExplainPlan }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "explainPlan")
    public JAXBElement<ExplainPlan> createExplainPlan(ExplainPlan value) {
        // A null scope makes this a global element declaration, which lets it serve as the
        // document root for both marshal and unmarshal.
        return new JAXBElement<ExplainPlan>(_ExplainPlan_QNAME, ExplainPlan.class, null, value);
    }

}

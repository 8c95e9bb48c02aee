/*
 * Registry that JAXB loads for this package: it creates the two bound classes and declares
 * explainPlan as the root element wrapping a DB2ExplainPlan.
 */
package bxm.das.db2.explainplan.output.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 *
 * このパッケージのJAXBクラスを生成するファクトリ
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * An empty namespace URI puts explainPlan in no namespace, matching unqualified XML.
	 */
	private static final QName _ExplainPlan_QNAME = new QName("", "explainPlan");

	/**
	 * DB2ExplainPlan を生成する
	 *
	 */
	public DB2ExplainPlan createDB2ExplainPlan() {
		return new DB2ExplainPlan();
	}

	/**
	 * DB2ResultRow を生成する
	 *
	 */
	public DB2ResultRow createDB2ResultRow() {
		return new DB2ResultRow();
	}

	/**
	 * explainPlan 要素の {@link JAXBElement }{@code <}{@link DB2ExplainPlan }{@code >} を生成する
	 * @param value
	 */
	@XmlElementDecl(namespace = "", name = "explainPlan")
	public JAXBElement<DB2ExplainPlan> createExplainPlan(DB2ExplainPlan value) {
		// A null scope makes the element global rather than local to a class.
		return new JAXBElement<DB2ExplainPlan>(_ExplainPlan_QNAME, DB2ExplainPlan.class,
				null, value);
	}
}

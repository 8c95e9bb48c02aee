/*
 * Registry JAXB loads for this package: it creates MysqlExplainPlan and MysqlResultRow and
 * declares explainPlan as the root element wrapping a MysqlExplainPlan.
 */
package bxm.das.mysql.explainplan.output.jaxb;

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
	 * MysqlExplainPlan を生成する
	 *
	 */
	public MysqlExplainPlan createMysqlExplainPlan() {
		return new MysqlExplainPlan();
	}

	/**
	 * MysqlResultRow を生成する
	 *
	 */
	public MysqlResultRow createMysqlResultRow() {
		return new MysqlResultRow();
	}

	/**
	 * explainPlan 要素の {@link JAXBElement }{@code <}{@link MysqlExplainPlan }{@code >} を生成する
	 * @param value
	 */
	@XmlElementDecl(namespace = "", name = "explainPlan")
	public JAXBElement<MysqlExplainPlan> createExplainPlan(MysqlExplainPlan value) {
		// A null scope makes the element global, not local to any class.
		return new JAXBElement<MysqlExplainPlan>(_ExplainPlan_QNAME, MysqlExplainPlan.class, null,
				value);
	}
}

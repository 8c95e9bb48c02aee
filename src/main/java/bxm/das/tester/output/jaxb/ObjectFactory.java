/*
 * Gives JAXB the factory method that wraps a MapperTestOutput in the root element
 * mapperTestOutput. MapperTestOutputConverter relies on this method when it marshals.
 */
package bxm.das.tester.output.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Declares mapperTestOutput, the root element of a mapper test's output.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The empty namespace means the element is written with no namespace prefix or declaration.
	 */
	private static final QName _MapperTestOutput_QNAME = new QName("", "mapperTestOutput");

	@XmlElementDecl(namespace = "", name = "mapperTestOutput")
	public JAXBElement<MapperTestOutput> createMapperTestOutput(MapperTestOutput value) {
		// A null scope makes this a global element, so it can be the root of the document.
		return new JAXBElement<MapperTestOutput>(_MapperTestOutput_QNAME, MapperTestOutput.class, null, value);
	}
}

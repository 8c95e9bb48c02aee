/*
 * Marshals a MapperTestOutput into an indented XML string under a mapperTestOutput root. The
 * element is built by ObjectFactory, and failures are reported as IOException.
 */
package bxm.das.tester.output.jaxb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Turns a mapper test's output into XML.
 */
public class MapperTestOutputConverter {
	/**
	 * The package name is used as a JAXB context path, so JAXB finds the package's ObjectFactory
	 * and the classes it reaches.
	 */
	static final String JAXB_LOCATION = "bxm.das.tester.output.jaxb";

	public static String marshal(MapperTestOutput output) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			// A new context is created on every call; nothing is cached between calls.
			JAXBContext jc = JAXBContext.newInstance(JAXB_LOCATION);
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			JAXBElement<MapperTestOutput> e = (new ObjectFactory()).createMapperTestOutput(output);
			m.marshal(e, outputStream);
			// The bytes are decoded as UTF-8, the marshaller's default encoding, so non-ASCII
			// values read back correctly.
			return outputStream.toString("UTF-8");
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new IOException(e);
		}
	}
}

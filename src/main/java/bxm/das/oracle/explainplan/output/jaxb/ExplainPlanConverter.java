/*
 * Converts ExplainPlan objects to and from XML with JAXB. Both directions create a JAXBContext
 * from the package name on every call and wrap the plan as the root element "explainPlan" through
 * ObjectFactory. Any failure is rethrown as an IOException.
 */
package bxm.das.oracle.explainplan.output.jaxb;

import bxm.das.datatools.IExplainPlanDataConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExplainPlanConverter implements IExplainPlanDataConverter<ExplainPlan> {

	/**
	 * Used as a JAXB context path, so JAXB finds this package's ObjectFactory through it.
	 */
	static final String JAXB_LOCATION = "bxm.das.oracle.explainplan.output.jaxb";

	static Logger log() {
		return LoggerFactory.getLogger(ExplainPlanConverter.class);
	}

	@Override
	public ExplainPlan unmarshal(InputStream inputStream) throws IOException {
		ExplainPlan out = null;
		try {
			JAXBContext jc = JAXBContext.newInstance(JAXB_LOCATION);
			Unmarshaller u = jc.createUnmarshaller();
			// parse without DTDs or external entities
			XMLInputFactory xif = XMLInputFactory.newInstance();
			// Factory properties must be set before createXMLStreamReader, because each reader
			// takes the factory's settings when it is created.
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xsr = xif.createXMLStreamReader(inputStream);
			@SuppressWarnings("unchecked")
			JAXBElement<ExplainPlan> e = (JAXBElement<ExplainPlan>) u.unmarshal(xsr);
			out = e.getValue();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		}
		return out;
	}

	@Override
	public String marshal(ExplainPlan output) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			JAXBContext jc = JAXBContext.newInstance(JAXB_LOCATION);
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); // To format
			JAXBElement<ExplainPlan> e = new ObjectFactory().createExplainPlan(output);
			m.marshal(e, outputStream);
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new IOException(e);
		}
		// The Marshaller's default encoding is UTF-8, so the bytes are decoded with the same
		// charset.
		return outputStream.toString("UTF-8");
	}

}

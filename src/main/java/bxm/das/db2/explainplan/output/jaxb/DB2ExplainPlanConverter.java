/*
 * Converts a DB2ExplainPlan to and from XML with JAXB, using the context of its own package, where
 * ObjectFactory declares the explainPlan root element. unmarshal reads the stream through a StAX
 * reader and unwraps the resulting JAXBElement; marshal wraps the plan in that element and returns
 * indented UTF-8 text. Each call builds a fresh JAXBContext, and failures are printed and rethrown
 * as IOException.
 */
package bxm.das.db2.explainplan.output.jaxb;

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

/**
 * 
 * DB2の実行計画モデルとXMLの変換を行う
 * 
 */
public class DB2ExplainPlanConverter implements IExplainPlanDataConverter<DB2ExplainPlan> {
	static final String JAXB_LOCATION = "bxm.das.db2.explainplan.output.jaxb";

	static Logger log() {
		return LoggerFactory.getLogger(DB2ExplainPlanConverter.class);
	}

	@Override
	public DB2ExplainPlan unmarshal(InputStream inputStream) throws IOException {
		try {
			// The context path is a package name, so JAXB finds the bound classes through that
			// package's ObjectFactory.
			JAXBContext jc = JAXBContext.newInstance(JAXB_LOCATION);
			Unmarshaller u = jc.createUnmarshaller();
			// DTDと外部エンティティを無効にして読み込む
			XMLInputFactory xif = XMLInputFactory.newInstance();
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader reader = xif.createXMLStreamReader(inputStream);
			// The result is a JAXBElement because DB2ExplainPlan carries no root-element
			// annotation; getValue unwraps the plan.
			JAXBElement<DB2ExplainPlan> e =
					(JAXBElement<DB2ExplainPlan>) u.unmarshal(reader);
			return e.getValue();
		} catch (Exception e) {
			e.printStackTrace();
			// Catching Exception also wraps stream-reader errors, so callers only ever see
			// IOException with the cause attached.
			throw new IOException(e);
		}
	}

	@Override
	public String marshal(DB2ExplainPlan output) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			JAXBContext jc = JAXBContext.newInstance(JAXB_LOCATION);
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			// The wrapper supplies the explainPlan element name, which the marshaller needs since
			// the plan class has no root annotation.
			JAXBElement<DB2ExplainPlan> e = (new ObjectFactory()).createExplainPlan(output);
			m.marshal(e, outputStream);
			// Decoding as UTF-8 matches the marshaller's default output encoding.
			return outputStream.toString("UTF-8");
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new IOException(e);
		}
	}
}

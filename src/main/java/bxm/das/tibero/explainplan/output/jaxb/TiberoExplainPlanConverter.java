/*
 * Converts a TiberoExplainPlan to and from formatted XML whose root element is explainPlan.
 * unmarshal reads a stream through a StAX reader and unwraps the JAXBElement; marshal wraps the
 * plan with ObjectFactory and writes it to an in-memory buffer. Both build a new JAXBContext on
 * each call and rethrow JAXB failures as IOException after printing the stack trace.
 */
package bxm.das.tibero.explainplan.output.jaxb;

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

public class TiberoExplainPlanConverter implements IExplainPlanDataConverter<TiberoExplainPlan> {

    /**
     * Package name passed to JAXBContext.newInstance, which finds the ObjectFactory here to learn
     * the bound classes.
     */
    static final String JAXB_LOCATION = "bxm.das.tibero.explainplan.output.jaxb";

    static Logger log() {
        return LoggerFactory.getLogger(TiberoExplainPlanConverter.class);
    }

    @Override
    public TiberoExplainPlan unmarshal( final InputStream inputStream  ) throws IOException {
        try {
            JAXBContext jc = JAXBContext.newInstance(JAXB_LOCATION);
            Unmarshaller u = jc.createUnmarshaller();
            // Read without DTDs or external entities
            XMLInputFactory xif = XMLInputFactory.newInstance();
            xif.setProperty( XMLInputFactory.SUPPORT_DTD, Boolean.FALSE );
            xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE );
            XMLStreamReader xsr = xif.createXMLStreamReader( inputStream );
            // Only explainPlan is declared as a root in this context, so a document with another
            // root fails here and reaches the catch below.
            JAXBElement<TiberoExplainPlan> e = (JAXBElement<TiberoExplainPlan>) u.unmarshal( xsr );
            return e.getValue();
        } catch( Exception e ) {
            e.printStackTrace();
            throw new IOException( e );
        }
    }

    @Override
    public String marshal( TiberoExplainPlan output ) throws IOException {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            JAXBContext jc = JAXBContext.newInstance(JAXB_LOCATION);
            Marshaller m = jc.createMarshaller();
            m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
            JAXBElement<TiberoExplainPlan> e = new ObjectFactory().createExplainPlan( output );
            m.marshal( e, outputStream );
            // The marshaller's default encoding is UTF-8, so the bytes are decoded with the same
            // charset.
            return outputStream.toString( "UTF-8" );
        } catch (JAXBException e) {
            e.printStackTrace();
            throw new IOException(e);
        }

    }

}

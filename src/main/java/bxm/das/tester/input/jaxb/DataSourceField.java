package bxm.das.tester.input.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The data source of a mapper test request. Nothing reads a member of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceField")
public class DataSourceField {
}

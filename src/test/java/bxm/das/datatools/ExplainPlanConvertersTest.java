/*
 * Checks that each database's explain-plan converter marshals a plan to XML and reads back equal
 * rows. A shared helper does the round trip through UTF-8 bytes. The last test checks that every
 * converter turns an XML document with a different root into an IOException.
 */
package bxm.das.datatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bxm.das.db2.explainplan.output.jaxb.DB2ExplainPlan;
import bxm.das.db2.explainplan.output.jaxb.DB2ExplainPlanConverter;
import bxm.das.db2.explainplan.output.jaxb.DB2ResultRow;
import bxm.das.mysql.explainplan.output.jaxb.MysqlExplainPlan;
import bxm.das.mysql.explainplan.output.jaxb.MysqlExplainPlanConverter;
import bxm.das.mysql.explainplan.output.jaxb.MysqlResultRow;
import bxm.das.oracle.explainplan.output.jaxb.ExplainPlan;
import bxm.das.oracle.explainplan.output.jaxb.ExplainPlanConverter;
import bxm.das.oracle.explainplan.output.jaxb.ResultRow;
import bxm.das.tibero.explainplan.output.jaxb.TiberoExplainPlan;
import bxm.das.tibero.explainplan.output.jaxb.TiberoExplainPlanConverter;
import bxm.das.tibero.explainplan.output.jaxb.TiberoResultRow;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class ExplainPlanConvertersTest {

	/**
	 * The plan is marshalled to a string, encoded as UTF-8 and unmarshalled again, so one helper
	 * serves every converter type.
	 */
	private static <T> T roundTrip(IExplainPlanDataConverter<T> converter, T plan) throws IOException {
		return converter.unmarshal(new ByteArrayInputStream(converter.marshal(plan).getBytes("UTF-8")));
	}

	@Test
	public void oraclePlanSurvivesMarshalAndUnmarshal() throws IOException {
		// Two rows are used so that reading index 1 also checks that row order survives.
		ExplainPlan plan = new ExplainPlan();
		for (String operation : new String[] { "SELECT STATEMENT", "TABLE ACCESS" }) {
			ResultRow row = new ResultRow();
			row.setOperation(operation);
			// The cost is a String in ResultRow, so "3" must come back as the same text.
			row.setCost("3");
			plan.getRows().add(row);
		}
		ExplainPlan read = roundTrip(new ExplainPlanConverter(), plan);
		assertEquals(2, read.getRows().size());
		assertEquals("TABLE ACCESS", read.getRows().get(1).getOperation());
		assertEquals("3", read.getRows().get(1).getCost());
	}

	@Test
	public void mysqlPlanSurvivesMarshalAndUnmarshal() throws IOException {
		MysqlExplainPlan plan = new MysqlExplainPlan();
		for (String table : new String[] { "a", "b" }) {
			MysqlResultRow row = new MysqlResultRow();
			row.setTable(table);
			// The key length is also text, "4", and is compared as a string.
			row.setKeyLen("4");
			plan.getRows().add(row);
		}
		MysqlExplainPlan read = roundTrip(new MysqlExplainPlanConverter(), plan);
		assertEquals(2, read.getRows().size());
		assertEquals("b", read.getRows().get(1).getTable());
		assertEquals("4", read.getRows().get(1).getKeyLen());
	}

	@Test
	public void db2PlanSurvivesMarshalAndUnmarshal() throws IOException {
		DB2ExplainPlan plan = new DB2ExplainPlan();
		for (String operator : new String[] { "RETURN", "TBSCAN" }) {
			DB2ResultRow row = new DB2ResultRow();
			row.setOperatorType(operator);
			// "7.5" checks that decimal text passes through unchanged.
			row.setTotalCost("7.5");
			plan.getRows().add(row);
		}
		DB2ExplainPlan read = roundTrip(new DB2ExplainPlanConverter(), plan);
		assertEquals(2, read.getRows().size());
		assertEquals("TBSCAN", read.getRows().get(1).getOperatorType());
		assertEquals("7.5", read.getRows().get(1).getTotalCost());
	}

	@Test
	public void tiberoPlanSurvivesMarshalAndUnmarshal() throws IOException {
		TiberoExplainPlan plan = new TiberoExplainPlan();
		for (String column : new String[] { "ID", "NAME" }) {
			TiberoResultRow row = new TiberoResultRow();
			// The setter and getter names are spelled as the row class declares them.
			row.setSearchColmn(column);
			row.setObjNm("T");
			plan.getRows().add(row);
		}
		TiberoExplainPlan read = roundTrip(new TiberoExplainPlanConverter(), plan);
		assertEquals(2, read.getRows().size());
		assertEquals("NAME", read.getRows().get(1).getSearchColmn());
		assertEquals("T", read.getRows().get(1).getObjNm());
	}

	@Test
	public void otherXmlEndsInIOException() {
		// All four converters go through one loop, typed with a wildcard, so each gets the same
		// foreign document.
		for (IExplainPlanDataConverter<?> converter : new IExplainPlanDataConverter<?>[] { new ExplainPlanConverter(),
				new MysqlExplainPlanConverter(), new DB2ExplainPlanConverter(), new TiberoExplainPlanConverter() }) {
			try {
				// The document is plain ASCII, so the platform charset that getBytes() uses does
				// not matter.
				converter.unmarshal(new ByteArrayInputStream("<plan><rows/></plan>".getBytes()));
				// fail throws AssertionError, which the IOException catch below does not swallow,
				// so a converter that accepts the document fails the test.
				fail(converter + " read a document that is not an explainPlan");
			} catch (IOException expected) {
			}
		}
	}
}

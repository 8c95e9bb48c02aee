/*
 * Checks that text written to and read from a TEXT column through the mapper's writeDoc and
 * readDoc comes back unchanged.
 */
package bxm.das.typehandler;

import static bxm.das.DasTestSupport.MAPPER;
import static org.junit.Assert.assertEquals;

import bxm.das.DasTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

public class CLOBHandlerTest {

	@Test
	public void aLongTextWrittenToATextColumnReadsBackEqual() throws Exception {
		// No interceptors are added, so only the mapper's own type handling is tested.
		SqlSession session = DasTestSupport.open(new Configuration());
		StringBuilder body = new StringBuilder();
		// The loop builds more than 6000 characters, with é and a CJK character on each line, to
		// test both length and encoding.
		while (body.length() < 6000) {
			body.append("line ").append(body.length()).append(" \u00e9\u4e00\n");
		}
		Map<String, Object> doc = new HashMap<String, Object>();
		doc.put("id", 1);
		doc.put("body", body.toString());
		session.insert(MAPPER + "writeDoc", doc);
		Map<String, Object> read = session.selectOne(MAPPER + "readDoc", 1);
		assertEquals(body.toString(), read.get("body"));
	}
}

/*
 * Loads message texts for the tester, result handler and result set into constants, each read by
 * key from the "message" bundle through ResourceUtils.
 */
package bxm.das.text;

import bxm.das.util.ResourceUtils;

public class Message {

    /**
     * All constants are resolved once, when this class is first initialized; a key absent from the
     * bundle makes ResourceBundle.getString throw, so the class fails to initialize.
     */
    public static final String TESTER_MESSAGE_000   = ResourceUtils.getString( "message", "TESTER_MESSAGE_000" );
    public static final String TESTER_MESSAGE_001   = ResourceUtils.getString( "message", "TESTER_MESSAGE_001" );
    public static final String TESTER_MESSAGE_002   = ResourceUtils.getString( "message", "TESTER_MESSAGE_002" );
    public static final String TESTER_MESSAGE_003   = ResourceUtils.getString( "message", "TESTER_MESSAGE_003" );
    public static final String TESTER_MESSAGE_004   = ResourceUtils.getString( "message", "TESTER_MESSAGE_004" );
    public static final String TESTER_MESSAGE_005   = ResourceUtils.getString( "message", "TESTER_MESSAGE_005" );

    public static final String RESULT_HANDLER_MESSAGE_000   = ResourceUtils.getString( "message", "RESULT_HANDLER_MESSAGE_000" );
    public static final String RESULT_HANDLER_MESSAGE_001   = ResourceUtils.getString( "message", "RESULT_HANDLER_MESSAGE_001" );

    public static final String RESULT_SET_MESSAGE_000   = ResourceUtils.getString( "message", "RESULT_SET_MESSAGE_000" );

}

/*
 * Names the states of a scanner that tells apart plain text, line comments, block comments, and
 * single- and double-quoted text.
 */
package bxm.das.query;

public enum ContextStatus {
	ST_NORMAL_READY, ST_NORMAL,
	ST_LINE_COMMENT_READY, ST_LINE_COMMENT,
	ST_BLOCK_COMMENT_READY, ST_BLOCK_COMMENT, ST_BLOCK_COMMENT_END,
	ST_QUOTE, ST_DOUBLE_QUOTE
}

package bxm.common.log4j;

/**
 * Stand-in for the container's logging constants. The data-access code uses none of its members.
 */
public interface IBxmContextConstants {
}

/*
 * Method annotation naming a table as a string; CLASS retention keeps it in class files but hidden
 * from runtime reflection.
 */
package bxm.das.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * DAS update対象の表を明示する。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface DasLockUpdate {
	public String table() default "";
}

// Stand-in for afinal's @Id (net.tsz.afinal, not served by any Maven registry): marks the
// primary-key field of a FinalDb entity. A long or int id autoincrements.
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}

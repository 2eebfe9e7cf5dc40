// Stand-in for RongCloud's IM SDK (io.rong.imlib.MessageTag): names a message content type and says how it is kept.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * value is the object name both sides register; flag combines NONE, ISPERSISTED (kept in the
 * conversation), ISCOUNTED (kept and counted as unread) and STATUS (delivered only, never kept).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED | ISPERSISTED;
}

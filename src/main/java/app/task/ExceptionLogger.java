/*
 * A stateless cv1 function, shared through INSTANCE, that casts its argument to Exception, passes
 * it to a70.e and always returns null.
 */
package app.task;

import java.util.List;

import m5.a70;
import m5.cv1;

public final class ExceptionLogger implements cv1 {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();


    @Override
    public final Object apply(Object obj) {
        Exception exc = (Exception) obj;
        List list = Registry.ENTRIES;
        a70.e("", exc);
        return null;
    }
}

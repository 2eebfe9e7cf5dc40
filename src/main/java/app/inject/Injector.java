/*
 * Contract for supplying a type's constructors and rewriting its method table.
 */
package app.inject;

import app.scaffold.MethodTable;

import java.util.List;

import net.bytebuddy.description.type.j2_2;

public interface Injector {
    List extractConstructors(j2_2 type);

    MethodTable inject(j2_2 type, MethodTable methodTable);
}

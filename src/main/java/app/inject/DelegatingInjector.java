/*
 * Injector that hands both duties to a BaseInjector: constructor extraction is delegated
 * unchanged, and injection calls the base's doInject with the stored MethodAttributeFactory,
 * without passing the type on. Equality and hashing compare both fields by value.
 */
package app.inject;

import app.attribute.MethodAttributeFactory;
import app.scaffold.MethodTable;

import java.util.List;

import net.bytebuddy.description.type.j2_2;

public final class DelegatingInjector implements Injector {
    public final BaseInjector injector;
    public final MethodAttributeFactory instrumenter;

    public DelegatingInjector(BaseInjector injector, MethodAttributeFactory instrumenter) {
        this.injector = injector;
        this.instrumenter = instrumenter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so only another DelegatingInjector can be equal.
        if (obj == null || DelegatingInjector.class != obj.getClass()) {
            return false;
        }
        DelegatingInjector delegatingInjector = (DelegatingInjector) obj;
        BaseInjector otherInjector = delegatingInjector.injector;
        if (!this.injector.equals(otherInjector)) {
            return false;
        }
        return this.instrumenter.equals(delegatingInjector.instrumenter);
    }

    @Override
    public final List extractConstructors(j2_2 type) {
        return this.injector.extractConstructors(type);
    }

    @Override
    public final int hashCode() {
        // Hash = instrumenter hash + 31 * (injector hash + 527); for example hashes 1 and 2 give 2
        // + 31 * 528 = 16370.
        return this.instrumenter.hashCode() + ((this.injector.hashCode() + 527) * 31);
    }

    @Override
    public final MethodTable inject(j2_2 type, MethodTable methodTable) {
        return this.injector.doInject(methodTable, this.instrumenter);
    }
}

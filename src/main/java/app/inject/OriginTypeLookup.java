/*
 * Implementation target that turns a method signature into a call on the instrumented type's
 * superclass. Constructors are matched against the superclass's methods through a signature
 * matcher combined with visibility to the instrumented type; other methods are looked up in the
 * superclass view of the method graph. A unique match yields a SimpleInvocation, anything else
 * IllegalInvocation. Equality and hashing add the resolver to the base target's fields.
 */
package app.inject;

import app.implementation.AbstractTarget;
import app.implementation.DefaultInvocationMode;
import app.implementation.IllegalInvocation;
import app.implementation.SimpleInvocation;
import app.implementation.SpecialInvocation;
import app.matcher.AndMatcher;
import app.matcher.Filterable;
import app.matcher.SignatureMatcher;
import app.matcher.VisibleToMatcher;
import app.method.EmptyMethodCollection;
import app.method.MethodCollection;
import app.method.MethodInfo;
import app.method.MethodSignature;
import app.scaffold.GraphNode;
import app.scaffold.LinkedGraph;

import net.bytebuddy.description.type.h2_2;
import net.bytebuddy.description.type.j2_2;

public final class OriginTypeLookup extends AbstractTarget {
    public final OriginTypeResolver originResolver;

    public OriginTypeLookup(j2_2 type, LinkedGraph graph, DefaultInvocationMode invocationMode, OriginTypeResolver originResolver) {
        super(type, graph, invocationMode);
        this.originResolver = originResolver;
    }

    public final SpecialInvocation resolveOrigin(MethodSignature signature) {
        MethodCollection methods;
        SpecialInvocation invocation;
        // Constructors take a separate path from ordinary methods.
        boolean equals = signature.name.equals("<init>");
        j2_2 type = this.instrumentedType;
        if (equals) {
            h2_2 superClass = type.m();
            // With no superclass the empty collection fails the size check below, so the result is
            // IllegalInvocation.
            if (superClass == null) {
                methods = new EmptyMethodCollection();
            } else {
                methods = (MethodCollection) ((Filterable) superClass.d()).filter(new AndMatcher(new SignatureMatcher(com.bumptech.glide.e_2.b(signature)), new VisibleToMatcher(type)));
            }
            // Exactly one match is required; zero or several matches both give IllegalInvocation.
            invocation = methods.size() == 1 ? SimpleInvocation.of((MethodInfo) ((Filterable) methods).getOnly(), type.m().t()) : IllegalInvocation.INSTANCE;
        } else {
            GraphNode node = this.methodGraph.getSuperClassGraph().locate(signature);
            // Only a node whose sort reports unique becomes a call on its representative method.
            invocation = node.getSort().isUnique() ? SimpleInvocation.of(node.getRepresentative(), type.m().t()) : IllegalInvocation.INSTANCE;
        }
        return invocation;
    }

    @Override
    public final boolean equals(Object obj) {
        // super.equals runs before the identity shortcut, so even a self-comparison goes through
        // the base fields.
        if (!super.equals(obj)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj == null || OriginTypeLookup.class != obj.getClass()) {
            return false;
        }
        return this.originResolver.equals(((OriginTypeLookup) obj).originResolver);
    }

    @Override
    public final int hashCode() {
        // Hash = resolver hash + 31 * base hash; for example 3 and 5 give 3 + 155 = 158.
        return this.originResolver.hashCode() + (super.hashCode() * 31);
    }
}

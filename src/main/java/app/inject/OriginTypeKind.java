/*
 * Target factories, each constant carrying a fixed OriginTypeResolver; make builds an
 * OriginTypeLookup for the type and graph, with an invocation mode derived from the bytecode
 * version and the constant's resolver.
 */
package app.inject;

import app.classfile.BytecodeVersion;
import app.implementation.DefaultInvocationMode;
import app.implementation.ImplementationTarget;
import app.implementation.TargetFactory;
import app.scaffold.LinkedGraph;

import net.bytebuddy.description.type.j2_2;

public enum OriginTypeKind implements TargetFactory {
    SUPER_CLASS(OriginTypeResolver.SUPER_CLASS),
    LEVEL_TYPE(OriginTypeResolver.LEVEL_TYPE);

    /**
     * Set once per constant and handed unchanged to every lookup it creates.
     */
    private final OriginTypeResolver originTypeResolver;

    OriginTypeKind(OriginTypeResolver originTypeResolver) {
        this.originTypeResolver = originTypeResolver;
    }

    public ImplementationTarget make(j2_2 type, LinkedGraph graph, BytecodeVersion version) {
        return new OriginTypeLookup(type, graph, DefaultInvocationMode.of(version), this.originTypeResolver);
    }
}

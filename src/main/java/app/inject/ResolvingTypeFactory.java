/*
 * Type builder that writes the class for the instrumented type after letting an Injector change
 * it. make first passes the method table through the injector and, for types that are not
 * interfaces, adds each constructor token the injector extracts; it then prepares and compiles the
 * method table with the SUPER_CLASS origin, compiles fields against the compiled type, and feeds
 * everything into a CreationTypeWriter with a LoaderTypePool over the system class loader.
 * materialize rebuilds the builder with new settings but the same injector, so every copy made
 * through it keeps that injector.
 */
package app.inject;

import app.annotation.AnnotationCollection;
import app.asm.ClassVisitorWrapper;
import app.attribute.AnnotationFilterFactory;
import app.attribute.RetentionMode;
import app.attribute.TypeAttributeWriter;
import app.auxiliary.AuxiliaryNaming;
import app.classfile.BytecodeVersion;
import app.description.TypeDescriptionBase;
import app.dynamic.AbstractTypeBuilder;
import app.dynamic.BridgeStrategy;
import app.dynamic.ResolvePolicy;
import app.dynamic.TypeBuilder;
import app.dynamic.UnloadedResult;
import app.implementation.ContextFactory;
import app.implementation.LoadedInitializer;
import app.matcher.DeferredMatcher;
import app.matcher.Filterable;
import app.matcher.MethodKind;
import app.matcher.NotMatcher;
import app.matcher.SortMatcher;
import app.method.ExplicitMethodCollection;
import app.method.MethodCollection;
import app.method.MethodToken;
import app.scaffold.BuildingType;
import app.scaffold.CompiledFieldTable;
import app.scaffold.CompiledMethodTable;
import app.scaffold.CreationTypeWriter;
import app.scaffold.DefaultMethodTable;
import app.scaffold.FieldTable;
import app.scaffold.GraphCompiler;
import app.scaffold.MethodTable;
import app.scaffold.RenamableBuildingType;
import app.scaffold.StaticInitializer;
import app.scaffold.ValidationMode;
import app.scaffold.WriterDefaults;
import app.scaffold.WriterStrategy;
import app.typepool.EmptyPool;
import app.typepool.LoaderTypePool;
import app.typepool.NoOpCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.bytebuddy.description.type.j2_2;

public final class ResolvingTypeFactory extends AbstractTypeBuilder {
    public final Injector injector;

    public ResolvingTypeFactory(RenamableBuildingType buildingType, FieldTable fieldTable, MethodTable methodTable, TypeAttributeWriter attributeWriter, ClassVisitorWrapper visitorWrapper, BytecodeVersion version, AuxiliaryNaming naming, AnnotationFilterFactory filterFactory, RetentionMode retention, ContextFactory contextFactory, GraphCompiler graphCompiler, ValidationMode validation, BridgeStrategy bridgeStrategy, WriterStrategy writerStrategy, DeferredMatcher ignoredMethods, List list, Injector injector) {
        super(buildingType, fieldTable, methodTable, attributeWriter, visitorWrapper, version, naming, filterFactory, retention, contextFactory, graphCompiler, validation, bridgeStrategy, writerStrategy, ignoredMethods, list);
        this.injector = injector;
    }

    @Override
    public final UnloadedResult make(ResolvePolicy policy) {
        int poolMode = LoaderTypePool.DEFAULT_MODE;
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
        EmptyPool emptyPool = EmptyPool.INSTANCE;
        NoOpCache cache = NoOpCache.INSTANCE;
        // Built from NoOpCache, EmptyPool and the system class loader, and handed to the writer at
        // the end.
        LoaderTypePool typePool = new LoaderTypePool(cache, emptyPool, systemClassLoader);
        MethodTable methodTable = this.methodTable;
        Injector injector = this.injector;
        BuildingType buildingType = this.instrumentedType;
        // Injection sees the type before the constructors below are added, and its returned table,
        // not this.methodTable, is what gets compiled.
        MethodTable injectedTable = injector.inject(buildingType, methodTable);
        // interfaces receive no constructors
        if (!((TypeDescriptionBase) buildingType).isInterface()) {
            // withMethod returns a new building type, so the variable is reassigned for each
            // token; the loop expects the injector's list to hold MethodToken elements.
            for (MethodToken token : (List<MethodToken>) injector.extractConstructors(buildingType)) {
                buildingType = buildingType.withMethod(token);
            }
        }
        GraphCompiler graphCompiler = this.graphCompiler;
        ValidationMode validation = this.validation;
        BridgeStrategy bridgeStrategy = this.bridgeStrategy;
        DeferredMatcher ignoredMethods = this.ignoredMethods;
        // The ignored-method matcher is wrapped so compilation receives the combined criterion
        // built by WrappingAssigner.
        WrappingAssigner matcher = new WrappingAssigner(ignoredMethods);
        // The cast expects the injector to return a DefaultMethodTable; SUPER_CLASS, whose make
        // yields an OriginTypeLookup with that resolver, is passed to compile with the version.
        CompiledMethodTable compiled = ((DefaultMethodTable) injectedTable).prepare(buildingType, graphCompiler, validation, bridgeStrategy, matcher).compile(OriginTypeKind.SUPER_CLASS, this.version);
        List auxiliaryTypes = this.auxiliaryTypes;
        FieldTable fieldTable = this.fieldTable;
        // Fields compile against the type produced by method compilation, not the pre-compile
        // building type.
        j2_2 compiledType = compiled.instrumentedType;
        CompiledFieldTable compiledFields = fieldTable.compile(compiledType);
        TypeAttributeWriter attributeWriter = this.attributeWriter;
        ClassVisitorWrapper visitorWrapper = this.visitorWrapper;
        BytecodeVersion version = this.version;
        AnnotationFilterFactory filterFactory = this.filterFactory;
        RetentionMode retention = this.retention;
        AuxiliaryNaming naming = this.naming;
        ContextFactory contextFactory = this.contextFactory;
        ValidationMode writerValidation = this.validation;
        WriterStrategy writerStrategy = this.writerStrategy;
        String dumpFolder = WriterDefaults.DUMP_FOLDER;
        AnnotationCollection annotations = compiledType.c();
        MethodCollection methods = compiled.methods;
        Set keys = compiled.implementations.keySet();
        ArrayList list = new ArrayList<>(keys);
        // Methods that have implementations, minus the type initializer, reach the writer as a
        // list separate from the full method collection.
        Filterable explicitMethods = new ExplicitMethodCollection(list);
        MethodKind initializerKind = MethodKind.TYPE_INITIALIZER;
        SortMatcher initializerMatcher = new SortMatcher(initializerKind);
        MethodCollection nonInitializers = (MethodCollection) explicitMethods.filter(new NotMatcher(initializerMatcher));
        LoadedInitializer loadedInitializer = compiled.loadedTypeInitializer;
        StaticInitializer staticInitializer = compiled.typeInitializer;
        // policy.resolve() supplies the argument to the writer's make once the writer is built.
        return new CreationTypeWriter(compiledType, version, compiledFields, compiled, auxiliaryTypes, annotations, methods, nonInitializers, loadedInitializer, staticInitializer, attributeWriter, visitorWrapper, filterFactory, retention, naming, contextFactory, writerValidation, writerStrategy, typePool).make(policy.resolve());
    }

    @Override
    public final boolean equals(Object obj) {
        // super.equals runs before the identity check, then the class and injector are compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj == null || ResolvingTypeFactory.class != obj.getClass()) {
            return false;
        }
        return this.injector.equals(((ResolvingTypeFactory) obj).injector);
    }

    @Override
    public final int hashCode() {
        // Hash = injector hash + 31 * base hash; for example 4 and 2 give 4 + 62 = 66.
        return this.injector.hashCode() + (super.hashCode() * 31);
    }

    @Override
    public final TypeBuilder materialize(RenamableBuildingType buildingType, FieldTable fieldTable, MethodTable methodTable, TypeAttributeWriter attributeWriter, ClassVisitorWrapper visitorWrapper, BytecodeVersion version, AuxiliaryNaming naming, AnnotationFilterFactory filterFactory, RetentionMode retention, ContextFactory contextFactory, GraphCompiler graphCompiler, ValidationMode validation, BridgeStrategy bridgeStrategy, WriterStrategy writerStrategy, DeferredMatcher ignoredMethods, List list) {
        // The injector is carried over so the rebuilt builder injects the same way.
        return new ResolvingTypeFactory(buildingType, fieldTable, methodTable, attributeWriter, visitorWrapper, version, naming, filterFactory, retention, contextFactory, graphCompiler, validation, bridgeStrategy, writerStrategy, ignoredMethods, list, this.injector);
    }
}

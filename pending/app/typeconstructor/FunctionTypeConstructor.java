/*
 * Type constructor for a FunctionClass. It exposes the class as both its symbol and its classifier
 * and reuses the class's type parameters. supertypes maps the function kind to one or two built-in
 * class identifiers, resolves each one in the class's module, and applies the class's trailing
 * type parameters as arguments. The resulting types are returned as a collection.
 */
package app.typeconstructor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.a0;
import kotlin.collections.b0_2;
import kotlin.collections.z_2;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;

import types.ArgumentProjection;
import types.ClassTypeConstructorBase;
import types.TypeAttributeSet;

import builtins.BuiltinPackages;

import declarations.PackageDeclaration;

import descriptor.ClassSymbol;
import descriptor.Classifier;
import descriptor.LoopChecker;
import descriptor.Module;
import descriptor.TypeParameter;

import names.ClassIdentifier;

public final class FunctionTypeConstructor extends ClassTypeConstructorBase {
    public final FunctionClass descriptor;

    public FunctionTypeConstructor(FunctionClass functionClass) {
        super(functionClass.storage);
        this.descriptor = functionClass;
    }

    @Override // types.ClassTypeConstructorBase
    public final ClassSymbol classSymbol() {
        return this.descriptor;
    }

    @Override // types.ClassTypeConstructorBase
    public final Classifier classifier() {
        return this.descriptor;
    }

    @Override // types.ClassTypeConstructorBase
    public final List parameters() {
        // The descriptor's list is returned directly, so parameters always matches the class's own
        // type parameters.
        return this.descriptor.typeParameters;
    }

    @Override // types.ClassTypeConstructorBase
    public final boolean isDenotable() {
        // Reports denotable for every function kind.
        return true;
    }

    @Override // types.ClassTypeConstructorBase
    public final LoopChecker loopChecker() {
        // The same LoopChecker.EMPTY is used for every instance.
        return LoopChecker.EMPTY;
    }

    @Override // types.ClassTypeConstructorBase
    public final Collection supertypes() {
        Iterable iterable;
        FunctionClass functionClass = this.descriptor;
        int arity = functionClass.arity;
        int ordinal = functionClass.kind.ordinal();
        // Kinds 0 and 1 get the single supertype FUNCTION_ID.
        if (ordinal == 0 || ordinal == 1) {
            iterable = z_2.c(FunctionClass.FUNCTION_ID);
        } else if (ordinal == 2) {
            // Kind 2 gets K_FUNCTION_ID plus a class in FUNCTIONS_PACKAGE whose name
            // FunctionClassKind.Function derives from this class's arity.
            iterable = a0.i(new ClassIdentifier[]{FunctionClass.K_FUNCTION_ID, new ClassIdentifier(BuiltinPackages.FUNCTIONS_PACKAGE, FunctionClassKind.Function.a(arity))});
        } else {
            if (ordinal != 3) {
                // Any ordinal above 3 has no branch and throws.
                throw new NoWhenBranchMatchedException();
            }
            // Kind 3 pairs K_FUNCTION_ID with the suspend-function class of the same arity from
            // SUSPEND_FUNCTIONS_PACKAGE.
            iterable = a0.i(new ClassIdentifier[]{FunctionClass.K_FUNCTION_ID, new ClassIdentifier(BuiltinPackages.SUSPEND_FUNCTIONS_PACKAGE, FunctionClassKind.SuspendFunction.a(arity))});
        }
        // The container must be a PackageDeclaration; its module is where every built-in supertype
        // is looked up.
        Module module = ((PackageDeclaration) functionClass.container).getModule();
        ArrayList arrayList = new ArrayList(b0_2.p(iterable, 10));
        for (ClassIdentifier classId : (Iterable<ClassIdentifier>) iterable) {
            ClassSymbol classSymbol = kotlin.reflect.jvm.internal.impl.descriptors.a_2.c(module, classId);
            // A missing built-in aborts the whole computation rather than dropping that supertype.
            if (classSymbol == null) {
                throw new IllegalStateException(("Built-in class " + classId + " not found").toString());
            }
            // Only as many trailing type parameters are taken as the supertype declares. For
            // example, if a class has 3 parameters and the supertype has 1, only the last is
            // passed.
            List allParameters = functionClass.typeParameters;
            int supertypeParameterCount = classSymbol.typeConstructor().parameters().size();
            // Math.max keeps the start at 0 when the supertype declares more parameters than the
            // class has; in that case all of the class's parameters are used.
            Iterable typeParameters = allParameters.subList(Math.max(0, allParameters.size() - supertypeParameterCount), allParameters.size());
            ArrayList arrayList2 = new ArrayList(b0_2.p(typeParameters, 10));
            Iterator it = typeParameters.iterator();
            while (it.hasNext()) {
                // Each chosen parameter is passed as an ArgumentProjection of its defaultType, in
                // declaration order.
                arrayList2.add(new ArgumentProjection(((Classifier) ((TypeParameter) it.next())).defaultType()));
            }
            TypeAttributeSet.COMPANION.getClass();
            // Builds the supertype from the resolved class and these arguments with an empty
            // attribute set.
            arrayList.add(kotlin.reflect.jvm.internal.impl.types.d_2.b(TypeAttributeSet.EMPTY, classSymbol, arrayList2));
        }
        return CollectionsKt.u0(arrayList);
    }

    public final String toString() {
        // Prints the same text as the wrapped FunctionClass.
        return this.descriptor.toString();
    }
}

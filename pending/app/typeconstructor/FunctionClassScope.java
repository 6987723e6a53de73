/*
 * Supplies the declared functions of a FunctionClass's member scope, which hold at most one invoke
 * function built by InvokeFactory.
 */
package app.typeconstructor;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.z_2;

import storage.StorageProvider;

import declarations.ClassDeclarationBase;

import app.util.InvokeFactory;

public final class FunctionClassScope extends kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2 {
    public FunctionClassScope(StorageProvider storageManager, ClassDeclarationBase containingDeclaration) {
        super(storageManager, containingDeclaration);
    }

    @Override // kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
    public final List h() {
        FunctionClass functionClass = (FunctionClass) this.b;
        int ordinal = functionClass.kind.ordinal();
        // Kind ordinal 0 yields invoke created with false and ordinal 1 with true. Any other kind
        // yields an empty list, so such classes declare no functions here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                return EmptyList.d;
            }
            return z_2.c(InvokeFactory.create(functionClass, true));
        }
        return z_2.c(InvokeFactory.create(functionClass, false));
    }
}

/*
 * Declares, without implementation, the operations a type checker performs on abstract type
 * markers. These are boolean queries on single markers, index-based lookups of arguments and
 * parameters, conversions between marker kinds, builders that return new types, and void hooks.
 * Types pass only as marker interfaces, so each implementation chooses the concrete
 * representation. Several methods are meant to be chained: one produces a marker that another
 * consumes.
 */
package typesystem;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import types.RigidTypeMarker;
import types.TypeArgumentMarker;
import types.TypeKindMarker;
import types.TypeParameterMarker;
import types.TypeParametersMarker;
import types.StubTypeMarker;
import types.SimpleKotlinType;

import projections.TypeProjectionMarker;

import sources.ProjectionSource;

import markers.KotlinTypeMarker;
import markers.SimpleTypeMarker;
import markers.FlexibleTypeMarker;
import markers.TypeConstructorMarker;
import markers.TypeArgumentListMarker;
import markers.CaptureMarker;

public interface TypeSystemContext {
    boolean isDynamic(KotlinTypeMarker kotlinTypeMarker);

    boolean isIntersection(SimpleTypeMarker simpleTypeMarker);

    SimpleKotlinType lowerBound(FlexibleTypeMarker flexibleTypeMarker);

    /**
     * Yields the same RigidTypeMarker kind that asTypeConstructor gives for a whole type and that
     * TypeEqualityChecker compares.
     */
    RigidTypeMarker typeConstructor(TypeConstructorMarker typeConstructorMarker);

    /**
     * Indexed on a SimpleTypeMarker, whose matching count is parametersCount; argumentCount
     * applies to TypeArgumentListMarker instead.
     */
    TypeProjectionMarker getArgument(SimpleTypeMarker simpleTypeMarker, int i);

    /**
     * Sizes the list produced by typeKindOf; getTypeArgumentOf indexes into that same list.
     */
    int argumentCount(TypeArgumentListMarker typeArgumentListMarker);

    /**
     * Accepts the StubTypeMarker results returned by captureFromType, intersectTypes,
     * intersectAll, typeOfProjection and getLowerBoundType.
     */
    boolean isStubType(StubTypeMarker stubTypeMarker);

    KotlinTypeMarker makeNullable(KotlinTypeMarker kotlinTypeMarker);

    TypeConstructorMarker asSimpleType(TypeConstructorMarker typeConstructorMarker);

    boolean isCaptured(CaptureMarker captureMarker);

    TypeParameterMarker typeParameter(KotlinTypeMarker kotlinTypeMarker);

    StubTypeMarker captureFromType(TypeConstructorMarker typeConstructorMarker);

    TypeArgumentMarker typeProjectionOf(ProjectionSource projectionSource);

    /**
     * Returns nothing, so its effect is visible only through the implementation's own state; the
     * same holds for clearCache, addSubtypeConstraint and reportError.
     */
    void freeze(TypeConstructorMarker typeConstructorMarker);

    boolean equalTypes(KotlinTypeMarker kotlinTypeMarker, KotlinTypeMarker kotlinTypeMarker2);

    int parametersCount(SimpleTypeMarker simpleTypeMarker);

    int parametersCountOfConstructor(TypeConstructorMarker typeConstructorMarker);

    StubTypeMarker intersectTypes(KotlinTypeMarker kotlinTypeMarker, KotlinTypeMarker kotlinTypeMarker2);

    TypeArgumentListMarker typeKindOf(KotlinTypeMarker kotlinTypeMarker);

    /**
     * Pairs a projection, such as one returned by getArgument, with a simple type.
     */
    boolean isSubtypeOfArgument(TypeProjectionMarker typeProjectionMarker, SimpleTypeMarker simpleTypeMarker);

    /**
     * The raw ArrayList enforces no element type at compile time; intersectTypes is the
     * two-argument form.
     */
    StubTypeMarker intersectAll(ArrayList arrayList);

    SimpleKotlinType upperBound(TypeParameterMarker typeParameterMarker);

    boolean isPrimitive(KotlinTypeMarker kotlinTypeMarker);

    void clearCache(KotlinTypeMarker kotlinTypeMarker);

    SimpleKotlinType lowerBoundOf(TypeConstructorMarker typeConstructorMarker);

    boolean isStarProjection(TypeArgumentMarker typeArgumentMarker);

    boolean isInlineClass(TypeConstructorMarker typeConstructorMarker);

    StubTypeMarker typeOfProjection(TypeArgumentMarker typeArgumentMarker);

    boolean isNothingType(SimpleTypeMarker simpleTypeMarker);

    void addSubtypeConstraint(KotlinTypeMarker kotlinTypeMarker, SimpleTypeMarker simpleTypeMarker);

    /**
     * Returns a raw Collection, so callers must cast its elements; possibleSupertypes does the
     * same.
     */
    Collection supertypesOf(KotlinTypeMarker kotlinTypeMarker);

    /**
     * The returned checker is selected from a CaptureMarker, the marker kind obtained from
     * asCapturedType.
     */
    kotlin.reflect.jvm.internal.impl.types.checker.d_2 getSubtypeChecker(CaptureMarker captureMarker);

    void reportError(KotlinTypeMarker kotlinTypeMarker);

    RigidTypeMarker asTypeConstructor(KotlinTypeMarker kotlinTypeMarker);

    Collection possibleSupertypes(SimpleTypeMarker simpleTypeMarker);

    SimpleKotlinType upperBoundOf(TypeConstructorMarker typeConstructorMarker);

    SimpleKotlinType flexibleUpperBoundOf(FlexibleTypeMarker flexibleTypeMarker);

    TypeArgumentMarker getTypeArgumentAt(KotlinTypeMarker kotlinTypeMarker, int i);

    SimpleKotlinType getSimpleType(KotlinTypeMarker kotlinTypeMarker);

    boolean isCapturedTypeVariable(TypeConstructorMarker typeConstructorMarker);

    /**
     * Produces the CaptureMarker that isCaptured, getCaptureStatus, getLowerBoundType, isRawType
     * and getSubtypeChecker take; asCaptured returns a separate CapturedTypeMarker kind.
     */
    CaptureMarker asCapturedType(KotlinTypeMarker kotlinTypeMarker);

    boolean isNullable(KotlinTypeMarker kotlinTypeMarker);

    SimpleKotlinType getRepresentative(TypeConstructorMarker typeConstructorMarker);

    boolean isIntersectionType(KotlinTypeMarker kotlinTypeMarker);

    boolean isInlineType(SimpleTypeMarker simpleTypeMarker);

    boolean isUnitType(SimpleTypeMarker simpleTypeMarker);

    boolean isStub(KotlinTypeMarker kotlinTypeMarker);

    boolean isPrimitiveType(SimpleTypeMarker simpleTypeMarker);

    /**
     * Reads variance from a projection, whereas getProjectionVariance reads it from a type
     * argument.
     */
    TypeVariance getVariance(TypeProjectionMarker typeProjectionMarker);

    TypeVariance getProjectionVariance(TypeArgumentMarker typeArgumentMarker);

    TypeArgumentMarker getArgumentAt(TypeConstructorMarker typeConstructorMarker, int i);

    CapturedTypeMarker asCaptured(KotlinTypeMarker kotlinTypeMarker);

    CaptureStatus getCaptureStatus(CaptureMarker captureMarker);

    boolean isDefinitelyNotNull(SimpleTypeMarker simpleTypeMarker);

    StubTypeMarker getLowerBoundType(CaptureMarker captureMarker);

    boolean areEqualRaw(SimpleTypeMarker simpleTypeMarker, SimpleTypeMarker simpleTypeMarker2);

    TypeKindMarker getTypeConstructorKind(TypeConstructorMarker typeConstructorMarker);

    TypeArgumentMarker getTypeArgumentOf(TypeArgumentListMarker typeArgumentListMarker, int i);

    boolean isRawType(CaptureMarker captureMarker);

    boolean isFlexible(KotlinTypeMarker kotlinTypeMarker);

    boolean isSingleClassifier(SimpleTypeMarker simpleTypeMarker);

    /**
     * Takes an explicit nullability flag and returns a SimpleKotlinType; makeNullable only adds
     * nullability and returns a general marker.
     */
    SimpleKotlinType withNullabilityFlag(KotlinTypeMarker kotlinTypeMarker, boolean z);

    TypeParametersMarker getTypeParameters(TypeConstructorMarker typeConstructorMarker);
}

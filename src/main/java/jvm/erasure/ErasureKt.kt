/*
 * Computes the JVM erasure of a Kotlin reflection classifier or type: a class erases to itself,
 * and a type parameter erases to the erasure of its first upper bound whose declaration is a class
 * or object, else its first bound, else Any. The KType form delegates to its classifier, and both
 * forms throw when no erasure applies.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package jvm.erasure

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> {
        // prefer the first upper bound that is a class, not an interface or annotation
        val supertypeClassifier =
            upperBounds.find {
                // The unchecked cast assumes every bound is a KTypeImpl and throws
                // ClassCastException otherwise; bounds whose declaration is not a class
                // descriptor, such as another type parameter, never match here.
                val classifier = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classifier != null && classifier.kind != ClassKind.INTERFACE && classifier.kind != ClassKind.ANNOTATION_CLASS
            }

        // Erasure recurses through bounds, so for T : U where U : Number, T erases to Number; with
        // no bounds at all the result falls back to Any.
        val jvmErasure = (supertypeClassifier ?: upperBounds.firstOrNull())?.jvmErasure()
        (jvmErasure ?: Any::class)
    }
    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: ${this}")
}

fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: ${this}")

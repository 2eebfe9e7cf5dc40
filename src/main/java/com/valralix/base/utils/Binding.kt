package com.valralix.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * The ViewBinding class among the type arguments of owner's nearest generic superclass that has
 * one.
 */
private fun findBindingClass(owner: Any): Class<*> {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            }?.let { return it as Class<*> }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
}

private fun invokeStatic(bindingClass: Class<*>, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? {
    return try {
        bindingClass.getMethod("inflate", *parameterTypes).invoke(null, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/**
 * Inflates the ViewBinding named by owner's generic type arguments.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(owner: Any, layoutInflater: LayoutInflater): VB {
    return invokeStatic(
        findBindingClass(owner), arrayOf(LayoutInflater::class.java), layoutInflater
    ) as VB
}

/**
 * The same, inflated for parent.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(
    owner: Any,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
): VB {
    return invokeStatic(
        findBindingClass(owner),
        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!),
        layoutInflater, parent, attachToParent
    ) as VB
}

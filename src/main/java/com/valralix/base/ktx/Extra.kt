package com.valralix.base.ktx

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property backed by the activity's intent extra named after the property; defaultValue is
 * read while the extra is absent.
 */
fun <T> Activity.intentExtra(defaultValue: T? = null): ReadWriteProperty<Activity, T> =
    intentExtra(null, defaultValue)

/**
 * The same, under the extra key; a null key means the property's name.
 */
fun <T> Activity.intentExtra(key: String?, defaultValue: T?): ReadWriteProperty<Activity, T> =
    object : ReadWriteProperty<Activity, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Activity, property: KProperty<*>): T {
            return (thisRef.intent?.extras?.get(key ?: property.name) ?: defaultValue) as T
        }

        override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
            val intent = thisRef.intent ?: Intent().also { thisRef.intent = it }
            intent.putExtras(bundleOf((key ?: property.name) to value))
        }
    }

/**
 * A property backed by the fragment's argument named after the property; defaultValue is read
 * while the argument is absent.
 */
fun <T> Fragment.argument(defaultValue: T? = null): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            return (thisRef.arguments?.get(property.name) ?: defaultValue) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val arguments = thisRef.arguments
            if (arguments == null) {
                thisRef.arguments = bundleOf(property.name to value)
            } else {
                arguments.putAll(bundleOf(property.name to value))
            }
        }
    }

/**
 * Finishes this activity with RESULT_OK and the pairs as extras of the result.
 */
fun Activity.finishWithResult(vararg pairs: Pair<String, Any?>) {
    setResult(Activity.RESULT_OK, Intent().putExtras(bundleOf(*pairs)))
    finish()
}

@JvmName("finishActivityWithResult")
fun finishWithResult(activity: Activity, vararg pairs: Pair<String, Any?>) {
    activity.finishWithResult(*pairs)
}

/*
 * Runtime-retained function annotation carrying any number of string values.
 */
package com.bririro.onechat.net

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Business(
    vararg val value: String
)

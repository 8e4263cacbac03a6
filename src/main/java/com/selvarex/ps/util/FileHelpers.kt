/*
 * Java-callable form of the createExternalCachePNG extension, which takes the context as a
 * parameter.
 */
@file:JvmName("FileHelpers")

package com.selvarex.ps.util

import android.content.Context

fun createExternalCachePNG(context: Context) = context.createExternalCachePNG()

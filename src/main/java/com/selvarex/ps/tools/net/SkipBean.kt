/*
 * Carries a skip flag, false by default, plus a nullable package name.
 */
package com.selvarex.ps.tools.net

class SkipBean {

    var is_skip = false
    var package_name: String? = null
}

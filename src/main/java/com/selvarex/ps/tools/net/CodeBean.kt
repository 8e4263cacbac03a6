package com.selvarex.ps.tools.net

/** The reply of send/code. */
class CodeBean : BaseBean()

package com.selvarex.ps.net

/** A failed request as an ErrorMsgConverter gives it. */
class ErrorMsgBean

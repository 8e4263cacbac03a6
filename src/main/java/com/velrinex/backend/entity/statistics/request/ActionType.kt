package com.velrinex.backend.entity.statistics.request

/**
 * 用户操作类型, reported by ContrastStatistics.action; no caller names one yet.
 */
enum class ActionType

/*
 * Declares one shared set of typed DataStore Preferences keys: boolean flags, int counters and
 * string values, each bound to a quoted stored name. Readers and writers use these same key
 * objects, so the quoted names, not the Kotlin property names, identify persisted entries, and
 * changing one leaves earlier data under the old name.
 */
package com.evrimex.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * DataStore 的首选项键定义
 * 设计目标：集中管理、类型安全
 */
object PreferencesKeys {
    //是否同意了协议
    val POLICY_FLAG = booleanPreferencesKey("policy_flag")

    //设置--支付开关
    val PAY_SWITCH = booleanPreferencesKey("pay_switch")

    //设置--评分开关
    val SCORE_SWITCH = booleanPreferencesKey("score_switch")

    //跳过开关
    val SKIP_SWITCH = booleanPreferencesKey("is_skip")

    //设置--包名
    val PACKAGE_NAME = stringPreferencesKey("package_name")

    //设置--广告开关
    val AD_SWITCH = booleanPreferencesKey("ad_switch")

    //试用次数
    val TRIAL_TIMES = intPreferencesKey("trial_times")

    //使用次数
    val USAGE_TIMES = intPreferencesKey("usage_times")

    //是否是会员
    val IS_VIP = booleanPreferencesKey("is_vip")

    val TOKEN = stringPreferencesKey("token")

    //首次启动
    val FIRST_LAUNCH = booleanPreferencesKey("first_launch")

    //设备唯一标志
    val UNIQUELY_ID = stringPreferencesKey("uniquelyId")

    /**
     * A key that has never been written reads back as null, so callers of these gRPC settings must
     * handle the unset case.
     */
    val GRPC_SWITCH = booleanPreferencesKey("grpc_switch")
    val GRPC_TARGET = stringPreferencesKey("grpc_target")
    val GRPC_SECRET = stringPreferencesKey("grpc_secret")
}

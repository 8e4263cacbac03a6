/*
 * Sets up backend state for the app once per process and keeps its results in a DataStore
 * preferences store. Construction blocks while a unique id is read or created, because the
 * statistics activation and the VIP query both need it. It then starts three independent network
 * requests: remote switches, VIP status and the AI service permit. Each writes its own preference
 * keys from a separate coroutine, so their completion order is not fixed. Request errors are
 * logged rather than rethrown.
 */
package com.velrinex.backend

import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.getDataStore
import com.evrimex.logger.ConcentrateLogger
import com.velrinex.backend.api.UserApi
import com.velrinex.backend.api.net.MathUtils
import com.velrinex.backend.api.net.ObserverResult
import com.velrinex.backend.api.net.RequestClient
import com.velrinex.backend.constants.obtainMarketChannel
import com.velrinex.backend.entity.request.MobileAIServicePermitRequest
import com.google.gson.Gson
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.OrderVipBean
import com.selvarex.ps.tools.net.SkipBean
import com.selvarex.ps.tools.net.SwitchBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.FormBody

class ContrastBackend(context: Context, private val market: Int, private val appId: String, private val appVersion: Int) :
	CoroutineScope {
	companion object {

		private var instance: ContrastBackend? = null
		/**
		 * Returns the cached instance when one exists, so later calls ignore their arguments.
		 * Otherwise it builds a new instance, taking appVersion from the package's long version
		 * code cut down to Int.
		 */
		fun getInstance(context: Context, market: Int, backendAppId: String): ContrastBackend =
			instance ?: ContrastBackend(
				context = context,
				market = market,
				appId = backendAppId,
				appVersion = context.packageManager.getPackageInfo(context.packageName , 0).let(
					PackageInfoCompat::getLongVersionCode
				).toInt()
			).also { instance = it }
	}

	private val logger = ConcentrateLogger.logger { }
	private val handler = CoroutineExceptionHandler { _, throwable ->
		logger.error { throwable.stackTraceToString() }
	}
	/**
	 * Each access combines the IO dispatcher with the handler, so uncaught exceptions in
	 * coroutines launched from this scope are logged as stack traces.
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO + handler
	private val backendApi = RetrofitSingle.client.create(UserApi::class.java)
	/**
	 * Assigned only by obtainAndroidID. Reading it before that assignment throws.
	 */
	lateinit var uniquelyId: String

	init {
		mobileBackendConfigInit(context)
		// Runs after mobileBackendConfigInit returns, so uniquelyId has normally been assigned by
		// then.
		launch  {
			ContrastStatistics.activate(appId, uniquelyId, obtainMarketChannel(market))
		}
	}

	private fun mobileBackendConfigInit(context: Context) {
		// runBlocking holds the caller until the id exists, because queryVip below reads
		// uniquelyId straight away. A failure here is only logged, so if it happened before the
		// assignment, that later read throws.
		runBlocking {
			runCatching {
				obtainAndroidID(context)
			}.onFailure { logger.error { it.stackTraceToString() } }
		}
		RequestClient.getApiInstance().getSwitch("YOUR_APP_ID").subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : ObserverResult<SwitchBean>() {
				override fun onResult(result: SwitchBean) {
					if (result.code == 1) {
						// Only the element at index 4 of the returned list is used, and only when
						// code is 1.
						val data = result.data!![4]
						CoroutineScope(Dispatchers.IO).launch {
							context.getDataStore().edit { preferences: MutablePreferences ->
								val skip = Gson().fromJson(
									data.custom_params,
									SkipBean::class.java
								)
								Log.e("pay_switch=========", data.pay_switch.toString())
								Log.e("ad_switch=========", data.ad_switch.toString())
								val pay = data.pay_switch == 1
								val ad = data.ad_switch == 1
								val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
								val packageVersion: Int = packageInfo.let(
									PackageInfoCompat::getLongVersionCode
								).toInt()
								// If the installed version is older than the server's version,
								// both switches are forced on. For example, installed 12 with
								// server "15" stores true for both, whatever pay_switch and
								// ad_switch say.
								if (packageVersion < data.version!!.toInt()) {
									preferences[PreferencesKeys.AD_SWITCH] = true
									preferences[PreferencesKeys.PAY_SWITCH] = true
								} else {
									preferences[PreferencesKeys.PAY_SWITCH] = pay
									preferences[PreferencesKeys.AD_SWITCH] = ad
								}

								// The skip flag and package name come from custom_params, parsed
								// by Gson into SkipBean.
								preferences[PreferencesKeys.SKIP_SWITCH] = skip.is_skip
								preferences[PreferencesKeys.PACKAGE_NAME] = "${skip.package_name}"
								preferences[PreferencesKeys.SCORE_SWITCH] = true
								preferences[PreferencesKeys.TRIAL_TIMES] = data.try_num
							}
						}
					}
				}

				override fun onError(e: Throwable) {
					super.onError(e)
					Log.e("error===", "获取失败")
				}
			})
		RequestClient.getApiInstance().queryVip("YOUR_APP_ID", uniquelyId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : ObserverResult<OrderVipBean>() {
				override fun onResult(result: OrderVipBean) {
					val vip: Boolean = result.data
					// A code of 1 stores the server's VIP flag. Any other code stores false, so a
					// stale true is cleared.
					if (result.code == 1) {
						CoroutineScope(Dispatchers.IO).launch {
							context.getDataStore().edit { preferences: MutablePreferences ->
								preferences[PreferencesKeys.IS_VIP] = vip
							}
						}
					} else {
						CoroutineScope(Dispatchers.IO).launch {
							context.getDataStore().edit { preferences: MutablePreferences ->
								preferences[PreferencesKeys.IS_VIP] = false
							}
						}
					}
				}

				override fun onError(e: Throwable) {
					Log.e("error===", "获取失败：" + e.message)
				}
			})
		// Keys are written only when the response carries data. With null data, the previously
		// stored switch, target and secret are kept.
		launch {
			runCatching{
				val response = backendApi.obtainAIServicePermit(MobileAIServicePermitRequest(appId, market, appVersion, uniquelyId))
					.also { logger.info { "AI service permit: switch=${it.data?.switch}, target=${it.data?.target}" } }
				val data = response.data
				if (data != null) {
					context.getDataStore().edit { preferences ->
						preferences[PreferencesKeys.GRPC_SWITCH] = data.switch
						preferences[PreferencesKeys.GRPC_TARGET] = data.target
						preferences[PreferencesKeys.GRPC_SECRET] = data.secret
					}

				}
			}
				.onFailure { logger.error { it.stackTraceToString() } }
		}
	}
	/**
	 * 同時獲取/生成唯一識別id
	 */
	suspend fun obtainAndroidID(context: Context): String {
		// Takes the current snapshot of the store. A missing id is generated and persisted, so
		// later launches reuse the same value.
		val id = context.getDataStore().data.first()[PreferencesKeys.UNIQUELY_ID]
		if (id == null) {
			uniquelyId = MathUtils.getBlueId(context)
			context.getDataStore().edit { preferences ->
				preferences[PreferencesKeys.UNIQUELY_ID] = uniquelyId
			}
		} else {
			uniquelyId = id
		}
		val builder = FormBody.Builder()
			.add("app_id", "YOUR_APP_ID")
			.add("uuid", uniquelyId)
			.build()
		// The id is reported without waiting for the reply, so the function returns before this
		// request finishes.
		RequestClient.getApiInstance()
			.downLoadStatistics(builder)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object :
				ObserverResult<BaseBean>() {
				override fun onResult(result: BaseBean) {
					Log.e("e=========", "=============统计成功")
				}
			})
		return uniquelyId
	}
}

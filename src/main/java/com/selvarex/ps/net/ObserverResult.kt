/*
 * Adapts an RxJava Observer so that subclasses only implement onResult. Subscriptions and errors
 * are only logged, and completion is ignored.
 */
package com.selvarex.ps.net

import com.apkfuns.logutils.LogUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ObserverResult<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        LogUtils.d("d========" + d.isDisposed)
    }

    override fun onNext(t: T) {
        onResult(t)
    }

    abstract fun onResult(result: T)

    override fun onError(e: Throwable) {
        LogUtils.e("e========'" + e.message)
    }

    override fun onComplete() {}
}

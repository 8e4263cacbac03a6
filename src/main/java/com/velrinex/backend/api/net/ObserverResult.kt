/*
 * Adapts an RxJava Observer so that subclasses implement only onResult, which receives each
 * emitted item. Subscription and errors are only logged, and completion does nothing.
 */
package com.velrinex.backend.api.net

import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ObserverResult<T : Any>: Observer<T> {
    override fun onSubscribe(d: Disposable) {
        Log.e("d========",d.isDisposed.toString())
    }

    override fun onNext(t: T) {
        onResult(t)
    }

    override fun onError(e: Throwable) {
        Log.e("e========'",e.message.toString())
    }

    override fun onComplete() {

    }

    /**
     * 处理业务逻辑
     */
    abstract fun onResult(result: T)
}

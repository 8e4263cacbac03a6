package com.base.lib_base.funinterfaces;

/** The answer of a LibApi request, on the main thread; an error is ignored unless overridden. */
public abstract class IBaseRequestImp<T> {
    public abstract void onRequestSuccess(T result);

    public void onRequestError(int code, String message) {
    }
}

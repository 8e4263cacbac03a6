package com.base.lib_base.funinterfaces;

/** The answer of a LibApi request, on the main thread. */
public abstract class IBaseRequestImp<T> {
    public abstract void onRequestSuccess(T result);

    public abstract void onRequestError(int code, String message);
}

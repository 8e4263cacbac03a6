package com.selvarex.lib_base.funinterfaces;

/** The answer of a LibApi request, on the main thread; a refusal is shown by LibApi and else ignored. */
public abstract class IBaseRequestImp<T> {
    public abstract void onRequestSuccess(T result);

    public void onRequestError(int code, String msg) {
    }
}

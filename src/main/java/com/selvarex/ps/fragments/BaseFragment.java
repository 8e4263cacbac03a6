/*
 * Exposes the concrete Api that each subclass builds, keeping it in the api field for direct use.
 */
package com.selvarex.ps.fragments;

import com.selvarex.lib_base.LibBaseFragment;
import com.selvarex.lib_base.net.LibApi;
import com.selvarex.ps.net.legacy.Api;

public abstract class BaseFragment extends LibBaseFragment {

    public Api api;

    @Override
    public LibApi onLibApiCreate() {
        api = onApiCreate();
        return api;
    }

    public abstract Api onApiCreate();

}

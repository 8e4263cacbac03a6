/*
 * Koin modules for the app's dependencies: repositoryModule provides one shared instance of each
 * repository and provider built from the Android context, while viewModelModule builds view models
 * on demand.
 */
package com.selvarex.ps.modules

import com.selvarex.ps.ads.SwitchProvider
import com.selvarex.ps.repository.DataStoreRepository
import com.selvarex.ps.user.BackendViewModel
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.user.repository.BackendRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    single {
        DataStoreRepository(androidContext())
    }
    single {
        BackendRepository(androidContext())
    }
    single {
        SwitchProvider(androidContext())
    }
}

val viewModelModule = module {
    // factory builds a new UserViewModel on every resolution, while BackendViewModel receives the
    // single shared BackendRepository.
    factory {
        UserViewModel(androidApplication())
    }
    factory {
        BackendViewModel(get<BackendRepository>())
    }
}

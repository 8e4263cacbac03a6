package com.selvarex.ps.modules

import dagger.Module

@Module
class AppModule {

}

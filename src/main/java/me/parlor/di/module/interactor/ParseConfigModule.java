/*
 * Makes ParseConfigManager the implementation handed out wherever ParseConfig is injected. The
 * binding adds no scope of its own.
 */
package me.parlor.di.module.interactor;

import dagger.Binds;
import dagger.Module;

import me.parlor.repositoriy.parse.ParseConfig;
import me.parlor.repositoriy.parse.ParseConfigManager;

@Module
public abstract class ParseConfigModule {
    @Binds
    public abstract ParseConfig bindConfig(ParseConfigManager parseConfigManager);
}

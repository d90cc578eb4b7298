/*
 * Binds IThreadsInteractor to ThreadsInteractor and includes ThreadsManagerModule, so that
 * module's bindings come along whenever this one is installed.
 */
package me.parlor.di.module.interactor;

import dagger.Binds;
import dagger.Module;

import me.parlor.di.module.manager.ThreadsManagerModule;
import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.threads.ThreadsInteractor;

@Module(includes = ThreadsManagerModule.class)
public abstract class ThreadsInteractorModule {

    @Binds
    abstract IThreadsInteractor bindThreadsInteractor(ThreadsInteractor threadsInteractor);
}

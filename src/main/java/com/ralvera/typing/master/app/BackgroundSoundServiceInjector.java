/*
 * Declares the injector and factory types for BackgroundSoundService; the component maps the
 * service class to a provider of this factory.
 */
package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.service.BackgroundSoundService;
import dagger.android.AndroidInjector;

public interface BackgroundSoundServiceInjector extends AndroidInjector<BackgroundSoundService> {

    interface BackgroundSoundServiceInjectorFactory extends AndroidInjector.Factory<BackgroundSoundService> {

    }
}

package com.ralvera.typing.master.app;

import com.ralvera.typing.master.app.service.BackgroundSoundService;

/**
 * Injector type for BackgroundSoundService; keyed by its class in the component map.
 */
public interface BackgroundSoundServiceInjector extends d.a.b_2<BackgroundSoundService> {

    interface BackgroundSoundServiceInjectorFactory extends d.a.b_2.a_2<BackgroundSoundService> {

    }
}

package com.ralvera.typing.master.app;

/**
 * inject fills the application's lifecycleListener and dispatchingActivityInjector fields, which
 * onCreate and androidInjector() rely on.
 */
public interface TypingMasterComponent {

    void inject(TypingMasterApplication application);

    interface TypingMasterComponentBuilder {
        TypingMasterComponentBuilder application(TypingMasterApplication application);
        TypingMasterComponent build();
    }
}

/*
 * Contract for a component that is given a Context through its builder and then hands out
 * TypingDetailRepository instances.
 */
package com.ralvera.typing.master.db;

import android.content.Context;

import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

public interface TypingDatabaseComponent {

    public interface ComponentBuilder {
        TypingDatabaseComponent build();

        ComponentBuilder withContext(Context context);
    }

    TypingDetailRepository getTypeDetailRepository();
}

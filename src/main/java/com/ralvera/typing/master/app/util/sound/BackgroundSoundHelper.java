/*
 * Plays a bundled raw tone on a loop through one MediaPlayer reference. start creates and starts
 * the player, and stop halts it, releases it and drops the reference.
 */
package com.ralvera.typing.master.app.util.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.ralvera.typing.master.R;
import kotlin.jvm.internal.Intrinsics;


public final class BackgroundSoundHelper {
  private final Context context;
  private MediaPlayer player;

  public BackgroundSoundHelper(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public final void start() {
    // create returns null when the player can't be prepared; player then stays null and nothing
    // plays.
    MediaPlayer create = MediaPlayer.create(this.context, R.raw.bg_tone);
    this.player = create;
    if (create != null) {
      create.setLooping(true);
      create.start();
    }
  }

  public final void stop() {
    MediaPlayer mediaPlayer = this.player;
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
    this.player = null;
  }
}

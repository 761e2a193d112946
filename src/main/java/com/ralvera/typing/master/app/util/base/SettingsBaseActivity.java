/*
 * Base screen that sets its layout from getLayoutId and offers two dialogs built in the same way
 * with a transparent window. The settings dialog shows the stored music and sound flags, saves
 * changes, starts or stops the music service when music is toggled, and can share the app. The
 * rating dialog appears only once the stored review time has passed, and each of its buttons
 * pushes that time forward before closing. Both dialogs read preferences through the injected
 * field, which must be set before they are used.
 */
package com.ralvera.typing.master.app.util.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.ralvera.typing.master.R;
import com.ralvera.typing.master.ViewIds;
import com.ralvera.typing.master.app.service.BackgroundSoundService;
import com.ralvera.typing.master.app.util.TypingPreferences;


import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsBaseActivity extends AppCompatActivity {

  /**
   * Injected; getPreferences throws if it is still null.
   */
  public TypingPreferences typingPreference;

  /**
   * Layout resource that onCreate passes to setContentView.
   */
  protected abstract int getLayoutId();

  public final TypingPreferences getPreferences() {
    TypingPreferences typingPreferences = this.typingPreference;
    if (typingPreferences != null) {
      return typingPreferences;
    }
    Intrinsics.throwUninitializedPropertyAccessException("typingPreference");
    throw null;
  }

  public final void showSettingsDialog() {
    Dialog dialog = new Dialog(this, R.style.PauseDialog);
    dialog.setContentView(R.layout.dialog_settings);

    Window window = dialog.getWindow();
    if (window != null) {
      // A transparent window background lets the dialog layout's own shape show instead of the
      // window's default background.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    dialog.show();

    // Each switch gets its initial state before any listener is attached, so setting that state
    // starts or stops no service and writes no preference.
    SwitchCompat dialogSwitchMusic = dialog.findViewById(ViewIds.dialogSwitchMusic);
    Intrinsics.checkNotNullExpressionValue(dialogSwitchMusic, "dialog.dialogSwitchMusic");
    dialogSwitchMusic.setChecked(getPreferences().isMusicEnabled());

    SwitchCompat dialogSwitchSound = dialog.findViewById(ViewIds.dialogSwitchSound);
    Intrinsics.checkNotNullExpressionValue(dialogSwitchSound, "dialog.dialogSwitchSound");
    dialogSwitchSound.setChecked(getPreferences().isSoundEnabled());

    ((SwitchCompat) dialog.findViewById(ViewIds.dialogSwitchMusic))
        .setOnCheckedChangeListener((compoundButton, checked) -> {
          // The preference is saved first, and the service intent then starts or stops the music
          // right away. Starting a service that is already running does not run its onCreate
          // again, so no second player is created.
          getPreferences().setMusicEnabled(checked);
          if (checked) {
            startService(new Intent(this, BackgroundSoundService.class));
          } else {
            stopService(new Intent(this, BackgroundSoundService.class));
          }
        });

    ((SwitchCompat) dialog.findViewById(ViewIds.dialogSwitchSound))
        .setOnCheckedChangeListener((compoundButton, checked) -> {
          // Only the stored flag changes; no service is started or stopped.
          getPreferences().setSoundEnabled(checked);
        });

    ((AppCompatTextView) dialog.findViewById(ViewIds.dialogShareButton)).setOnClickListener(v -> {
      // Uses the same share text and chooser as the summary screen's share button.
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT,
          getString(R.string.settings_share_message, getPackageName()));
      sendIntent.setType("text/plain");
      Intent shareIntent = Intent.createChooser(sendIntent,
          getResources().getText(R.string.dialog_settings_share));
      startActivity(shareIntent);
    });

    ((AppCompatButton) dialog.findViewById(ViewIds.dialogCloseButton)).setOnClickListener(new DialogDismissListener(dialog));
  }

  /**
   * Shows the rating dialog only when the saved review time is at or before now; otherwise it
   * returns without doing anything. It throws if preferences were never injected.
   */
  public final void showRatingDialog() {
    TypingPreferences preferences = this.typingPreference;
    if (preferences != null) {
      // Example: tapping Later stores now plus six days, so calls within those six days return
      // here silently, and the first call after that shows the dialog again.
      if (preferences.getReviewTimestamp() <= System.currentTimeMillis()) {
        Dialog dialog = new Dialog(this, R.style.PauseDialog);
        dialog.setContentView(R.layout.dialog_rating);
        Window window = dialog.getWindow();
        if (window != null) {
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        ((AppCompatButton) dialog.findViewById(ViewIds.ratingRateButton)).setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                // Tries the store app's URI first; if no app handles it, the
                // ActivityNotFoundException branch opens the same page through a web URL instead.
                Uri uri = Uri.parse("market://details?id=" + SettingsBaseActivity.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // no history, new document, multiple task
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                  SettingsBaseActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                  SettingsBaseActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + SettingsBaseActivity.this.getPackageName())));
                }
                // ask again in six months
                Calendar instance = Calendar.getInstance();
                // Calendar.add keeps the day valid: six months after the 31st of a month lands on
                // the last day of a shorter month.
                instance.add(Calendar.MONTH, 6);
                TypingPreferences preferences = SettingsBaseActivity.this.getPreferences();
                Intrinsics.checkNotNullExpressionValue(instance, "instance");
                // Saving the time before dismissing means this dialog stays hidden until that
                // moment.
                preferences.setReviewTimestamp(instance.getTimeInMillis());
                dialog.dismiss();
              }
            });
        ((AppCompatButton) dialog.findViewById(ViewIds.ratingLaterButton)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // ask again in six days
            Calendar instance = Calendar.getInstance();
            // Adding to DAY_OF_MONTH rolls over into the next month when needed.
            instance.add(Calendar.DAY_OF_MONTH, 6);
            TypingPreferences preferences = SettingsBaseActivity.this.getPreferences();
            Intrinsics.checkNotNullExpressionValue(instance, "instance");
            preferences.setReviewTimestamp(instance.getTimeInMillis());
            dialog.dismiss();
          }
        });
        ((AppCompatButton) dialog.findViewById(ViewIds.ratingNoThanksButton)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // ask again in six months
            Calendar instance = Calendar.getInstance();
            // Uses the same six-month delay as the rate button, so declining and rating are
            // handled alike.
            instance.add(Calendar.MONTH, 6);
            TypingPreferences preferences = SettingsBaseActivity.this.getPreferences();
            Intrinsics.checkNotNullExpressionValue(instance, "instance");
            preferences.setReviewTimestamp(instance.getTimeInMillis());
            dialog.dismiss();
          }
        });
        return;
      }
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("typingPreference");
    throw null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Subclasses supply the layout; it must be set here before any subclass looks up its views.
    setContentView(getLayoutId());
  }
}

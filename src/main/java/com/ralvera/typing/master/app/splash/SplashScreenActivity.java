package com.ralvera.typing.master.app.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvera.typing.master.R;
import com.ralvera.typing.master.ViewIds;
import com.ralvera.typing.master.app.home.HomeActivity;

import java.util.HashMap;

public final class SplashScreenActivity extends AppCompatActivity {
  private HashMap viewCache;
  private final Handler handler = new Handler();

  /**
   * Looks each view up only once per id. A missing view is cached as null and is therefore
   * searched for again on every call.
   */
  public View getCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // The Handler is created on the main thread with the activity, so run executes there after
    // 2000 ms.
    // Calling finish keeps the splash screen out of the back stack.
    handler.postDelayed(new Runnable() {
      @Override
      public final void run() {
        ((LottieAnimationView) SplashScreenActivity.this.getCachedView(ViewIds.splashLottie)).cancelAnimation();
        HomeActivity.Companion.start(SplashScreenActivity.this);
        SplashScreenActivity.this.finish();
      }
    }, 2000);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A splash left or rotated within the 2 s opens no home screen.
    handler.removeCallbacksAndMessages(null);
  }
}

/*
 * Runs the app's main screen: it sets up the toolbar, the navigation drawer and its top-level
 * screens, starts ads SDK initialization and an interstitial load, starts a foreground service,
 * and wires up a Cast route button. The channel buttons step one shared channelIndex through the
 * first non-null station list. They play that station in a local player view, then hand its URL to
 * loadMedia, which queues it on a Cast receiver. castContext must be set by onCreate before any
 * channel change. The settings buttons rewrite a semicolon-separated delay;pause;majMode
 * preference string, and the volume keys nudge whichever volume seek bars the current layout
 * contains.
 */
package com.lormevio.algerie.radiotuner;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.radio.RadioHelper;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lormevio.algerie.radiotuner.async.ForegroundService;

import castmedia.QueueLoadOptions;

import androidx.appcompat.app.AppCompatActivity;

import castmedia.QueueLoadRequest;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import mobileads.AdsClient;
import mobileads.InitializationCompleteCallback;
import mobileads.InitializationTask;
import mobileads.MobileAdsSettingManager;

import mobileads.AdapterCreator;
import mobileads.AdsExecutors;
import mobileads.AdsFlag;
import mobileads.AdsInitFlag;
import mobileads.AdsLog;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import model.Preferences;
import model.Station;
import network.ConnectionChecker;
import app.radio.cache.PlayerManager;

public class MainActivity extends AppCompatActivity {

    /**
     * Built in onCreate from the top-level destination set and the drawer. onSupportNavigateUp
     * reads both back out of it.
     */
    public AppBarConfiguration appBarConfiguration;

    /**
     * Station lists used by the channel buttons. Both buttons check them in a fixed order:
     * algerie, french, movie, anime, arabic, us, serie, maroc, canada. The first non-null list
     * wins, so a null list is skipped.
     */
    public List<Station> algerieTvStations;

    public List<Station> frenchTvStations;

    public List<Station> movieTvStations;

    public List<Station> animeTvStations;

    public List<Station> arabicTvStations;

    public List<Station> usTvStations;

    public List<Station> serieTvStations;

    public List<Station> marocTvStations;

    public List<Station> canadaTvStations;

    public NavigationView navigationView;

    public AudioManager audioManager;

    /**
     * Overwritten on every volume key press with the last seek bar looked up. After a press it
     * holds the radio bar, or null if that view is absent.
     */
    public SeekBar volumeBar;

    /**
     * Null until a load succeeds, and set back to null when a load fails. showInterstitial shows
     * it only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Taken from the shared Cast instance at the end of onCreate. Every loadMedia call builds a
     * fresh CastPlayer from it.
     */
    public CastContext castContext;

    /**
     * One index shared by all station lists. Each channel method clamps it to the list it is
     * currently using.
     */
    public int channelIndex = 0;

    /**
     * Toggles the app bar. Hiding sets height 0 plus INVISIBLE so no space is reserved, and
     * applies immersive fullscreen flags. Showing restores WRAP_CONTENT. The icon always
     * reflects the next action.
     */
    public void btnToolbar_onClick(View view) {
        AppBarLayout appBarLayout = findViewById(R.id.appbarlayoutspec);
        ImageView imageView = findViewById(R.id.exo_fullscreen_icon);
        int drawableId;
        if (appBarLayout.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
            layoutParams.height = 0;
            appBarLayout.setLayoutParams(layoutParams);
            appBarLayout.setVisibility(View.INVISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(3846);
            drawableId = R.drawable.ic_baseline_exitfullscreen_exit_24;
        } else {
            ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            appBarLayout.setLayoutParams(layoutParams);
            appBarLayout.setVisibility(View.VISIBLE);
            drawableId = R.drawable.ic_baseline_fullscreen_24;
        }
        // Whichever branch ran, the icon is swapped to match the new state.
        imageView.setImageDrawable(ContextCompat.getDrawable(this, drawableId));
    }

    /**
     * Steps back one channel in the active list, then also casts the chosen station through
     * loadMedia. Every branch re-checks connectivity, so with no connection it falls through to
     * the final branch and returns without playing anything.
     */
    public void changeChannelmoins(View view) {
        Station station;
        if (ConnectionChecker.isConnected(getBaseContext()) && this.algerieTvStations != null) {
            // Decrement first, then clamp at zero. Example: at index 0 the index becomes -1, then
            // goes back to 0, so the first station is replayed instead of wrapping to the last.
            if (--this.channelIndex < 0) {
                this.channelIndex = 0;
            }
            // Only algerieTvStations goes through playWithHeaders. Every other list uses playVlc
            // with its own player view.
            PlayerManager.getInstance(getBaseContext()).playWithHeaders(this.algerieTvStations.get(this.channelIndex), findViewById(R.id.videoView), true);
            station = this.algerieTvStations.get(this.channelIndex);
        } else {
            List<Station> list;
            if (ConnectionChecker.isConnected(getBaseContext()) && this.frenchTvStations != null) {
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.frenchTvStations.get(this.channelIndex), findViewById(R.id.videoView2), true);
                list = this.frenchTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.movieTvStations != null) {
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.movieTvStations.get(this.channelIndex), findViewById(R.id.videoView3), true);
                list = this.movieTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.animeTvStations != null) {
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.animeTvStations.get(this.channelIndex), findViewById(R.id.videoView77), true);
                list = this.animeTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.arabicTvStations != null) {
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.arabicTvStations.get(this.channelIndex), findViewById(R.id.videoView33), true);
                list = this.arabicTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.usTvStations != null) {
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                // usTvStations plays into the same videoView77 view as animeTvStations.
                PlayerManager.getInstance(getBaseContext()).playVlc(this.usTvStations.get(this.channelIndex), findViewById(R.id.videoView77), true);
                list = this.usTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.serieTvStations != null) {
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.serieTvStations.get(this.channelIndex), findViewById(R.id.videoView177), true);
                list = this.serieTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.marocTvStations != null) {
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.marocTvStations.get(this.channelIndex), findViewById(R.id.videoView49), true);
                list = this.marocTvStations;
            } else {
                // Reached when no earlier list qualified. If the device is offline or the canada
                // list is null, nothing is played or cast.
                if (!ConnectionChecker.isConnected(getBaseContext()) || this.canadaTvStations == null) {
                    return;
                }
                if (--this.channelIndex < 0) {
                    this.channelIndex = 0;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.canadaTvStations.get(this.channelIndex), findViewById(R.id.videoView79), true);
                list = this.canadaTvStations;
            }
            // Read after the clamp, so the cast URL is the same station the local player was just
            // given.
            station = list.get(this.channelIndex);
        }
        // Every branch that played a station ends here, so the same URL also goes to any Cast
        // receiver.
        loadMedia(station.url);
    }

    /**
     * Steps forward one channel in the same priority order of lists as changeChannelmoins, then
     * casts it with loadMedia.
     */
    public void changeChannelplus(View view) {
        Station station;
        if (ConnectionChecker.isConnected(getBaseContext()) && this.algerieTvStations != null) {
            // Increment, then clamp to the last valid index. Example: with 5 stations and index 4,
            // the index becomes 5 and is set back to 4, so the last station replays.
            if (++this.channelIndex >= this.algerieTvStations.size()) {
                this.channelIndex = this.algerieTvStations.size() - 1;
            }
            PlayerManager.getInstance(getBaseContext()).playWithHeaders(this.algerieTvStations.get(this.channelIndex), findViewById(R.id.videoView), true);
            station = this.algerieTvStations.get(this.channelIndex);
        } else {
            List<Station> list;
            if (ConnectionChecker.isConnected(getBaseContext()) && this.frenchTvStations != null) {
                if (++this.channelIndex >= this.frenchTvStations.size()) {
                    this.channelIndex = this.frenchTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.frenchTvStations.get(this.channelIndex), findViewById(R.id.videoView2), true);
                list = this.frenchTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.movieTvStations != null) {
                if (++this.channelIndex >= this.movieTvStations.size()) {
                    this.channelIndex = this.movieTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.movieTvStations.get(this.channelIndex), findViewById(R.id.videoView3), true);
                list = this.movieTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.animeTvStations != null) {
                if (++this.channelIndex >= this.animeTvStations.size()) {
                    this.channelIndex = this.animeTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.animeTvStations.get(this.channelIndex), findViewById(R.id.videoView77), true);
                list = this.animeTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.arabicTvStations != null) {
                if (++this.channelIndex >= this.arabicTvStations.size()) {
                    this.channelIndex = this.arabicTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.arabicTvStations.get(this.channelIndex), findViewById(R.id.videoView33), true);
                list = this.arabicTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.usTvStations != null) {
                if (++this.channelIndex >= this.usTvStations.size()) {
                    this.channelIndex = this.usTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.usTvStations.get(this.channelIndex), findViewById(R.id.videoView77), true);
                list = this.usTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.serieTvStations != null) {
                if (++this.channelIndex >= this.serieTvStations.size()) {
                    this.channelIndex = this.serieTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.serieTvStations.get(this.channelIndex), findViewById(R.id.videoView177), true);
                list = this.serieTvStations;
            } else if (ConnectionChecker.isConnected(getBaseContext()) && this.marocTvStations != null) {
                if (++this.channelIndex >= this.marocTvStations.size()) {
                    this.channelIndex = this.marocTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.marocTvStations.get(this.channelIndex), findViewById(R.id.videoView49), true);
                list = this.marocTvStations;
            } else {
                if (!ConnectionChecker.isConnected(getBaseContext()) || this.canadaTvStations == null) {
                    return;
                }
                // The same upper clamp as the other lists. Canada is the last fallback, and the
                // method returns early if it is unusable.
                if (++this.channelIndex >= this.canadaTvStations.size()) {
                    this.channelIndex = this.canadaTvStations.size() - 1;
                }
                PlayerManager.getInstance(getBaseContext()).playVlc(this.canadaTvStations.get(this.channelIndex), findViewById(R.id.videoView79), true);
                list = this.canadaTvStations;
            }
            station = list.get(this.channelIndex);
        }
        loadMedia(station.url);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Permits every thread-policy check but still logs each violation.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().penaltyLog().build());
        // permitUnsafeIntentLaunch exists only on API 31 and above, so this VM policy is set only
        // there.
        if (Build.VERSION.SDK_INT > 30) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().permitUnsafeIntentLaunch().penaltyLog().penaltyDeath().build());
        }
        super.onCreate(bundle);
        // FLAG_KEEP_SCREEN_ON is cleared again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        releaseInstance();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Context baseContext = getBaseContext();
        // Uses the same delay;pause;majMode order the setters build, with values 300, 0 and 1. The
        // setters pass true as the last argument, while this call passes false.
        RadioHelper.saveConfig(baseContext, "300;0;1", false);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        this.navigationView = findViewById(R.id.nav_view);
        // These destinations count as top level, where Up opens the drawer instead of navigating
        // up.
        this.appBarConfiguration = new AppBarConfiguration.Builder(new HashSet<>(Arrays.asList(R.id.nav_algerie, R.id.nav_tv_algerie, R.id.nav_home, R.id.nav_arabic, R.id.nav_tv_french, R.id.nav_tv_us, R.id.nav_movie, R.id.nav_serie, R.id.nav_movie_anime, R.id.nav_gallery, R.id.nav_belgique, R.id.nav_tv_maroc, R.id.nav_tv_canada, R.id.nav_canada, R.id.nav_about, R.id.nav_settings_1))).setOpenableLayout(drawerLayout).build();
        // The nav host fragment's controller drives both the action bar title and Up button, and
        // the drawer menu's checked item.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration configuration = this.appBarConfiguration;
        NavigationUI.setupActionBarWithNavController(this, navController, configuration);
        NavigationView navigationView = this.navigationView;
        NavigationUI.setupWithNavController(navigationView, navController);
        // The listener is queued or dropped depending on the state the lock check finds below.
        InitializationListener initializationListener = new InitializationListener();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Only the first caller starts the ads SDK initialization
        boolean startInitialization = false;
        // Under settingManager.lock: if initializing is set the listener is only queued; if
        // neither initializing nor initialized is set this call sets initializing and queues it;
        // otherwise getInitializationStatus() runs straight away.
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                settingManager.pendingListeners.add(initializationListener);
            } else if (!settingManager.initialized) {
                settingManager.initializing = true;
                settingManager.pendingListeners.add(initializationListener);
                startInitialization = true;
            } else {
                // Already initialized: the status is fetched directly and this call's listener is
                // never queued.
                settingManager.getInitializationStatus();
            }
        }
        // The remaining setup runs only for the call that set initializing, under the separate lock
        // clientLock.
        if (startInitialization) {
            synchronized (settingManager.clientLock) {
                try {
                    // A RemoteException from creating or configuring the client is only logged.
                    // The flag load and initialization below still run afterwards.
                    settingManager.createClient(this);
                    settingManager.client.setInitializationCallback(new InitializationCompleteCallback(settingManager));
                    settingManager.client.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // The flags must be loaded before the executor choice below reads
                // INIT_ON_BACKGROUND_THREAD.
                AdsFlag.load(this);
                // Thread choice: executor AdsExecutors.PRIMARY when USE_PRIMARY_EXECUTOR and
                // INIT_ON_BACKGROUND_THREAD both hold, executor AdsExecutors.SECONDARY when
                // USE_SECONDARY_EXECUTOR and INIT_ON_BACKGROUND_THREAD hold, otherwise the calling
                // thread.
                if (((Boolean) AdsInitFlag.USE_PRIMARY_EXECUTOR.get()).booleanValue() && ((Boolean) AdsClient.INSTANCE.flags.get(AdsFlag.INIT_ON_BACKGROUND_THREAD)).booleanValue()) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.PRIMARY.execute(new InitializationTask(settingManager, this));
                } else if (((Boolean) AdsInitFlag.USE_SECONDARY_EXECUTOR.get()).booleanValue()) {
                    if (((Boolean) AdsClient.INSTANCE.flags.get(AdsFlag.INIT_ON_BACKGROUND_THREAD)).booleanValue()) {
                        AdsExecutors.SECONDARY.execute(new InitializationTask(settingManager, this));
                    } else {
                        AdsLog.debug("Initializing on calling thread");
                        settingManager.initializeClient(this);
                    }
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    settingManager.initializeClient(this);
                }
            }
        }
        // An empty request built with default builder settings.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The load callbacks keep interstitialAd in step: onAdFailedToLoad clears it on failure and onAdLoaded stores the
        // loaded ad. showInterstitial depends on this to skip the null case.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(requestBuilder), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                MainActivity.this.interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(Object ad) {
                MainActivity.this.interstitialAd = (InterstitialAd) ad;
            }
        });
        // Starts the foreground service with the R.string.inprogress text passed as EXTRA_INPUT.
        Intent intent = new Intent(this, ForegroundService.class);
        intent.putExtra(ForegroundService.EXTRA_INPUT, getString(R.string.inprogress));
        ContextCompat.startForegroundService(this, intent);
        // The route button is optional in the layout. When it is absent, the Cast selector and
        // button registration are skipped.
        MediaRouteButton routeButton = (MediaRouteButton) findViewById(R.id.media_route_menu_item);
        Context applicationContext = getApplicationContext();
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (routeButton != null) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            // When no shared Cast instance exists yet, the button gets no route selector, but it
            // is still registered below.
            CastContext sharedCastContext = CastContext.getSharedInstanceOrNull(applicationContext);
            if (sharedCastContext != null) {
                routeButton.setRouteSelector(sharedCastContext.getMergedSelector());
            }
            // The registry holds a WeakReference, so it does not keep the button alive after the
            // activity's views are gone.
            CastButtonFactory.mediaRouteButtons.add(new WeakReference(routeButton));
        }
        // loadMedia builds its CastPlayer from this field, so it must be set before any channel
        // change.
        this.castContext = CastContext.getSharedInstance(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Throws IllegalArgumentException if the inflated menu lacks media_route_menu_item, or if
        // that item cannot be bound by CastButtonFactory.setUpMenuItem. Otherwise it always returns
        // true.
        getMenuInflater().inflate(R.menu.cast, menu);
        Preconditions.checkMainThread("Must be called from the main thread.");
        Objects.requireNonNull(menu, "null reference");
        // Kept boxed so it can fill the %d in both error messages.
        Integer menuItemId = R.id.media_route_menu_item;
        MenuItem mediaRouteItem = menu.findItem(R.id.media_route_menu_item);
        if (mediaRouteItem != null) {
            try {
                CastButtonFactory.setUpMenuItem(this, mediaRouteItem);
                // Registered weakly, as the route button is in onCreate.
                CastButtonFactory.menuItems.add(new WeakReference(mediaRouteItem));
                return true;
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(String.format(Locale.ROOT, "menu item with ID %d doesn't have a MediaRouteActionProvider.", menuItemId));
            }
        }
        throw new IllegalArgumentException(String.format(Locale.ROOT, "menu doesn't contain a menu item whose ID is %d.", menuItemId));
    }

    /**
     * onDestroy also calls this directly, so the check below can run twice per teardown.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // setPlayWhenReady(false) runs only when playbackStarted is off, so playback can
        // continue after onStop when that flag is set.
        if (PlayerManager.getInstance(getApplicationContext()) != null && PlayerManager.getInstance(getApplicationContext()).player != null && !PlayerManager.getInstance(getApplicationContext()).playbackStarted) {
            PlayerManager.getInstance(getApplicationContext()).player.setPlayWhenReady(false);
        }
    }

    // Opens the drawer on top-level destinations, otherwise navigates up.
    @Override
    public final boolean onSupportNavigateUp() {
        // Up handling comes in two stages: first the drawer check, then a pop or a task relaunch.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration configuration = this.appBarConfiguration;
        // The drawer given to setOpenableLayout in onCreate. If it or the current destination is
        // null, the drawer stage is skipped.
        DrawerLayout drawerLayout = (DrawerLayout) configuration.getOpenableLayout();
        NavDestination destination = navController.getCurrentDestination();
        Set<Integer> topLevelIds = configuration.getTopLevelDestinations();
        if (drawerLayout != null && destination != null) {
            boolean isTopLevel = false;
            // A destination counts as top level when it or any enclosing graph, reached through
            // getParent(), has its id in the configured set.
            for (NavDestination current = destination; current != null; current = current.getParent()) {
                if (topLevelIds.contains(current.getId())) {
                    isTopLevel = true;
                    break;
                }
            }
            if (isTopLevel) {
                // A drawer layout without a start-side drawer is
                // treated as a configuration error rather than silently ignored.
                // openDrawer throws IllegalArgumentException then.
                drawerLayout.openDrawer(Gravity.START);
                return true;
            }
        }
        // Counts back-stack entries that are not graphs (NavGraph). A count of 1 means only one real
        // screen is on the stack, so there is nothing to pop.
        int destinationCount = 0;
        // Example: a back stack of [root graph, home] counts 1, so the relaunch path below is
        // taken instead of a pop.
        for (NavBackStackEntry entry : navController.getBackStack()) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                destinationCount++;
            }
        }
        boolean navigated = false;
        if (destinationCount == 1) {
            // Find the first parent graph whose start destination is not the current one
            NavDestination child = navController.getCurrentDestination();
            // The loop climbs while the parent's start destination is the child itself. Example:
            // the current screen is the start of a nested graph that is the start of the root. It
            // climbs to the root, parent becomes null, and no relaunch happens.
            NavGraph parent = child.getParent();
            while (parent != null && parent.getStartDestination() == child.getId()) {
                child = parent;
                parent = child.getParent();
            }
            // A null parent means the current screen is the start of every enclosing graph.
            // navigated stays false, and the call falls through to super.
            if (parent != null) {
                // The controller's context is this activity, whose NavHostFragment made it.
                Context context = this;
                Intent intent;
                if (context instanceof Activity) {
                    // Relaunches this same activity class.
                    intent = new Intent(context, context.getClass());
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent == null) {
                        intent = new Intent();
                    }
                }
                // NEW_TASK with CLEAR_TASK: the relaunch
                // replaces the whole task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                NavGraph graph = navController.getGraph();
                if (graph == null) {
                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                }
                int targetId = parent.getId();
                // Breadth-first search of the graph tree from the root for the parent's id. The
                // target must exist before a deep link to it can be built.
                ArrayDeque<NavDestination> queue = new ArrayDeque<>();
                queue.add(graph);
                NavDestination target = null;
                while (!queue.isEmpty() && target == null) {
                    NavDestination node = queue.poll();
                    if (node.getId() == targetId) {
                        target = node;
                        // Setting target ends the outer loop at its next check.
                        continue;
                    }
                    if (node instanceof NavGraph) {
                        Iterator<NavDestination> children = ((NavGraph) node).iterator();
                        while (children.hasNext()) {
                            queue.add(children.next());
                        }
                    }
                }
                if (target == null) {
                    throw new IllegalArgumentException("navigation destination " + parent.getDisplayName() + " is unknown to this NavController");
                }
                // The deep-link id path is read back immediately. A null array aborts before any
                // activity is started. NavDestination keeps the path package-private: the deep-link
                // builder's intent carries it.
                intent.putExtra("android-support-nav:controller:deepLinkIds", navController.createDeepLink().setDestination(targetId).createTaskStackBuilder().editIntentAt(0).getIntArrayExtra("android-support-nav:controller:deepLinkIds"));
                if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                    throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                }
                // Builds the relaunch stack, including any parent activities declared for this
                // intent.
                TaskStackBuilder taskStack = TaskStackBuilder.create(context);
                taskStack.addNextIntentWithParentStack(new Intent(intent));
                for (int i = 0; i < taskStack.getIntentCount(); i++) {
                    // Each intent in the stack carries the original relaunch intent as its
                    // deep-link extra.
                    taskStack.editIntentAt(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
                // Starts the new task, then finishes this activity, so the relaunched stack
                // replaces it.
                taskStack.startActivities();
                Activity activity = this;
                if (activity != null) {
                    activity.finish();
                }
                navigated = true;
            }
        } else if (!navController.getBackStack().isEmpty() && navController.popBackStack(navController.getCurrentDestination().getId(), true)) {
            navigated = true;
        }
        // super.onSupportNavigateUp runs only when neither the drawer, the relaunch nor the pop
        // handled Up.
        return navigated || super.onSupportNavigateUp();
    }

    /**
     * Sends one URL to a Cast receiver as a single-item queue, then asks it to play. When no
     * remote client is available, nothing happens.
     */
    public final void loadMedia(String contentId) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        // The title and album artist keys are checked, then set to empty strings in the metadata
        // bundle.
        MediaMetadata.checkKey("com.google.android.gms.cast.metadata.TITLE");
        metadata.bundle.putString("com.google.android.gms.cast.metadata.TITLE", "");
        MediaMetadata.checkKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST");
        metadata.bundle.putString("com.google.android.gms.cast.metadata.ALBUM_ARTIST", "");
        MediaInfo mediaInfo = new MediaInfo(contentId, -1, null, null, -1L, null, null, null, null, null, null, null, -1L);
        // Checked after MediaInfo is built, but before anything is sent. A null URL throws here.
        if (contentId == null) {
            throw new IllegalArgumentException("contentID cannot be null");
        }
        // The stream type, content type and metadata are set directly on the fields after
        // construction.
        mediaInfo.streamType = MediaInfo.STREAM_TYPE_BUFFERED;
        mediaInfo.contentType = "video/x-unknown";
        mediaInfo.metadata = metadata;
        MediaQueueItem[] queueItems = {new MediaQueueItem.Builder(mediaInfo).build()};
        // A new CastPlayer is made on every call from the castContext set in onCreate. Its
        // remoteMediaClient may be null.
        CastPlayer castPlayer = new CastPlayer(this.castContext);
        RemoteMediaClient mediaClient = castPlayer.remoteMediaClient;
        // Without a client nothing is loaded. The load request is issued only when hasApiClient() is
        // true.
        if (mediaClient != null) {
            castPlayer.waitingForInitialTimeline = true;
            QueueLoadOptions loadOptions = new QueueLoadOptions(0, 0L, 1, null);
            Preconditions.checkMainThread("Must be called from the main thread.");
            // Without an API client, only a not-connected result is created, and the queue is not
            // loaded.
            if (!mediaClient.hasApiClient()) {
                RemoteMediaClient.createNotConnectedResult();
            } else {
                mediaClient.execute(new QueueLoadRequest(mediaClient, mediaClient.apiClient, queueItems, loadOptions));
            }
        }
        // play() is requested whenever a client exists, whether or not the load above was issued.
        RemoteMediaClient currentClient = castPlayer.remoteMediaClient;
        if (currentClient != null) {
            currentClient.play();
        }
    }

    /**
     * Loads the whole preference record, changes one field, and saves all three back in
     * delay;pause;majMode order. Example: with pause 0, majMode 1 and setDelay(600), the saved
     * string is "600;0;1".
     */
    public final void setDelay(int delay) {
        Preferences preferences = RadioHelper.loadConfig(getApplicationContext());
        preferences.delay = delay;
        RadioHelper.saveConfig(getApplicationContext(), preferences.delay + ";" + preferences.pause + ";" + preferences.majMode, true);
    }

    /**
     * The same load, change and save pattern as setDelay, replacing only the pause field.
     */
    public final void setPause(int pause) {
        Preferences preferences = RadioHelper.loadConfig(getApplicationContext());
        preferences.pause = pause;
        RadioHelper.saveConfig(getApplicationContext(), preferences.delay + ";" + preferences.pause + ";" + preferences.majMode, true);
    }

    /**
     * The same load, change and save pattern as setDelay, replacing only majMode.
     */
    public final void setMajMode(int majMode) {
        Preferences preferences = RadioHelper.loadConfig(getApplicationContext());
        preferences.majMode = majMode;
        RadioHelper.saveConfig(getApplicationContext(), preferences.delay + ";" + preferences.pause + ";" + preferences.majMode, true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Volume up and down each move every present volume seek bar by one
        // step, and SeekBar clamps the result to its range.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            SeekBar podcastVolumeBar = findViewById(R.id.volume_barpod);
            this.volumeBar = podcastVolumeBar;
            if (podcastVolumeBar != null) {
                // Example: a bar at progress 10 moves to 11. At its maximum, SeekBar keeps it at
                // the maximum.
                this.volumeBar.setProgress(podcastVolumeBar.getProgress() + 1);
            }
            SeekBar radioVolumeBar = findViewById(R.id.volume_bar);
            this.volumeBar = radioVolumeBar;
            if (radioVolumeBar != null) {
                this.volumeBar.setProgress(radioVolumeBar.getProgress() + 1);
            }
            // Returning false reports the key as not handled, so the event is passed on after the
            // bars move.
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            SeekBar podcastVolumeBar = findViewById(R.id.volume_barpod);
            this.volumeBar = podcastVolumeBar;
            if (podcastVolumeBar != null) {
                this.volumeBar.setProgress(podcastVolumeBar.getProgress() - 1);
            }
            SeekBar radioVolumeBar = findViewById(R.id.volume_bar);
            this.volumeBar = radioVolumeBar;
            if (radioVolumeBar != null) {
                this.volumeBar.setProgress(radioVolumeBar.getProgress() - 1);
            }
            return false;
        }
        // Keys other than volume up and down get default handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Back presses are swallowed: super is not called, so neither the activity nor the navigation
     * back stack reacts.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        // The player is stopped first. The direct onStop() call then repeats the
        // playbackStarted check.
        PlayerManager.getInstance(getApplicationContext()).stop();
        onStop();
        super.onDestroy();
        // Clears the keep-screen-on flag that onCreate added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Layout click handlers. Each one writes a single fixed value through setPause, setMajMode or
     * setDelay.
     */
    public void onClickedPause0ms(View view) {
        setPause(0);
    }

    public void onClickedPause500ms(View view) {
        setPause(500);
    }

    public void onClickedPause1000ms(View view) {
        setPause(1000);
    }

    public void onClickedMAJ0(View view) {
        setMajMode(0);
    }

    public void onClickedMAJ1(View view) {
        setMajMode(1);
    }

    public void onClicked300ms(View view) {
        setDelay(300);
    }

    public void onClicked600ms(View view) {
        setDelay(600);
    }

    public void onClicked1000ms(View view) {
        setDelay(1000);
    }

    /**
     * Shows the last loaded interstitial if there is one. It does not clear the field or request a
     * new ad.
     */
    public final void showInterstitial() {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
